/*
 * Loads region and dictionary lists, submits edited user info and fetches a map of named boolean
 * flags for one screen, passing each result to the injected RegionView. Every request is built by
 * the RegionModel, subscribed on the io scheduler and delivered on the Android main thread, so the
 * view callbacks run on the UI thread. Failures go through ApiErrorSubscriber with the shared
 * rxErrorHandler, and where the view is told, ApiErrorParser turns the Throwable into a message
 * for showRegionError. The region and dictionary loaders take a showError flag that picks between
 * two pipelines. onDestroy clears the injected references.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.gklee.regionselector.RegionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.RegionModel;
import com.cyvitec.fresh_arrive.contract.RegionView;
import com.cyvitec.fresh_arrive.mvp.model.entity.DictionaryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.UserInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyInfoPresenter extends BasePresenter<RegionModel, RegionView> {
    /**
     * Handed to every ApiErrorSubscriber created in this class. onDestroy clears it, so a
     * subscriber built after that would receive null.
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
    public MyInfoPresenter(RegionModel model, RegionView rootView) {
        super(model, rootView);
    }


    /**
     * With showError true, the request is composed with RxUtils.bindToLifecycle(mRootView), and a
     * failure is also reported through showRegionError. With false, the lifecycle compose step is
     * left out and failures go only to the base handler. Either way the flag is passed on to the
     * view, so getRegionData(code, false) ends in showRegion(bean, false).
     */
    public void getRegionData(String regionCode, boolean showError) {
        if (showError) {
            mModel.queryRegion(regionCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ApiErrorSubscriber<RegionBean>(rxErrorHandler) {
                        @Override
                        public void onNext(RegionBean regionBean) {
                            mRootView.showRegion(regionBean, showError);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // super.onError runs first so the shared handler still sees the error,
                            // and then the getMsg text of the parsed error is what the view
                            // displays.
                            mRootView.showRegionError(ApiErrorParser.parseError(t).getMsg());
                        }
                    });
        } else {
            // There is no bindToLifecycle compose here, unlike the branch above.
            mModel.queryRegion(regionCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiErrorSubscriber<RegionBean>(rxErrorHandler) {
                        @Override
                        public void onNext(RegionBean regionBean) {
                            mRootView.showRegion(regionBean, showError);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }


    /**
     * Sends regionCode, a UserInfoEntity, to updateUserInfo. The returned string is not used;
     * success is signalled only by showRegionLoading, and failure by showRegionError with the
     * parsed message.
     */
    public void submitUserInfo(UserInfoEntity regionCode) {
        mModel.updateUserInfo(regionCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String baseString) {
                        mRootView.showRegionLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showRegionError(ApiErrorParser.parseError(t).getMsg());
                    }
                });
    }


    /**
     * Fetches a map from string keys to booleans through queryPermissions and hands it unchanged
     * to showPermissions. onError has an empty body and does not call super.onError, so a failure
     * reaches neither the base handler nor the view.
     */
    public void getRequiredConfig() {

        mModel.queryPermissions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Map<String, Boolean>>(rxErrorHandler) {
                    @Override
                    public void onNext(Map<String, Boolean> result) {
                        mRootView.showPermissions(result);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    /**
     * Loads the dictionaries. As in getRegionData, only the showError path is tied to the view lifecycle and
     * reports failures through showRegionError. The flag is passed on to showDictionaries.
     */
    public void getArrivalTimes(boolean showError) {
        if (showError) {
            mModel.queryDictionaries().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ApiErrorSubscriber<List<DictionaryBean>>(rxErrorHandler) {

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (showError) {
                                mRootView.showRegionError(ApiErrorParser.parseError(t).getMsg());
                            }
                        }

                        @Override
                        public void onNext(List<DictionaryBean> result) {
                            mRootView.showDictionaries(result, showError);

                        }
                    });
        } else {
            mModel.queryDictionaries().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiErrorSubscriber<List<DictionaryBean>>(rxErrorHandler) {

                        @Override
                        public void onError(Throwable t) {
                            if (showError) {
                                super.onError(t);
                                mRootView.showRegionError(ApiErrorParser.parseError(t).getMsg());
                            }
                        }

                        @Override
                        public void onNext(List<DictionaryBean> result) {
                            mRootView.showDictionaries(result, showError);

                        }
                    });
        }

    }

    /**
     * super.onDestroy runs first, then the four injected references are set to null so the
     * presenter stops holding them. Any method here that is called afterwards would build its
     * subscriber with a null rxErrorHandler.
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
