/*
 * Requests a code, emitting a PhoneCodeEntity, and verifies one, emitting a Boolean; both calls
 * take a phone string and a type string.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.Observable;

public interface PhoneVerifyModel extends IModel {
    Observable<PhoneCodeEntity> fetchPhoneCode(String phone, String type);

    Observable<Boolean> verifyPhoneCode(String phone, String code, String type);
}
