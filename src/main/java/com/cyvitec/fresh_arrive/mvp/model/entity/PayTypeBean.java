/*
 * Describes one payment option. Lombok names the accessors for isSelect as isSelect() and
 * setSelect().
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayTypeBean implements Serializable {

    private String id;
    private int payType;
    private String code;
    private String name;//展示名称
    private String status;//状态
    private boolean isSelect;
}
