/*
 * A password transformation that takes the platform's masked text for a field and wraps it in a
 * MaskedCharSequence before returning it.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import proto.PreconditionsUtil;
import masking.MaskedCharSequence;

public final class MaskedPasswordTransformation extends PasswordTransformationMethod {
    /**
     * A single shared instance; the class has no per-instance state, so every field can use the
     * same object.
     */
    public static final MaskedPasswordTransformation instance = new MaskedPasswordTransformation();

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        PreconditionsUtil.checkNotNullParam(source, "source");
        PreconditionsUtil.checkNotNullParam(view, "view");

        CharSequence transformedSource = super.getTransformation(source, view);
        PreconditionsUtil.checkNotNullWithSuffix(transformedSource, "super.getTransformation(source, view)");

        return new MaskedCharSequence(transformedSource);
    }
}
