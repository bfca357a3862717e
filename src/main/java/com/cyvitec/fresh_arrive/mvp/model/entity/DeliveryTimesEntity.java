/*
 * Serializable holder for one delivery time window's display strings and its selection flag.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok names the boolean accessors isChecked() and setChecked(), dropping the field's is prefix.
 */
@Data
public class DeliveryTimesEntity implements Serializable {
    /**
     * 起始显示时间
     */
    private String begin;
    /**
     * 结束显示时间
     */
    private String end;
    /**
     * 显示配送时间
     */
    private String deliveryOnlyTimeDisplay;
    private String deliveryTimeDisplay;
    /**
     * 是否选中
     */
    private boolean isChecked;
}
