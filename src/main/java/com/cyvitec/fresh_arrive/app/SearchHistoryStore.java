/*
 * Abstract history storage with three operations: clear all entries, list stored entries and save
 * one search term.
 */
package com.cyvitec.fresh_arrive.app;

import com.cyvitec.fresh_arrive.mvp.model.StringPair;

import java.util.ArrayList;

public abstract  class SearchHistoryStore {
    public abstract void clear();
    public abstract ArrayList<StringPair> list();
    public abstract void save(String msg);

}
