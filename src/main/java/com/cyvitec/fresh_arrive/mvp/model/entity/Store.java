/*
 * Serializable store record; @Data generates accessors, and its equals and hashCode include the
 * selected flag.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Store implements Serializable {

    public static final String KEYS = "Bean_Store_List";
    public static final String KEY = "Bean_Store";

    private String id;
    private String idStr;
    private String storeCode;
    private String storeName;
    private String storeCodeAndName;
    private boolean selected;
}
