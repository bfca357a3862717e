/*
 * Search history storage keyed by businessCode; unlike its neighbours it extends neither IModel
 * nor IView.
 */
package com.cyvitec.fresh_arrive.contract;

public interface SearchHistoryCache {
    void saveHistory(String businessCode, SearchHistoryItem searchHistoryItem);

    void removeHistory(String businessCode);

    void clear();

    void sortHistory(SearchHistoryItem historyItem);
}
