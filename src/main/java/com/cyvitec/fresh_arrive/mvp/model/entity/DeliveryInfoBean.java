package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 配送信息
 */
@Data
public class DeliveryInfoBean implements Serializable {
    // 物流公司的logo
    private String carrierLogo;
    // 物流公司名称
    private String carrierName;
    // 送达地址
    private String storeAddress;
    // 收货人姓名
    private String storeLinkman;
    // 收货人手机号
    private String storePhone;
    // 第三方物流单号
    private String thirdPartyCode;
    // 运单号
    private String waybillCode;
    // 运单id
    private String waybillId;
    // 运单状态名称
    private String waybillStatusName;
    // 配送进度信息
    private List<DeliveryProgressBean> routeInfoList;
    // 嵌套的运单信息
    private DeliveryInfoBean xdaWaybillInfo;
}
