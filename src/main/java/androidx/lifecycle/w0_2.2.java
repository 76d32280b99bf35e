// Kind 26 of w0_2, written from its caller SpeedUpTicketPurchaseActivity; it names that screen and
// ProfileSettingsActivity, which are not in the build yet. Move the imports and the case into
// w0_2.java (before its default branch) when both come in, and delete this file.

// ---- imports ----
import android.content.Intent;
import android.widget.ProgressBar;

import ids.ViewIds;

import pl.bralenor.mka.imka.ui.profilling.ProfileSettingsActivity;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;

// ---- cases of invoke ----
            case 26: {
                // The answer to the enable-profiles request of the speed-up screen. Code 0 means
                // profiles are on: the profile settings open, and their result (1003) leads on to
                // the wizard. Any other code is shown as the app's message.
                SpeedUpTicketPurchaseActivity activity = (SpeedUpTicketPurchaseActivity) target;
                ErrorMsg error = (ErrorMsg) value;
                activity.getViewModel().profilesEnabling = false;
                activity.unBlockUI((ProgressBar) activity.findCachedView(ViewIds.progress_bar));
                if (error != null) {
                    if (error.getCode() == 0) {
                        activity.startActivityForResult(new Intent(activity, ProfileSettingsActivity.class), 1003);
                    } else {
                        activity.handleError(error, null);
                    }
                }
                return Unit.INSTANCE;
            }
