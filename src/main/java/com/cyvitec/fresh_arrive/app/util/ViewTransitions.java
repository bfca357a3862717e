/*
 * Swaps which of two views is shown, with or without animation. When animating, the outgoing view
 * plays the StateAnimator's enter animation and is set to GONE when it ends; the incoming view is
 * made VISIBLE and plays the exit animation. Without animation, both visibility changes happen at
 * once. Either view may be null, and passing the same view as both does nothing.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.view.View;
import android.view.animation.Animation;

import com.cyvitec.fresh_arrive.mvp.model.animation.StateAnimator;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FadeScaleAnimationFactory;

public class ViewTransitions {

    /**
     * 切换2个view的动画
     *
     * @param useAnimation
     * @param stateAnimator
     * @param outView
     * @param inView
     */
    public static void animateViews(boolean useAnimation, StateAnimator stateAnimator, final View outView,
                                    final View inView) {
        if (outView == inView) {
            return;
        }
        if (useAnimation) {
            if (stateAnimator == null) {
                // With no animator supplied, FadeScaleAnimationFactory provides the animations.
                stateAnimator = new FadeScaleAnimationFactory();
            }
            final Animation enterAnimation = stateAnimator.getEnterAnimation();
            final Animation exitAnimation = stateAnimator.getExitAnimation();
            if (outView != null) {
                if (enterAnimation != null) {
                    // The outgoing view stays visible until the animation's end callback, so it is
                    // drawn throughout the animation.
                    enterAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            outView.setVisibility(View.GONE);
                        }
                    });
                    // With fillAfter off, the view is not held at the last animation frame; it is
                    // hidden at the end anyway.
                    enterAnimation.setFillAfter(false);
                    outView.startAnimation(enterAnimation);
                } else {
                    // With no enter animation, the outgoing view is hidden at once.
                    outView.setVisibility(View.GONE);
                }
            }
            if (inView != null) {
                // The view is made visible before its animation starts, since a view that is not
                // visible draws nothing while animating.
                if (inView.getVisibility() != View.VISIBLE) {
                    inView.setVisibility(View.VISIBLE);
                }
                if (exitAnimation != null) {
                    exitAnimation.setFillAfter(false);
                    inView.startAnimation(exitAnimation);
                }
            }
        } else {
            if (outView != null) {
                outView.setVisibility(View.GONE);
            }
            if (inView != null) {
                inView.setVisibility(View.VISIBLE);
            }
        }
    }
}
