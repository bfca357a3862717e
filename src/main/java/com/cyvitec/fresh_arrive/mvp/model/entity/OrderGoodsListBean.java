/*
 * Lombok-generated accessors expose an order's goods as two commodity lists plus a list of
 * promotion groups.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class OrderGoodsListBean {

    private List<CommoditiesBean> thGroup;
    private List<CommoditiesBean> normalGroup;
    private List<OrderPromotionGroupBean> promotionGroups;
}
