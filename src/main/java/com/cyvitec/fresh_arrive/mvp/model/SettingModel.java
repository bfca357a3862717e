/*
 * Activity-scoped model whose one request, logout, calls UserApi.logout through the repository
 * manager's Retrofit service. It maps the reply to a String with BaseResponseDataFunction.
 * onDestroy clears the injected Gson and Application after the base teardown.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.SettingModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;

import com.google.gson.Gson;
import io.reactivex.Observable;

@ActivityScope
public class SettingModel extends BaseModel implements SettingModel2 {
    Gson cache;
    Application application;

    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> logout() {
        // No request body is sent; the call takes no arguments.
        return mRepositoryManager
                .obtainRetrofitService(UserApi.class)
                .logout()
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
