/*
 * Pairs a group name with its commodity list, with Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CommodityGroup {

    private String groupName;
    private List<CommoditiesBean> list;


}
