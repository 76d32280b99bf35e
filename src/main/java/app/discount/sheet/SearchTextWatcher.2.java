// The parts of SearchTextWatcher.java whose screens are not built yet (variant 1 filters the
// planner's stops on an OnBoardingHolder, variant 2 checks AddEditExtraProfileActivity's name
// field), unchanged and in their order; each moves back when its screen comes in.

// ---- imports ----
import app.planner2.PlannerDetailsAdapter;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;

// ---- constructors ----
    /**
     * Always variant 1, so target must be an OnBoardingHolder.
     */
    public SearchTextWatcher(View view, OnBoardingHolder holder) {
        this.variant = 1;
        this.view = view;
        this.target = holder;
    }

// ---- afterTextChanged switch cases ----
            case 1:
                boolean z = true;
                // The clear icon is shown only while there is text.
                if (String.valueOf(editable).length() == 0) {
                    ((ImageView) this.view.findViewById(ViewIds.iv_clear)).setVisibility(8);
                } else {
                    ((ImageView) this.view.findViewById(ViewIds.iv_clear)).setVisibility(0);
                }
                ((OnBoardingHolder) this.target).getClass();
                PlannerDetailsAdapter plannerDetailsAdapter = ((OnBoardingHolder) this.target).adapter;
                if (plannerDetailsAdapter != null) {
                    String obj3 = String.valueOf(editable);
                    OnBoardingHolder holder = (OnBoardingHolder) this.target;
                    // The view `last` is looked up through the holder's own cache, which is filled
                    // on the first successful find. It stays null when holder.F0 is null or the id
                    // is not found, and filterStops then receives null.
                    int i2 = ViewIds.last;
                    LinkedHashMap map = holder.cache;
                    View view = (View) map.get(Integer.valueOf(i2));
                    if (view == null) {
                        View view2 = holder.F0;
                        if (view2 == null) {
                            view = null;
                        } else {
                            view = view2.findViewById(i2);
                            if (view != null) {
                                map.put(Integer.valueOf(i2), view);
                            }
                        }
                    }
                    plannerDetailsAdapter.filterStops((RelativeLayout) view, obj3);
                }
                PlannerDetailsAdapter plannerDetailsAdapter2 = ((OnBoardingHolder) this.target).adapter;
                // The placeholder is shown when there is no adapter or the adapter reports zero
                // items after filtering.
                if (plannerDetailsAdapter2 == null || plannerDetailsAdapter2.getItemCount() <= 0) {
                    z = false;
                }
                if (z) {
                    ((ConstraintLayout) this.view.findViewById(ViewIds.place_holder)).setVisibility(8);
                    return;
                } else {
                    ((ConstraintLayout) this.view.findViewById(ViewIds.place_holder)).setVisibility(0);
                    return;
                }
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
