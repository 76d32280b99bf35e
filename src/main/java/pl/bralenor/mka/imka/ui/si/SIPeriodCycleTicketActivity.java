/*
 * Shows one stored period-cycle single ticket, selected by the si_id extra, and lets the user pay,
 * postpone or stop seeing this screen. onCreate loads the ticket and its stored wizard responses
 * into the view model and resolves the ticket's operator. It then fills the day-name info text,
 * the filtered step list and the operator logo, and wires the buttons. The no-show switch writes
 * an inverted si_period_cycle_allow preference on every change. If it is still checked when the
 * activity is destroyed, a background coroutine is started with SaveNoShowBlock.
 * finishIfMainActivityOpen either finishes this screen when a MainActivity exists or opens one.
 */
package pl.bralenor.mka.imka.ui.si;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.StepAdapter;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import map.markers.TransportMapMarkers;

import checks.BuildFlags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sicycle.ActivityCallback;
import sicycle.SaveNoShowBlock;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

import app.ui.PostJourneyBlock;

import app.ui.UiUtils;

import app.dispatch2.AppDispatchers;

import androidx.core.graphics.drawable.DrawableKt;

import app.storage.OperatorDao;
import app.storage.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import periodcycle.SIPeriodCycleViewModel;

import app.repository2.CoreRepository;

import views.ViewIds;

