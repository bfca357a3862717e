/*
 * Serializable record of one coupon whose fields are all strings; Lombok builds accessors, equals,
 * hashCode and toString over them, so items with equal field values compare equal.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class HomeCouponsItem implements Serializable {
    /**
     * amountFullStr :
     * beginTime :
     * couponCode :
     * couponIdStr :
     * couponName :
     * couponUserId :
     * couponValidityTime :
     * endTime :
     * publishRuleId :
     * publishScene :
     * publishType :
     * reduceAmountStr :
     */

    private String amountFullStr;
    private String beginTime;
    private String couponCode;
    private String couponIdStr;
    private String couponName;
    private String couponUserId;
    private String couponValidityTime;
    private String endTime;
    private String publishRuleId;
    private String publishScene;
    private String publishType;
    private String reduceAmountStr;
    /**
     * Not in the field note above, but still part of the generated equals, hashCode and toString.
     */
    private String couponTypeName;
}
