/*
 * Lombok @Data bean linking a coupon to its optional category limits.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class CouponHtml {

    private String couponId;         // 优惠券Id
    private String firstCategoryId;  // 适用一级类目Id，为空表示不限制
    private String secondCategoryId; // 适用二级类目Id，为空表示不限制
}
