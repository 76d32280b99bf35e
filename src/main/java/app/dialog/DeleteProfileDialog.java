/*
 * Shows a two-button confirmation dialog from the delete_profile_dialog layout, with a title, a
 * message, and yes and no buttons whose click listeners come from the caller. The constructors
 * only store their arguments. The mask form and the shorter forms fill missing labels from the yes
 * and no string resources, keep HTML off, and then pass everything to the full constructor.
 * onCreate runs when the dialog is first shown. It inflates the layout, stretches the window to
 * full width over a transparent background, and then binds the text, the listeners and the touch
 * listeners to the views.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;


import com.google.android.material.search.b_2;

import app.ui.UiUtils;

import pl.bralenor.mka.imka.R;

import proto.PreconditionsUtil;

public final class DeleteProfileDialog extends Dialog {

    /**
     * Handed unchanged to the yes button in onCreate; if it is null, the button gets no click
     * listener.
     */
    public final View.OnClickListener yesListener;
    public final View.OnClickListener noListener;

    public final String titleText;
    public final String messageText;
    public final String yesLabel;
    public final String noLabel;
    /**
     * When true, onCreate parses messageText as HTML; every constructor except the full one sets
     * it to false.
     */
    public final boolean htmlEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_profile_dialog);

        // A window is needed here because its decor view is made transparent below, so that only
        // the layout's own drawing shows.
        Window window = getWindow();
        PreconditionsUtil.checkNotNull(window);
            View view = window.getDecorView();
            PreconditionsUtil.checkNotNullWithSuffix(view, "window!!.decorView");

            Window window2 = getWindow();
            if (window2 != null) {
                // The value -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the
                // window width and is only as tall as its content.
                window2.setLayout(-1, -2);
            }

            view.setBackgroundResource(android.R.color.transparent);
            // These views are used below without null checks, so the layout must contain all four
            // ids; the no button is looked up as a TextView, which every Button also is.
            TextView title     = this.findViewById(R.id.dialog_tittle);
            Button yesBtn      = this.findViewById(R.id.dialog_btn_yes);
            TextView info      = this.findViewById(R.id.dialog_txt);
            TextView noBtn     = this.findViewById(R.id.dialog_btn_no);
            // In HTML mode the message is parsed and links become clickable. API 24 and above take
            // the FROM_HTML_MODE_COMPACT path.
            if(this.htmlEnabled){
                info.setText(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                        ? Html.fromHtml(messageText, Html.FROM_HTML_MODE_COMPACT)
                        : Html.fromHtml(messageText));
                info.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                info.setText(messageText);
            }
            title.setText(titleText);

            yesBtn.setOnClickListener(yesListener);
            noBtn.setOnClickListener(noListener);

            // Each button gets its own b_2 touch listener, built from that view and the value 3
            // while the UiUtils.INSTANCE lock is held.
            View[] viewArr = new View[]{yesBtn, noBtn};
            for (View view2 : viewArr) {
                if (view2 != null) {
                    synchronized (UiUtils.INSTANCE) {
                        final int duration = 3;
                        view2.setOnTouchListener(new b_2(view2, duration));
                    }
                }
            }

            // Labels are set last, after the listeners; both have already been passed to the
            // constructor's null checks.
            yesBtn.setText(yesLabel);
            noBtn.setText(noLabel);
    }

    /**
     * In the mask, bit 32 replaces yesLabel with R.string.yes and bit 64 replaces noLabel with
     * R.string.no, and HTML is always off. For example, mask 96 sets both bits, so any labels
     * passed in are ignored, while mask 32 keeps the caller's noLabel.
     */
    public DeleteProfileDialog(
            Context context,
            View.OnClickListener yesListener,
            View.OnClickListener noListener,
            String titleText,
            String messageText,
            String yesLabel,
            String noLabel,
            int mask
    ) {
        this(context, yesListener, noListener, titleText, messageText,
             labelOrDefault(
                     context,
                     (mask & 32) != 0,
                     yesLabel,
                     R.string.yes,
                     "context.getString(R.string.yes)"
             ),
             labelOrDefault(
                     context,
                     (mask & 64) != 0,
                     noLabel,
                     R.string.no,
                     "context.getString(R.string.no)"
             ),
             false
        );
    }

    /** The form Kotlin callers use with only a title: no message, the default yes and no labels. */
    public DeleteProfileDialog(Context context, View.OnClickListener yesListener, View.OnClickListener noListener,
            String titleText) {
        // Mask 96 sets bits 32 and 64, so both labels come from resources; messageText is null, so
        // the message view gets no text.
        this(context, yesListener, noListener, titleText, null, null, null, 96);
    }

    /** The form Kotlin callers use with a title and a message: the default yes and no labels. */
    public DeleteProfileDialog(Context context, View.OnClickListener yesListener, View.OnClickListener noListener,
            String titleText, String messageText) {
        // The same mask, 96, applies here, but the caller's message is kept.
        this(context, yesListener, noListener, titleText, messageText, null, null, 96);
    }

    /**
     * The form Kotlin callers use with the default of the last parameter: HTML off.
     */
    public DeleteProfileDialog(Context context, View.OnClickListener yesListener, View.OnClickListener noListener,
            String titleText, String messageText, String yesLabel, String noLabel) {
        this(context, yesListener, noListener, titleText, messageText, yesLabel, noLabel, false);
    }

    /**
     * Stores the arguments unchanged; only context and the two labels go through the null checks,
     * so the listeners, title and message may be null.
     */
    public DeleteProfileDialog(
            Context context,
            View.OnClickListener yesListener,
            View.OnClickListener noListener,
            String titleText,
            String messageText,
            String yesLabel,
            String noLabel,
            boolean htmlEnabled
    ) {
        super(context);

        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(yesLabel, "yes");
        PreconditionsUtil.checkNotNullParam(noLabel, "no");
        this.yesListener = yesListener;
        this.noListener = noListener;
        this.titleText = titleText;
        this.messageText = messageText;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        this.htmlEnabled = htmlEnabled;
    }

    // Uses the string resource when the default bit is set, otherwise the given label.
    private static final String labelOrDefault(Context context, boolean useDefault, String current, int resId, String suffix) {
        if (useDefault) {
            current = context.getString(resId);
            PreconditionsUtil.checkNotNullWithSuffix(current, suffix);
        }
        // When the bit is clear, the caller's label comes back unchanged, even if it is null, and
        // the full constructor's check then sees it.
        return current;
    }

}
