/*
 * Carries only an image resource id for an image-only placeholder state.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class EmptyImageItem extends StateItem {
    public EmptyImageItem(int imageRes) {
        setImageRes(imageRes);
    }
}
