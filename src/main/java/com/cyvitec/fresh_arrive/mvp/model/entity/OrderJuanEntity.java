/*
 * Lombok data holder for an order's coupon choices: available and unavailable coupon lists plus
 * one recommended coupon user id.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderJuanEntity {

    /**
     * unavailableCouponInfos : []
     * availableCouponInfos : []
     * recommendedCouponUserId :
     */
    private List<JuanItemEntity> unavailableCouponInfos;
    private List<JuanItemEntity> availableCouponInfos;
    private String recommendedCouponUserId;


}
