/*
 * Data holder naming the commodity ids, plus a separate thCommodityIds list, to delete from the
 * cart for one order time, with Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class ShopCartDeleteBean {

    private List<String> commodityIds;
    private List<String> thCommodityIds;
    private String orderTime;
}
