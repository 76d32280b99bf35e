package callbacks;

import android.content.Intent;
import android.view.View;

import app.activation.FacebookActivationViewModel;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.InsertCodeActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import views.ViewIds;

/**
 * Click listener of dialog buttons shared by several screens; [kind] selects the screen. These are
 * the activation screens' cases of app.listeners.ClickHandler (same kinds), which cannot compile
 * until its other screens are built. Kinds 23-26 are the cancel button of the permission dialog.
 * Kind 27 is the OK of the "code was sent" dialog of the social sign-up: it closes the dialog and
 * opens the code entry with the address and the request that asked for the code.
 */
public final class DialogCallbacks implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 23:
            case 24:
            case 25:
            case 26:
                ((BasedActivity) target).dismissPermissionDialog();
                return;
            case 27: {
                SetPinAndMailActivity activity = (SetPinAndMailActivity) target;
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                FacebookActivationViewModel viewModel = activity.getViewModel();
                Intent intent = new Intent(activity, InsertCodeActivity.class);
                intent.putExtra("mail", String.valueOf(((KeyboardEditText) activity.getCachedView(ViewIds.et_entry_mail)).getText()));
                intent.putExtra("activate_application_request", viewModel.activationRequest);
                activity.startActivity(intent);
                return;
            }
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}
