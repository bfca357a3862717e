/*
 * Carries only the image resource shown in the initial state.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class InitItem extends StateItem {
    public InitItem(int imageRes) {
        setImageRes(imageRes);
    }
}
