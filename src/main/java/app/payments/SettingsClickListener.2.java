// The cases of SettingsClickListener.onClick that open the PIN prompt (BasedActivity.showPinDialog
// and its PinDialogFragment, in BasedActivity.2.kt, wait for their bottom sheet's shared listener),
// unchanged; each moves back in place of its empty case when the PIN prompt comes in.

// ---- onClick(), case 1 ----
            case 1: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                Dialog permissionDialog = activity.permissionDialog;
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                activity.getViewModel().pinRequired = true;
                activity.showPinDialog(activity.getViewModel().authorizeApplication, activity, activity, activity.getString(R.string.pin_tittle_authorize_change), activity.getString(R.string.pin_info_authorize_change));
                break;
            }

// ---- onClick(), case 3 ----
            case 3: {
                AccountSettingsActivity activity = this.activity;
                int defaultMode = AccountSettingsActivity.defaultMode;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                activity.showPinDialog(activity.getViewModel().authorizeApplication, activity, activity, activity.getString(R.string.pin_tittle_authorize_change), activity.getString(R.string.pin_info_authorize_change));
                break;
            }
