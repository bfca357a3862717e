/*
 * Registration for an activity through UserApi. fetchPhoneCode asks sendCode for a verification
 * code, and register submits a LoginEntity and emits a RegisterBean. Both map the reply through
 * BaseResponseDataFunction. It uses the same sendCode endpoint as PayPwdModel, with the same
 * phone-then-type argument order.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.RegisterModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.RegisterBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterModel2 {

    Gson helper;

    Application application;

    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<RegisterBean> register(LoginEntity loginEntity) {
        // The entity is sent as given, and no fields are checked or filled in here.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .register(loginEntity)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<PhoneCodeEntity> fetchPhoneCode(String phone, String type) {
        // The phone goes first and the type second, matching the order sendCode takes.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendCode(phone,type)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
