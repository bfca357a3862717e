/*
 * Holds one ordered commodity line. Its ids, quantities and prices are strings, and Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class CommoditiesOrderBean {

    private String commodityId;
    private String commodityName;
    private String commodityNum;
    private String commodityPrice;
    private String commodityUnit;
    private String imageUrl;
    private String commoditySpec;
    private String realDeliveryQuantity;
    private String type; //促销类型(1一口价,6多件减,8总价减,11直接赠送,12满额赠送): integer
    private double giftExceedQuantity; //赠品超额数量(每次超出规则数量个的时候,这个数量会++)用来控制修改数量的时候是否借用其他商品促销数量

}
