/*
 * Lombok holder for a success value and a message, both kept as Strings.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class IsSuccessEntity {

    private String success;
    private String msg;
}
