/*
 * Serializable tab search option; Lombok names the flag's accessors isCheck() and setCheck().
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class TabSearchBean implements Serializable {

    private boolean isCheck;
    private String name;
    private int status;
    private String searchType;
}
