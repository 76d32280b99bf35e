/*
 * Shows a one-button message dialog from the custom_dialog layout: an optional title, a message as
 * plain text or as HTML with clickable links, and an OK button. The seven-argument constructor
 * reads a mask to fill in defaults, and the shorter forms pick masks that stand in for Kotlin
 * default arguments. The results are stored in final fields. onCreate, on first show, sizes the
 * window to full width over a transparent background and finds the views into the mutable view
 * fields. It then fills those views and wires the OK button to the caller's listener or, when
 * there is none, to a ClickHandler built from this dialog.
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

import app.listeners.ClickHandler;
import app.ui.UiUtils;


import pl.bralenor.mka.imka.R;

import proto.PreconditionsUtil;

public final class InfoDialog extends Dialog {

    public final String title;
    /**
     * Set in onCreate, so it is null until then, and every use checks it for null.
     */
    public TextView messageView;
    public final String message;
    public TextView titleView;
    public Button okButton;
    public final View.OnClickListener onOkClick;
    public final String okText;
    public final boolean htmlEnabled;

    /**
     * The form Kotlin callers use with the default of the last parameter: plain text.
     */
    public InfoDialog(Context context, String title, String info, View.OnClickListener onOkClick, String btnOkText) {
        // Mask 0 applies no defaults, so the listener and the label pass through exactly as given.
        this(context, title, info, onOkClick, btnOkText, false, 0);
    }

    /**
     * Mask bits: 8 drops onOkClick, 16 replaces btnOkText with R.string.ok, and 32 forces HTML on
     * whatever html says. For example, mask 24 = 8 + 16 gives no listener and the resource label,
     * while mask 16 keeps the listener. The defaults are applied before the null checks, so a
     * default label reaches the btnOkText check already filled in.
     */
    public InfoDialog(Context context, String title, String info, View.OnClickListener onOkClick, String btnOkText, boolean html, int mask) {
        super(context);
        if ((mask & 8) != 0) {
            onOkClick = null;
        }
        if ((mask & 16) != 0) {
            btnOkText = context.getString(R.string.ok);
            PreconditionsUtil.checkNotNullWithSuffix(btnOkText, "context.getString(R.string.ok)");
        }
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(info, "info");
        PreconditionsUtil.checkNotNullParam(btnOkText, "btnOkText");
        boolean htmlEnabledNormalized = (mask & 32) != 0 ? true : html;
        this.title = title;
        this.message = info;
        this.onOkClick = onOkClick;
        this.okText = btnOkText;
        this.htmlEnabled = htmlEnabledNormalized;
    }

    /** Kotlin's InfoDialog(context, title, info, onOkClick): the R.string.ok label, no HTML. */
    public InfoDialog(Context context, String title, String info, View.OnClickListener onOkClick) {
        // Mask 16 ignores the null label and uses R.string.ok, while keeping onOkClick.
        this(context, title, info, onOkClick, null, false, 16);
    }

    /** Kotlin's InfoDialog(context, title, info): no listener, the R.string.ok label, no HTML. */
    public InfoDialog(Context context, String title, String info) {
        // Mask 24 drops the listener and uses the resource label, so OK gets the ClickHandler
        // fallback in onCreate.
        this(context, title, info, null, null, false, 24);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        Window window = getWindow();
        PreconditionsUtil.checkNotNull(window);
        View view = window.getDecorView();
        PreconditionsUtil.checkNotNullWithSuffix(view, "window!!.decorView");
        Window window2 = getWindow();
        if (window2 != null) {
            // The value -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full window width, and height
            // set by the content.
            window2.setLayout(-1, -2);
        }
        view.setBackgroundResource(android.R.color.transparent);
        okButton = findViewById(R.id.dialog_btn);
        messageView = (TextView) findViewById(R.id.dialog_txt);
        titleView = (TextView) findViewById(R.id.dialog_tittle);
        if (titleView != null) {
            titleView.setText(title);
        }
        // title must be non-null because its length is read; an empty title hides the title view
        // with GONE, so it takes up no space.
        if (title.length() == 0) {
            View view1 = titleView;
            if (view1 != null) {
                view1.setVisibility(View.GONE);
            }
        }
        if (htmlEnabled) {
            TextView textView = messageView;
            if (textView != null) {
                // Links in the parsed text respond to taps only once LinkMovementMethod is set.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            TextView textView2 = messageView;
            if (textView2 != null) {
                String from = message;
                PreconditionsUtil.checkNotNullParam(from, "text");
                CharSequence fromHtml;
                // API 24 added the flag form of Html.fromHtml; older devices take the one-argument
                // form.
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    fromHtml = Html.fromHtml(from, Html.FROM_HTML_MODE_COMPACT);
                    PreconditionsUtil.checkNotNullWithSuffix(fromHtml, "{\n            Html.fromH\u2026L_MODE_COMPACT)\n        }");
                } else {
                    fromHtml = Html.fromHtml(from);
                    PreconditionsUtil.checkNotNullWithSuffix(fromHtml, "{\n            Html.fromHtml(text)\n        }");
                }
                textView2.setText(fromHtml);
            }
        } else {
            TextView textView3 = messageView;
            if (textView3 != null) {
                textView3.setText(message);
            }
        }
        Button button1 = okButton;
        if (button1 != null) {
            button1.setText(okText);
        }

        // The only entry here is the OK button, so the loop runs once, and a null button gets no
        // touch listener.
        View[] viewArr = new View[1];
        viewArr[0] = okButton;
        for (int i2 = 0; i2 < 1; i2++) {
            View view2 = viewArr[i2];
            if (view2 != null) {
                synchronized (UiUtils.INSTANCE) {
                    final int duration = 3;
                    view2.setOnTouchListener(new b_2(view2, duration));
                }
            }
        }
        // A caller's listener fully replaces the fallback; the returns stop the ClickHandler below
        // from being set.
        View.OnClickListener onClickListener = onOkClick;
        if (onClickListener != null) {
            Button button2 = okButton;
            if (button2 != null) {
                button2.setOnClickListener(onClickListener);
                return;
            }
            return;
        }

        Button button3 = okButton;
        if (button3 != null) {
            // With no listener, the button gets a ClickHandler built from this dialog and the
            // value 10.
            final int duration = 10;
            button3.setOnClickListener(new ClickHandler(this, duration));
        }
    }

    public static final int DEFAULT_MODE = 0;
}
