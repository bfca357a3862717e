/*
 * Describes a promotion group's commodities, discount and subtotal; @Data generates the accessors
 * except the hand-written, null-guarded commodities getter.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ValidateGroupBean {

    private List<CommoditiesBean>  commodities;
    private String discount;
    private String  promotionId;
    private String subTotal;
    private String tips;
    private String type;

    public List<CommoditiesBean> getCommodities() {
        // When the field is unset, a new empty list is returned on each call, so items added to it
        // are not stored.
        if(this.commodities==null){
            return new ArrayList<>();
        }
        else{
            return commodities;
        }
    }

}
