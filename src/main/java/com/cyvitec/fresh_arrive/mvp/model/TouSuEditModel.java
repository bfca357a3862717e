/*
 * Activity-scoped model without request methods; it keeps an injected Gson and Application and
 * clears both in onDestroy, after the base teardown has run.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.BaseDataModel;

import com.google.gson.Gson;

@ActivityScope
public class TouSuEditModel extends BaseModel implements BaseDataModel {
    Gson cache;
    Application application;

    public TouSuEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
