/*
 * Serializable data holder with two string fields; Lombok @Data generates its accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 满折信息
 */
@Data
public class MzInfoBean implements Serializable {

    private String money;
    private String preferential;

}
