/*
 * Store callbacks: showStores gets the whole BaseResponse wrapper, and onStoreEmpty is a separate
 * callback for no stores.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;

import java.util.List;

public interface StoreView extends IView {

    void showStores(BaseResponse<List<Store>> stores);

    void onStoreEmpty();

}
