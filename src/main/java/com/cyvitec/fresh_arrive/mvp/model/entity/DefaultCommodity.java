/*
 * Serializable Lombok holder pairing first- and second-level category ids with a Commodity list;
 * the explicit toString takes the place of the one @Data would generate.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DefaultCommodity implements Serializable {
    private String xdaFirstCategoryId;
    private String xdaSecondCategoryId;
    private List<Commodity> commodityList;

    @Override
    public String toString() {
        return "DefaultCommodity{xdaFirstCategoryId='" + xdaFirstCategoryId
                + "', xdaSecondCategoryId='" + xdaSecondCategoryId
                + "', commodityList=" + commodityList + "}";
    }
}
