/*
 * Fragment-scoped model with no data calls. Its constructor hands the repository manager to
 * BaseModel, and onDestroy runs the base teardown before clearing its two fields.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.RechargeAllModel2;

import com.google.gson.Gson;

@FragmentScope
public class RechargeAllModel extends BaseModel implements RechargeAllModel2 {

    Gson helper;
    Application application;

    public RechargeAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
