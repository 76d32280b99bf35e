/*
 * TextWatcher shared by several screens, with variant choosing the behavior. Variant 0 filters a
 * DiscountBottomSheet's DiscountAdapter and toggles a no-result label. Variant 1 toggles a clear
 * icon, filters a TrainsStopBottomSheet's stops adapter and toggles a placeholder. Variant 2
 * recolors an AddEditExtraProfileActivity field and updates its add and edit buttons, and any
 * other value does similar work for AddEditUserActivity. Variants 0 to 2 act in afterTextChanged
 * and the last one acts in onTextChanged. target is cast to the type its variant expects, so a
 * mismatched pair throws ClassCastException.
 */
package app.discount.sheet;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.UiUtils;
import app.ui.adapter.DiscountAdapter;
import app.planner2.PlannerDetailsAdapter;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;

import views.ViewIds;

import text.StringUtils;

import ui.AccentUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SearchTextWatcher implements TextWatcher {
    public final int variant;
    public final Object target;
    public final View view;

    /**
     * target and view must match the casts made for the chosen variant: DiscountBottomSheet for 0,
     * TrainsStopBottomSheet for 1, AddEditExtraProfileActivity with an EditText for 2, and
     * AddEditUserActivity with an EditText for any other value.
     */
    public SearchTextWatcher(Object obj, View view, int i2) {
        this.variant = i2;
        this.target = obj;
        this.view = view;
    }

    /**
     * Shortcut for variant 1 that takes the view first.
     */
    public SearchTextWatcher(View view, TrainsStopBottomSheet holder) {
        this.variant = 1;
        this.view = view;
        this.target = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                DiscountAdapter discountAdapter = ((DiscountBottomSheet) this.target).adapter;
                if (discountAdapter != null) {
                    String obj2 = String.valueOf(editable);
                    // An empty query makes visibleItems share the allItems reference. A non-empty
                    // query builds a new list of discounts whose accent-stripped name contains the
                    // accent-stripped query, or whose rate followed by "%" contains it. A discount
                    // with a null name can still match through its rate.
                    if (obj2.length() > 0) {
                        ArrayList arrayList = new ArrayList();
                        for (Discount discount : discountAdapter.allItems) {
                            if ((discount.getName() != null && StringUtils.contains(AccentUtils.stripAccents(discount.getName()), AccentUtils.stripAccents(obj2), true)) || StringUtils.contains(discount.getRate() + "%", AccentUtils.stripAccents(obj2), true)) {
                                arrayList.add(discount);
                            }
                        }
                        discountAdapter.visibleItems = arrayList;
                    } else {
                        discountAdapter.visibleItems = discountAdapter.allItems;
                    }
                    // notifyDataSetChanged follows either branch, so the list redraws with the new
                    // visibleItems.
                    discountAdapter.notifyDataSetChanged();
                }
                // visibleItems is read again after filtering. tv_no_result is shown (0,
                // View.VISIBLE) when the adapter is missing or the list is empty, and is hidden
                // (8, View.GONE) otherwise.
                ArrayList visibleItems = null;
                DiscountAdapter discountAdapter2 = ((DiscountBottomSheet) this.target).adapter;
                if (discountAdapter2 != null) {
                    visibleItems = discountAdapter2.visibleItems;
                }
                TextView textView = (TextView) this.view.findViewById(ViewIds.tv_no_result);
                if (visibleItems == null || visibleItems.isEmpty()) {
                    textView.setVisibility(0);
                } else {
                    textView.setVisibility(8);
                }
                return;
            case 1:
                boolean z = true;
                // iv_clear is visible only while there is text to clear.
                if (String.valueOf(editable).length() == 0) {
                    ((ImageView) this.view.findViewById(ViewIds.iv_clear)).setVisibility(8);
                } else {
                    ((ImageView) this.view.findViewById(ViewIds.iv_clear)).setVisibility(0);
                }
                ((TrainsStopBottomSheet) this.target).getClass();
                PlannerDetailsAdapter plannerDetailsAdapter = ((TrainsStopBottomSheet) this.target).getStopsAdapter();
                if (plannerDetailsAdapter != null) {
                    String obj3 = String.valueOf(editable);
                    TrainsStopBottomSheet holder = (TrainsStopBottomSheet) this.target;
                    // The view with id last comes from the sheet's cache map, or else from
                    // findViewById on the sheet's root view, which then caches it; before the
                    // sheet has a view it stays null and filterStops receives null.
                    int i2 = ViewIds.last;
                    LinkedHashMap map = holder.cache;
                    View view = (View) map.get(Integer.valueOf(i2));
                    if (view == null) {
                        View view2 = holder.getView();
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
                PlannerDetailsAdapter plannerDetailsAdapter2 = ((TrainsStopBottomSheet) this.target).getStopsAdapter();
                // The adapter is queried again after filtering: place_holder is hidden when the
                // adapter has items, and shown when it is missing or empty.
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
                // The first call only sets initialized; later calls run getViewModel().getClass(),
                // which throws NullPointerException if getViewModel returns null.
                if (addEditExtraProfileActivity.initialized) {
                    addEditExtraProfileActivity.getViewModel().getClass();
                } else {
                    addEditExtraProfileActivity.initialized = true;
                }
                // Non-empty text selects et_state_blue_light and empty text selects et_state_red,
                // and the same flag goes to setButtonState for both bt_add_profile and
                // bt_edit_profile.
                boolean z2 = String.valueOf(editable).length() > 0;
                EditText editText = (EditText) this.view;
                AddEditExtraProfileActivity context = (AddEditExtraProfileActivity) this.target;
                int i3 = z2 ? R.drawable.et_state_blue_light : R.drawable.et_state_red;
                PreconditionsUtil.checkNotNullParam(context, "context");
                // Resources.getDrawable(int, Theme) resolves the drawable against the activity's
                // current theme.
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
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // No variant uses the text as it was before a change.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        int i6;
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                // This variant works in onTextChanged, so it runs before afterTextChanged for the
                // same edit; getViewModel().getClass() throws NullPointerException when there is
                // no view model.
                AddEditUserActivity addEditUserActivity = (AddEditUserActivity) this.target;
                addEditUserActivity.getViewModel().getClass();
                boolean z2 = String.valueOf(charSequence).length() > 0;
                UiUtils uiUtils = UiUtils.INSTANCE;
                Button button = (Button) ((AddEditUserActivity) this.target).findCachedView(ViewIds.bt_add_user);
                PreconditionsUtil.checkNotNullWithSuffix(button, "bt_add_user");
                UiUtils.setButtonState(uiUtils, button, (AddEditUserActivity) this.target, z2, 0, 0, false, 28);
                Button button2 = (Button) ((AddEditUserActivity) this.target).findCachedView(ViewIds.bt_edit_user);
                PreconditionsUtil.checkNotNullWithSuffix(button2, "bt_edit_user");
                UiUtils.setButtonState(uiUtils, button2, (AddEditUserActivity) this.target, z2, 0, 0, false, 28);
                // Empty text gives the et_state_red background and non-empty text gives
                // et_state_blue_light, through UiUtils.getDrawableCompat; as a last step,
                // bt_edit_user also receives setEnabled with the same flag.
                EditText editText = (EditText) this.view;
                AddEditUserActivity addEditUserActivity2 = (AddEditUserActivity) this.target;
                if (z2) {
                    i6 = R.drawable.et_state_blue_light;
                } else {
                    i6 = R.drawable.et_state_red;
                }
                editText.setBackground(UiUtils.getDrawableCompat(addEditUserActivity2, i6));
                ((Button) ((AddEditUserActivity) this.target).findCachedView(ViewIds.bt_edit_user)).setEnabled(z2);
                return;
        }
    }
}
