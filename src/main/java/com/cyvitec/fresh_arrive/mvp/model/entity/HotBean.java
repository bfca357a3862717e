/*
 * Lombok-generated data holder for one hot word and its status, id and sort value.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class HotBean {

    private int effectStatus;
    private String hotWord;
    private String id;
    private String sort;
}
