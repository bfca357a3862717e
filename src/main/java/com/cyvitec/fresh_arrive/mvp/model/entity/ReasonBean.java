/*
 * Data holder for one option entry, all strings plus a selection flag.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class ReasonBean {

    private String id;
    private String dictionaryId;
    private String optionName;
    private String optionCode;
    private String optionValue;
    private String memo;
    private String sort;
    private String optionState;
    private String optionLevel;
    private String optionClass;
    /**
     * For this boolean field Lombok names the accessors isSelect() and setSelect().
     */
    private boolean isSelect;
}
