/*
 * Serializable holder of a balance, lock flag, lock time, pay type and tip lines, with
 * Lombok-generated accessors.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QmCardPayInfo implements Serializable {

    private String balance;
    private boolean hasLocking;
    private String isSelected;
    private String lockTime;
    private String payType;
    private List<String> tips;
}
