// Stand-in for the region selector's RegionLevel (com.gklee.regionselector): how many levels the dialog asks for.
package com.gklee.regionselector;

public enum RegionLevel {
    LEVEL_FOUR(4);

    final int depth;

    RegionLevel(int depth) {
        this.depth = depth;
    }
}
