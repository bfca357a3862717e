/*
 * Activity-scoped model that adds no data calls to BaseModel. It forwards the repository manager
 * to the base constructor and clears its own two fields when destroyed.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.BaseCacheModel;

import com.google.gson.Gson;

@ActivityScope
public class ReturnReasonModel extends BaseModel implements BaseCacheModel {

    Gson helper;
    Application application;

    public ReturnReasonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
