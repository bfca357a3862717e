/*
 * Model contract that emits a HotBean list as an Observable, with the refresh flag as its only
 * input.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.HotBean;

import io.reactivex.Observable;

import java.util.List;

public interface HotModel extends IModel {
    Observable<List<HotBean>> queryHotItems(boolean refresh);
}
