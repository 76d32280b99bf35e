/*
 * Reacts to the outcome of a biometric prompt shown for a BasedActivity. On an error with code 10
 * or 13, focus moves to the PIN input of the activity's pin dialog when that dialog and its
 * controller exist. On success, the logger callback receives the text TOUCH_ID: followed by a
 * signature that RequestSigner computes from the key and the card id.
 */
package app.ui.handlers;

import activation.ui.UiPostAction;
import app.billing.RequestSigner;
import app.discount.sheet.PinDialogFragment;
import app.ui.PinInputController;
import app.ui.StringCallback;
import app.work.WorkUtils;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class TouchIdAuthCallback extends com.bumptech.glide.e_2 {
    public final BasedActivity activity;
    public final AuthorizeApplication authorizeApplication;
    public final StringCallback logger;

    public TouchIdAuthCallback(BasedActivity basedActivity, StringCallback stringCallback, AuthorizeApplication authorizeApplication) {
        super();
        this.activity = basedActivity;
        this.logger = stringCallback;
        this.authorizeApplication = authorizeApplication;
    }

    @Override
    public final void h(int i, CharSequence charSequence) {
        pb_2.k(charSequence, "errString");
        // Fall back to the PIN input for these error codes
        if (13 != i && 10 != i) {
            return;
        }
        PinDialogFragment pinDialogFragment = this.activity.pinDialog;
        if (pinDialogFragment != null) {
            PinInputController pinInputController = pinDialogFragment.pinController;
            // With no dialog or no controller, the error is ignored and nothing is focused.
            if (pinInputController == null) {
                return;
            }
            pinInputController.inputView.requestFocus();
            // Focus is requested immediately, and UiPostAction with mode 3 is posted on the input
            // view to run 600 ms later.
            pinInputController.inputView.postDelayed(new UiPostAction(pinInputController, 3), 600L);
            return;
        }
        return;
    }

    @Override
    public final void i(androidx.biometric.t_2 result) {
        pb_2.k(result, "result");
        StringCallback stringCallback = this.logger;
        StringBuilder newStringBuilder = WorkUtils.newStringBuilder("TOUCH_ID:");
        String cardId = this.authorizeApplication.getCardId();
        String signature;
        // Without a card id no signing happens, and StringBuilder appends a null String as the
        // text null, so the callback receives TOUCH_ID:null.
        if (cardId != null) {
            AuthorizeApplication application = this.authorizeApplication;
            // The key is turned into text with String.valueOf before signing, and the card id is
            // passed as the second argument.
            signature = RequestSigner.INSTANCE.sign(String.valueOf(application.getKeyComms()), cardId);
        } else {
            signature = null;
        }
        stringCallback.onResult(newStringBuilder.append(signature).toString());
    }
}
