/*
 * Activity-scoped model with no data calls. It passes the repository manager to BaseModel, and in
 * onDestroy it clears the two fields it declares.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.BlankModel;

import com.google.gson.Gson;

@ActivityScope
public class PoiSearchModel extends BaseModel implements BlankModel {

    Gson helper;
    Application application;

    public PoiSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
