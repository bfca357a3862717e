/*
 * Order-screen model that makes no network calls of its own. It passes the repository manager to
 * the base constructor, and on destroy it releases the two fields it declares.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.OrderContract;

import com.google.gson.Gson;

@FragmentScope
public class OrderModel extends BaseModel implements OrderContract {

    Gson helper;
    Application application;

    public OrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
