/*
 * Lombok bean gathering one order's payment data: identifiers, amounts and counts held as strings,
 * one prepay bill per channel (Alipay, UnionPay, WeChat), and a success flag with an error
 * message. For boolean fields whose names start with "is", Lombok drops that prefix from the
 * accessors, giving isSuccess() and setSuccess().
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * 支付信息 业务实体
 */
@Data
public class PayInfo {

    /**
     * 订单编码
     */
    private String orderId;

    /**
     * 支付宝预支付账单参数
     */
    private PayInfoYSFAli alipayPrePayBill;

    /**
     * 银联预支付账单参数
     */
    private PayInfoYSF unionPayPrePayBill;

    /**
     * 微信预支付账单参数
     */
    private PayInfoYSFWechat wechatPrePayBill;

    /**
     * 支付金额
     */
    private String payAmount;

    /**
     * 订单金额
     */
    private String orderAmount;

    /**
     * 订单时间
     */
    private String orderTime;

    /**
     * 品种数
     */
    private String varietySum;

    /**
     * 是否为订单支付
     */
    private boolean isOrderPayment;

    /**
     * 原始应用id
     */
    private String originalAppId;

    /**
     * 商品数量
     */
    private String commodityNum;

    /**
     * Plain int with Lombok-generated getXdaPreOrder and setXdaPreOrder accessors.
     */
    private int xdaPreOrder;

    /**
     * 判断是否成功
     */
    private boolean isSuccess;

    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * 订单留言
     */
    private String remark;

    /**
     * 订单类型
     */
    private int orderType;

    /**
     * 账单编码
     */
    private String billCode;

    /**
     * 用户优惠券id
     */
    private String couponUserId;


}
