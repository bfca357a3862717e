/*
 * Serializable order-level bill row with Lombok-generated accessors. Its prices and order time are
 * plain strings.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillLevel2 implements Serializable {
    public static final String KEY = "Bean_BillLevel2";

    private String complaintPrice;//投诉金额
    private String orderPrice;//订单金额
    private String orderTime;// 下单日期
    private String uid;  //订单号
    private String storeName;//门店名称

}
