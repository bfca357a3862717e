package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Since it is Serializable,
 * every field type must stay serializable too.
 */
@Data
public class MyInfoEntity implements Serializable {

    private String creditDeposit;  //信用押金
    /**
     * Amounts are strings and stay null until set, so parse them before any arithmetic.
     */
    private String currentAmount;  //可用余额
    private String deliverymanId;  //配送员ID
    private String deliverymanName;  //配送员姓名
    private String deliverymanPhone;  //配送员电话
    /**
     * This is a primitive, so it reads false until it is set.
     */
    private boolean hasPayPassword; //是否设置了支付密码 true 设置 false 未设置
    private String storeCode;  //老板编码
    private String storeId;
    private String storeName; //店铺名称
    private String storePhotosUrl; //店铺相册URL
    private String businessLicenseUrl; //营业照片URL
    private String storeType;  //	店铺类型 1:	夫妻店;2:	影响员工;	如果app登录角色是员工,那么在该role值会是当前登陆角色
    private String supervisorId; //上级店长id
    private String supervisorName; //上级店长姓名
    private String supervisorPhone; //上级店长电话
    private String userName;  // 门店名称
    private String storeAddress; //门店地址
    private String storeCodeAddress;
    private String operationStatus;
    private String contacts;  // 联系人
    private String deliveryTime; //送货时间
    private int electronicBillStatus; // 电子合同状态
    private int collectStatus;
    private String availableCouponCount; // 优惠券

}
