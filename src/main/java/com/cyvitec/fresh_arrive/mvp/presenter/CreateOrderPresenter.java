/*
 * Sends two order-related requests for an activity whose view type is CreateOrderModule.
 * checkPayStatus passes a caller map to the model's pay check and hands the IsPayReq result to
 * showPayCheck. createOrder passes a map to order creation and hands the CreateOrderBean to
 * showCreateOrder. Nothing here orders the two calls or shares state between them. Both run on an
 * IO thread, report on the Android main thread and are composed with RxUtils.bindToLifecycle on
 * the view.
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
import com.cyvitec.fresh_arrive.contract.CreateOrderModule;
import com.cyvitec.fresh_arrive.contract.CreateOrderModel2;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CreateOrderPresenter extends BasePresenter<CreateOrderModel2, CreateOrderModule> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CreateOrderPresenter(CreateOrderModel2 model, CreateOrderModule view) {
        super(model, view);
    }

    /**
     * The raw Map is forwarded unchanged. Failures go through base handling and then to
     * showPayError, which keeps pay-check errors apart from order-creation errors at the view.
     */
    public void checkPayStatus(Map map)
    {
        mModel.checkPay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<IsPayReq>(rxErrorHandler) {
                    @Override
                    public void onNext(IsPayReq isPay) {
                        mRootView.showPayCheck(isPay);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showPayError(ApiErrorParser.parseError(e));
                    }
                });
    }

    /**
     * This also forwards a raw, unchecked Map unchanged. On failure the view receives the whole
     * parsed error object from ApiErrorParser through showError, not just its message text.
     */
    public void createOrder(Map map) {
        mModel.createOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<CreateOrderBean>(rxErrorHandler) {
                    @Override
                    public void onNext(CreateOrderBean createOrderBean) {
                        mRootView.showCreateOrder(createOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ApiErrorParser.parseError(e));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). Both request methods build their subscriber from
        // rxErrorHandler, so neither should be called after this point.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
