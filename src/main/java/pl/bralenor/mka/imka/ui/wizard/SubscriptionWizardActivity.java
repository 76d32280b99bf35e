/*
 * Builds the subscription confirmation step of the wizard from the view model's list of step
 * responses. onCreate restores the view model from the intent and records the current_level extra.
 * It then fills the title, statute text, subscription date and descriptions from particular
 * entries of responseSteps, and attaches the back, confirm and statute-switch listeners. Every
 * view goes through findCachedView, which keeps each found view in viewCache. The view model is
 * created lazily on the first getViewModel call and reused afterwards.
 */
package pl.bralenor.mka.imka.ui.wizard;

import app.work.WorkUtils;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.q0_2;

import views.ViewIds;

import com.google.android.material.search.b_2;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.wizard.callbacks.SubscriptionClickListener;

import checkbox.StatuteCheckListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import app.ui.DateUtils;
import app.ui.UiUtils;

import app.stops.wizard.CdmWizardViewModel;

import app.ticket3.SubscriptionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubscriptionWizardActivity extends BaseWizardActivity {

    /**
     * Maps view ids to views already found; filled only by findCachedView and only with non-null
     * results.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public static final int DEFAULT_VALUE = 0;

  /**
   * Resolved on the first getValue call and reused, so every getViewModel call in onCreate works
   * on the same instance.
   */
  public final Lazy viewModelLazy = LazyKt.lazy(new q0_2(this, 29));

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_subscription);
    // Runs before any view-model field is read below, so the step lookups see the state restored
    // from the intent.
    restoreFromIntent(this, getViewModel(), 4);
    CdmWizardViewModel viewModel = getViewModel();
    Bundle extras = getIntent().getExtras();
    // Null when the intent has no extras; otherwise the current_level string, which is null if
    // that key is absent.
    viewModel.currentProductId = extras != null ? extras.getString("current_level") : null;
    bindViewModel(this, getViewModel(), (RelativeLayout) findCachedView(ViewIds.progressbar));
    NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(ViewIds.scroll_view);
    PreconditionsUtil.checkNotNullWithSuffix(nestedScrollView, "scroll_view");
    RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar);
    PreconditionsUtil.checkNotNullWithSuffix(relativeLayout, "whole_view_app_bar");
    attachNestedScrollListener(nestedScrollView, relativeLayout);
    UiUtils uiUtils = UiUtils.INSTANCE;
    Button button = (Button) findCachedView(ViewIds.bt_confirm);
    PreconditionsUtil.checkNotNullWithSuffix(button, "bt_confirm");
    UiUtils.setButtonState(uiUtils, button, this, false, 0, 0, false, 28);
    Object[] formatArgs = new Object[1];
    ArrayList responseSteps = getViewModel().responseSteps;
    CDMWizzardStepResponse lastStep =
        (CDMWizzardStepResponse)
            WorkUtils.getFromEnd(getViewModel().responseSteps, 1, responseSteps);
    // The statute URL of the step that WorkUtils.getFromEnd returns at offset 1 becomes the single
    // format argument; with no such step the argument is null.
    formatArgs[0] = lastStep != null ? lastStep.getStatuteUrl() : null;
    String quantityString = getString(R.string.statute_info_with_link, formatArgs);
      PreconditionsUtil.checkNotNullWithSuffix(quantityString, "getString(\n            R\u2026 1]?.statuteUrl\n        )");
    // API 24 and newer use the two-argument Html.fromHtml with compact mode, older releases the
    // one-argument form; the LinkMovementMethod set afterwards makes links in the parsed text
    // clickable.
    if (Build.VERSION.SDK_INT >= 24) {
      ((TextView) findCachedView(ViewIds.tv_statute)).setText(Html.fromHtml(quantityString, Html.FROM_HTML_MODE_COMPACT));
    } else {
      ((TextView) findCachedView(ViewIds.tv_statute)).setText(Html.fromHtml(quantityString));
    }
    ((TextView) findCachedView(ViewIds.tv_statute)).setMovementMethod(LinkMovementMethod.getInstance());
    TextView textView = (TextView) findCachedView(ViewIds.txt_app_bar);
    // get(0) needs at least one step, so an empty responseSteps list throws
    // IndexOutOfBoundsException; a null first entry leaves the title empty.
    CDMWizzardStepResponse step = (CDMWizzardStepResponse) getViewModel().responseSteps.get(0);
    textView.setText(step != null ? step.getTitle() : null);
    // Find the step describing the subscription level
    Iterator it = getViewModel().responseSteps.iterator();
    // Linear search for the first step whose level equals LevelType.SUBSCRIPTION's value, with
    // null entries compared as a null level; if the iterator runs out, step is reset to null.
    // Example: levels [A, SUBSCRIPTION, SUBSCRIPTION] stop at the second entry.
    while (true) {
      if (!it.hasNext()) {
        step = null;
        break;
      }
      step = (CDMWizzardStepResponse) it.next();
      CDMWizzardStepResponse candidate = (CDMWizzardStepResponse) step;
      if (PreconditionsUtil.equalsNullable(candidate != null ? candidate.getLevel() : null, LevelType.SUBSCRIPTION.getValue())) {
        break;
      }
    }
    CDMWizzardStepResponse subscriptionStep = (CDMWizzardStepResponse) step;
    TextView textView2 = (TextView) findCachedView(ViewIds.tv_date);
    if (subscriptionStep != null) {
        List<CDMWizzardStepItemResponse> items = subscriptionStep.getItems();
        CDMWizzardStepItemResponse firstItem;
        String value;
        // A null item list, null first item or null value leaves the text null, while an empty
        // item list makes get(0) throw; otherwise the value is passed through DateUtils with the
        // dd-MM-yyyy pattern.
        textView2.setText((items == null || (firstItem = items.get(0)) == null || (value = firstItem.getValue()) == null) ? null : (String)DateUtils.convertDateFormat(value, "dd-MM-yyyy", null, 4));
        ((TextView) findCachedView(ViewIds.tv_description)).setText(subscriptionStep.getDescription());
    } else {
      // Without a subscription step, the date and description views get visibility 8 instead of
      // text.
      textView2.setVisibility(8);
      ((TextView) findCachedView(ViewIds.tv_description)).setVisibility(8);
    }
    TextView textView3 = (TextView) findCachedView(ViewIds.tv_subscription);
    ArrayList responseSteps2 = getViewModel().responseSteps;
    CDMWizzardStepResponse lastStep2 =
        (CDMWizzardStepResponse)
                WorkUtils.getFromEnd(getViewModel().responseSteps, 1, responseSteps2);
    textView3.setText(lastStep2 != null ? lastStep2.getDescription() : null);
    ((ImageView) findCachedView(ViewIds.iv_back)).setOnClickListener(new SubscriptionClickListener(this, 0));
    View[] touchViews = {(ImageView) findCachedView(ViewIds.iv_back), (Button) findCachedView(ViewIds.bt_confirm)};
    // Each non-null view of the two gets its own touch listener, installed while holding the
    // UiUtils.INSTANCE monitor.
    for (int i = 0; i < 2; i++) {
      View view = touchViews[i];
      if (view != null) {
        UiUtils uiUtils2 = UiUtils.INSTANCE;
        synchronized (uiUtils2) {
            view.setOnTouchListener(new b_2(view, 3));
        }
      }
    }
    ((Button) findCachedView(ViewIds.bt_confirm)).setOnClickListener(new SubscriptionClickListener(this, 1));
    ((Switch) findCachedView(ViewIds.statute_switch)).setOnCheckedChangeListener(new StatuteCheckListener(this, 10));
  }

  public final SubscriptionViewModel getViewModel() {
    // A lazy value of any other type fails here with ClassCastException on first access.
    return (SubscriptionViewModel) viewModelLazy.getValue();
  }

    // Looks up a view by id, caching the result
    @Override
    public android.view.View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        android.view.View view = (android.view.View) map.get(id);
        // Misses are not stored, so an id with no view is searched again on every call; hits skip
        // findViewById.
        if (view == null) {
            android.view.View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(id, findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
