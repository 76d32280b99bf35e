/*
 * Shows a dialog from the three_buttons_dialog layout with a title, a plain-text message, and yes,
 * no and cancel buttons, each tied to a listener from the caller, plus a star row that appears
 * only when showStars is true. The mask constructor fills each label whose bit is set from
 * R.string.yes, no or cancel, passes showStars as false, and defers to the full constructor. The
 * full constructor stores everything in final fields. onCreate sizes the window to full width over
 * a transparent background, sets the star row's visibility, the listeners and the touch listeners,
 * and finally sets the texts.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.search.b_2;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.R;

import proto.PreconditionsUtil;

public final class ThreeButtonDialog extends Dialog {

    public final View.OnClickListener yesListener;
    public final View.OnClickListener cancelListener;
    public final View.OnClickListener noListener;
    public final String titleText;
    public final String messageText;
    public final String yesLabel;
    public final String noLabel;
    public final String cancelLabel;
    /**
     * Chooses between VISIBLE and GONE for the show_stars row; GONE also frees the space the row
     * would take.
     */
    public final boolean showStars;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_buttons_dialog);

        Window window = getWindow();
        PreconditionsUtil.checkNotNull(window);
        View view = window.getDecorView();
        PreconditionsUtil.checkNotNullWithSuffix(view, "window!!.decorView");

        Window window2 = getWindow();
        if (window2 != null) {
            // The value -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            window2.setLayout(-1, -2);
        }

        view.setBackgroundResource(android.R.color.transparent);

        // None of these six views is null-checked before use, so the layout must contain every id;
        // the no and cancel buttons are looked up as TextView, which every Button also is.
        TextView title       = (TextView) findViewById(R.id.dialog_tittle);
        Button yesBtn        = (Button) findViewById(R.id.dialog_btn_yes);
        TextView info        = (TextView) findViewById(R.id.dialog_txt);
        TextView noBtn       = (TextView) findViewById(R.id.dialog_btn_no);
        TextView neutralBtn  = (TextView) findViewById(R.id.dialog_btn_cancel);
        LinearLayout showStarsLL = (LinearLayout) findViewById(R.id.show_stars);
        if (showStars) {
            showStarsLL.setVisibility(View.VISIBLE);
        }else{
            showStarsLL.setVisibility(View.GONE);
        }

        yesBtn.setOnClickListener(yesListener);
        noBtn.setOnClickListener(noListener);
        neutralBtn.setOnClickListener(cancelListener);

        // Each of the three buttons gets its own b_2 touch listener with the value 3, created
        // while the UiUtils.INSTANCE lock is held.
        View[] viewArr = new View[]{yesBtn, noBtn, neutralBtn};
        for (View view2 : viewArr) {
            if (view2 != null) {
                synchronized (UiUtils.INSTANCE) {
                    final int duration = 3;
                    view2.setOnTouchListener(new b_2(view2, duration));
                }
            }
        }

        // The texts are set after the listeners; the message is always plain, since this dialog
        // has no HTML mode.
        title.setText(titleText);
        info.setText(messageText);
        yesBtn.setText(yesLabel);
        noBtn.setText(noLabel);
        neutralBtn.setText(cancelLabel);
    }

    /**
     * Mask bits: 64 takes the yes label, 128 the no label and 256 the cancel label from resources,
     * and the star row is always off. For example, mask 192 = 64 + 128 replaces yes and no but
     * keeps the caller's cancelLabel, while mask 448 replaces all three.
     */
    public ThreeButtonDialog(Context context, View.OnClickListener yesListener, View.OnClickListener noListener, View.OnClickListener cancelListener, String titleText, String messageText, String yesLabel, String noLabel, String cancelLabel, int mask) {
        this(context, yesListener, noListener, cancelListener, titleText, messageText,
                labelOrDefault(
                        context,
                        (mask & 64) != 0,
                        yesLabel,
                        R.string.yes,
                        "context.getString(R.string.yes)"
                ),
                labelOrDefault(
                        context,
                        (mask & 128) != 0,
                        noLabel,
                        R.string.no,
                        "context.getString(R.string.no)"
                ),
                labelOrDefault(
                        context,
                        (mask & 256) != 0,
                        cancelLabel,
                        R.string.cancel,
                        "context.getString(R.string.cancel)"
                ),
                false
        );
    }

    /**
     * Only context and the three labels go through the null checks, so the listeners, title and
     * message may be null.
     */
    public ThreeButtonDialog(Context context, View.OnClickListener yesListener, View.OnClickListener noListener, View.OnClickListener cancelListener, String titleText, String messageText, String yesLabel, String noLabel, String cancelLabel, boolean showStars) {
        super(context);
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(yesLabel, "yes");
        PreconditionsUtil.checkNotNullParam(noLabel, "no");
        PreconditionsUtil.checkNotNullParam(cancelLabel, "neutral");
        this.yesListener = yesListener;
        this.noListener = noListener;
        this.cancelListener = cancelListener;
        this.titleText = titleText;
        this.messageText = messageText;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        this.cancelLabel = cancelLabel;
        this.showStars = showStars;
    }

    // Uses the string resource when the default bit is set, otherwise the given label.
    private static final String labelOrDefault(Context context, boolean useDefault, String current, int resId, String suffix) {
        if (useDefault) {
            String string = context.getString(resId);
            PreconditionsUtil.checkNotNullWithSuffix(string, suffix);
            return string;
        }
        // When the bit is clear, the caller's label comes back unchanged, even if it is null, for
        // the full constructor's check.
        return current;
    }
}
