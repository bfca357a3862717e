/*
 * Serializable holder for one long picture's URL and its width and height, with hand-written
 * getters and setters that read and write the fields directly.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    /**
     * Height and width are floats, so fractional sizes are kept exactly as set.
     */
    private float longPicHeight;
    private String longPicUrl;
    private float longPicWidth;

    public float getLongPicHeight() {
        return this.longPicHeight;
    }

    public String getLongPicUrl() {
        return this.longPicUrl;
    }

    public float getLongPicWidth() {
        return this.longPicWidth;
    }

    public void setLongPicHeight(float longPicHeight) {
        this.longPicHeight = longPicHeight;
    }

    public void setLongPicUrl(String longPicUrl) {
        this.longPicUrl = longPicUrl;
    }

    public void setLongPicWidth(float longPicWidth) {
        this.longPicWidth = longPicWidth;
    }
}
