/*
 * Carries one commodity line of an order; every field, quantities and price included, is kept as a
 * String, with Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class OrderShopBean {
    private String commodityId;
    private String commodityName;
    private String commodityNum;
    private String commodityPrice;
    private String commodityUnit;
    private String imageUrl;
    private String realDeliveryQuantity;
    private String type;
    private String commoditySpec;
}
