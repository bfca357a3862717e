/*
 * Activity-scoped presenter pairing BaseOrderModel with BaseSearchView. It makes no calls of its
 * own and keeps four references that its constructor does not set.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.BaseOrderModel;
import com.cyvitec.fresh_arrive.contract.BaseSearchView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<BaseOrderModel, BaseSearchView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public UserInfoPresenter(BaseOrderModel model, BaseSearchView rootView) {
        super(model, rootView);
    }

    /**
     * Parent teardown first, then the error handler, app manager, image loader and application
     * references are set to null.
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
