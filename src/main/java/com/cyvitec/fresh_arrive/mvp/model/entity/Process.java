/*
 * A processing option for a product, holding its code, name, product id and a selection flag.
 * Unlike its neighbours it writes its accessors by hand.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

/**
 * 优质加工
 */
public class Process implements Serializable {

    /**
     * processId	加工码
     * processName	加工名称
     * commodityId	商品id
     * isSelected	是否选中
     */

    private String processId;
    private String processName;
    private String commodityId;
    private boolean isSelected;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * The accessors follow the JavaBean rule for a boolean property called selected. Gson reads
     * and writes fields directly, so in JSON the key stays isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
