/*
 * Feeds the home screen from HomeModel2: page content for the current order time, delivery slots,
 * unread counts, and marking coupon notices as read. Every request runs on an IO thread and calls
 * back on the main thread. loadHome binds through RxUtils.bindToView, while the other three bind
 * through RxLifecycleUtils.bindToLifecycle. Error paths differ between calls. Some go through the
 * base subscriber and show a parsed message, and others show only the exception's own message.
 * Delivery-time loading retries silently a caller-chosen number of times before it reports
 * anything.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.HomeModel2;
import com.cyvitec.fresh_arrive.contract.HomeView;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.Home;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeModel2, HomeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public HomePresenter(HomeModel2 model, HomeView rootView) {
        super(model, rootView);
    }

    /**
     * Reports the Boolean result with showCouponNotifyRead. Failures bypass the base error handler
     * and show the raw exception message.
     */
    public void markCouponNotifyRead(List<String> couponUserIds){
        mModel.markCouponNotifyRead(couponUserIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(errorHandler) {

                    @Override
                    public void onNext(Boolean map) {
                        mRootView.showCouponNotifyRead(map);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    public void loadHome(){
        // Only orderTime from the App singleton is sent, the same getOrderTime2 value the
        // commodity list requests use.
        Map<String, String> queries = new HashMap<String, String>();
        queries.put("orderTime", App.getInstance().getOrderTime2());
        mModel.fetchHome(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<Home>(errorHandler) {
                    @Override
                    public void onNext(Home map) {
                        mRootView.showHome(map);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                        // After the error message, showTip is called with an empty string, so
                        // every failed home load also hands the view an empty tip.
                        mRootView.showTip("");
                    }
                });
    }

    /**
     * freeRetryCount is the number of silent retries left. includeSuperMarket is passed back to
     * the view unchanged and also decides whether a final failure shows a message.
     */
    public void loadDeliveryTimes(boolean includeSuperMarket, int freeRetryCount){
        mModel.fetchDeliveryTimes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ApiErrorSubscriber<List<DeliveryTime>>(errorHandler) {
                @Override
                public void onNext(List<DeliveryTime> data) {
                    // The view receives the count minus one: a first call with 2 that succeeds
                    // passes 1, and a success on the last retry, where the count is 0, passes -1.
                    mRootView.showDeliveryTimes(includeSuperMarket, data, freeRetryCount -1);
                }

                @Override
                public void onError(Throwable t) {
                    // Retry silently while attempts remain; report only once they are used up.
                    if (freeRetryCount > 0) {
                        // Each retry is a fresh call with one attempt fewer. Starting at 2,
                        // failures recurse with 1 and then 0, so up to three requests are made
                        // before the error is reported.
                        loadDeliveryTimes(includeSuperMarket, freeRetryCount - 1);
                        return;
                    }

                    // With includeSuperMarket false, the final failure reaches only the base
                    // subscriber and the view shows nothing.
                    if (includeSuperMarket) {
                        mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                    }
                    super.onError(t);
                }
            });
    }

    public void loadUnreadCounts(){
        mModel.fetchCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map>(errorHandler) {

                    @Override
                    public void onNext(Map map) {
                        mRootView.showCounts(map);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike loadHome, this path skips super.onError and shows
                        // Throwable.getMessage(), which may be null.
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base presenter tears down first; then the injected fields are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
