/*
 * Lombok holder for an error message and a success flag, whose accessors Lombok names isSuccess
 * and setSuccess.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class IsPayReq {

    private String errorMsg;
    private boolean isSuccess;
}
