/*
 * Activity-scoped model that only holds an injected Gson and Application; onDestroy first runs the
 * base teardown and then sets both references to null.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.BaseStoreModel;

import com.google.gson.Gson;

@ActivityScope
public class TrialModel extends BaseModel implements BaseStoreModel {
    Gson cache;
    Application application;

    public TrialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
