package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.animation.Animation;

/**
 * An StateAnimator is used to provide the in and out animations for StateLayout views as they are
 * shown and hidden.
 */
public interface StateAnimator {
    /**
     * Called when the current view is being hidden.
     *
     * @return An animation to be used when the current view is hidden
     */
    Animation getExitAnimation();

    /**
     * Called when the selected view is being shown.
     *
     * @return An animation to be used when the selected view is shown
     */
    Animation getEnterAnimation();
}
