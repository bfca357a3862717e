/*
 * Wraps two phone-code requests of the user service as RxJava observables: fetchPhoneCode requests
 * a code for a phone number and a type, and verifyPhoneCode checks a code against that phone and
 * type. Both methods get a UserApi proxy from the repository manager on each call and pass the
 * reply through BaseResponseDataFunction. The declared return types show that callers receive a
 * PhoneCodeEntity or a Boolean, not the response wrapper.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.PhoneVerifyModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;

import com.google.gson.Gson;
import io.reactivex.Observable;

@ActivityScope
public class FindPwdCodeModel extends BaseModel implements PhoneVerifyModel {
    Gson cache;
    Application application;

    public FindPwdCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Boolean> verifyPhoneCode(String phone, String code, String type) {
        // As with any Retrofit RxJava call, nothing goes over the network until the returned
        // observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).verifyCode(phone, code, type)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<PhoneCodeEntity> fetchPhoneCode(String phone, String type) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendCode(phone, type)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base class has run its own teardown.
        this.cache = null;
        this.application = null;
    }
}
