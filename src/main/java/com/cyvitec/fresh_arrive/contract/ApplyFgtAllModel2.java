package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Both calls take raw Maps, and cancelComplaint returns its result as a String.
 */
public interface ApplyFgtAllModel2 extends IModel {
    Observable<List<ApplyPersonBean>> fetchApplyPersons(Map map);

    Observable<String> cancelComplaint(Map map);

}
