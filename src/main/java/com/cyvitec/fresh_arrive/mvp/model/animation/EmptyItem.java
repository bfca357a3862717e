/*
 * Bundles the image, message and button label for an empty state that offers a retry button.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

public class EmptyItem extends StateItem {
    public EmptyItem(int imageRes, String text, String buttonText) {
        setImageRes(imageRes);
        setText(text);
        setButtonText(buttonText);
    }
}
