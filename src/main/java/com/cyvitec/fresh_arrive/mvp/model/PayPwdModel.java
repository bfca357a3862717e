/*
 * Payment-password flow for an activity, through UserApi. sendPhoneCode requests a verification
 * code for a phone number and a type string. setPassword then submits a LoginEntity. Both map
 * their replies with BaseResponseDataFunction into entity types. This model keeps neither the
 * phone nor the code between the two calls, so the caller must carry them.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.RegisterModel3;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsSuccessEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;

import com.google.gson.Gson;
import io.reactivex.Observable;

@ActivityScope
public class PayPwdModel extends BaseModel implements RegisterModel3 {

    Gson helper;
    Application application;

    public PayPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PhoneCodeEntity> sendPhoneCode(String phone, String type) {
        // The phone and the type go to sendCode in that order, unchanged.
        return mRepositoryManager
                .obtainRetrofitService(UserApi.class)
                .sendCode(phone,type)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<IsSuccessEntity> setPassword(LoginEntity loginEntity) {
        // The whole LoginEntity is sent as the request body, and this model fills in none of its
        // fields.
        return mRepositoryManager
                .obtainRetrofitService(UserApi.class)
                .setPassword(loginEntity)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
