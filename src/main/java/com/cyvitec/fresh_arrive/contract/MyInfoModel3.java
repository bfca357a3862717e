/*
 * Model contract: queryMyInfo takes no arguments and emits a MyInfoEntity, while querySeeDetail
 * takes a raw parameter Map and emits a SeeDetailBean.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SeeDetailBean;

import io.reactivex.Observable;

import java.util.Map;

public interface MyInfoModel3 extends IModel {

    Observable<MyInfoEntity> queryMyInfo();

    Observable<SeeDetailBean> querySeeDetail(Map params);
}
