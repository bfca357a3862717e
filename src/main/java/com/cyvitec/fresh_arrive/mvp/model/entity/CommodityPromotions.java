/*
 * Serializable pair of a gift promotion's name and description, with Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommodityPromotions implements Serializable {

    /**
     * giftModelName : 复购送
     * giftModelDesc : 满六件可拿
     */

    private String giftModelName;
    private String giftModelDesc;

}
