/*
 * Shows a one-button error dialog from the server_error_dialog layout, with a title, a message
 * parsed as HTML with clickable links, and an OK button. The only constructor stores its arguments
 * as given and sets HTML on; there are no mask defaults, and only context goes to the null check.
 * onCreate sizes the window to full width over a transparent background, looks up the views into
 * the mutable fields and hides an empty title. It then wires the OK button to the caller's
 * listener or, when that is null, to a ClickHandler built from this dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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

public final class ServerErrorDialog extends Dialog {

    public final String title;
    public final String message;
    public TextView messageView;
    public TextView titleView;
    public Button okButton;
    public final View.OnClickListener onOkClick;
    public final String okText;
    public final boolean htmlEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_error_dialog);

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

        okButton = (Button) findViewById(R.id.dialog_btn);
        messageView = (TextView) findViewById(R.id.dialog_txt);
        titleView = (TextView) findViewById(R.id.dialog_tittle);

        if(titleView != null) {
            titleView.setText(title);
        }
        // title must be non-null because its length is read; an empty title hides the title view
        // with GONE.
        if(title.length() == 0){
            if(titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
        // The constructor sets this flag to true, so the HTML branch is the one taken for every
        // instance.
        if(htmlEnabled){
            if(messageView!=null) {
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if(messageView != null) {
                String text = message;
                PreconditionsUtil.checkNotNullParam(text, "text");
                CharSequence fromHtml;
                // API 24 added the flag form of Html.fromHtml; older devices use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= 24) {
                    fromHtml = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
                    PreconditionsUtil.checkNotNullWithSuffix(fromHtml, "{\n            Html.fromH\u2026L_MODE_COMPACT)\n        }");
                } else {
                    fromHtml = Html.fromHtml(text);
                    PreconditionsUtil.checkNotNullWithSuffix(fromHtml, "{\n            Html.fromHtml(text)\n        }");
                }
                messageView.setText(fromHtml);
            }
        } else{
            if(messageView != null){
                messageView.setText(message);
            }
        }

        if(okButton != null) {
            okButton.setText(okText);
        }

      // Only the OK button gets a b_2 touch listener with the value 3, and only when it is
      // non-null.
      View[] viewArr = new View[]{okButton};
        for (View view2 : viewArr) {
            if (view2 != null) {
                synchronized (UiUtils.INSTANCE) {
                    view2.setOnTouchListener(new b_2(view2, 3));
                }
            }
        }



        View.OnClickListener onClickListener = onOkClick;
        if (onClickListener != null) {
            if(okButton != null) {
                okButton.setOnClickListener(onClickListener);
            }
        } else{
            if(okButton != null) {
                // The fallback listener is a ClickHandler built from this dialog and the value 12.
                okButton.setOnClickListener(new ClickHandler(this, 12));
            }
        }
    }

    public ServerErrorDialog(Context context, String title, String message, View.OnClickListener onOkClick, String okText) {
        super(context);

        PreconditionsUtil.checkNotNullParam(context, "context");
        this.title = title;
        this.message = message;
        this.onOkClick = onOkClick;
        this.okText = okText;
        // HTML is fixed on, so the message text is always parsed as markup rather than shown
        // literally.
        this.htmlEnabled = true;
    }

    public static final int DEFAULT_MODE = 0;
}
