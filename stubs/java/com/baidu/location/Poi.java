// Stand-in for the Baidu location SDK's Poi (com.baidu.location): a named place near a location.
package com.baidu.location;

public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
