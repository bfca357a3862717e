/*
 * Carries an order's amount breakdown as strings; nothing here derives the totals from the other
 * fields.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class DiscountDetail {
    //活动优惠
    private String activityDiscount;
    //优惠券金额
    private String couponAmount;
    //优惠金额合计
    private String discountTotal;
    //订单总额
    private String originalAmount;
    //实付金额
    private String summation;
}
