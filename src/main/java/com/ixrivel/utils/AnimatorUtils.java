/*
 * Each of the four static helpers runs a ValueAnimator from the view's current value to a fixed
 * target and applies every frame to the view. The title helpers move the view's y position, up to
 * minus its height to hide it or to 0 to show it, over 300 ms. The button helpers scale both axes
 * to 0 or to 1 over 300 ms. Because every animation starts from the view's present value, a hide
 * called halfway through a show begins where the view is.
 */
package com.ixrivel.utils;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorUtils {
    public static void hideTitle(final View llShowTopBar) {
        // A target of minus the view's height places its bottom edge at the parent's top. For a
        // bar 120 px tall, y ends at -120.
        ValueAnimator va = ValueAnimator.ofFloat(llShowTopBar.getY(), -llShowTopBar.getHeight());
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofFloat animators yield a boxed Float, so the cast is required before setY.
                float currentValue = (Float) valueAnimator.getAnimatedValue();
                llShowTopBar.setY(currentValue);
            }
        });
        va.start();
    }

    public static void showTitle(final View llShowTopBar) {
        // A y of 0 puts the view against the top of its parent, its shown position.
        ValueAnimator va = ValueAnimator.ofFloat(llShowTopBar.getY(), 0);
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (Float) valueAnimator.getAnimatedValue();
                llShowTopBar.setY(currentValue);
            }
        });
        va.start();
    }

    public static void showFloatButton(final View mTarget) {
        // The start value comes from scaleX alone. Every frame writes the same value to both axes,
        // so the view ends uniformly scaled even if scaleY started elsewhere.
        ValueAnimator va = ValueAnimator.ofFloat(mTarget.getScaleX(), 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (Float) valueAnimator.getAnimatedValue();
                mTarget.setScaleX(currentValue);
                mTarget.setScaleY(currentValue);
            }
        });
        va.setDuration(300);
        va.start();
    }

    public static void hideFloatButton(final View mTarget) {
        ValueAnimator va = ValueAnimator.ofFloat(mTarget.getScaleX(), 0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (Float) valueAnimator.getAnimatedValue();
                mTarget.setScaleX(currentValue);
                mTarget.setScaleY(currentValue);
            }
        });
        va.setDuration(300);
        va.start();
    }
}
