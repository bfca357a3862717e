package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A yes/no answer with the server's message (e.g. whether the store may recharge).
 */
@Data
public class ResultData implements Serializable {
    /**
     * success defaults to false and message to null until set.
     */
    private boolean success;
    private String message;
}
