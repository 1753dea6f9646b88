// Stand-in for MPAndroidChart v3.1 (not served by any registry): how an animation's progress runs over time.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    private Easing() {
    }

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input * input;
        }
    };
}
