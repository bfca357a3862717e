/*
 * Model contract for a product: fetchCommodity emits a Commodity and updateCollect emits an
 * Integer, both built from Object-valued Map parameters.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.Map;

public interface CommodityModel2 extends IModel {
    Observable<Commodity> fetchCommodity(Map<String, Object> map);
    Observable<Integer> updateCollect(Map<String, Object> map);
}
