/*
 * Bundles the image resource and message shown for a failed load.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class ErrorItem extends StateItem {
    public ErrorItem(int imageRes, String text) {
        setImageRes(imageRes);
        setText(text);
    }
}
