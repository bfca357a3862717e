/*
 * Activity-scoped presenter joining BaseStoreModel with BaseMenuView. It defines no requests, and
 * its only logic is the onDestroy override, which calls the parent and then nulls four reference
 * fields.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.BaseMenuView;
import com.cyvitec.fresh_arrive.contract.BaseStoreModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TrialPresenter extends BasePresenter<BaseStoreModel, BaseMenuView> {
    /**
     * Package-private and left null by the constructor, so they hold values only once assigned
     * from outside.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public TrialPresenter(BaseStoreModel model, BaseMenuView rootView) {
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
