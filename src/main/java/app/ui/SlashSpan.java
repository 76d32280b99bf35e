package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import proto.PreconditionsUtil;

/** Draws the spanned text prefixed with a slash. */
public final class SlashSpan extends ReplacementSpan {
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        PreconditionsUtil.checkNotNullParam(canvas, "canvas");
        PreconditionsUtil.checkNotNullParam(charSequence, "text");
        PreconditionsUtil.checkNotNullParam(paint, "paint");
        // The slash is only drawn; the underlying text keeps just the spanned characters.
        String text = "/" + charSequence.subSequence(start, end);
        canvas.drawText(text, 0, text.length(), x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        PreconditionsUtil.checkNotNullParam(paint, "paint");
        PreconditionsUtil.checkNotNullParam(charSequence, "text");
        int length = end - start;
        float[] widths = new float[length];
        float[] slashWidth = new float[1];
        paint.getTextWidths(charSequence, start, end, widths);
        paint.getTextWidths("/", slashWidth);
        // Width is the slash plus each character width, summed as floats and rounded up so it
        // covers the drawn text.
        float size = slashWidth[0];
        for (int i = 0; i < length; i++) {
            size += widths[i];
        }
        return (int) Math.ceil(size);
    }
}
