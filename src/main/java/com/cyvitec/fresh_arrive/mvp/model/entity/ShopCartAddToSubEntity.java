/*
 * Data holder for a quantity change on one commodity, carrying store, order time, cart page and
 * stock-warning text, with Lombok-generated accessors. Unlike its sibling beans, it is not
 * Serializable.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class ShopCartAddToSubEntity {

    private String commodityId;
    private String orderTime;
    private double quantity;
    private String shopCartPage;
    private String storeId;
    private String stockWarningTips;
}
