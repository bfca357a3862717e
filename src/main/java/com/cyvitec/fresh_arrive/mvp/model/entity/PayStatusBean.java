/*
 * Carries the outcome of a payment as an error code and message.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * 支付结果
 */
@Data
public class PayStatusBean {
    private String errCode;
    private String errStr;
}
