/*
 * Sets a new password through UserApi.setPassword. It does so behind the LoginModel2 interface,
 * whose login method is reused for this: the LoginEntity is sent as the request body and the
 * response is mapped into an IsSuccessEntity.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.LoginModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsSuccessEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;

import io.reactivex.Observable;

@ActivityScope
public class FindPasswordModel   extends BaseModel implements LoginModel2 {
    com.google.gson.Gson subscription;
    Application application;

    public FindPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Although named login, this calls setPassword. The caller's LoginEntity is the whole request,
     * and the emitted IsSuccessEntity is the mapped data.
     */
    @Override
    public Observable<IsSuccessEntity> login(LoginEntity loginEntity) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .setPassword(loginEntity).map(new BaseResponseDataFunction<>());
    }


    /**
     * Calls BaseModel's teardown, then nulls this model's two fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }
}
