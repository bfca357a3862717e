/*
 * Submits one ApplyCanBean through ApplyCanModel.submitApplyCan and shows the outcome on a
 * MessageView. The request runs on the io scheduler, is observed on the main thread and is
 * composed with RxUtils.bindToView. A returned string goes to showSubmitResult; a failure, after
 * ApiErrorSubscriber's own onError, goes to showError as an ApiErrorParser result.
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
import com.cyvitec.fresh_arrive.contract.ApplyCanModel;
import com.cyvitec.fresh_arrive.contract.MessageView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TouSuApplyPresenter extends BasePresenter<ApplyCanModel, MessageView> {
    /**
     * Set from outside rather than by the constructor; mErrorHandler is passed to a new subscriber
     * each time submitComplaint runs.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public TouSuApplyPresenter(ApplyCanModel model, MessageView rootView) {
        super(model, rootView);
    }

    /**
     * @Description:发起投诉
     */
    public void submitComplaint(ApplyCanBean param) {
        // param is not checked here; it is forwarded as given.
        mModel.submitApplyCan(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        mRootView.showSubmitResult(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Clears the four references only after BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
