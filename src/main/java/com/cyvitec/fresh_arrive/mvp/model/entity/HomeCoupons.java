/*
 * Serializable holder for a home-page coupon block: an image with its real width and height, an
 * optional color, and coupon entries in itemList, each a HomeCouponsItem. Lombok generates
 * accessors, equals, hashCode and toString over every field.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class HomeCoupons implements Serializable {

    /**
     * couponUserIdList : ["","",""]
     * imgUrl : 优惠券图片地址
     * realHeight : 图片实际高度
     * realWidth : 图片实际宽度
     * color : 如果显示的是衬布则为衬布的颜色
     * itemList : [{"amountFullStr":"","beginTime":"","couponCode":"","couponIdStr":"","couponName":"","couponUserId":"","couponValidityTime":"","endTime":"","publishRuleId":"","publishScene":"","publishType":"","reduceAmountStr":""}]
     */

    private List<String> couponUserIdList;
    private String imgUrl;
    /**
     * Primitive float, so an unset size reads 0 rather than null.
     */
    private float realHeight;
    private float realWidth;
    private String color;
    private List<HomeCouponsItem> itemList;
}
