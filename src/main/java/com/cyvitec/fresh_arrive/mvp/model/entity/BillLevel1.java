/*
 * Serializable per-store bill record. Lombok generates its accessors, equals, hashCode and
 * toString, and its amounts and dates are kept as strings, so any arithmetic needs parsing first.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class BillLevel1 implements Serializable {
    /**
     * Static, so it is not part of the serialized state of an instance.
     */
    public static final String KEY = "Bean_BillLevel1";

    private String uid;//账单号
    private String storeId;//门店Id
    private String storeCode;//门店编号
    private String storeName;//门店名称
    private String billDate;//账单开始时间
    private String calcDate;//账单结束时间
    private String orderPrice;//订单金额
    private String complaintPrice;//投诉金额
    private String discountPrice;//打折金额
    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int electronicBillStatus;//电子签名状态
    private String receivablePrice;//应收金额
    private String h5WebUrl;//h5加载的url

}
