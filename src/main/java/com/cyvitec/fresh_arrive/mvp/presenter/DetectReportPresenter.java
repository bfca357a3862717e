/*
 * Loads one page of detection reports for an activity view. loadDetectReports builds a map with
 * the page number and a fixed page size, fetches on an IO thread, and passes the BaseResponse to
 * showDetectReports on the Android main thread. A failure goes through base error handling and
 * then ends in onDetectEmpty.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.DetectReportModel2;
import com.cyvitec.fresh_arrive.contract.DetectReportView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.DetectReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DetectReportPresenter extends BasePresenter<DetectReportModel2, DetectReportView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public DetectReportPresenter(DetectReportModel2 model, DetectReportView view) {
        super(model, view);
    }

    public void loadDetectReports(int pageNo) {
        // pageNo is sent unchanged and is not validated here.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // The page size is fixed at 20. So page 3 covers items 41 to 60 if pages start at 1, or
        // items 61 to 80 if they start at 0.
        map.put("pageSize", 20);
        mModel.fetchDetectReports(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<DetectReport>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<DetectReport>> data) {
                        mRootView.showDetectReports(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After a failure the view gets onDetectEmpty and no error text from this
                        // presenter.
                        mRootView.onDetectEmpty();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). loadDetectReports builds its subscriber from
        // rxErrorHandler, so it must not be called after this point.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
