/*
 * View callbacks for RegionModel results: the RegionBean and the DictionaryBean list each come
 * with a refreshing flag, permissions come as a String-to-Boolean map, and there are separate
 * error-message and loading signals.
 */
package com.cyvitec.fresh_arrive.contract;

import com.gklee.regionselector.RegionBean;
import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.DictionaryBean;

import java.util.List;
import java.util.Map;

public interface RegionView extends IView {

    void showRegion(RegionBean rb, boolean refreshing);

    void showDictionaries(List<DictionaryBean> dictionaries, boolean refreshing);

    void showPermissions(Map<String, Boolean> permissions);

    void showRegionError(String msg);

    void showRegionLoading();
}
