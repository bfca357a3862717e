/*
 * Serializable data holder for one commodity's price, spec, tag lists, cart quantity, limit and
 * order flags. Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SerialCommodityDetailBean implements Serializable {

    private String commodityId;
    private int isCurrentCommodity;
    private double commodityPrice;
    private String commoditySpec;
    private String commodityUnitName;
    private double salesBoxCapacity;
    private List<CommodityTag> tagList;
    private List<CommodityTag> listTagList;
    private List<CommodityTag> tagV2List;
    private int isPromotion;
    private int isLimit;
    private double shoppingCartQuantity;
    private double limitNumber;
    /**
     * Because this boolean's name starts with "is", Lombok names its accessors isCanOrder() and
     * setCanOrder(), not getIsCanOrder(). Renaming the field changes those accessor names.
     */
    private boolean isCanOrder;
    private int isSpecialPrice;
    private double specialPrice;
    private String imageUrl;
    private String priceLabel;
}
