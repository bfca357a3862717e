/*
 * Describes a first-level business category with its name, ids, expiry flag and tip texts;
 * second-level categories reuse this type.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * For boolean isThInvalidate, Lombok names the accessors isThInvalidate() and setThInvalidate().
 */
@Data
public class CategoryBean implements Serializable {

    /**
     * 一级经营类目名称
     */
    private String xdaCategoryName;
    /**
     * 一级经营类目业务系统的ID
     */
    private String xdaCategoryIdStr;

    /**
     * 一级经营类目是否失效	true失效；false 在有效期
     */
    private boolean isThInvalidate;

    /**
     * 一级经营类目已经过期失效提示语
     */
    private String thCategoryTips;

    /**
     * 一级经营类目已经过期失效详情描述
     */
    private String thCategoryTipsDetails;

    /**
     * 一级经营类目Id
     */
    private String xdaCategoryId;

    /**
     * 二级经营类目列表
     */
    private List<CategoryBean> xdaSecondCategoryList;


}
