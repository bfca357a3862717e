/*
 * Keyword history contract with load, save-one-keyword and clear operations, not tied to IView.
 */
package com.cyvitec.fresh_arrive.contract;

public interface SearchHistoryStore {
    void loadHistory();
    void saveHistory(String keyword);
    void clear();
}
