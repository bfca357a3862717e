package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 银联支付业务数据协议
 */
@Data
public class PayInfoYSF implements Serializable {
    /**
     * 银联的返回参数
     */
    private String tn;
}
