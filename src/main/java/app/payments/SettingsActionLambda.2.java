// The cases of SettingsActionLambda.runAction for screens and helpers not in the build yet
// (payment methods, the photo chooser, invoice data, purchase
// history's billing settings), unchanged, with the imports only they
// use; each moves back in place of its empty case when its issue brings them in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;

// ---- runAction(), case 4 ----
            case 4: {
                AccountSettingsActivity activity = this.activity;
                // Ask for the camera permission first; open the camera once it is granted.
                if (activity.checkSelfPermission("android.permission.CAMERA") != 0) {
                    // 1048 is the request code that the permission result is delivered with. Here
                    // the camera opens only on the already-granted path.
                    activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 1048);
                } else {
                    activity.openCamera(true);
                }
            }
            break;

// ---- runAction(), case 13 ----
            case 13: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.startActivityOf(BillingSettingsActivity.class);
            }
            break;

