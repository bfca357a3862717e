/*
 * Bundles the image resource and message shown when there is no network.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class NoNetworkItem extends StateItem {
    public NoNetworkItem(int imageRes, String text) {
        setImageRes(imageRes);
        setText(text);
    }
}
