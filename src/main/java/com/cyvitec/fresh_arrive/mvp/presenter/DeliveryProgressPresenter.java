/*
 * Fetches delivery information for one order number and passes the DeliveryInfoBean to the view.
 * The request runs on an IO thread, the result arrives on the Android main thread, and the
 * subscription is composed with RxUtils.bindToLifecycle on the view.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModel2;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModule;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeliveryProgressPresenter extends BasePresenter<DeliveryProgressModel2, DeliveryProgressModule> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public DeliveryProgressPresenter(DeliveryProgressModel2 model, DeliveryProgressModule view) {
        super(model, view);
    }

    /**
     * orderNo goes to the model as given, with no null or empty check here.
     */
    public void loadDeliveryInfo(String orderNo) {
        mModel.fetchDeliveryInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<DeliveryInfoBean>(rxErrorHandler) {
                    @Override
                    public void onNext(DeliveryInfoBean bean) {
                        mRootView.showDeliveryInfo(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base ApiErrorSubscriber handling runs. The view gets
                        // no call of its own, so it keeps whatever it showed before.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). loadDeliveryInfo builds its subscriber from
        // rxErrorHandler, so it must not be called after this.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
