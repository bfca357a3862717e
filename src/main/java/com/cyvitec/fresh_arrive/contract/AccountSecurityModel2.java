/*
 * Model contract for account security: deregister sends a raw Map of parameters and emits a
 * DeregisterBean.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeregisterBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @Describe 帐户安全
 */
public interface AccountSecurityModel2 extends IModel {
    Observable<DeregisterBean> deregister(Map map);
}
