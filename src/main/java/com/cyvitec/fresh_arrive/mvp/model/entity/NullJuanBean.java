/*
 * Holds a count and a message as strings, with accessors generated by Lombok.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

/**
 * 券码调用
 */
@Data
public class NullJuanBean {

    private String resCount;
    private String message;
}
