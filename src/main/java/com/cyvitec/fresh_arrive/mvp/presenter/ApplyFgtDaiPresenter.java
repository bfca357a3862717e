/*
 * Loads ApplyPersonBean lists and sends cancelComplaint requests through ApplyPersonModel for a
 * fragment, reporting to an ApplyPersonListView. Each call subscribes on the io scheduler,
 * delivers on the Android main thread and is composed with RxUtils.bindToLifecycle against the
 * view before subscribing. A successful reply goes to the view unchanged; a failure runs the
 * ApiErrorSubscriber base handling and is then turned into a parsed error for showError. The four
 * injected helpers are released in onDestroy.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.ApplyPersonListView;
import com.cyvitec.fresh_arrive.contract.ApplyPersonModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class ApplyFgtDaiPresenter extends BasePresenter<ApplyPersonModel, ApplyPersonListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ApplyFgtDaiPresenter(ApplyPersonModel model, ApplyPersonListView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the raw map through cancelComplaint and gives the reply string to showTip. Keys
     * and values are not checked here.
     */
    public void cancelComplaint(Map map){
        mModel.cancelComplaint(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        mRootView.showTip(message);
                    }
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        mRootView.showError(ApiErrorParser.parseError(ex));
                    }
                });
    }


    /**
     * Passes params unchanged to fetchApplyPersons and gives the list to showPersons, so an empty
     * result is shown as an empty list rather than as an error.
     */
    public void loadApplyPersons(Map params) {
        mModel.fetchApplyPersons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<List<ApplyPersonBean>>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<ApplyPersonBean>>(errorHandler) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        mRootView.showError(ApiErrorParser.parseError(ex));
                    }

                    @Override
                    public void onNext(List<ApplyPersonBean> data) {
                        mRootView.showPersons(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown first; the helper fields are nulled afterwards so the presenter keeps no
        // reference to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
