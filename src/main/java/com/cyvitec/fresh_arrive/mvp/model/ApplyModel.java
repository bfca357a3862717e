/*
 * Activity-scoped model for the apply screen. It makes no requests and only clears its references
 * when destroyed.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.ApplyModel2;

@ActivityScope
public class ApplyModel extends BaseModel implements ApplyModel2 {
    com.google.gson.Gson subscription;
    Application application;

    public ApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls BaseModel's teardown first, then nulls this model's two fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
