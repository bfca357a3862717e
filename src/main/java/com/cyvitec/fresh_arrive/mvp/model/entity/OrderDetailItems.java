package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p>描述：订单详情商品</p>
 */
@Data
public class OrderDetailItems implements Serializable {

    private String boxGauge;// 箱规
    private String commodityId;// 商品单号
    private String commodityName;// 商品名称
    private String imageUrl;// 商品缩略图
    private String processName;// 配货单号
    /**
     * Quantities stay strings, so no numeric check happens here.
     */
    private String num;// 件数
    private String price;// 单价
    private String subTotal;//小计
    private String ableReturnNum;//可退货数量
    private String actualPayTotal;//实付总价
    private String fixTips;//加单提示
    private String detailId;//商品详情ID
    private List<Process> processList;//分单列表
    private String returnStatus;//退货状态
    /**
     * Held as a String, so Lombok generates getIsGift and setIsGift and keeps the "is" prefix.
     */
    private String isGift;// 赠送商品标识


}
