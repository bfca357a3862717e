/*
 * Bundles commodities with a promotion, its id and three flags. The explicit getter takes the
 * place of Lombok's generated one.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CommodityGroupBean {

    private List<CommoditiesBean> commodities;

    /**
     * When unset, returns a new empty list that is never stored, so callers can loop without null
     * checks.
     */
    public List<CommoditiesBean> getCommodities(){
        return commodities==null?new ArrayList<>():commodities;
    }

    private boolean isInvalidate;
    private boolean isTh;
    private boolean isSx;
    private String promotionId;
    private PromotionBean commodityPromotionV4ODTO;

}
