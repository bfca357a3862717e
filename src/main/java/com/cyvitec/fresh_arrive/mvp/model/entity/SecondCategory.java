/*
 * Serializable model of one second-level category: its parent and own ids, its name, and its
 * commodity list, plus a separate sold-out list and two int display values, group position and
 * header sort.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class SecondCategory implements Serializable {

    private String xdaFirstCategoryId;//String    一级分类id
    private String xdaSecondCategoryName;//String    二级分类名称
    private String xdaSecondCategoryId;//String    二级分类Id
    private List<Commodity> commodityList;//List    商品列表
    /**
     * Lombok skips generating a getter or setter that already exists by name, so the hand-written
     * methods below are the ones used for groupPosition and soldOutList.
     */
    @Getter @Setter
    private int groupPosition;
    @Setter
    private List<Commodity> soldOutList = new ArrayList<>();
    /**
     * headerSort has no hand-written accessors, so these Lombok annotations are what create
     * getHeaderSort and setHeaderSort.
     */
    @Getter @Setter
    private int headerSort;

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public List<Commodity> getSoldOutList() {
        return soldOutList;
    }

    public void setSoldOutList(List<Commodity> soldOutList) {
        this.soldOutList = soldOutList;
    }

    public String getXdaFirstCategoryId() {
        return xdaFirstCategoryId;
    }

    public void setXdaFirstCategoryId(String xdaFirstCategoryId) {
        this.xdaFirstCategoryId = xdaFirstCategoryId;
    }

    public String getXdaSecondCategoryName() {
        return xdaSecondCategoryName;
    }

    public void setXdaSecondCategoryName(String xdaSecondCategoryName) {
        this.xdaSecondCategoryName = xdaSecondCategoryName;
    }

    public String getXdaSecondCategoryId() {
        return xdaSecondCategoryId;
    }

    public void setXdaSecondCategoryId(String xdaSecondCategoryId) {
        this.xdaSecondCategoryId = xdaSecondCategoryId;
    }

    public List<Commodity> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<Commodity> commodityList) {
        this.commodityList = commodityList;
    }


}
