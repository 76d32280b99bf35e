/*
 * Blends two packed ARGB colors for an animator and returns a packed int. Alpha is blended without
 * conversion. evaluate is the TypeEvaluator entry point and only casts its arguments for
 * evaluateArgb.
 */
package ui.animation;

import android.animation.TypeEvaluator;

import d4.c_2;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    // Color channels are converted to linear space (gamma 2.2) before blending and back afterwards
    public static Integer evaluateArgb(float fraction, Integer startValue, Integer endValue) {
        // Unboxing throws NullPointerException if either color is null.
        int startInt = startValue;
        // Each channel is shifted down, masked to 0..255 and scaled to 0..1. A channel of 128
        // becomes about 0.502, and raised to 2.2 it becomes about 0.2195.
        float startA = (startInt >> 24 & 0xff) / 255.0f;
        int endInt = endValue;
        float startR = (float) Math.pow((startInt >> 16 & 0xff) / 255.0f, 2.2d);
        float startG = (float) Math.pow((startInt >> 8 & 0xff) / 255.0f, 2.2d);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0f, 2.2d);
        float endR = (float) Math.pow((endInt >> 16 & 0xff) / 255.0f, 2.2d);
        float endG = (float) Math.pow((endInt >> 8 & 0xff) / 255.0f, 2.2d);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0f, 2.2d);
        float alpha = c_2.b((endInt >> 24 & 0xff) / 255.0f, startA, fraction, startA);
        float red = c_2.b(endR, startR, fraction, startR);
        float green = c_2.b(endG, startG, fraction, startG);
        float blue = c_2.b(endB, startB, fraction, startB);
        // 0.4545... is 1/2.2, which undoes the earlier power: 0.2195 maps back to about 0.502, and
        // times 255 that is about 128.
        float redOut = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenOut = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
        // The rounded channels are shifted into place and ORed together; an alpha of 255 sets the
        // int's sign bit, which is normal for ARGB ints.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int alphaRedGreen = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | alphaRedGreen;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Throws ClassCastException if the animator passes values that are not Integer.
        return evaluateArgb(fraction, (Integer) startValue, (Integer) endValue);
    }
}
