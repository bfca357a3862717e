package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单时间
 */
@Data
public class OrderTimeBean implements Serializable {
    /**
     * 别名
     */
    private String anotherName;

    /**
     * 订单时间
     */
    private String orderTime;
}
