package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.Home;

import java.util.List;
import java.util.Map;

/**
 * Home screen callbacks. showCouponNotifyRead takes a boxed Boolean, which can be null.
 */
public interface HomeView extends IView {
    void showHome(Home home);

    void showCounts(Map<String, Integer> counts);

    void showTip(String message);

    /**
     * The argument order is the isCallback flag, then the list, then the checked int.
     */
    void showDeliveryTimes(boolean isCallback, List<DeliveryTime> dts, int checked);

    void showCouponNotifyRead(Boolean successful);
}
