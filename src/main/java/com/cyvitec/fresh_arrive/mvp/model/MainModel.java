package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.PlaceholderModel;

import com.google.gson.Gson;

/**
 * Issues no requests of its own and adds only reference clearing on destroy.
 */
@ActivityScope
public class MainModel extends BaseModel implements PlaceholderModel {
    Gson cache;
    Application application;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the held references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
