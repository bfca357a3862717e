/*
 * Activity-scoped model behind BaseUserModel. It makes no requests of its own, and its only
 * behaviour is the cleanup in onDestroy.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.BaseUserModel;

@ActivityScope
public class ApplyTypeModel extends BaseModel implements BaseUserModel {
    com.google.gson.Gson subscription;
    Application application;

    public ApplyTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    /**
     * The superclass teardown runs before the two references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
