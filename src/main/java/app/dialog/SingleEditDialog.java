/*
 * Shows a dialog with a title, a message, one text field, confirm and cancel buttons and an
 * optional switch. It keeps the confirm button enabled only while the typed text is valid for the
 * dialog's type. The constructors only store texts and listeners. onCreate binds them to the
 * layout, installs a text watcher suited to the type, and then runs one update method so the
 * button matches the prefilled text before any typing. The watcher and the update methods share
 * inputText. For EMAIL and CARD_NAME the watcher copies the text into it, while updateNipButton
 * reads the field itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import text.StringUtils;
import app.ui.DashSeparatorTextWatcher;
import app.ui.UiUtils;
import app.view.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.SingleEditDialogType;

public final class SingleEditDialog
extends Dialog {
    public final String message;
    public final View.OnClickListener onNoClickListener;
    public final View.OnClickListener onYesClickListener;
    public final boolean showSwitch;
    public final String switchInfo;
    /**
     * Chooses the input type, the length filter, the watcher and the validator in onCreate. EMAIL,
     * CARD_NAME and NIP each have their own handling; any other value leaves the confirm button as
     * the layout sets it.
     */
    public SingleEditDialogType dialogType;
    /**
     * Mirrors the switch's checked state on every toggle; it stays false when the switch is hidden
     * or never touched.
     */
    public boolean isDismissed;
    /**
     * Starts as the prefilled value and is then kept in step with the entry field, so the update
     * methods can read it instead of the view.
     */
    public String inputText;
    public final String noText;
    public final String title;
    public final String yesText;
    public static final int DEFAULT_MODE = 0;

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public SingleEditDialog(Context context, View.OnClickListener onYesClickListener, View.OnClickListener onNoClickListener, String title, String message, String yesText, String noText, String inputText, SingleEditDialogType dialogType, int defaultsMask) {
        // Bits 8, 0x10, 0x20, 0x40, 0x80 and 0x100 map in turn to title, message, yes text, no
        // text, input text and type. For example, a mask of 0x100 keeps every given text and
        // forces EMAIL, while 0x1F8 takes every default. Lower bits have no effect, and the switch
        // is always hidden on this path.
        this(context, onYesClickListener, onNoClickListener,
                (defaultsMask & 8) != 0 ? context.getString(R.string.no_email) : title,
                (defaultsMask & 0x10) != 0 ? context.getString(R.string.no_email_info) : message,
                (defaultsMask & 0x20) != 0 ? context.getString(R.string.save) : yesText,
                (defaultsMask & 0x40) != 0 ? context.getString(R.string.cancel) : noText,
                (defaultsMask & 0x80) != 0 ? "" : inputText,
                (defaultsMask & 0x100) != 0 ? SingleEditDialogType.EMAIL : dialogType, false, null);
    }

    /** The e-mail dialog (type EMAIL), as the callers that give no type build it. */
    public SingleEditDialog(Context context, View.OnClickListener onYesClickListener, View.OnClickListener onNoClickListener, String title, String message, String yesText, String noText, String inputText) {
        // Passes a null type together with mask 0x100, so only the type is replaced by its default
        // and all the given texts are kept.
        this(context, onYesClickListener, onNoClickListener, title, message, yesText, noText, inputText, null, 0x100);
    }

    /**
     * Stores the arguments only. No view is looked up until onCreate has set the content view, so
     * the update methods depend on onCreate having run.
     */
    public SingleEditDialog(Context context, View.OnClickListener onYesClickListener, View.OnClickListener onNoClickListener, String title, String message, String yesText, String noText, String inputText, SingleEditDialogType dialogType, boolean showSwitch, String switchInfo) {
        super(context);
        this.onYesClickListener = onYesClickListener;
        this.onNoClickListener = onNoClickListener;
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.inputText = inputText;
        this.dialogType = dialogType;
        this.showSwitch = showSwitch;
        this.switchInfo = switchInfo;
    }

    /**
     * Reads inputText as last copied by the watcher. A null or blank name disables the button,
     * "Home" (4 characters) enables it, and a 21-character name fails the length check and
     * disables it.
     */
    public final void updateCardNameButton() {
        if (this.inputText == null || StringUtils.isBlank(this.inputText)) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Button button = (Button)this.findViewById(ViewIds.dialog_btn_yes);
            Context context = this.getContext();
            // Every call in this class passes the same trailing arguments; only the boolean
            // differs, choosing enabled or disabled.
            UiUtils.setButtonState$default(uiUtils, button, context, false, 0, 0, false, 28);
        } else if (this.inputText.length() < 21) {
            // Card names of up to 20 characters are accepted
            UiUtils uiUtils = UiUtils.INSTANCE;
            Button button = (Button)this.findViewById(ViewIds.dialog_btn_yes);
            Context context = this.getContext();
            UiUtils.setButtonState$default(uiUtils, button, context, true, 0, 0, false, 28);
        } else {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Button button = (Button)this.findViewById(ViewIds.dialog_btn_yes);
            Context context = this.getContext();
            UiUtils.setButtonState$default(uiUtils, button, context, false, 0, 0, false, 28);
        }
    }

    /**
     * Enables confirm only for non-empty text that passes UiUtils.isValidEmail. Because it calls
     * length() on inputText directly, inputText must not be null when this runs.
     */
    public final void updateEmailButton() {
        if (this.inputText.length() > 0 && UiUtils.isValidEmail(this.inputText)) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Button button = (Button)this.findViewById(ViewIds.dialog_btn_yes);
            Context context = this.getContext();
            UiUtils.setButtonState$default(uiUtils, button, context, true, 0, 0, false, 28);
        } else {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Button button = (Button)this.findViewById(ViewIds.dialog_btn_yes);
            Context context = this.getContext();
            UiUtils.setButtonState$default(uiUtils, button, context, false, 0, 0, false, 28);
        }
    }

    /**
     * Unlike the other two validators, it first rereads the entry field into inputText, because
     * the NIP branch of onCreate installs no watcher that copies the text into that field.
     */
    public final void updateNipButton() {
        EditText editText = (EditText)this.findViewById(ViewIds.et_entry_mail);
        this.inputText = editText.getText().toString();
        // An empty NIP keeps the button enabled; only a non-empty invalid one disables it
        if (this.inputText.length() != 0 && !UiUtils.isValidNip(this.inputText)) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Button button = (Button)this.findViewById(ViewIds.dialog_btn_yes);
            Context context = this.getContext();
            UiUtils.setButtonState$default(uiUtils, button, context, false, 0, 0, false, 28);
        } else {
            UiUtils uiUtils = UiUtils.INSTANCE;
            Button button = (Button)this.findViewById(ViewIds.dialog_btn_yes);
            Context context = this.getContext();
            UiUtils.setButtonState$default(uiUtils, button, context, true, 0, 0, false, 28);
        }
    }

    /**
     * setContentView must come first so every findViewById below finds its view. The method ends
     * by running the validator for dialogType.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.single_edit_dialog);
        Window window = this.getWindow();
        View view = window.getDecorView();
        window = this.getWindow();
        if (window != null) {
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the
            // screen width and is only as tall as its content.
            window.setLayout(-1, -2);
        }
        // Clears the decor background so only the layout's own background shows around the card.
        view.setBackgroundResource(android.R.color.transparent);
        TextView textView = (TextView)this.findViewById(ViewIds.dialog_tittle);
        textView.setText(this.title);
        textView = (TextView)this.findViewById(ViewIds.dialog_txt);
        textView.setText(this.message);
        textView = (Button)this.findViewById(ViewIds.dialog_btn_yes);
        textView.setOnClickListener(this.onYesClickListener);
        textView = (TextView)this.findViewById(ViewIds.dialog_btn_no);
        textView.setOnClickListener(this.onNoClickListener);
        // Visibility 0 is VISIBLE and 8 is GONE, so a hidden switch row also takes no space.
        if (this.showSwitch) {
            ((ConstraintLayout)this.findViewById(ViewIds.switch_view)).setVisibility(0);
            ((Switch)this.findViewById(ViewIds.switch_dialog)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Only written here; the dialog's own code never reads it.
                this.isDismissed = isChecked;
            });
        } else {
            ((ConstraintLayout)this.findViewById(ViewIds.switch_view)).setVisibility(8);
        }
        // The info text is set only when it is non-empty, so a null or empty switchInfo leaves the
        // layout's text in place.
        String switchInfo = this.switchInfo;
        if (switchInfo != null && switchInfo.length() != 0) {
            ((TextView)this.findViewById(ViewIds.tv_switch_info)).setText(this.switchInfo);
        }
        // Gives both buttons the same kind of touch listener, each built around its own view; any
        // view not found is skipped.
        View[] views = new View[]{(TextView)this.findViewById(ViewIds.dialog_btn_no), (Button)this.findViewById(ViewIds.dialog_btn_yes)};
        for (View touchView : views) {
            if (touchView != null) {
                synchronized (UiUtils.INSTANCE) {
                    touchView.setOnTouchListener(new com.google.android.material.search.b_2(touchView, 3));
                }
            }
        }
        ((Button)this.findViewById(ViewIds.dialog_btn_yes)).setText(this.yesText);
        ((TextView)this.findViewById(ViewIds.dialog_btn_no)).setText(this.noText);
        ((EditText)this.findViewById(ViewIds.et_entry_mail)).setText(this.inputText);
        ((EditText)this.findViewById(ViewIds.et_entry_mail)).setHint(this.title);
        // The NIP watcher is built lazily from an EntryMailAction bound to this dialog, so it is
        // created only when the NIP branch below asks for its value.
        EntryMailAction dialogCallback = new EntryMailAction(this, 1);
        Lazy nipTextWatcher = LazyKt.lazy(dialogCallback);
        // NIP input shows plain text (transformation null), uses the number input class (2), is
        // capped at 13 characters, and gets the dash watcher instead of the copying watcher.
        if (this.dialogType == SingleEditDialogType.NIP) {
            ((EditText)this.findViewById(ViewIds.et_entry_mail)).setTransformationMethod(null);
            ((EditText)this.findViewById(ViewIds.et_entry_mail)).setInputType(2);
            ((EditText)this.findViewById(ViewIds.et_entry_mail)).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(13)});
            ((EditText)this.findViewById(ViewIds.et_entry_mail)).addTextChangedListener((DashSeparatorTextWatcher)nipTextWatcher.getValue());
        } else {
            // Every other type gets a watcher that copies each change and reruns the matching
            // validator. It also gets input type 33, the text class with the e-mail address
            // variation, which applies to CARD_NAME too.
            EditText editText = (EditText)this.findViewById(ViewIds.et_entry_mail);
            editText.addTextChangedListener(new TextWatcher(){

                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // The text is copied before validating because the update methods read
                    // inputText, not the field.
                    SingleEditDialog.this.inputText = String.valueOf(charSequence);
                    switch (SingleEditDialog.this.dialogType) {
                        case EMAIL: {
                            SingleEditDialog.this.updateEmailButton();
                            break;
                        }
                        case CARD_NAME: {
                            SingleEditDialog.this.updateCardNameButton();
                            break;
                        }
                        // Types other than EMAIL and CARD_NAME change no button state while
                        // typing.
                        default: {
                            break;
                        }
                    }
                }
            });
            ((EditText)this.findViewById(ViewIds.et_entry_mail)).setInputType(33);
        }
        // The text was set before any watcher was attached, so no watcher has fired yet. This
        // first check sets the starting state: for example, a prefilled valid e-mail starts with
        // the button enabled, and an empty NIP also starts enabled.
        switch (this.dialogType) {
            case EMAIL: {
                this.updateEmailButton();
                break;
            }
            case CARD_NAME: {
                this.updateCardNameButton();
                break;
            }
            case NIP: {
                this.updateNipButton();
                break;
            }
            default: {
                break;
            }
        }
    }
}
