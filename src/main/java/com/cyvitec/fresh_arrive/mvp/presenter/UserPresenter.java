/*
 * Loads profile info, a code string, a service line and a count map from MyInfoModel2 into a
 * MyInfoView. Each is fetched by its own method on the io scheduler and delivered on the main
 * thread. Three requests compose RxUtils.bindToView and call ApiErrorSubscriber's onError before
 * updating the view. loadUserSettings instead uses RxLifecycleUtils.bindToLifecycle and handles
 * errors itself. The methods share no state besides the injected fields, so they can be called in
 * any order.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.MyInfoModel2;
import com.cyvitec.fresh_arrive.contract.MyInfoView;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ServiceLine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class UserPresenter extends BasePresenter<MyInfoModel2, MyInfoView> {
    /**
     * Left null by the constructor; mErrorHandler is read when each request subscribes, and
     * onDestroy clears all four.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;


    public UserPresenter(MyInfoModel2 model, MyInfoView rootView) {
        super(model, rootView);
    }

    /**
     * A fetched MyInfoEntity goes unchanged to showMyInfo; a failure goes to showError as an
     * ApiErrorParser result.
     */
    public void loadUserInfo() {
        mModel.fetchMyInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<MyInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(MyInfoEntity myInfoEntity) {
                        mRootView.showMyInfo(myInfoEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    public void loadUserCode() {
        // The code string goes to showTip; a failure is parsed and sent to showError.
        mModel.fetchServicePhone().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String code) {
                        // The string here is the result of fetchServicePhone; it is shown and not
                        // kept on the presenter.
                        mRootView.showTip(code);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    public void loadServiceLine() {
        // A failed service-line call reports only showEmptyInfo; no parsed error reaches the
        // view.
        mModel.fetchServiceLine().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<ServiceLine>(mErrorHandler) {
                    @Override
                    public void onNext(ServiceLine serviceLine) {
                        mRootView.showServiceLine(serviceLine);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showEmptyInfo();
                    }
                });
    }

    /**
     * This fetches counts through fetchCounts and passes the raw Map to showCounts.
     */
    public void loadUserSettings() {
        mModel.fetchCounts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map>(mErrorHandler) {

                    @Override
                    public void onNext(Map value) {
                        mRootView.showCounts(value);
                    }

                    // Unlike every other handler in this class, this override does not call
                    // super.onError. ApiErrorSubscriber's own handling is therefore skipped, and
                    // only the getMsg text of the parsed error reaches showMessage.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                    }
                });

    }

    /**
     * Runs the parent teardown, then drops the four references.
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
