/*
 * Lombok data holder for one integral record; every field, including integral itself, is a String.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class IntegralBean {

    private String integralTypeName;
    private String billCode;
    private String tradeTime;
    private String sourceTypeName;
    private String integral;
}
