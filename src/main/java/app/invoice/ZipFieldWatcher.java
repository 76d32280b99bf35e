/*
 * Gives the user-data form its zip-code watcher and that watcher's callback. Kind 0 re-evaluates
 * the submit state. Any other kind wraps the code field in a CardNumberFormatWatcher whose
 * callback is a new kind-0 instance, or returns null when the field is absent.
 */
package app.invoice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.ui.CardNumberFormatWatcher;

import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class ZipFieldWatcher extends Lambda implements Function0 {
    public final int kind;
    public final UserDataFragment owner;

    public ZipFieldWatcher(UserDataFragment userDataFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = userDataFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            this.owner.updateSubmitState();
            return Unit.INSTANCE;
        }
        UserDataFragment userDataFragment = this.owner;
        KeyboardEditText keyboardEditText = userDataFragment.codeEdit;
        if (keyboardEditText != null) {
            return new CardNumberFormatWatcher(keyboardEditText, new ZipFieldWatcher(this.owner, 0));
        }
        return null;
    }
}
