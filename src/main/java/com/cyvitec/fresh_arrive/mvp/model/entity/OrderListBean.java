/*
 * Holds one order's summary as a Lombok data class: its commodity lines, amounts, status codes and
 * countdown values, with generated accessors, equality and string form.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderListBean {
    private String orderId;
    private String orderCode;
    private String summation;
    private int processStatus;
    private String orderStatus;
    private String orderTime;
    private String deliveryTimeRange;
    private String orderCreateTime;
    private String varietySum;
    private List<CommoditiesOrderBean> commodities;
    private String realAmount;
    private String totalOriginPrice;
    private int xdaPreOrder;
    /**
     * Boxed Long, unlike the int fields, so either value may be null, and unboxing a null throws
     * NullPointerException.
     */
    private Long overTime;
    private Long currentCountdown;
    private double accountPayAmount;
    private double xfPayAmount;
    private int businessType;
    private String billCode;
    private String appProcessStatusDesc;  //订单一级状态描述
    private String appProcessStatusText;  //订单二级状态描述
    private Boolean canCancelOrder;  //是否可以取消订单 true:可以 false:不可以

}
