/*
 * Carries only the message text shown while content is loading.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class LoadingItem extends StateItem {
    public LoadingItem(String text) {
        setText(text);
    }
}
