/*
 * Describes one clickable item with its picture, label, position fields and click target, where
 * targetType is meant to hold one of the TYPE_ constants that choose how a click is handled.
 * Lombok generates equals and hashCode from all fields, and the class implements Serializable so
 * instances can be serialized whole.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode
public class ModelItem implements Serializable {
    /**
     * 点击后跳转页面的类型
     * 1:分类商品列表
     * 2:加载HTML页面
     * 4:直接跳转至商品详情
     */
    @Getter
    private int targetType;
    @Setter
    @Getter
    private String targetTypeId;
    @Setter
    @Getter
    private String targetUrl;
    @Setter
    @Getter
    private String picUrl;
    @Setter
    @Getter
    private String positionType;
    @Setter
    @Getter
    private String positionId;
    @Setter
    @Getter
    private String positionInfoId;
    @Setter
    @Getter
    private String label;
    @Setter
    @Getter
    private String firstLevel;
    @Setter
    @Getter
    private String secondLevel;
    /**
     * These are the targetType values the class defines; no other value is named here.
     */
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_HTML = 2;
    public static final int TYPE_COMMODITY = 4;

    /**
     * Written by hand while Lombok supplies only the getter; it stores any int without checking it
     * against the TYPE_ constants.
     */
    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        // Leaves out positionType, positionId and positionInfoId, so two items differing only
        // there print the same text yet compare unequal.
        return "ModelItem{targetType=" + targetType + ", picUrl='" + picUrl + "', targetUrl='" + targetUrl
                + "', label='" + label + "', targetTypeId='" + targetTypeId + "', firstLevel='" + firstLevel
                + "', secondLevel='" + secondLevel + "'}";
    }
}
