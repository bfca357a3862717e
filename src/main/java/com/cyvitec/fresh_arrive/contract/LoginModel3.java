/*
 * Model contract with two Observable calls: sendPhoneCode takes a phone string and griexin and
 * emits a PhoneCodeEntity, and login turns a LoginEntity into a User.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;

import io.reactivex.Observable;

public interface LoginModel3 extends IModel {

    Observable<PhoneCodeEntity> sendPhoneCode(String phone, String griexin);

    Observable<User> login(LoginEntity loginEntity);
}
