/*
 * Adapts the shared-preferences history store to the cache interface used by SearchHistoryModel,
 * passing stored lists and echoed keywords back through the SearchHistoryItem callback.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;

import com.cyvitec.fresh_arrive.contract.SearchHistoryCache;
import com.cyvitec.fresh_arrive.contract.SearchHistoryItem;

public class SearchHistoryLocalSource implements SearchHistoryCache {
    private SearchHistoryStore store;
    public SearchHistoryLocalSource(Context context, int limit) {
        // The store is a singleton, so limit only takes effect if this is the first call that
        // creates it.
        store =  SharedPrefsSearchHistory.getInstance(context, limit);
    }

    @Override
    public void saveHistory(String msg, SearchHistoryItem item) {
        item.showKeyword(msg);
    }

    @Override
    public void removeHistory(String msg) {
        // Persisting happens here: save drops older copies of msg and stores it under a new
        // timestamp.
        store.save(msg);

    }

    @Override
    public void clear() {
        store.clear();
    }

    @Override
    public void sortHistory(SearchHistoryItem item) {
        item.showHistory(store.list());
    }
}
