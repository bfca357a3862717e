/*
 * Holds one shopping cart snapshot: counts, amounts kept as strings, tips, and commodities split
 * into a normal group, promotion groups, a th group and an invalidate group. Lombok's @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class ShopCartInfoEntry {

    private String topTips;
    private String bottomTips;
    private String commodityNum;
    private boolean canSettlement;
    private String discountTotal;
    private String originalAmount;
    private String summation;
    private String normalGroupAmount;
    private int varietySum;
    private int xfOrderCountdown;
    private String thCategoryTips;
    /**
     * Lombok strips the "is" prefix here, giving isThInvalidate() and setThInvalidate().
     */
    private boolean isThInvalidate;
    private CommodityGroupBean normalGroup;
    private List<CommodityGroupBean> promotionGroup;
    private CommodityGroupBean thGroups;
    private CommodityGroupBean invalidateGroup;
    private String stockWarningTips;
    private String warnMessage;
    private ShopCartAddToSubEntity notShoppingCartPageODTO;
    private String specialLimitWarningTips;
    private DiscountDetail discountDetail;
    private String couponId;
    private String couponUserId;
}
