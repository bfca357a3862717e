/*
 * Serializable wrapper around a single tips text; Lombok @Data supplies its accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeregisterBean implements Serializable {
    /***
     * 注销账户
     */
    private String tips;
}
