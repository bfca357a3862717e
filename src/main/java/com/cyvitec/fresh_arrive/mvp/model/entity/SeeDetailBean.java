/*
 * Serializable holder for remark text and picture strings; Lombok generates accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SeeDetailBean implements Serializable {
    private String remarks;
    private List<String> picListHttp;
}
