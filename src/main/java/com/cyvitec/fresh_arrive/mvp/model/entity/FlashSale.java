/*
 * A serializable promotion window that holds begin, current and end times with a limited-time
 * price. Four status codes are declared as constants, and all other members are plain getters and
 * setters.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

public class FlashSale implements Serializable {

    /**
     * No code in this class computes one of these statuses from the stored times.
     */
    public static final int STATUS_END = 1; //已结束
    public static final int STATUS_BEGINNING = 2; //正在进行中
    public static final int STATUS_NOT_READY = 3;//未开始
    public static final int STATUS_READY = 4;//即将开始

    private long beginTime;

    /**
     * The current time is stored next to the window, so a reader can compare it with the begin and
     * end times.
     */
    private long currentTime;

    private long endTime;

    /**
     * This price is a double, unlike the text prices in FlashListBean.
     */
    private double limitPromotionPrice;

    public long getBeginTime() {
        return beginTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getLimitPromotionPrice() {
        return limitPromotionPrice;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLimitPromotionPrice(double limitPromotionPrice) {
        this.limitPromotionPrice = limitPromotionPrice;
    }
}
