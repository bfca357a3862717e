/*
 * Serves an order view: it fetches reasons, order detail and PDF info, and it submits order
 * changes and copy requests through OrderDetailModel2. Every pipeline subscribes on io, observes
 * on the Android main thread and is composed with RxUtils.bindToLifecycle(mRootView). Each success
 * is forwarded unchanged to one OrderDetailView method. Failures call super.onError with the
 * injected rxErrorHandler and then showError with the ApiErrorParser result, except the PDF call,
 * which passes the raw message to showNotice. onDestroy clears the injected references after the
 * base teardown.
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
import com.cyvitec.fresh_arrive.contract.OrderDetailModel2;
import com.cyvitec.fresh_arrive.contract.OrderDetailView;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailModel2, OrderDetailView> {
    /**
     * Given to each ApiErrorSubscriber in this class; cleared in onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public OrderDetailPresenter(OrderDetailModel2 model, OrderDetailView rootView) {
        super(model, rootView);
    }

    /**
     * The raw Map is handed as it is to fetchReasons, and the list it yields goes to showReasons.
     * A failure runs the base handler, then showError with the parsed error.
     */
    public void getReasons(Map map) {
        mModel.fetchReasons(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<ReasonBean>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }

                    @Override
                    public void onNext(List<ReasonBean> result) {
                        mRootView.showReasons(result);
                    }

                });
    }


    /**
     * Submits an order change described by map. The returned string goes to showCancelResult.
     */
    public void cancelOrder(Map map) {
        // Failures follow the shared path: first super.onError, then showError with the parsed
        // error.
        mModel.cancelOrder(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String result) {
                        mRootView.showCancelResult(result);
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }


    /**
     * billId and actionRemark go to copyOrder as a pair, and the returned string reaches
     * showCopyResult unchanged.
     */
    public void copyOrder(String billId, String actionRemark) {
        mModel.copyOrder(billId, actionRemark).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(rxErrorHandler) {


                    @Override
                    public void onNext(String result) {
                        mRootView.showCopyResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Requests the order for orderId and shows the resulting OrderDetailBean through
     * showOrderDetail.
     */
    public void getOrderDetail(String orderId) {
        mModel.fetchOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderDetailBean>(rxErrorHandler) {
                    @Override
                    public void onNext(OrderDetailBean result) {
                        mRootView.showOrderDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * A failure here shows t.getMessage(), which may be null, through showNotice, rather than the
     * parsed error that the other calls send to showError.
     */
    public void getPdfInfo(String billNo) {
        mModel.fetchPdf(billNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PDFInfo>(rxErrorHandler) {
                    @Override
                    public void onNext(PDFInfo data) {
                        mRootView.showPdf(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showNotice(t.getMessage());
                    }
                });
    }

    /**
     * After super.onDestroy, the injected references are set to null. Requests started later would
     * pass a null rxErrorHandler to their subscribers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
