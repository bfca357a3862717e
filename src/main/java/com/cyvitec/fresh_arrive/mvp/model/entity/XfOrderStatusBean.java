/*
 * Holds an order's bill code, integer status and error message, with @Data accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class XfOrderStatusBean {

    private String billCode;
    private int status;
    private String errorMsg;
}
