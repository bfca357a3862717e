/*
 * Holds an integral and a check-in flag, whose accessors are isCheckedIn() and setCheckedIn().
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class SingUserBean {

    private int integral;
    private boolean isCheckedIn;

}
