/*
 * Registration data calls: fetchPhoneCode has the same signature as in PhoneVerifyModel, and
 * register sends a LoginEntity and emits the RegisterBean that RegisterView's showRegisterResult
 * accepts.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.RegisterBean;

import io.reactivex.Observable;

public interface RegisterModel2 extends IModel {
    Observable<PhoneCodeEntity> fetchPhoneCode(String phone, String type);

    Observable<RegisterBean> register(LoginEntity entity);
}
