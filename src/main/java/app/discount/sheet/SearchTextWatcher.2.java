// The parts of SearchTextWatcher.java whose screens are not built yet (variant 1 filters the
// planner's stops on an OnBoardingHolder, variant 2 checks AddEditExtraProfileActivity's name
// field), unchanged and in their order; each moves back when its screen comes in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;

// ---- constructors ----
// ---- afterTextChanged switch cases ----
            case 2:
                AddEditExtraProfileActivity addEditExtraProfileActivity = (AddEditExtraProfileActivity) this.target;
                // The first change only sets initialized; later changes reach getViewModel().
                if (addEditExtraProfileActivity.initialized) {
                    addEditExtraProfileActivity.getViewModel().getClass();
                } else {
                    addEditExtraProfileActivity.initialized = true;
                }
                // Non-empty text selects et_state_blue_light, empty text selects et_state_red. The
                // same flag is the state given to setButtonState for both buttons.
                boolean z2 = String.valueOf(editable).length() > 0;
                EditText editText = (EditText) this.view;
                AddEditExtraProfileActivity context = (AddEditExtraProfileActivity) this.target;
                int i3 = z2 ? R.drawable.et_state_blue_light : R.drawable.et_state_red;
                PreconditionsUtil.checkNotNullParam(context, "context");
                Drawable drawable = context.getResources().getDrawable(i3, context.getTheme());
                PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                editText.setBackground(drawable);
                UiUtils uiUtils = UiUtils.INSTANCE;
                Button button = (Button) ((AddEditExtraProfileActivity) this.target).findCachedView(ViewIds.bt_add_profile);
                PreconditionsUtil.checkNotNullWithSuffix(button, "bt_add_profile");
                UiUtils.setButtonState(uiUtils, button, (AddEditExtraProfileActivity) this.target, z2, 0, 0, false, 28);
                Button button2 = (Button) ((AddEditExtraProfileActivity) this.target).findCachedView(ViewIds.bt_edit_profile);
                PreconditionsUtil.checkNotNullWithSuffix(button2, "bt_edit_profile");
                UiUtils.setButtonState(uiUtils, button2, (AddEditExtraProfileActivity) this.target, z2, 0, 0, false, 28);
                return;
