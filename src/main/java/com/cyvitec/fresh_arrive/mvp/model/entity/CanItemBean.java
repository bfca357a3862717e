/*
 * Holds one commodity line as serializable data: name, price, spec, unit, picture, delivery and
 * return quantities kept as strings, complaint and question types, image lists and a selection
 * flag. Lombok writes the accessors, except the two image-list getters.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; for the boolean isSelect it
 * names them isSelect() and setSelect().
 */
@Data
public class CanItemBean implements Serializable {

    private String commodityCode;
    /**
     * 商品id
     */
    private String commodityId;
    /**
     * 商品名称
     */
    private String commodityName;
    /**
     * 商品价格
     */
    private String commodityPrice;
    /**
     * 商品价格名称
     */
    private String commodityPriceName;
    /**
     * 商品规格
     */
    private String commoditySpec;
    /**
     * 退货价格
     */
    private String complaintMoney;
    /**
     * 原配送数量
     */
    private String realDeliveryQuantityStr;
    /**
     * 原退货数量
     */
    private String realReturnQuantityStr;
    /**
     * 单位
     */
    private String commodityUnit;
    /**
     * 商品图片
     */
    private String commodityPicUrl;
    /**
     * 是否重量级
     */
    private int isWeight;

    /**
     * 异常描述图片
     */
    private List<String> complaintPicList;
    /**
     * 基础图片
     */
    private List<String> baseImgList;
    /**
     * 投诉类型
     */
    private String complaintType;
    /**
     * 问题类型
     */
    private String questionType;
    /**
     * 实际配送数量
     */
    private String realDeliveryQuantity;

    /**
     * 实际退货数量
     */
    private String realReturnQuantity;
    /**
     * 是否选中
     */
    private boolean isSelect;

    /**
     * 问题
     */
    private String questionName;


    /**
     * A null list is replaced by a stored empty ArrayList, so callers never get null and can add
     * pictures to the returned list directly.
     */
    public List<String> getComplaintPicList() {
        if (complaintPicList == null) {
            complaintPicList = new ArrayList<>();

        }
        return complaintPicList;
    }


    /**
     * Same lazy creation as the complaint pictures, for base images.
     */
    public List<String> getBaseImgList() {
        if (baseImgList == null) {
            baseImgList = new ArrayList<>();

        }
        return baseImgList;
    }

}
