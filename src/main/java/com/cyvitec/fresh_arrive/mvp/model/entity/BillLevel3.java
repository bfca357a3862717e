/*
 * Serializable commodity line whose quantities are strings. Lombok generates its accessors, and it
 * has no KEY constant.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillLevel3 implements Serializable {

    private String commodityCode;//商品编号
    private String commodityId;//商品id
    private String commodityName;//商品名称
    private String commoditySpec;//规格
    private String complaintQuantity;//投诉数量
    private String orderQuantity;//订单数量
}
