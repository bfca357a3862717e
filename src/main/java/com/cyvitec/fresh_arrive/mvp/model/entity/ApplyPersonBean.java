/*
 * Holds one complaint record's identifiers, status, type, times and commodity list, with Lombok
 * @Data accessors; unlike ApplyCanBean, it is not Serializable.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class ApplyPersonBean {


    private String complainId;
    /**
     * Status and type are primitive ints, so they read as 0 when never set.
     */
    private int complaintHandleStatus;
    private String complaintReason;
    private String createTime;
    private String deliveryDate;
    private String complainTime;
    private int orderComplaintType;
    private String complaintCode;
    private String pickUpTimeRange;
    private List<ApplySonBean> complaintCommodityList;


}
