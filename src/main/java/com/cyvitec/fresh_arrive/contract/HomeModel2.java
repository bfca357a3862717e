/*
 * Declares the home data calls as RxJava Observables: String-keyed Integer counts, the
 * DeliveryTime list, the Home entity from String parameters, and marking coupon notifications
 * read. These result types match HomeView's showCounts, showDeliveryTimes and showHome arguments.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.Home;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeModel2 extends IModel {
    Observable<Map<String, Integer>> fetchCounts();

    Observable<List<DeliveryTime>> fetchDeliveryTimes();

    Observable<Home> fetchHome(Map<String, String> parameters);

    /**
     * Emits one Boolean for the whole list of coupon ids.
     */
    Observable<Boolean> markCouponNotifyRead(List<String> couponUserIds);
}
