package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok accessors for the boolean isShow are isShow() and setShow(), not getIsShow() or
 * setIsShow(); selected is a separate int field.
 */
@Data
public class JuanItemEntity implements Serializable{
//满X元
    private String amountFull;

    private String beginTime;
//优惠券种类：0 :实物优惠券，1:虚拟优惠券',
    private int couponClass;
//优惠券码
    private String couponCode;
//优惠券描述
    private String couponDesc;
//优惠券id（优惠券B）
    private String couponId;
//优惠券名称
    private String couponName;
//优惠券类型：0:满减券，1:折扣券，2:礼品券',
    private String couponRuleType;
//必须(关联 tm_coupon 表的 51 类型)',
    private String couponType;
//领取时间
    private String couponUserCreateTime;
//优惠券领取记录id(优惠券A)
    private String couponUserId;


    private String endTime;
//折扣金额
    private String discount;
//减免金额
    private String reduceAmount;

//自定义字段，用户是否选择
    private boolean isShow ;

    private int selected;

}
