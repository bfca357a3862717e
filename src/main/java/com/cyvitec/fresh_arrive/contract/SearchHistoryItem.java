/*
 * Plain callback interface, not an IView, that shows history pairs as a list or shows one keyword.
 */
package com.cyvitec.fresh_arrive.contract;

import com.cyvitec.fresh_arrive.mvp.model.StringPair;

import java.util.ArrayList;

public interface SearchHistoryItem {
    void showHistory(ArrayList<StringPair> list);

    void showKeyword(String keyword);
}
