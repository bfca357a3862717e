/*
 * Groups an order's commodity lines into normal and gift lists beside one promotion object, with
 * Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderPromotionGroupBean {
    private List<CommoditiesBean> normalGroup;
    private List<CommoditiesBean> giftGroup;
    private PromotionBean commodityPromotionV3ODTO;
}
