package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * <p>描述：订单详情</p>
 */
@Data
public class OrderDetailBean {
    private String orderCode;//订单号
    private String orderCreateTime;//订单创建时间
    private String orderStatus;//订单状态
    private String orderTime;//订单完成时间
    /**
     * Primitive int, so a missing value reads as 0, as does businessType below.
     */
    private int processStatus;//订单处理状态
    private String summation;// 数量合计
    private String varietySum;//品种数
    private List<CommoditiesOrderBean> commodities;//商品列表
    private String discountTotal;//优惠共计
    private String freightAmount;//运费
    private String realAmount;//实付
    private String storeName;//门店名称
    private String deliveryAddress;//配送地址
    private String linkmanMobile;//联系人电话
    private String storeLinkman;//接收人
    private String storeType;//门店类型
    private String totalOriginPrice;//未折扣前总价
    private String remark;//订单备注信息
    private String deliveryTimeRange;//配送时间
    private String activityDiscount;//活动优惠抵扣
    private String couponAmount;//优惠券抵扣
    private String appProcessStatusDesc;//当前配货单状态描述
    private String appProcessStatusText;//配货单状态文本
    /**
     * Wrapper Boolean, so it can be null when unset; Lombok names the getter getCanCancelOrder,
     * not isCanCancelOrder.
     */
    private Boolean canCancelOrder;//可否取消
    private int businessType;//业务类型
}
