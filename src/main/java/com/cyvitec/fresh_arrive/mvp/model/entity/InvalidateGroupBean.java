/*
 * Lombok holder for a list of commodities and a freeze warning tip.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class InvalidateGroupBean {


    private List<CommoditiesBean> commodities;
    private String freezeWarnTips;

    /**
     * Replaces Lombok's getter: a null list yields a new empty list, so anything added to it is
     * not stored.
     */
    public List<CommoditiesBean> getCommodities() {
        if (commodities == null) {
            return new ArrayList<>();
        } else {
            return commodities;
        }
    }
}
