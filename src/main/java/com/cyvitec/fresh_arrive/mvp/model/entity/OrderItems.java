/*
 * Serializable Lombok data holder for one order line, whose accessors come from Lombok. Every
 * field except isGift and processList is a String, so quantities and prices must be parsed before
 * any arithmetic.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderItems implements Serializable {

    /**
     * boxGauge : 一箱18克重
     * commoditySpec : 500kg
     * commodityId : 12
     * commodityName : 芒果
     * numShi : 12
     * numShao : 4
     * unit : 份
     * num : 13
     * price : 13
     * subTotal : 169
     */
    private String boxGauge;
    private String commoditySpec;
    private String commodityId;
    private String commodityName;
    private String imageUrl;
    private String numShi;
    private String numShao;
    private String unit;
    private String num;
    private String price;
    /**
     * In the sample above, subTotal 169 equals num 13 times price 13.
     */
    private String subTotal;
    private String processName;
    private List<Process> processList;
    private String giftTips;
    /**
     * As a primitive int, isGift defaults to 0 when unset, while the String fields default to
     * null.
     */
    private int isGift;
    private String giftStatus;


}
