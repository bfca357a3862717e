/*
 * Serializable data bean for one commodity line in a complaint or return application, covering
 * product details, complaint money, type and pictures, and delivered and returned quantities both
 * as raw values and as unit-joined strings. Lombok @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplySonBean implements Serializable {
    private String commodityCode;
    private String commodityId;
    private String commodityName;
    private String commodityPrice;
    private String commodityPriceName; //单位
    private String commoditySpec;
    private String complaintMoney;
    private String complaintPicList; //图片base64
    /**
     * The only primitive field, so it reads 0 when never set, while every String field reads null.
     */
    private int complaintType;
    private String questionType; //问题类型

    private String realDeliveryQuantity;//发货数量
    private String realReturnQuantity;//退货数量
    private String realDeliveryQuantityStr;//发货数量拼接单位
    private String realReturnQuantityStr;//退货数量拼接单位
    private String commodityUnit;
    private String commodityPicUrl;
    private String checkQuantityStr;
}
