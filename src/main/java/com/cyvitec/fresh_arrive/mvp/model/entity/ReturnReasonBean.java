/*
 * Serializable pair of question type and name, with Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReturnReasonBean implements Serializable {

    private String questionType;
    private String questionName;
}
