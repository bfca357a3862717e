/*
 * Loads the goods of one order for an activity-scoped view, either from a parameter map or from a
 * single id, and hands the resulting OrderGoodsListBean to showOrderGoods. Both requests follow
 * the same path: the model's Observable runs on the io scheduler, results come back on the Android
 * main thread, RxUtils.bindToLifecycle ties the stream to the view, and an ApiErrorSubscriber
 * built with the injected errorHandler receives the outcome. Failures are converted by
 * ApiErrorParser and shown through showError.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.OrderGoodsModel;
import com.cyvitec.fresh_arrive.contract.OrderGoodsView;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderGoodsListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderGoodsListPresenter extends BasePresenter<OrderGoodsModel, OrderGoodsView> {

    /**
     * Passed to every ApiErrorSubscriber this presenter creates; it is null once onDestroy has
     * run.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public OrderGoodsListPresenter(OrderGoodsModel model, OrderGoodsView view) {
        super(model, view);
    }

    /**
     * The raw-typed params map goes to the model unchanged; nothing here checks its keys.
     */
    public void fetchOrderGoods(Map params){
        mModel.fetchOrderGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderGoodsListBean>(errorHandler) {
                    @Override
                    public void onNext(OrderGoodsListBean orderGoodsListBean) {
                        mRootView.showOrderGoods(orderGoodsListBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's error handling runs before the view is told, so
                        // each failure goes through both.
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Same pipeline and callbacks as fetchOrderGoods, differing only in the model call, so the
     * view cannot tell which route produced a result.
     */
    public void fetchOrderGoodsById(String id){
        mModel.fetchOrderGoodsById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderGoodsListBean>(errorHandler) {
                    @Override
                    public void onNext(OrderGoodsListBean orderGoodsListBean) {
                        mRootView.showOrderGoods(orderGoodsListBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; a fetch started after this would give its subscriber a
        // null errorHandler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
