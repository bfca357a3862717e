/*
 * Supplies the two StateAnimator animations. Each is a 200 ms decelerating set that combines a
 * fade with a scale pivoted on the view's center.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.cyvitec.fresh_arrive.mvp.model.animation.StateAnimator;

public class FadeScaleAnimationFactory implements StateAnimator {
    @Override
    public Animation getEnterAnimation() {
        // Passing true makes both child animations use the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // The enter animation goes from fully opaque at full size to transparent at 10% size.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        return set;
    }

    @Override
    public Animation getExitAnimation() {
        AnimationSet set = new AnimationSet(true);
        // The exit animation is the reverse: it starts transparent at 10% size and ends opaque at
        // full size.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        return set;
    }
}
