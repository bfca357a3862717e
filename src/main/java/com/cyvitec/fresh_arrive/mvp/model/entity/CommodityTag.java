/*
 * Serializable commodity tag with a name and background color, plus start and end offsets.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommodityTag implements Serializable {
    /**
     * Because this constructor is declared, the class has no no-argument constructor.
     */
    public CommodityTag(String tagName, String tagBgColor) {
        this.tagName = tagName;
        this.tagBgColor = tagBgColor;
    }

    private String tagName;
    private String tagBgColor;
    /**
     * Both offsets stay zero until their setters are called.
     */
    private int tagNameStart;
    private int tagNameEnd;

}
