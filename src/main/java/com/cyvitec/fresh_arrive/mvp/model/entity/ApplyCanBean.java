/*
 * Serializable holder for a complaint's reason, type, delivery details and item lists; Lombok
 * @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ApplyCanBean implements Serializable {


    private String complaintReason;
    private String complaintType;
    private String deliveryDate;
    private String pickUpTimeRange;
    private String deliveryBatch;
    private String logisticsCenterId;

    /**
     * Both lists start null because nothing initializes them.
     */
    private List<CanItemBean> complaintCompleteItemList;
    private List<CanItemBean> complaintItemList;

}
