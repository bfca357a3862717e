/*
 * Pairs a status id with its option name; @Data supplies accessors and equality.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class ShopStatusBean {

    private String id;
    private String optionName;

}
