/*
 * Plain mutable holder shared by every state item subclass. Each subclass constructor fills only
 * the fields its state needs, so the rest stay null, or 0 for the image id.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class StateItem {
    private String text;
    private int imageRes;
    private String buttonText;
    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
