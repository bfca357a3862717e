/*
 * Holds the figures and option lists for an order being created: amounts, counts and points kept
 * as strings, ordered items, package items, delivery times, pay types and coupons. Lombok's @Data
 * supplies the remaining accessors, equals, hashCode and toString, while the hand-written getters
 * turn a missing list into an empty one. Implementing Serializable lets instances be serialized
 * whole.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates no getter where a method of that name already exists, so the explicit getters
 * below replace the generated ones while setters stay generated.
 */
@Data
public class CreateOrderEntity implements Serializable {

    /**应付金额*/
    private String actuallyPaid;
    /**商品总数量*/
    private String commodityCount;
    /**补偿金额*/
    private String compensation;
    /**优惠券金额*/
    private String couponDiscount;
    /**优惠券id*/
    private String couponId;
    /**优惠卷提示*/
    private String couponTips;
    /**配送费*/
    private String distributionFee;
    /**用户积分*/
    private String memberPoints;
    /**积分折扣*/
    private String pointsDeduction;
    /**积分与金额比例*/
    private String pointsRatio;
    /**优惠总金额*/
    private String promotionDiscount;
    /**留言*/
    private String remark;
    /**商品原始价格*/
    private String totalOriginPrice;
    /**积分数量*/
    private String usePoints;
    /**订单商品是否更动过*/
    private boolean orderChange;

    private QmCardPayInfo giftCardPayType;
    /**缺货图片地址集合*/
    private List<String> imageListUrl;
    /**普通商品*/
    private ArrayList<OrderItems> items;
    /**配送时间*/
    private List<TimesListEntity> deliveryTimes;
    /**支付方式*/
    private List<PayTypeEntity> payTypes;
    /**优惠券列表*/
    private List<CouponListEntity> couponList;
    /**true：可用积分，false：不可用积分*/
    private boolean ableUseMemberPoints;
    /**缺货商品的购物车id集合*/
    private List<String> lackShoppingCartIds;
    //应付金额
    private String orderAmount;

    //实际生成卡券
    private Object actualGiftNumMap;

    //套餐商品
    private ArrayList<ArrayList<OrderItems>> commodityItems;

    /**
     * The first call on a null field stores a new empty outer list in the object, so items added
     * to the returned list persist. Inner lists are returned exactly as stored.
     */
    public ArrayList<ArrayList<OrderItems>> getCommodityItems() {
        if (commodityItems == null){
            commodityItems = new ArrayList<>();
        }
        return commodityItems;
    }

    /**
     * Unlike the list getters, this one returns the field as it is, so the result may be null.
     */
    public Object getActualGiftNumMap() {
        return actualGiftNumMap;
    }

    public List<String> getImageListUrl() {
        if (imageListUrl == null){
            imageListUrl = new ArrayList<>();
        }
        return imageListUrl;
    }

    /**
     * Every list getter here follows the same pattern: after one call the field is never null, so
     * equals and toString may differ before and after a call.
     */
    public ArrayList<OrderItems> getItems() {
        if (items == null){
            items = new ArrayList<>();
        }
        return items;
    }

    public List<TimesListEntity> getDeliveryTimes() {
        if (deliveryTimes == null){
            deliveryTimes = new ArrayList<>();
        }
        return deliveryTimes;
    }

    public List<String> getLackShoppingCartIds() {
        if (lackShoppingCartIds == null){
            lackShoppingCartIds = new ArrayList<>();
        }
        return lackShoppingCartIds;
    }

    public List<CouponListEntity> getCouponList() {
        if (couponList == null){
            couponList = new ArrayList<>();
        }
        return couponList;
    }

    public List<PayTypeEntity> getPayTypes() {
        if (payTypes == null){
            payTypes = new ArrayList<>();
        }
        return payTypes;
    }
}
