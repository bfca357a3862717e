/*
 * Serializable holder for a phone number and its phone-time text, with Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceLine implements Serializable {

    private  String phone;
    private String phoneTime;
}
