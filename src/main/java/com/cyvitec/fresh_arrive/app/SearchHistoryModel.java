/*
 * Connects the address search screen to stored search history. It saves terms, reloads up to 15 of
 * the newest entries and clears them, reporting results to the AddressSelectListener view through
 * its own SearchHistoryItem callbacks.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;

import com.cyvitec.fresh_arrive.contract.AddressSelectListener;
import com.cyvitec.fresh_arrive.contract.SearchHistoryCache;
import com.cyvitec.fresh_arrive.contract.SearchHistoryStore;
import com.cyvitec.fresh_arrive.contract.SearchHistoryItem;
import com.cyvitec.fresh_arrive.mvp.model.StringPair;

import java.util.ArrayList;

public class SearchHistoryModel implements SearchHistoryStore, SearchHistoryItem {

    private AddressSelectListener view;
    private SearchHistoryCache source;
    public SearchHistoryModel(AddressSelectListener view,Context context) {
        this.view = view;
        this.source = new SearchHistoryLocalSource(context, 15);
    }

    @Override
    public void showKeyword(String msg) {
        view.showAddressMessage(msg);
    }

    @Override
    public void showHistory(ArrayList<StringPair> list) {
          view.showAddressList(list);
    }

    @Override
    public void loadHistory() {
        source.sortHistory(this);
    }

    @Override
    public void saveHistory(String msg) {
        // removeHistory writes msg to the store first; saveHistory then only echoes msg back to
        // the view as the keyword.
        source.removeHistory(msg);
        source.saveHistory(msg,this);
    }

    @Override
    public void clear() {
        source.clear();
        // Reloading after clear pushes the now empty list to the view.
        source.sortHistory(this);
    }


}
