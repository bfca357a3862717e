/*
 * Bundles the image resource and message shown when a request times out.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class TimeOutItem extends StateItem {
    public TimeOutItem(int imageRes, String text) {
        setImageRes(imageRes);
        setText(text);
    }
}
