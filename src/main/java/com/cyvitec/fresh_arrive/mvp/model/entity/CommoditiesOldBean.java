package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class CommoditiesOldBean {
    /**
     * shopSpec : 大
     * shopName : 标题啊
     * shopPrice : ￥10
     * shopOldPrice : 市价￥15
     * shopUnit : 斤
     * shopImg : http://p1.so.qhmsg.com/sdr/400__/t01db64e2c21e885209.jpg
     * checkStatus : 0
     */

    private String shopSpec;
    /**
     * Lombok drops the is prefix on boolean fields, so the accessors are isChange() and
     * setChange().
     */
    private boolean isChange;
    private String shopName;
    private String shopPrice;
    private String shopOldPrice;
    private String shopUnit;
    private String shopImg;
    private int checkStatus;  //0:add  1:delete
    private int num;
    private boolean AbleAdd;

}
