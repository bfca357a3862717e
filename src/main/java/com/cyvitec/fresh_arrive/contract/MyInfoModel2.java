package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ServiceLine;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Declares four parameterless queries, each an Observable: the MyInfoEntity, a service phone
 * String, String-keyed Integer counts, and a ServiceLine.
 */
public interface MyInfoModel2 extends IModel {
    Observable<MyInfoEntity> fetchMyInfo();

    Observable<String> fetchServicePhone();

    Observable<Map<String, Integer>> fetchCounts();

    Observable<ServiceLine> fetchServiceLine();
}
