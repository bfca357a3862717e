/*
 * Carries one commodity in a flash-sale list, with Lombok @Data generating the accessors. Three
 * getters override the generated ones and write a default back into the field when it is empty.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.cyvitec.fresh_arrive.app.util.StringUtils;

import java.util.List;

import lombok.Data;

@Data
public class FlashListBean {

    private String commodityId;
    private String commodityIdStr;
    private String commodityName;
    private String commoditySubName;
    private String commoditySpec;
    private String isWeight;
    private String unitName;
    private String price;
    private String imageUrl;
    private String isNew;
    /**
     * The two lists get plain generated getters with no empty-list default.
     */
    private List<Process> processList;
    private String positionInfoId;
    private String specialPrice;
    private String stockNumber;
    private String promotionType;
    private String promotionName;
    private String sortNum;
    private String soldOut;
    private List<CommodityTag> tagList;

    /**
     * When StringUtils reports the type empty, "0" is stored in the field, so this read changes
     * the object's state.
     */
    public String getPromotionType() {
        if (StringUtils.isEmpty(promotionType)) {
            promotionType = "0";
        }
        return promotionType;
    }


    /**
     * Prices are kept as text, and an empty price becomes "0.00" the same way.
     */
    public String getSpecialPrice() {
        if (StringUtils.isEmpty(specialPrice)) {
            specialPrice = "0.00";
        }
        return specialPrice;
    }

    public String getPrice() {
        if (StringUtils.isEmpty(price)) {
            price = "0.00";
        }
        return price;
    }


}
