/*
 * Carries one coupon's amounts, validity times, names and usability flags, with amounts and times
 * kept as strings rather than numbers. Lombok generates getters, setters, equals, hashCode and
 * toString from the fields.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class MyCouponEntity {
    /**
     * 满多少金额使用
     */
    @Getter
    @Setter
    private String amountFull;
    /**
     * 优惠券可使用时间
     */
    @Getter
    @Setter
    private String availableTime;
    /**
     * 开始时间
     */
    @Getter
    @Setter
    private String beginTime;
    /**
     * 优惠券金额
     */
    @Getter
    @Setter
    private String couponAmountTips;
    /**
     * 结束时间
     */
    @Getter
    @Setter
    private String endTime;
    /**
     * 优惠券描述
     */
    @Getter
    @Setter
    private String couponDesc;
    /**
     * 优惠券id
     */
    @Getter
    @Setter
    private String couponId;
    /**
     * 优惠券名称
     */
    @Getter
    @Setter
    private String couponName;

    /**
     * Like couponClass below, a plain int with no constants here saying which values mean what.
     */
    @Getter
    @Setter
    private int couponType;
    /**
     * 在当前店铺是否可以使用
     */
    @Getter
    @Setter
    private boolean curShopCanUse;
    /**
     * 赠送商品的描述
     */
    @Getter
    @Setter
    private String giveawayCommodityDS;
    @Getter
    @Setter
    private String idStr;
    @Getter
    @Setter
    private String publishRuleId;
    /**
     * 优惠金额
     */
    @Getter
    @Setter
    private String reduceAmount;
    @Getter
    @Setter
    private String reduceAmountTips;
    /**
     * Because the boolean field is itself named isShow, Lombok names its accessors isShow() and
     * setShow() rather than isIsShow(); isTitle below gets isTitle() and setTitle() by the same
     * rule.
     */
    @Getter
    @Setter
    private boolean isShow;
    @Getter
    @Setter
    private boolean isTitle;
    @Getter
    @Setter
    private int couponClass;

}
