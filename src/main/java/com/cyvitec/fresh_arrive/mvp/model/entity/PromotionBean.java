/*
 * Describes one promotion: its name, type and type number, detail and rule lines, and an entry
 * hint.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class PromotionBean {
    /**
     * 优惠名称
     */
    private String promotionName;
    /**
     * 优惠类型
     */
    private String promotionTypeName;
    /**
     * 类型编号
     */
    private int promotionType;
    /**
     * 优惠详情列表
     */
    private List<String> remarkList;
    /**
     * 活动规则列表
     */
    private List<String> ruleList;
    /**
     * 活动入口提示
     */
    private String nextTips;
}
