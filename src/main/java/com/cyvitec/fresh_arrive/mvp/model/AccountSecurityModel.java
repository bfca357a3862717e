/*
 * Builds the account-deregistration request. Each deregister call first picks a host from the
 * current API environment and registers it under the "deregister" domain name with
 * RetrofitUrlManager. It then calls UserApi.deregister and maps the response through
 * BaseResponseDataFunction.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.AccountSecurityModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeregisterBean;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class AccountSecurityModel extends BaseModel implements AccountSecurityModel2 {
    com.google.gson.Gson subscription;
    Application application;

    public AccountSecurityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DeregisterBean> deregister(Map params) {


        // Point the "deregister" domain at the host that matches the current API environment
        String url = "";
        if ("http://api.example".equals(ApiUrls.xdaApiUrl)) {
            url = ApiUrls.pdaApiUrl;
        } else if ("http://hd-api.example".equals(ApiUrls.xdaApiUrl)) {
            url = ApiUrls.hdPdaApiUrl;
        } else {
            url = ApiUrls.testServerUrl;

        }
        // The mapping lives in the RetrofitUrlManager singleton, so it stays in place for later
        // requests until that domain is put again or removed.
        RetrofitUrlManager.getInstance().putDomain("deregister", url);

        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .deregister(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
