/*
 * One delivery time slot with its business, batch, logistics-center and store times; Lombok
 * supplies accessors, and the label constructor builds a slot flagged undeliverable.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class DeliveryTimeRange {
    private String businessType;
    private String deliveryBatch;
    private String deliveryTimeRange;           // 时间段
    private int disabled;                       // 0可配送，1不可配送
    List<String> deliveryTimeList;
    private String kfEndTime;
    private String logisticsCenterId;
    private String logisticsCenterName;
    private String storeBeginTime;
    private String storeEndTime;
    private String storeTime;
    private boolean isSelect;

    public DeliveryTimeRange(){
    };

    public DeliveryTimeRange(String timeRang)
    {
        disabled = 1;
        deliveryTimeRange = timeRang;
    }
}
