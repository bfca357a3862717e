/*
 * Serializable Lombok @Data bean for one coupon row, keeping amounts as strings with boolean flags
 * for availability, selection and display.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CouponListEntity implements Serializable {

    private String couponId;        // 优惠券 ID
    private String fullAmount;      // 满减金额
    private String reduceAmount;    // 减免金额
    private String couponName;      // 优惠券名称
    private String couponDate;      // 优惠券使用有效期
    private boolean available;      // 是否已经被领取过
    private boolean checked;        // 是否选中
    private String couponAmountTips;// 优惠券描述
    /**
     * Lombok names these accessors isShow() and setShow(), not isIsShow().
     */
    private boolean isShow;         // 非通用优惠券是否在商品页面显示，如果不显示，就不需要展示

    private String couponDesc;
}
