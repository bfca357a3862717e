/*
 * Lombok data holder for a return-rule flag, its title and its detail text.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * @Description: 退货规则说明
 */
@Data
public class ThTipsBean {

    private boolean isThInvalidate;

    /**
     *   标题
     */
   private String thCategoryTips;

    /**
     *   详情
     */
    private String thCategoryTipsDetails;
}
