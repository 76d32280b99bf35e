// The cases of SettingsActionLambda.runAction for screens and helpers not in the build yet
// (payment methods, the photo chooser, CICO settings, invoice data, purchase
// history's billing settings), unchanged, with the imports only they
// use; each moves back in place of its empty case when its issue brings them in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.purchaseHistory.BillingSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;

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

// ---- runAction(), case 5 ----
            case 5: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.getClass();
                Intent intent = new Intent(activity, (Class<?>) CICOSettingsActivity.class);
                // The CICO screen gets whether profiles are enabled under the "cico_start" key.
                intent.putExtra("cico_start", activity.getViewModel().profilesEnabled);
                activity.startActivity(intent);
            }
            break;

// ---- runAction(), case 13 ----
            case 13: {
                BasedActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                activity.startActivityOf(BillingSettingsActivity.class);
            }
            break;

