package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
* 限定商店专用
*/
@Data
public class CouponScopeEntry {
    private String couponId;//券ID
    private String shopId;// 店铺ID	string
    private String shopName;// 店铺名称	string
}
