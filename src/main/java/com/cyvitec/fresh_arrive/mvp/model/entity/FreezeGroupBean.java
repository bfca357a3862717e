/*
 * Groups commodities under a freeze warning tip and an invalid flag.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FreezeGroupBean {

    private List<CommoditiesBean> commodities;
    private String freezeWarnTips;
    private boolean isInvalidate;

    /**
     * When unset, this returns a fresh empty list, and anything added to that list is not kept.
     */
    public List<CommoditiesBean> getCommodities() {
        return commodities == null ? new ArrayList<>() : commodities;
    }

}
