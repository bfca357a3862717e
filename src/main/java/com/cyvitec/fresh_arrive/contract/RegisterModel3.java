/*
 * Model contract whose sendPhoneCode signature is the same as LoginModel3's; setPassword takes a
 * LoginEntity but emits an IsSuccessEntity instead of a User.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsSuccessEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

public interface RegisterModel3 extends IModel{

    Observable<PhoneCodeEntity> sendPhoneCode(String phone, String griexin);

    Observable<IsSuccessEntity> setPassword(LoginEntity loginEntity);
}
