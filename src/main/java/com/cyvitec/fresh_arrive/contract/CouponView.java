/*
 * View callbacks: either an error message string, or a coupon list with refresh and hasmore flags.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponEntity;

import java.util.List;

public interface CouponView extends IView {
    void showCouponError(String errorMsg);

    void showCoupons(boolean refresh, List<MyCouponEntity> list, boolean hasmore);
}
