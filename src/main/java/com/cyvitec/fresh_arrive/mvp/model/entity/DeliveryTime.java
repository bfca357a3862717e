/*
 * One delivery day offering a list of time slots, with the chosen slot and a selection flag.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class DeliveryTime {
    private String anotherName;
    private String orderTime;
    private boolean isSelect;
    private DeliveryTimeRange deliveryTimeRange;
    private List<DeliveryTimeRange> deliveryTimeRangeList;
}
