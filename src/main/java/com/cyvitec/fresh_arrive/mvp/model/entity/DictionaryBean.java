/*
 * Plain holder for one dictionary option's ids, name, code, value and memo; @Data supplies
 * accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class DictionaryBean {
    private String id;
    private String dictionaryId;
    private String optionName;
    private String optionCode;
    private String optionValue;
    private String memo;
}
