/*
 * Bundles the image resource and message for the submitting state.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class SubmitItem extends StateItem {
    public SubmitItem(int imageRes, String text) {
        setImageRes(imageRes);
        setText(text);
    }
}
