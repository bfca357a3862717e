/*
 * Serializable Lombok holder that groups one date's display text with its delivery time slots and
 * a checked flag.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TimesListEntity implements Serializable{

    private String deliveryOnlyDateDisplay;
    private List<DeliveryTimesEntity> timeList;
    private boolean isChecked;
}
