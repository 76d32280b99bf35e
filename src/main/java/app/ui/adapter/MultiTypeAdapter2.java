/*
 * Drives one RecyclerView list whose kind is fixed at construction: each constructor overload
 * stores a typeid from 0 to 10, together with the matching listener and initial items, and every
 * adapter callback switches on that id. onCreateViewHolder inflates the layout for the id and
 * hands the listener, cast to the interface it expects, to the new holder. getItemViewType splits
 * the payment, journey and saved-location lists into two holder kinds each. onBindViewHolder casts
 * each element of the shared items list to the model for the id and fills the row. updateItems,
 * setItems and setSectionsWithLines replace the list's contents and redraw all rows.
 */
package app.ui.adapter;

import adapter.WaitingPaymentListener;
import android.widget.Button;
import app.schedule.adapter.LineSelectionListener;
import java.util.Arrays;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.DateUtils;
import app.adapter.PlannerAndTicketsAdapter;
import app.planner2.PlannerCallback;
import android.view.LayoutInflater;
import app.ui.list.LongClickListener;
import app.planner2.PlannerAddLocationHolder;
import app.planner2.PlannerSavedLocationHolder;
import app.planner2.SavedLocationIconHolder;
import app.planner2.SavedLocationIconListener;
import app.planner2.OnLastLocationSelectedListener;
import app.planner2.ResultViewHolder;
import app.planner2.SimpleResultViewHolder;
import text.StringUtils;
import calendar.CalendarUtils;
import formats.DateFormatFactory;
import compat.Lock;
import androidx.core.content.ContextCompat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import app.schedule.adapter.ScheduleFavouriteListener;
import app.schedule.adapter.StopViewHolder;
import app.schedule.adapter.ActionRunnable;
import app.ui.UiUtils;
import app.transport.stops.CicoOrganizerHolder;
import app.transport.stops.CicoOrganizerListener;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

import app.planner2.ClickableViewHolder;
import app.planner2.PlannerTimeOptionListener;
import app.planner2.TransportTypeHolder;
import app.ui.UiUtils;
import app.callbacks2.JourneyStageCallback;
import app.transport.wizard.EducationEstablishmentListener;
import app.transport.wizard.WizardStepHolder;
import app.work.WorkUtils;

import ids.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OnBoarding;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.SavedLocationIconItem;
import pl.bralenor.mka.imka.entity.WaitingPayment;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.enum_.PlannerSavedLocationIconType;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.schedule.TransportLine;
import pl.bralenor.mka.imka.response.schedule.TransportSection;
import androidx.recyclerview.widget.GridLayoutManager;
import kotlin.jvm.internal.Intrinsics;
import app.schedule.adapter.TransportLineAdapter;
import app.schedule.adapter.LineClickViewHolder;
import pl.bralenor.mka.imka.enum_.TransportSectionTypeEnum;
import app.schedule.adapter.TransportLineClickListener;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

/**
 * Elements are stored as plain Object and cast on every bind, so a list handed to a constructor or
 * a setter must hold the model type that belongs to the adapter's typeid. Any other element fails
 * with a ClassCastException when its row is bound or, for ids 1, 4 and 5, when its view type is
 * read.
 */
