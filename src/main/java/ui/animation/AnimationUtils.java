/*
 * Shared interpolator instances and two helpers that map an animation fraction onto a value range.
 */
package ui.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationUtils {
    /**
     * Static, so every caller reuses one instance of each interpolator.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final d2.b_2 easeInOutInterpolator = new d2.b_2();
    public static final d2.a_2 easeInInterpolator = new d2.a_2();
    public static final d2.c_2 easeOutInterpolator = new d2.c_2();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerpClamped(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // When startFraction equals endFraction, the two bounds checks catch every fraction, so
        // the division below never sees a zero span. With bounds 0.2 and 0.6 and a fraction of
        // 0.4, the value passed on is 0.5.
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return d4.c_2.b(endValue, startValue, (fraction - startFraction) / (endFraction - startFraction), startValue);
    }

    public static int lerpInt(int startValue, float fraction, int endValue) {
        // Rounds the scaled difference before adding the start: start 10, end 20 and fraction 0.25
        // give round(2.5) = 3, so the result is 13.
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }
}
