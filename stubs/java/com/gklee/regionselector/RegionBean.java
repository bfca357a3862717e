// Stand-in for the region selector's RegionBean (com.gklee.regionselector): a region with its child regions.
package com.gklee.regionselector;

import java.util.List;

public class RegionBean {

    private String id;
    private String name;
    private List<RegionBean> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RegionBean> getChild() {
        return child;
    }
}
