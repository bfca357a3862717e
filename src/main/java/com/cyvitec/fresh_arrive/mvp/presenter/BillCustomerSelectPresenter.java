/*
 * Loads a list of Store entries for an activity and reports to a StoreView. The fetch subscribes
 * on the io scheduler, delivers on the Android main thread and is composed with
 * RxUtils.bindToLifecycle against the view. The whole BaseResponse wrapper is passed to the view,
 * not just the list, so unpacking and empty checks happen in the view. Injected helpers are
 * cleared in onDestroy.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.StoreModel;
import com.cyvitec.fresh_arrive.contract.StoreView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BillCustomerSelectPresenter extends BasePresenter<StoreModel, StoreView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public BillCustomerSelectPresenter(StoreModel model, StoreView rootView) {
        super(model, rootView);
    }


    /**
     * params is passed to fetchStores unchanged.
     */
    public void loadStores(Map<String, Object> params) {
        mModel.fetchStores(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<List<Store>>>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<Store>>>(errorHandler) {
                    @Override
                    public void onError(Throwable ex) {
                        // Any failure, after the base ApiErrorSubscriber handling, is shown as the
                        // empty state via onStoreEmpty; no error text reaches the view.
                        super.onError(ex);
                        mRootView.onStoreEmpty();
                    }

                    @Override
                    public void onNext(BaseResponse<List<Store>> data) {
                        mRootView.showStores(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
