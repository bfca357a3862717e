/*
 * Activity-scoped model with no request methods; it stores an injected Gson and Application and
 * drops both in onDestroy, after calling the base teardown.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.BaseOrderModel;

import com.google.gson.Gson;

@ActivityScope
public class UserInfoModel extends BaseModel implements BaseOrderModel {
    Gson cache;
    Application application;

    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
