package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.LoginModel3;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;

import com.google.gson.Gson;
import io.reactivex.Observable;

@ActivityScope
public class LoginModel extends BaseModel implements LoginModel3 {
    Gson cache;
    Application application;

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PhoneCodeEntity> sendPhoneCode(String phone, String bizId) {
        // bizId is passed to sendCode in the same place where FindPwdCodeModel passes its type
        // argument.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendCode(phone, bizId)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<User> login(LoginEntity entity) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).login(entity).map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
