/*
 * Activity-scoped presenter pairing SplashModel2 with SplashView. It issues no requests and only
 * holds four references, which its constructor does not set and which onDestroy releases.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.SplashModel2;
import com.cyvitec.fresh_arrive.contract.SplashView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashModel2, SplashView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;

    public SplashPresenter(SplashModel2 model, SplashView rootView) {
        super(model, rootView);
    }

    /**
     * The parent teardown runs before the references are cleared.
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
