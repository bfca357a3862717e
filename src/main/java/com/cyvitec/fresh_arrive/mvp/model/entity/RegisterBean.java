/*
 * Holds a success flag and message text, with Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class RegisterBean {

    private boolean success;
    private String msg;
}
