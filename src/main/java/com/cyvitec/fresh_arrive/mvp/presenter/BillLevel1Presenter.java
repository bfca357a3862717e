/*
 * Runs two independent bill requests against BillModel for an activity, both reporting to a
 * HistoryView. loadBillLevel1 fetches a wrapped list, and loadBillDetail fetches a
 * string-to-string summary for the given bill string. Each chain subscribes on the io scheduler,
 * delivers on the Android main thread and is composed with RxUtils.bindToLifecycle against the
 * view. The two methods handle failure differently: the list load falls back to an empty state,
 * the detail load shows a message. Injected helpers are released in onDestroy.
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
import com.cyvitec.fresh_arrive.contract.BillModel;
import com.cyvitec.fresh_arrive.contract.HistoryView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BillLevel1Presenter extends BasePresenter<BillModel, HistoryView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public BillLevel1Presenter(BillModel model, HistoryView rootView) {
        super(model, rootView);
    }


    /**
     * 加载分页列表
     *
     * @param params
     */
    public void loadBillLevel1(Map<String, Object> params) {
        // The full BaseResponse goes to showBills, leaving any paging or empty checks to the view.
        mModel.fetchBills(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<BaseResponse<List<BillLevel1>>>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<BillLevel1>>>(errorHandler) {
                    @Override
                    public void onError(Throwable ex) {
                        // A failed list load is shown as onBillsEmpty, not as an error message.
                        super.onError(ex);
                        mRootView.onBillsEmpty();
                    }

                    @Override
                    public void onNext(BaseResponse<List<BillLevel1>> data) {
                        mRootView.showBills(data);
                    }
                });
    }

    /**
     * 加载账单详情
     *
     * @param bill
     */
    public void loadBillDetail(String bill) {
        mModel.fetchBillSummary(bill)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<Map<String, String>>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map<String, String>>(errorHandler) {
                    @Override
                    public void onError(Throwable ex) {
                        // Here the failure is reported as text: ApiErrorParser's result is read
                        // through getMsg and passed to showMessage.
                        super.onError(ex);
                        mRootView.showMessage(ApiErrorParser.parseError(ex).getMsg());
                    }

                    @Override
                    public void onNext(Map<String, String> data) {
                        // The map is passed on as received; its keys are not checked here.
                        mRootView.showBillDetails(data);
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
