package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * @Describe 设置
 */
public interface SettingModel2 extends IModel {
    /**
     * The logout result arrives as a plain String with no wrapper object.
     */
    Observable<String> logout();
}
