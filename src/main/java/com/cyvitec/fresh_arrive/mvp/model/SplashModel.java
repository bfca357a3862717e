/*
 * Activity-scoped model with no request methods: it only holds an injected Gson and Application,
 * and on destroy it runs the base teardown before clearing both references.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.SplashModel2;

import com.google.gson.Gson;

@ActivityScope
public class SplashModel extends BaseModel implements SplashModel2 {
    Gson cache;

    Application application;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