public final class SIPeriodCycleTicketActivity extends BaseWizardActivity implements CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_INDEX2 = 0;
    /**
     * Maps a view id to its found View. Ids that were not found are not stored and are looked up
     * again next time.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * The view model is created on the first getWizardViewModel call and shared by every later use
     * in this activity.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(
            new ActivityCallback(this, 3)

    );


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siperiod_cycle_ticket);
        SIPeriodCycleTicketActivity _activity = this;
        SIPeriodCycleViewModel _viewModel = getWizardViewModel();


        // Bundle.getLong returns 0 for a missing key, so si_id is null only when the intent has no
        // extras at all. Extras without si_id lead to a lookup with id 0.
        Long si_id = null;
        Bundle bundle = _activity.getIntent().getExtras();
        if (bundle != null) {
            si_id = bundle.getLong("si_id");
        }
        if (si_id != null) {
            long ticketId = si_id.longValue();
            SIPeriodCycleViewModel viewModel = _viewModel;
            // Cleared before refilling so the list holds only the steps of the ticket loaded now.
            viewModel.responseSteps.clear();
            // If no ticket is found, tickets becomes null and selectedOperator ends up null as
            // well.
            SIPeriodCycleSingleTickets cycleSingleTicket = viewModel.coreRepository.periodCycleSingleTicketsDao.findTicketByDay(ticketId);
            viewModel.tickets = cycleSingleTicket;
            if (cycleSingleTicket != null) {
                List<CDMWizzardStepResponse> response = cycleSingleTicket.getResponse();
                if (response != null) {
                    viewModel.responseSteps.addAll(response);
                }
            }


            CoreRepository _activity2 = viewModel.coreRepository;
            SIPeriodCycleSingleTickets cycleSingleTicket2 = viewModel.tickets;
            // The operator is looked up only when the ticket exists and has an operator id;
            // otherwise selectedOperator is set to null.
            String operatorId = cycleSingleTicket2 != null ? cycleSingleTicket2.getOperatorId() : null;
            OperatorsItem operatorsItem = operatorId != null ? ((OperatorDao) _activity2.operators).getOperatorById(operatorId) : null;
            viewModel.selectedOperator = operatorsItem;
        }


        // Null when there were no extras or no ticket was found. In that case the info text gets a
        // null day name.
        SIPeriodCycleSingleTickets cycleSingleTicket3 = _viewModel.tickets;
        TextView textView = (TextView) findCachedView(ViewIds.tv_si_period_cycle_info);
        Object[] objArr = new Object[1];


        String dayName;
        if (cycleSingleTicket3 != null) {
            // The day value is an index into days_name_array and must lie inside that array. For
            // example, 0 selects its first entry.
            int dayIndex = cycleSingleTicket3.getDayName();
            String[] stringArray = _activity.getResources().getStringArray(R.array.days_name_array);
            BuildFlags.checkNotNullWithSuffix(stringArray, "context.resources.getStr\u2026(R.array.days_name_array)");
            dayName = stringArray[dayIndex];
            BuildFlags.checkNotNullWithSuffix(dayName, "daysArray[day]");
        } else {
            dayName = null;
        }
        objArr[0] = dayName;
        textView.setText(_activity.getString(R.string.si_period_cycle_info, objArr));


        // The step list is shown only when the ticket has value steps; otherwise the list view is
        // hidden (visibility 8, GONE). Value steps come first, followed by miss steps when
        // present.
        if ((cycleSingleTicket3 != null ? cycleSingleTicket3.getValueSteps() : null) != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(cycleSingleTicket3.getValueSteps());
            List<StepValue> missesSteps = cycleSingleTicket3.getMissesSteps();
            if (missesSteps != null) {
                arrayList.addAll(missesSteps);
            }


            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.steps_list);


            // Contract and route definition steps are not listed
            ArrayList toArrayList = new ArrayList();
            for (Object obj : arrayList) {
                StepValue stepValue = (StepValue) obj;
                // Levels are compared with equalsNullable, so a step with a null level is kept in
                // the list.
                if (!BuildFlags.equalsNullable(stepValue.getLevel(), LevelType.CONTRACT.getValue()) && !BuildFlags.equalsNullable(stepValue.getLevel(), LevelType.SKA_ROUTE_DEFINITION.getValue()) && !BuildFlags.equalsNullable(stepValue.getLevel(), LevelType.CARRIER_ROUTE_DEFINITION.getValue())) {
                    toArrayList.add(obj);
                }
            }

            recyclerView.setAdapter(
                    new StepAdapter(
                            toArrayList,
                            false,
                            false,
                            true,
                            null,
                            22
                    )
            );

            RecyclerView recyclerView2 = (RecyclerView) findCachedView(ViewIds.steps_list);
            BuildFlags.checkNotNullWithSuffix(recyclerView2, "steps_list");
            // Visibility 0 is VISIBLE, undoing any earlier GONE state.
            recyclerView2.setVisibility(0);


            recyclerView2.setLayoutManager(new LinearLayoutManager(null, 1, false));
            recyclerView2.setNestedScrollingEnabled(true);
            recyclerView2.setHasFixedSize(true);
            recyclerView2.setLayoutManager(new LinearLayoutManager(null, 1, false));
        } else {
            ((RecyclerView) findCachedView(ViewIds.steps_list)).setVisibility(8);
        }

        // With an operator, the logo comes from its base64 data, with a bitmap of the default logo
        // drawable prepared as the fallback.
        if (getWizardViewModel().selectedOperator != null) {
            UiUtils uiUtils = UiUtils.INSTANCE;
            SIPeriodCycleTicketActivity _activity3 = this;
            OperatorsItem operatorsItem2 = getWizardViewModel().selectedOperator;
            BuildFlags.checkNotNull(operatorsItem2);
            UiUtils _activity4 = uiUtils;
            Drawable drawable = AppUtils.getDrawable(_activity3, R.drawable.ic_default_logo);
            BuildFlags.checkNotNull(drawable);
            OperatorsItem operatorsItem3 = operatorsItem2;
            // The default logo is used when the operator has none or it can't be decoded
            Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            Bitmap bitmap2 = operatorsItem3.getLogoBase64() != null ? _activity4.decodeBase64Bitmap(operatorsItem3.getLogoBase64()) : bitmap;
            if (bitmap2 != null) {
                bitmap = bitmap2;
            }
            ImageView imageView = (ImageView) findCachedView(ViewIds.iv_operator_logo);
            BuildFlags.checkNotNullWithSuffix(imageView, "iv_operator_logo");

            UiUtils.displayBitmap(imageView, _activity, bitmap);
        } else {

            // Without an operator, the default logo is set as the view's background instead of
            // being shown as an image.
            ImageView imageView2 = (ImageView) findCachedView(ViewIds.iv_operator_logo);
            Drawable drawable2 = getResources().getDrawable(R.drawable.ic_default_logo, getTheme());
            BuildFlags.checkNotNullWithSuffix(drawable2, "{\n            context.re\u2026 context.theme)\n        }");
            imageView2.setBackground(drawable2);
        }


        ImageView imageView3 = (ImageView) findCachedView(ViewIds.iv_back);
        BuildFlags.checkNotNullWithSuffix(imageView3, "iv_back");
        // Back, pay and not-now each get a debounced listener with their own ActivityCallback
        // index.
        UiUtils.setDebouncedClickListener(imageView3, new ActivityCallback(this, 0));


        Button button = (Button) findCachedView(ViewIds.bt_pay);
        BuildFlags.checkNotNullWithSuffix(button, "bt_pay");
        UiUtils.setDebouncedClickListener(button, new ActivityCallback(this, 1));


        Button button2 = (Button) findCachedView(ViewIds.bt_not_now);
        BuildFlags.checkNotNullWithSuffix(button2, "bt_not_now");
        UiUtils.setDebouncedClickListener(button2, new ActivityCallback(this, 2));


        // The progressbar layout is handed to the shared wizard binding together with this
        // screen's view model.
        BaseWizardActivity.bindViewModel(_activity, _viewModel, (RelativeLayout) findCachedView(ViewIds.progressbar));


        ScrollView scrollView = (ScrollView) findCachedView(ViewIds.scroll_view);
        BuildFlags.checkNotNullWithSuffix(scrollView, "scroll_view");
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar);
        BuildFlags.checkNotNullWithSuffix(relativeLayout, "whole_view_app_bar");
        // Scrolling of scroll_view is linked to the whole_view_app_bar layout.
        attachScrollListener(scrollView, relativeLayout);
        // Touch listeners go on the same three buttons, and the no-show switch reports its changes
        // to onCheckedChanged.
        UiUtils.setTouchListeners((Button) findCachedView(ViewIds.bt_pay), (Button) findCachedView(ViewIds.bt_not_now), (ImageView) findCachedView(ViewIds.iv_back));
        ((Switch) findCachedView(ViewIds.no_show_again_switch)).setOnCheckedChangeListener(this);


    }

    public final SIPeriodCycleViewModel getWizardViewModel() {
        return (SIPeriodCycleViewModel) viewModelLazy.getValue();
    }

    /**
     * The activity must not be null, because getClass() throws on null. The TransportMapMarkers
     * singleton is created on first use. When a MainActivity is found, this screen just finishes;
     * otherwise openMainActivity is called.
     */
    public static final void finishIfMainActivityOpen(SIPeriodCycleTicketActivity activity) {
        activity.getClass();
        if (TransportMapMarkers.instance == null) {
            TransportMapMarkers.instance = new TransportMapMarkers();
        }
        TransportMapMarkers transportMapMarkers = TransportMapMarkers.instance;
        Object findActivity = transportMapMarkers != null ? TransportMapMarkers.findActivity(MainActivity.class) : null;
        if (findActivity != null) {
            activity.finish();
        } else {
            activity.openMainActivity();
        }
    }

    @Override
    public final void onDestroy() {
        // The switch is read before super.onDestroy while the view is still cached. The save runs
        // in a coroutine on the app dispatcher and does not block destruction.
        if (((Switch) findCachedView(ViewIds.no_show_again_switch)).isChecked()) {
            SaveNoShowBlock tmp = new SaveNoShowBlock(this, null);
            CoroutineLauncher.launchAsync(GeneralUtils.wrapWithDispatcher(AppDispatchers.dispatcher), null, new PostJourneyBlock(tmp, null), 3);
        }
        super.onDestroy();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Stores the inverse of the switch: checking it writes false and unchecking writes true.
        // apply() saves asynchronously.
        getWizardViewModel().coreRepository.sharedPreferences.edit().putBoolean("si_period_cycle_allow", !z).apply();
    }

    @Override
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = viewCache;
        Integer num = Integer.valueOf(i);
        View cachedView = (View) linkedHashMap.get(num);
        if (cachedView == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(num, findViewById);
                return findViewById;
            }
            return null;
        }
        return cachedView;
    }


}
