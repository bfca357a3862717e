/*
 * Lombok bean pairing an error code with its message text.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * 解析Throwable异常
 */
@Data
public class ParseErrorThrowableEntity {
    private String code;
    private String msg;
}
