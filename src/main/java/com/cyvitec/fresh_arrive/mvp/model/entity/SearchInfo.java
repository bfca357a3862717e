/*
 * Serializable value object for one search-result commodity; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, and @NoArgsConstructor adds the empty constructor.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class SearchInfo implements Serializable {
    private String name;
    private String title;
    private String saleSpec;
    private String salesVolume;
    /**
     * Prices and sales volume are held as text, so any arithmetic or comparison must parse them
     * first.
     */
    private String bargainedPrice;
    private String bargainedPriceViewType;
    private String bargainedPriceType;
    private String retailPrice;
    private String promotionName;
    private String thumbnail;
    private String uiSection;
    /**
     * newArrival and hasStock are primitives, so they read false when never set.
     */
    private boolean newArrival;
    private String recommended;
    private boolean hasStock;
    private String price;
    private List<Process> processList;
    private List<CommodityTag> custTags;
    private String commodityId;
    private String commodityIdSeq;
    private String commName;
    private int isThPrice;//是否为批发商品
}
