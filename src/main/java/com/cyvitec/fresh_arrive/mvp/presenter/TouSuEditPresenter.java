/*
 * Activity-scoped presenter that binds BaseDataModel to BaseLoadingView and issues no requests.
 * Its only behavior is holding four references, which onDestroy sets to null after the parent
 * teardown.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.BaseDataModel;
import com.cyvitec.fresh_arrive.contract.BaseLoadingView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TouSuEditPresenter extends BasePresenter<BaseDataModel, BaseLoadingView> {
    /**
     * None of these is set by the constructor.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public TouSuEditPresenter(BaseDataModel model, BaseLoadingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
