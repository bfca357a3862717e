package com.cyvitec.fresh_arrive.mvp.model;

/**
 * Two strings; a search-history entry holds its timestamp (first) and keyword (second).
 */
public class StringPair {
    private final String first;
    private final String second;

    /**
     * Either string may be null; nothing here checks them.
     */
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }
}
