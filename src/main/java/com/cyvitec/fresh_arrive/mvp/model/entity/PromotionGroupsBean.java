/*
 * Holds one promotion group, with Lombok @Data generating the accessors not written out here.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PromotionGroupsBean {

    private List<CommoditiesBean> commodities;
    private String discount;
    private String promotionId;
    private String subTotal;
    private String tips;
    private String type;
    private int checkStatus;
    private List<CommoditiesBean> giftList;

    /**
     * A null list yields a fresh empty list that is not stored, so adding to it changes nothing;
     * getGiftList does likewise.
     */
    public List<CommoditiesBean> getCommodities() {
        return commodities ==null? new ArrayList<>() : commodities;
    }

    public List<CommoditiesBean> getGiftList() {
        return giftList ==null? new ArrayList<>() : giftList;
    }
}