public final class MultiTypeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as Object and cast by onCreateViewHolder to the interface for the current typeid. The
     * constructors pair each id with that interface, so the casts match as long as this public
     * field is not reassigned. The onboarding constructor leaves it null, binding an onboarding
     * row stores the bound holder here, and view creation for that id never reads it.
     */
    public Object listener;
    /**
     * Owned by the adapter: constructors and setters copy element references into this list rather
     * than keeping the caller's list. Later changes to the caller's list are therefore not seen
     * until a setter runs again, while the element objects themselves are shared.
     */
    public ArrayList<Object> items;
    // Selects which kind of list this adapter serves (layouts, holders and binding).
    public final int typeid;

    /**
     * Schedule favourites (typeid 8). The list starts empty, so rows appear only after setItems or
     * updateItems supplies ScheduleFavourite elements.
     */
    public MultiTypeAdapter2(ScheduleFavouriteListener scheduleFavouriteListener) {
        this.typeid = 8;
        this.listener = scheduleFavouriteListener;
        this.items = new ArrayList<>();
    }

    /**
     * Onboarding pages (typeid 0). No listener is supplied, and the pages are copied into the list
     * straight away.
     */
    public MultiTypeAdapter2(ArrayList<OnBoarding> onBoardingList) {
        this.typeid = 0;
        this.items = new ArrayList<>();
        this.items.addAll(onBoardingList);
    }

    /**
     * Education establishment wizard items (typeid 10, served by the default branches). The list
     * starts empty and expects CDMWizzardStepItemResponse elements from a setter.
     */
    public MultiTypeAdapter2(EducationEstablishmentListener listener) {
        this.typeid = 10;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    // Marks the first payment of every date so that its date header is shown.
    public MultiTypeAdapter2(ArrayList<WaitingPayment> list, WaitingPaymentListener waitingPaymentListener) {
        this.typeid = 1;
        this.listener = waitingPaymentListener;
        this.items = new ArrayList<>();
        // With an empty input nothing is flagged and the else branch adds nothing, so the adapter
        // starts with no rows.
        if (!list.isEmpty()) {
            // A header is flagged whenever a date differs from the previous payment's date, so the
            // input should already be grouped by date. For dates A, A, B, A the flags come out
            // true, false, true, true, and A gets two headers.
            String date = list.get(0).getDate();
            // The flag is written on the caller's objects, and this code only ever sets it to
            // true. A payment flagged for an earlier list therefore keeps its header even where it
            // is no longer the first of its date.
            list.get(0).setShowDate(true);
            for (WaitingPayment payment : list) {
                // Intrinsics.areEqual compares with equals and treats two null dates as equal, so
                // a payment with a null date does not throw here.
                if (!Intrinsics.areEqual(payment.getDate(), date)) {
                    date = payment.getDate();
                    payment.setShowDate(true);
                }
                this.items.add(payment);
            }
        } else {
            this.items.addAll(list);
        }
    }

    /**
     * Journey stages (typeid 3), bound as a chain of transport-type chips with an arrow between
     * them.
     */
    public MultiTypeAdapter2(ArrayList<JourneyStage> inputList, JourneyStageCallback journeyStageCallback) {
        this.typeid = 3;
        this.listener = journeyStageCallback;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    /**
     * Transport sections (typeid 9). The list starts empty and is filled by setSectionsWithLines,
     * which drops sections that have no lines.
     */
    public MultiTypeAdapter2(TransportLineClickListener lineSelectionListener) {
        this.typeid = 9;
        this.listener = lineSelectionListener;
        this.items = new ArrayList<>();
    }

    /**
     * Planner journeys (typeid 4). Elements must be Journey, because getItemViewType casts every
     * item to find out whether it is walk-only.
     */
    public MultiTypeAdapter2(List<? extends Object> inputList, PlannerCallback plannerCallback) {
        this.typeid = 4;
        this.listener = plannerCallback;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    /**
     * Operators (typeid 2). Elements must be OperatorsItem.
     */
    public MultiTypeAdapter2(List<? extends Object> inputList, CicoOrganizerListener cicoOrganizerListener) {
        this.typeid = 2;
        this.listener = cicoOrganizerListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    /**
     * Saved locations (typeid 5). Elements must be PlannerSavedLocation, including the add entry,
     * whose icon id is the ADD_ICON ordinal.
     */
    public MultiTypeAdapter2(List<? extends Object> inputList, OnLastLocationSelectedListener onLastLocationSelectedListener) {
        this.typeid = 5;
        this.listener = onLastLocationSelectedListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    /**
     * Icon choices for a saved location (typeid 6). Elements must be SavedLocationIconItem.
     */
    public MultiTypeAdapter2(List<? extends Object> inputList, SavedLocationIconListener savedLocationIconListener) {
        this.typeid = 6;
        this.listener = savedLocationIconListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    /**
     * Time options (typeid 7). Elements must be PlannerTimeOption.
     */
    public MultiTypeAdapter2(List<? extends Object> inputList, PlannerTimeOptionListener plannerTimeOptionListener) {
        this.typeid = 7;
        this.listener = plannerTimeOptionListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of items, so the row count is the same whatever the
        // typeid.
        switch (this.typeid) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            case 9:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Only three ids produce more than one view type, and onCreateViewHolder reads these
        // values to pick the holder. Every other id returns 0 and has a single layout.
        switch (this.typeid) {
            case 1:
                // The payment type's numeric value is returned unchanged. onCreateViewHolder
                // builds the CICO holder for 0 and the parking holder for any other value.
                return ((WaitingPayment) this.items.get(i)).getType().getValue();
            case 4:
                // A walk-only journey gives 0 and gets a ResultViewHolder. A journey with any
                // other stage gives 1 and gets a SimpleResultViewHolder.
                return !((Journey) this.items.get(i)).checkIsOnlyWalkJourney() ? 1 : 0;
            case 5:
                // The entry whose icon id equals the ADD_ICON ordinal gives 0 and becomes the add
                // button. Every real saved location gives 1.
                return ((PlannerSavedLocation) this.items.get(i)).getIconId() != PlannerSavedLocationIconType.ADD_ICON.ordinal() ? 1 : 0;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Calendar cal;
        // Shared scratch text: it holds the formatted price for payments, an hour-and-minute text
        // in one pink countdown branch, and the description for wizard items. Where nothing
        // assigns it, as on the drove-away journey path, it is shown as the empty string.
        String format = "";
        switch (this.typeid) {
            case 0:
                // Fills the title and the info text, then switches the Lottie view to hardware
                // rendering before loading the page's raw animation and starting it. Each bind
                // therefore restarts playback with the animation of the page now shown.
                OnBoarding onBoarding = (OnBoarding) this.items.get(i);
                SimpleViewHolder viewHolder5 = (SimpleViewHolder) holder;
                this.listener = viewHolder5;
                ((TextView) viewHolder5.itemView.findViewById(ViewIds.tv_tittle)).setText(onBoarding.getTittle());
                ((TextView) viewHolder5.itemView.findViewById(ViewIds.tv_info)).setText(onBoarding.getInfo());
                ((LottieAnimationView) viewHolder5.itemView.findViewById(ViewIds.anim_lottie)).setRenderMode(RenderMode.HARDWARE);
                ((LottieAnimationView) viewHolder5.itemView.findViewById(ViewIds.anim_lottie)).setAnimation(onBoarding.getRawRes());
                ((LottieAnimationView) viewHolder5.itemView.findViewById(ViewIds.anim_lottie)).playAnimation();
                return;
            case 1:
                WaitingPayment waitingPayment = (WaitingPayment) this.items.get(i);
                // The holder class was chosen by onCreateViewHolder from the payment type, so this
                // test routes CICO payments and parking payments to their own view ids.
                if (holder instanceof ScheduleInteractionHolder) {
                    ScheduleInteractionHolder viewHolder = (ScheduleInteractionHolder) holder;
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_start)).setText(waitingPayment.getDescription1());
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_stop)).setText(waitingPayment.getDescription2());
                    TextView textView = (TextView) viewHolder.itemView.findViewById(ViewIds.tv_price);
                    Object[] objArr = {Float.valueOf(waitingPayment.getCost())};
                    // Formats with the default locale, so a cost of 3.5 shows as 3.50 or 3,50
                    // depending on that locale. The parking branch formats its cost the same way.
                    format = String.format("%.2f", Arrays.copyOf(objArr, objArr.length));
                    textView.setText(format);
                    UiUtils.setTouchListeners((Button) viewHolder.itemView.findViewById(ViewIds.bt_pay));
                    Button bt_pay = (Button) viewHolder.itemView.findViewById(ViewIds.bt_pay);
                    // The pay click goes through a debounced listener that carries action code 12
                    // and the payment. The parking branch passes code 13 instead.
                    UiUtils.setDebouncedClickListener(bt_pay, new ItemClickAction(viewHolder, 12, waitingPayment));
                    // Both branches set the header's visibility, 0 being VISIBLE and 8 GONE,
                    // because a recycled row may still show the header of the payment it held
                    // before.
                    if (waitingPayment.getShowDate()) {
                        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_date)).setVisibility(0);
                        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_date)).setText(waitingPayment.getDate());
                        return;
                    } else {
                        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_date)).setVisibility(8);
                        return;
                    }
                } else if (holder instanceof MinutesInteractionHolder) {
                    MinutesInteractionHolder viewHolder2 = (MinutesInteractionHolder) holder;
                    ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_zone)).setText(waitingPayment.getDescription1());
                    TextView textView2 = (TextView) viewHolder2.itemView.findViewById(ViewIds.tv_price_parking);
                    Object[] objArr2 = {Float.valueOf(waitingPayment.getCost())};
                    format = String.format("%.2f", Arrays.copyOf(objArr2, objArr2.length));
                    textView2.setText(format);
                    UiUtils.setTouchListeners((Button) viewHolder2.itemView.findViewById(ViewIds.bt_pay_parking));
                    Button bt_pay_parking = (Button) viewHolder2.itemView.findViewById(ViewIds.bt_pay_parking);
                    UiUtils.setDebouncedClickListener(bt_pay_parking, new ItemClickAction(viewHolder2, 13, waitingPayment));
                    if (waitingPayment.getShowDate()) {
                        ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_date_parking)).setVisibility(0);
                        ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_date_parking)).setText(waitingPayment.getDate());
                        return;
                    } else {
                        ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_date_parking)).setVisibility(8);
                        return;
                    }
                } else {
                    // A holder of any other class is left unbound.
                    return;
                }
            case 2:
                OperatorsItem operator = (OperatorsItem) this.items.get(i);
                // Only the operator's display name is shown. The whole row is clickable through a
                // debounced listener with action code 18 and the operator.
                CicoOrganizerHolder viewHolder3 = (CicoOrganizerHolder) holder;
                ((TextView) viewHolder3.itemView.findViewById(ViewIds.tv_operator_name)).setText(operator.getViewName());
                View itemView = viewHolder3.itemView;
                UiUtils.setDebouncedClickListener(itemView, new ItemClickAction(viewHolder3, 18, operator));
                UiUtils.setTouchListeners(viewHolder3.itemView);
                return;
            case 3:
                JourneyStage stage = (JourneyStage) this.items.get(i);
                TransportTypeHolder viewHolder4 = (TransportTypeHolder) holder;
                // Equals 1 for the last stage. It hides the next-arrow below (8 is GONE), so the
                // chain ends without a trailing arrow.
                int isLast = i == getItemCount() - 1 ? 1 : 0;
                TransportType.Companion companion = TransportType.Companion;
                ((TextView) viewHolder4.itemView.findViewById(ViewIds.tv_number)).setBackgroundResource(companion.getTransportRoundBackground(companion.fromSCString(stage.getTransportType()).getValue()));
                String route = stage.getRoute();
                // Routes longer than four characters are cut to four and followed by the
                // three_dots string. A route of 12345 shows as 1234 plus the dots, while N1 stays
                // as it is.
                if (route.length() > 4) {
                    String substring = route.substring(0, 4);
                    route = substring + viewHolder4.itemView.getContext().getString(R.string.three_dots);
                }
                ((TextView) viewHolder4.itemView.findViewById(ViewIds.tv_number)).setText(route);
                ((ImageView) viewHolder4.itemView.findViewById(ViewIds.iv_icon)).setImageResource(companion.getTransportIconBlue(companion.fromSCString(stage.getTransportType()).getValue()));
                // Uses a plain click listener with action code 9, not the debounced helper used by
                // most other rows.
                viewHolder4.itemView.setOnClickListener(new SwitchClickListener(viewHolder4, 9, stage));
                ((ImageView) viewHolder4.itemView.findViewById(ViewIds.iv_next)).setVisibility(isLast == 0 ? 0 : 8);
                return;
            case 4:
                // Journeys with at least one non-walk stage; the walk-only branch further down
                // uses ResultViewHolder.
                if (holder instanceof SimpleResultViewHolder) {
                    SimpleResultViewHolder viewHolder6 = (SimpleResultViewHolder) holder;
                    Journey plannerJourney = (Journey) this.items.get(i);
                    // True only for the last row, where it hides the bottom placeholder.
                    boolean z = true;
                    if (getItemCount() - 1 != i) {
                        z = false;
                    }
                    Context context = viewHolder6.itemView.getContext();
                    // Reset on every bind because the drove-away path dims the row to half
                    // opacity, and a recycled row would otherwise stay dimmed.
                    viewHolder6.itemView.setAlpha(1.0f);
                    // Duration is in seconds, and integer division drops the remainder. 59 s shows
                    // planner_now, 1800 s shows 30 minutes, and 4500 s is 75 minutes, passed to
                    // the hour-and-minute format as 1 and 15.
                    long minutes = plannerJourney.getDuration() / 60;
                    if (minutes == 0) {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_time_value)).setText(context.getString(R.string.planner_now));
                    } else if (minutes >= 0 && minutes < 61) {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_time_value)).setText(context.getString(R.string.planner_min_format, Long.valueOf(plannerJourney.getDuration() / 60)));
                    } else {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_time_value)).setText(context.getString(R.string.planner_h_min_format, Long.valueOf(plannerJourney.getDuration() / 60 / 60), Long.valueOf((plannerJourney.getDuration() / 60) % 60)));
                    }
                    // A null price hides both the label and the value. Otherwise the price text
                    // has its dot replaced by the default locale's decimal separator, so 3.4
                    // becomes 3,4 where that separator is a comma.
                    if (plannerJourney.getPrice() != null) {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost_value)).setVisibility(0);
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost)).setVisibility(0);
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost_value)).setText(context.getString(R.string.planner_pln_format, StringUtils.replace(plannerJourney.getPrice().toString(), ".", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()))));
                    } else {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost_value)).setVisibility(8);
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost)).setVisibility(8);
                    }
                    ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_on_target_time)).setVisibility(0);
                    ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_on_target)).setVisibility(0);
                    ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_on_target_time)).setText(viewHolder6.formatTime(plannerJourney.getEndTime()));
                    DateUtils.formatTimeFromIso(plannerJourney.getEndTime());
                    View itemView2 = viewHolder6.itemView;
                    // The row click carries the journey, its position and code 2; the walk-only
                    // branch passes code 3.
                    UiUtils.setDebouncedClickListener(itemView2, new PaymentCardClickAction(viewHolder6, plannerJourney, i, 2));
                    RecyclerView rv_stages = (RecyclerView) viewHolder6.itemView.findViewById(ViewIds.rv_stages);
                    // The manager is built vertical and then switched to orientation 0,
                    // horizontal, so the stages sit in one row. A new manager and a new
                    // PlannerAndTicketsAdapter are created on every bind.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
                    linearLayoutManager.setOrientation(0);
                    rv_stages.setLayoutManager(linearLayoutManager);
                    rv_stages.setAdapter(new PlannerAndTicketsAdapter(context, plannerJourney, viewHolder6, i));
                    View placeHolder = viewHolder6.itemView.findViewById(ViewIds.placeholder);
                    // The last row hides its placeholder (8) and every other row shows it (0).
                    // Both cases must be set because holders are recycled.
                    if (z) {
                        placeHolder.setVisibility(8);
                    } else {
                        placeHolder.setVisibility(0);
                    }
                    // True when the journey starts with a walk or a wait.
                    boolean equalsNullable = Intrinsics.areEqual(((JourneyStage) plannerJourney.getStages().get(0)).getTransportType(), "WALK") || Intrinsics.areEqual(((JourneyStage) plannerJourney.getStages().get(0)).getTransportType(), "WAIT");
                    // There are three outcomes. When checkIfIsNotToGo holds, a blue countdown to
                    // departure is shown. Otherwise, when the journey opens with a walk or wait
                    // and checkIfNotToLate holds, a pink countdown from the journey offset is
                    // shown. Every other case falls through to the dimmed drove-away state. The
                    // walk-or-wait test reads stage 0, so the stage list must not be empty.
                    if (plannerJourney.checkIfIsNotToGo()) {
                        // Seconds from UiUtils are truncated to whole minutes: 119 s gives 1 and
                        // 59 s gives 0.
                        int minutesUntilDeparture = UiUtils.getSecondsUntilDeparture(plannerJourney) / 60;
                        if (minutesUntilDeparture == 0) {
                            TextView b = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                            // With a walk or wait first the label is planner_come_out, otherwise
                            // go_away_now. The later blue branches make the same choice between
                            // planner_come_out and go_away_.
                            String string2 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_now);
                            b.setText(string2);
                            UiUtils.setTextColorFromResource(b, R.color.blue_color);
                            TextView b2 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                            String string3 = context.getString(R.string.planner_now);
                            b2.setText(string3);
                            UiUtils.setTextColorFromResource(b2, R.color.blue_color);
                            return;
                        } else if (minutesUntilDeparture >= 1 && minutesUntilDeparture < 61) {
                            TextView b3 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                            String string4 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_);
                            b3.setText(string4);
                            UiUtils.setTextColorFromResource(b3, R.color.blue_color);
                            TextView b4 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                            String string5 = context.getString(R.string.planner_in_min_format, Integer.valueOf(minutesUntilDeparture));
                            b4.setText(string5);
                            UiUtils.setTextColorFromResource(b4, R.color.blue_color);
                            return;
                        } else {
                            // For example, 135 minutes gives i2 = 2 and i3 = 15. Any value of 61
                            // or more gives an i2 of at least 1, so the block after this if is
                            // reached only for negative minute counts.
                            int i2 = minutesUntilDeparture / 60;
                            int i3 = minutesUntilDeparture % 60;
                            if (i2 >= 1) {
                                Calendar cal2 = Calendar.getInstance();
                                cal = DateUtils.toWarsawCalendar(cal2);
                                cal.add(10, i2);
                                cal.add(12, i3);
                                TextView b5 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string6 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_);
                                b5.setText(string6);
                                UiUtils.setTextColorFromResource(b5, R.color.blue_color);
                                TextView b6 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                // The value shows the journey's start time, formatted by the
                                // holder inside the at string, instead of a relative count.
                                String string7 = viewHolder6.itemView.getContext().getString(R.string.at, viewHolder6.formatTime(plannerJourney.getStartTime()));
                                b6.setText(string7);
                                UiUtils.setTextColorFromResource(b6, R.color.blue_color);
                                return;
                            }
                            TextView b7 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                            String string8 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_);
                            b7.setText(string8);
                            UiUtils.setTextColorFromResource(b7, R.color.blue_color);
                            TextView b8 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                            String string9 = context.getString(R.string.planner_in_h_min_format, Integer.valueOf(i2), Integer.valueOf(i3));
                            b8.setText(string9);
                            UiUtils.setTextColorFromResource(b8, R.color.blue_color);
                            return;
                        }
                    } else if (equalsNullable && plannerJourney.checkIfNotToLate()) {
                        JourneyStage journeyStage2 = (JourneyStage) plannerJourney.getStages().get(0);
                        // equalsNullable is already true here, so the first test always holds and
                        // the choice rests on the stage count. For WALK then BUS the offset uses
                        // the bus stage's start time and arrival delay, while a journey of a
                        // single WALK stage uses that stage itself.
                        int calculateJourneyOffset = (Intrinsics.areEqual(journeyStage2.getTransportType(), "WAIT") || Intrinsics.areEqual(journeyStage2.getTransportType(), "WALK")) && plannerJourney.getStages().size() != 1 ? plannerJourney.calculateJourneyOffset(((JourneyStage) plannerJourney.getStages().get(1)).getStartTime(), ((JourneyStage) plannerJourney.getStages().get(1)).getArrivalDelay()) : plannerJourney.calculateJourneyOffset(journeyStage2.getStartTime(), journeyStage2.getArrivalDelay());
                        int i4 = calculateJourneyOffset / 60;
                        // A negative offset skips every pink branch and ends in the drove-away
                        // state below.
                        if (calculateJourneyOffset >= 0) {
                            // Offset seconds become whole minutes: 0 to 59 s gives 0 and shows
                            // planner_now with go_away_now.
                            if (i4 == 0) {
                                TextView b11 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                String string11 = context.getString(R.string.planner_now);
                                b11.setText(string11);
                                UiUtils.setTextColorFromResource(b11, R.color.pink);
                                TextView b12 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string12 = context.getString(R.string.go_away_now);
                                b12.setText(string12);
                                UiUtils.setTextColorFromResource(b12, R.color.pink);
                                return;
                            } else if (i4 >= 0 && i4 < 61) {
                                TextView b13 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string13 = context.getString(R.string.go_away);
                                b13.setText(string13);
                                UiUtils.setTextColorFromResource(b13, R.color.pink);
                                TextView b14 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                String string14 = context.getString(R.string.planner_min_format, Integer.valueOf(i4));
                                b14.setText(string14);
                                UiUtils.setTextColorFromResource(b14, R.color.pink);
                                return;
                            } else if (i4 >= 0) {
                                int i5 = i4 / 60;
                                int i6 = i4 % 60;
                                TextView b15 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string15 = context.getString(R.string.go_away);
                                b15.setText(string15);
                                Context colorContext = b15.getContext();
                                Object lock = Lock.lock;
                                b15.setTextColor(ContextCompat.getColor(colorContext, R.color.pink));
                                TextView b16 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                format = context.getString(R.string.planner_h_min_format, Integer.valueOf(i5), Integer.valueOf(i6));
                                b16.setText(format);
                                UiUtils.setTextColorFromResource(b16, R.color.pink);
                                return;
                            }
                        }
                    }
                    // Reached when neither countdown applies or the offset is negative. The row is
                    // dimmed to half opacity and labelled drove_away in pink. The value text is
                    // set to format, which nothing on this path has filled, so it is cleared.
                    viewHolder6.itemView.setAlpha(0.5f);
                    TextView b17 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                    String string16 = context.getString(R.string.drove_away);
                    b17.setText(string16);
                    Context droveAwayContext = b17.getContext();
                    Object droveAwayLock = Lock.lock;
                    b17.setTextColor(ContextCompat.getColor(droveAwayContext, R.color.pink));
                    TextView b18 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                    b18.setText(format);
                } else if (holder instanceof ResultViewHolder) {
                    // Walk-only journeys: the label is fixed to walking_route, the cost views are
                    // hidden, and no countdown is computed.
                    ResultViewHolder walkHolder = (ResultViewHolder) holder;
                    Journey walkJourney = (Journey) this.items.get(i);
                    boolean isLastWalk = getItemCount() - 1 == i;
                    Context walkContext = walkHolder.itemView.getContext();
                    walkHolder.itemView.setAlpha(1.0f);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_come_out_now)).setText(walkContext.getString(R.string.walking_route));
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_cost_value)).setVisibility(8);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_cost)).setVisibility(8);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_on_target_time)).setVisibility(0);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_on_target)).setVisibility(0);
                    // Same rounding as the transit branch, so 4500 s is passed to the
                    // hour-and-minute format as 1 and 15.
                    long walkMinutes = walkJourney.getDuration() / 60;
                    if (walkMinutes == 0) {
                        ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_time_value)).setText(walkContext.getString(R.string.planner_now));
                    } else if (walkMinutes >= 0 && walkMinutes < 61) {
                        ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_time_value)).setText(walkContext.getString(R.string.planner_min_format, Long.valueOf(walkJourney.getDuration() / 60)));
                    } else {
                        ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_time_value)).setText(walkContext.getString(R.string.planner_h_min_format, Long.valueOf(walkJourney.getDuration() / 60 / 60), Long.valueOf((walkJourney.getDuration() / 60) % 60)));
                    }
                    View walkItemView = walkHolder.itemView;
                    // The row click carries code 3, unlike the code 2 used for transit rows.
                    UiUtils.setDebouncedClickListener(walkItemView, new PaymentCardClickAction(walkHolder, walkJourney, i, 3));
                    RecyclerView walkStages = (RecyclerView) walkHolder.itemView.findViewById(ViewIds.rv_stages);
                    LinearLayoutManager walkLayoutManager = new LinearLayoutManager(null, 1, false);
                    walkLayoutManager.setOrientation(0);
                    walkStages.setLayoutManager(walkLayoutManager);
                    walkStages.setAdapter(new PlannerAndTicketsAdapter(walkContext, walkJourney, walkHolder, i));
                    View walkPlaceHolder = walkHolder.itemView.findViewById(ViewIds.placeholder);
                    // The same placeholder rule applies: hidden on the last row, shown on all
                    // others.
                    if (isLastWalk) {
                        walkPlaceHolder.setVisibility(8);
                    } else {
                        walkPlaceHolder.setVisibility(0);
                    }
                    TextView targetTime = (TextView) walkHolder.itemView.findViewById(ViewIds.tv_on_target_time);
                    String endTime = walkJourney.getEndTime();
                    Calendar today = CalendarUtils.getCalendar("getInstance()");
                    // The trailing Z is stripped because the pattern has no zone field, so the
                    // text is read without applying that marker. An end time without the
                    // milliseconds part does not fit this pattern.
                    org.joda.time.DateTime parsed = DateFormatFactory.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withLocale(Locale.getDefault())
                            .parseDateTime(StringUtils.replace(endTime, "Z", ""));
                    // The arrival calendar uses the default time zone and is compared with today
                    // on fields 1, 2 and 6, which are YEAR, MONTH and DAY_OF_YEAR.
                    Calendar arrival = Calendar.getInstance();
                    arrival.setTime(new Date(parsed.getMillis()));
                    Date time;
                    String pattern;
                    // Same day: show only the time, otherwise include the date.
                    if (today.get(1) == arrival.get(1) && today.get(2) == arrival.get(2)
                            && today.get(6) == arrival.get(6)) {
                        time = arrival.getTime();
                        pattern = "HH:mm";
                    } else {
                        time = arrival.getTime();
                        pattern = "dd.MM HH:mm";
                    }
                    // An arrival on the same day shows as HH:mm, any other day as dd.MM HH:mm.
                    // Unlike the transit branch, the target time here is formatted in place rather
                    // than by the holder.
                    targetTime.setText(DateUtils.formatDate(time, pattern));
                }
                return;
            case 5:
                PlannerSavedLocation plannerSavedLocation = (PlannerSavedLocation) this.items.get(i);
                // The holder class follows the view type. A real saved location shows its name and
                // icon and gets click code 23 plus a long-click listener with code 1. The add
                // entry gets only click code 24 and no text.
                if (holder instanceof PlannerSavedLocationHolder) {
                    PlannerSavedLocationHolder viewHolder7 = (PlannerSavedLocationHolder) holder;
                    ((TextView) viewHolder7.itemView.findViewById(ViewIds.tv_title)).setText(plannerSavedLocation.getName());
                    ((ImageView) viewHolder7.itemView.findViewById(ViewIds.iv_icon)).setImageResource(PlannerSavedLocationIconType.Companion.getPlannerSavedLocationIcon(plannerSavedLocation.getIconId()));
                    UiUtils.setTouchListeners(viewHolder7.itemView);
                    View itemView3 = viewHolder7.itemView;
                    UiUtils.setDebouncedClickListener(itemView3, new ItemClickAction(viewHolder7, 23, plannerSavedLocation));
                    viewHolder7.itemView.setOnLongClickListener(new LongClickListener(viewHolder7, plannerSavedLocation, 1));
                    return;
                } else if (holder instanceof PlannerAddLocationHolder) {
                    PlannerAddLocationHolder addHolder = (PlannerAddLocationHolder) holder;
                    UiUtils.setTouchListeners(addHolder.itemView);
                    View itemView4 = addHolder.itemView;
                    UiUtils.setDebouncedClickListener(itemView4, new ItemClickAction(addHolder, 24, plannerSavedLocation));
                    return;
                } else {
                    // A holder of any other class is left unbound.
                    return;
                }
            case 6:
                SavedLocationIconItem iconItem = (SavedLocationIconItem) this.items.get(i);
                SavedLocationIconHolder viewHolder8 = (SavedLocationIconHolder) holder;
                ((ImageView) viewHolder8.itemView.findViewById(ViewIds.iv_icon)).setImageResource(PlannerSavedLocationIconType.Companion.getPlannerSavedLocationIcon(iconItem.getIconType()));
                // Both backgrounds are set explicitly, so a recycled icon cell does not keep the
                // highlight of its previous item.
                if (iconItem.getSelected()) {
                    viewHolder8.itemView.setBackgroundResource(R.drawable.orange_background);
                } else {
                    viewHolder8.itemView.setBackgroundResource(R.drawable.light_gray_background);
                }
                UiUtils.setTouchListeners(viewHolder8.itemView);
                View itemView5 = viewHolder8.itemView;
                // A click carries action code 25 and the icon item.
                UiUtils.setDebouncedClickListener(itemView5, new ItemClickAction(viewHolder8, 25, iconItem));
                return;
            case 7:
                ClickableViewHolder viewHolder9 = (ClickableViewHolder) holder;
                PlannerTimeOption plannerTimeOption = (PlannerTimeOption) this.items.get(i);
                ((TextView) viewHolder9.itemView.findViewById(ViewIds.tv_time_option_name)).setText(plannerTimeOption.getName());
                ((CheckBox) viewHolder9.itemView.findViewById(ViewIds.cb_select_time_option)).setChecked(plannerTimeOption.getSelected());
                View itemView6 = viewHolder9.itemView;
                UiUtils.setDebouncedClickListener(itemView6, new ItemClickAction(viewHolder9, 26, plannerTimeOption));
                UiUtils.setTouchListeners(viewHolder9.itemView);
                return;
            case 8:
                StopViewHolder viewHolder10 = (StopViewHolder) holder;
                Object obj2 = this.items.get(i);
                ScheduleFavourite scheduleFavourite = (ScheduleFavourite) obj2;
                // A null element is skipped, leaving the recycled row showing whatever it held
                // before.
                if (scheduleFavourite != null) {
                    ((TextView) viewHolder10.itemView.findViewById(ViewIds.tv_number)).setText(scheduleFavourite.getNameLine());
                    ((TextView) viewHolder10.itemView.findViewById(ViewIds.tv_start)).setText(scheduleFavourite.getStopName());
                    ((TextView) viewHolder10.itemView.findViewById(ViewIds.tv_target)).setText(scheduleFavourite.getNameDirection());
                    UiUtils.setTouchListeners(viewHolder10.itemView);
                    View itemView7 = viewHolder10.itemView;
                    // A click runs ActionRunnable with code 0 and the favourite.
                    UiUtils.setDebouncedClickListener(itemView7, new ActionRunnable(viewHolder10, 0, scheduleFavourite));
                    ((ImageView) viewHolder10.itemView.findViewById(ViewIds.iv_icon)).setImageResource(TransportIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(scheduleFavourite.getIconType()));
                    return;
                }
                return;
            case 9:
                LineClickViewHolder viewHolder11 = (LineClickViewHolder) holder;
                TransportSection section = (TransportSection) this.items.get(i);
                // A null section is skipped like a null favourite. Lists from setSectionsWithLines
                // contain no nulls, but those from setItems may.
                if (section != null) {
                    ((TextView) viewHolder11.itemView.findViewById(ViewIds.tv_title)).setText(section.getName());
                    ((ImageView) viewHolder11.itemView.findViewById(ViewIds.iv_icon)).setImageResource(TransportSectionTypeEnum.Companion.getTransportIconOnGrayBackground(section.getType()));
                    String type = section.getType();
                    // Rail and minibus lines use a single column, all others four.
                    int i7 = Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_TRAM.getValue()) || Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_BUS.getValue()) || (!Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_RAIL.getValue()) && !Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_MINIBUS.getValue())) ? 4 : 1;
                    RecyclerView rv_lines = (RecyclerView) viewHolder11.itemView.findViewById(ViewIds.rv_lines);
                    viewHolder11.itemView.getContext();
                    // The column count also tells TransportLineAdapter whether the grid has four
                    // columns: a tram section gets four columns and true, a rail section one
                    // column and false.
                    rv_lines.setLayoutManager(new GridLayoutManager(null, i7));
                    List<TransportLine> lineList = section.getLineList();
                    // Lines are sorted by the section only when a line list exists; otherwise the
                    // nested adapter receives null.
                    List<TransportLine> sortList = lineList != null ? section.sortList(lineList) : null;
                    rv_lines.setAdapter(new TransportLineAdapter(sortList, viewHolder11, i7 == 4));
                }
                return;
            default:
                // Serves any typeid not handled above, in practice 10. A null label shows as the
                // empty string, and a null description leaves format at its initial empty string.
                WizardStepHolder estHolder = (WizardStepHolder) holder;
                CDMWizzardStepItemResponse wizzardStepItem = (CDMWizzardStepItemResponse) this.items.get(i);
                TextView textView4 = (TextView) estHolder.itemView.findViewById(ViewIds.educational_establishment_name);
                String label = wizzardStepItem.getLabel();
                if (label == null) {
                    label = "";
                }
                textView4.setText(label);
                TextView textView5 = (TextView) estHolder.itemView.findViewById(ViewIds.educational_establishment_address);
                String description = wizzardStepItem.getDescription();
                if (description != null) {
                    format = description;
                }
                textView5.setText(format);
                // Uses a plain click listener with action code 16 and the wizard item.
                estHolder.itemView.setOnClickListener(new SwitchClickListener(estHolder, 16, wizzardStepItem));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Each id inflates its own layout and gives its holder the listener cast to that id's
        // interface. The view type matters only for ids 1, 4 and 5.
        switch (this.typeid) {
            case 0:
                View view = WorkUtils.inflateView(parent, "parent", R.layout.on_boarding_item, parent, false);
                return new SimpleViewHolder(view);
            case 1:
                LayoutInflater inflater = WorkUtils.getInflater(parent, "parent");
                // View type 0 from getItemViewType gives the CICO layout; every other payment type
                // falls to the parking layout.
                if (i == 0) {
                    // attachToRoot is false, so the RecyclerView adds the inflated view itself.
                    View view2 = inflater.inflate(R.layout.waiting_payment_cico_item, parent, false);
                    WaitingPaymentListener waitingPaymentListener = (WaitingPaymentListener) this.listener;
                    return new ScheduleInteractionHolder(view2, waitingPaymentListener);
                }
                View view3 = inflater.inflate(R.layout.waiting_payment_parking_item, parent, false);
                WaitingPaymentListener waitingPaymentListener2 = (WaitingPaymentListener) this.listener;
                return new MinutesInteractionHolder(view3, waitingPaymentListener2);
            case 2:
                View view4 = WorkUtils.inflateView(parent, "parent", R.layout.cico_history_organizer_item, parent, false);
                CicoOrganizerListener cicoOrganizerListener = (CicoOrganizerListener) this.listener;
                return new CicoOrganizerHolder(view4, cicoOrganizerListener);
            case 3:
                View view5 = WorkUtils.inflateView(parent, "parent", R.layout.planer_transport_type_item, parent, false);
                JourneyStageCallback journeyStageCallback = (JourneyStageCallback) this.listener;
                return new TransportTypeHolder(view5, journeyStageCallback);
            case 4:
                View view6 = WorkUtils.inflateView(parent, "parent", R.layout.planner_journey_simple_item, parent, false);
                // Both journey holders share one layout. View type 1 gives the transit holder and
                // 0 the walk-only holder.
                if (i == 1) {
                    PlannerCallback plannerCallback = (PlannerCallback) this.listener;
                    return new SimpleResultViewHolder(view6, plannerCallback);
                }
                PlannerCallback plannerCallback2 = (PlannerCallback) this.listener;
                return new ResultViewHolder(view6, plannerCallback2);
            case 5:
                LayoutInflater inflater2 = WorkUtils.getInflater(parent, "parent");
                // View type 0 is the add entry. Every other value becomes a saved-location row.
                if (i == 0) {
                    View view7 = inflater2.inflate(R.layout.planner_saved_location_add, parent, false);
                    OnLastLocationSelectedListener onLastLocationSelectedListener = (OnLastLocationSelectedListener) this.listener;
                    return new PlannerAddLocationHolder(view7, onLastLocationSelectedListener);
                }
                View view8 = inflater2.inflate(R.layout.planner_saved_location_item, parent, false);
                OnLastLocationSelectedListener onLastLocationSelectedListener2 = (OnLastLocationSelectedListener) this.listener;
                return new PlannerSavedLocationHolder(view8, onLastLocationSelectedListener2);
            case 6:
                View view9 = WorkUtils.inflateView(parent, "parent", R.layout.planner_saved_location_icon_item, parent, false);
                SavedLocationIconListener savedLocationIconListener = (SavedLocationIconListener) this.listener;
                return new SavedLocationIconHolder(view9, savedLocationIconListener);
            case 7:
                View view10 = WorkUtils.inflateView(parent, "parent", R.layout.planner_time_option_item, parent, false);
                PlannerTimeOptionListener plannerTimeOptionListener = (PlannerTimeOptionListener) this.listener;
                return new ClickableViewHolder(view10, plannerTimeOptionListener);
            case 8:
                View view11 = WorkUtils.inflateView(parent, "parent", R.layout.schedule_favorite_item, parent, false);
                ScheduleFavouriteListener scheduleFavouriteListener = (ScheduleFavouriteListener) this.listener;
                return new StopViewHolder(view11, scheduleFavouriteListener);
            case 9:
                View view12 = WorkUtils.inflateView(parent, "parent", R.layout.schedule_transport_with_lines_item, parent, false);
                TransportLineClickListener lineSelectionListener = (TransportLineClickListener) this.listener;
                return new LineClickViewHolder(view12, lineSelectionListener);
            // Covers typeid 10 and any value outside 0 to 9.
            default:
                View view13 = WorkUtils.inflateView(parent, "parent", R.layout.education_establishment_item, parent, false);
                EducationEstablishmentListener educationEstablishmentListener = (EducationEstablishmentListener) this.listener;
                return new WizardStepHolder(view13, educationEstablishmentListener);
        }
    }

    public final void updateItems(List<? extends Object> inputList) {
        // Clears and refills items, then notifies, all while holding this adapter's monitor. The
        // nested synchronized on the same object is reentrant and simply locks again. The lock
        // only excludes other code that synchronizes on this adapter; setItems and
        // setSectionsWithLines do not take it.
        synchronized (this) {
            // Passing this adapter's own items list would empty it before the copy, leaving no
            // rows.
            this.items.clear();
            this.items.addAll(inputList);
            synchronized (this) {
                notifyDataSetChanged();
            }
        }
    }

    // Keeps only the sections that have at least one line.
    public final void setSectionsWithLines(List<? extends TransportSection> items) {
        // Cleared before filtering, so an empty input leaves the adapter with no rows.
        this.items.clear();
        ArrayList<Object> arrayList = this.items;
        ArrayList<Object> arrayList2 = new ArrayList<>();
        Iterator<? extends TransportSection> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TransportSection next = it.next();
            List<TransportLine> list = null;
            TransportSection transportSection = next;
            // Null sections and sections whose line list is null or empty are dropped. For
            // example, a tram section with three lines, a null and a bus section without lines
            // leave only the tram.
            if (transportSection != null) {
                list = transportSection.getLineList();
            }
            if (!(list == null || list.isEmpty())) {
                arrayList2.add(next);
            }
        }
        // The kept sections are added in one call in input order, followed by a single full
        // refresh.
        arrayList.addAll(arrayList2);
        notifyDataSetChanged();
    }

    public final void setItems(List<? extends Object> inputList) {
        // Replaces the contents without the lock that updateItems takes. As there, passing the
        // adapter's own items list leaves it empty.
        this.items.clear();
        this.items.addAll(inputList);
        notifyDataSetChanged();
    }
}
