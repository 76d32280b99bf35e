package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.callbacks2.JourneyStageCallback;
import app.ui.adapter.DiscountInteraction;
import app.ui.adapter.SimpleViewHolder3;
import app.ui.adapters.SpecialNotificationNavigation;
import app.ui.adapters.ViewFinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.entity.PurchaseHistoryUtils;
import pl.bralenor.mka.imka.entity.TariffWithSubareasList;
import pl.bralenor.mka.imka.entity.TrainStop;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;
import pl.bralenor.mka.imka.request.wizard.GoCarrierStopsRequest;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;

import selection.StopSelectionCallback;

/**
 * One adapter class for several lists (R8 merged them and placed the class in this package), the
 * kind chosen by constructor; h and g hold what each kind's callers read and write under those
 * names.
 * Kind 0: the purchases; h the purchases shown, g the operators' logos by operator id, the
 * placeholder shows while the list is empty.
 * Kind 1: the names of an operator's discounts in a user editor's operator row (h); g the
 * screen they report to.
 * Kind 2: the journey details' stages (h), each with its place, start time and transport icon, a
 * tap reports the stage to the screen; a last row shows the journey's end at the target address.
 * Kind 3: the stop rows of a ticket's route (the STOPS items' steps), each with its label and
 * chosen stop, a tap hands the row to the screen to pick its stop; g the stops on offer.
 * Kind 4: the special notifications as pages, one per id of g (the ids still to show), drawn from
 * the notifications by id, each with its calls to action and its close; h the notification being
 * acted on.
 * Kind 5: the parking zones (tariffs) of a city; g the chosen tariff (a tap chooses), h the
 * tariff at the user's place, shown chosen while none is.
 */
public final class i0_2 extends m0_2 {
    public final int kind;
    public Object h;
    public Object g;
    /** Kind 3: the stop rows; kind 5: the tariffs. */
    public final List rows;
    /** Kind 4: the notifications by id. */
    public final Map byId;
    /** The screen, listener or context the rows belong to. */
    public final Object owner;
    public final TextView placeHolder;
    /** Kind 2: the target address; kind 3: the level (product id) of the step. */
    public final String text;
    public final OperatorsItem operator;

    private i0_2(int kind, Object h, Object g, List rows, Map byId, Object owner, TextView placeHolder, String text,
            OperatorsItem operator) {
        this.kind = kind;
        this.h = h;
        this.g = g;
        this.rows = rows;
        this.byId = byId;
        this.owner = owner;
        this.placeHolder = placeHolder;
        this.text = text;
        this.operator = operator;
    }

    public i0_2(ArrayList purchases, PurchaseHistoryActivity activity, TextView placeHolder) {
        this(0, new ArrayList(purchases), new LinkedHashMap(), null, null, activity, placeHolder, null, null);
        placeHolder.setVisibility(((List) this.h).isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The discount names of one operator, in the order given. */
    public i0_2(List discounts, Context context, DiscountInteraction listener, OperatorsItem operator) {
        this(1, new ArrayList(discounts), listener, null, null, context, null, null, operator);
    }

    public i0_2(List stages, JourneyStageCallback screen, @Nullable String targetAddress) {
        this(2, new ArrayList(stages), null, null, null, screen, null, targetAddress, null);
    }

    public i0_2(List stopItems, StopSelectionCallback screen, @Nullable String productId) {
        this(3, stopItems, new ArrayList(), new ArrayList(), null, screen, null, productId, null);
        for (Object item : stopItems) {
            List steps = item == null ? null : ((CDMWizzardStepItemResponse) item).getSteps();
            if (steps != null) {
                this.rows.addAll(steps);
            }
        }
    }

    public i0_2(Map notificationsById, Context context, List ids) {
        this(4, null, ids, null, notificationsById, context, null, null, null);
    }

    public i0_2(List tariffs, @Nullable TariffWithSubareasList tariff, Context context) {
        this(5, null, tariff, tariffs, null, context, null, null, null);
    }

    /** Shows these purchases instead of the ones before. */
    public final void o(List purchases) {
        ((List) this.h).clear();
        ((List) this.h).addAll(purchases);
        this.placeHolder.setVisibility(((List) this.h).isEmpty() ? View.VISIBLE : View.GONE);
        d();
    }

    /** Kind 3: no row has a stop any more. */
    public final void i() {
        for (Object row : this.rows) {
            ((CDMWizzardStepItemRequest) row).setBusStop(null);
        }
        d();
    }

    /** Kind 3: whether every row has its stop. */
    public final boolean j() {
        for (Object row : this.rows) {
            if (((CDMWizzardStepItemRequest) row).getBusStop() == null) {
                return false;
            }
        }
        return !this.rows.isEmpty();
    }

    /** Kind 3: the request for the stops of the row at position, given the stops the other rows have. */
    public final GoCarrierStopsRequest k(String operatorValue, int position, String transactionType) {
        return new GoCarrierStopsRequest(operatorValue, position == 0 ? null : stopId(0), position == 1 ? null : stopId(1),
                transactionType);
    }

    /** Kind 3: the stops on offer for the row at position, less those the other rows have. */
    public final ArrayList<TrainStop> l(int position) {
        ArrayList stops = new ArrayList((List) this.g);
        for (int i = 0; i < this.rows.size(); i++) {
            TrainStop chosen = ((CDMWizzardStepItemRequest) this.rows.get(i)).getBusStop();
            if (i != position && chosen != null) {
                stops.remove(chosen);
            }
        }
        return stops;
    }

    /** Kind 3: the row at index gets this stop. */
    public final void n(TrainStop stop, int index) {
        if (index >= 0 && index < this.rows.size()) {
            ((CDMWizzardStepItemRequest) this.rows.get(index)).setBusStop(stop);
            d();
        }
    }

    private String stopId(int index) {
        TrainStop stop = index < this.rows.size() ? ((CDMWizzardStepItemRequest) this.rows.get(index)).getBusStop() : null;
        return stop == null ? null : stop.getId();
    }

    /** "HH:mm" of a planner time ("yyyy-MM-dd'T'HH:mm:ss..."); other text as it is. */
    private static String clock(String time) {
        return time != null && time.length() >= 16 && time.charAt(10) == 'T' ? time.substring(11, 16) : time;
    }

    @Override
    public int a() {
        switch (this.kind) {
            case 2:
                return ((List) this.h).size() + 1;
            case 3:
            case 5:
                return this.rows.size();
            case 4:
                return ((List) this.g).size();
            default:
                return ((List) this.h).size();
        }
    }

    @Override
    public void f(p1_2 holder, int position) {
        View row = holder.b;
        switch (this.kind) {
            case 1:
                ((Discount) ((List) this.h).get(position)).displayDescription((Context) this.owner, (TextView) row.findViewById(R.id.discount_name));
                return;
            case 2: {
                List stages = (List) this.h;
                TextView name = row.findViewById(R.id.tv_stage_name);
                TextView time = row.findViewById(R.id.tv_stage_time);
                ImageView icon = row.findViewById(R.id.iv_stage_icon);
                if (position == stages.size()) {
                    JourneyStage last = stages.isEmpty() ? null : (JourneyStage) stages.get(stages.size() - 1);
                    name.setText(this.text);
                    time.setText(last == null ? null : clock(last.getEndTime()));
                    icon.setVisibility(View.INVISIBLE);
                    row.setOnClickListener(null);
                    return;
                }
                JourneyStage stage = (JourneyStage) stages.get(position);
                name.setText(stage.getFromPlace().getName());
                time.setText(clock(stage.getStartTime()));
                TransportType.Companion types = TransportType.Companion;
                icon.setImageResource(types.getTransportIconOnGrayBackground(types.fromSCString(stage.getTransportType()).getValue()));
                icon.setVisibility(View.VISIBLE);
                row.setOnClickListener(view -> ((JourneyStageCallback) this.owner).onJourneyStageSelected(stage));
                return;
            }
            case 3: {
                CDMWizzardStepItemRequest step = (CDMWizzardStepItemRequest) this.rows.get(position);
                ((TextView) row.findViewById(R.id.tv_label)).setText(step.getLabel());
                ((TextView) row.findViewById(R.id.tv_stop_name)).setText(step.getBusStop() == null ? null : step.getBusStop().getName());
                row.setOnClickListener(view -> ((StopSelectionCallback) this.owner).onItemSelected(step, holder.getAdapterPosition()));
                return;
            }
            case 4: {
                SpecialNotification notification = (SpecialNotification) this.byId.get(((List) this.g).get(position));
                ((TextView) row.findViewById(R.id.tv_name)).setText(notification == null ? null : notification.getName());
                ((TextView) row.findViewById(R.id.tv_description)).setText(notification == null ? null : notification.getDescription());
                // The page's calls to action and its close (SpecialNotificationNavigation kinds 0, 1 and 2).
                bindCta(row.findViewById(R.id.bt_cta1), notification, notification == null ? null : notification.getCta1(), 0);
                bindCta(row.findViewById(R.id.bt_cta2), notification, notification == null ? null : notification.getCta2(), 1);
                app.ui.UiUtils.setDebouncedClickListener(row.findViewById(R.id.iv_close), new SpecialNotificationNavigation((ViewFinder) this.owner, notification, 2));
                return;
            }
            case 5: {
                TariffWithSubareasList tariff = (TariffWithSubareasList) this.rows.get(position);
                ((TextView) row.findViewById(R.id.tv_zone_name)).setText(tariff.getSppTariffsItem() == null ? null : tariff.getSppTariffsItem().getName());
                ((RadioButton) row.findViewById(R.id.rb_zone)).setChecked(tariff == (this.g != null ? this.g : this.h));
                row.setOnClickListener(view -> {
                    this.g = tariff;
                    if (this.owner instanceof pa.StopClickHandler) {
                        ((pa.StopClickHandler) this.owner).onZoneClick(tariff);
                    }
                    d();
                });
                return;
            }
            default:
                break;
        }
        PurchaseHistory purchase = (PurchaseHistory) ((List) this.h).get(position);
        PurchaseHistoryActivity activity = (PurchaseHistoryActivity) this.owner;
        PurchaseHistoryUtils.INSTANCE.displayPriceStatusData(purchase, row.findViewById(R.id.purchase_price),
                row.findViewById(R.id.purchase_data), row.findViewById(R.id.purchase_status), null, activity);
        ((TextView) row.findViewById(R.id.purchase_type)).setText(purchase.getProduct() != null ? purchase.getProduct() : purchase.getPurchaseType());
        ((TextView) row.findViewById(R.id.operator_name)).setText(purchase.getPurchaseTypeId() != null && purchase.getPurchaseTypeId() == 2
                ? purchase.getParkingAdress() : purchase.getOrganizer());
        Integer operatorId = purchase.getOperatorId();
        Bitmap logo = operatorId == null ? null : (Bitmap) ((Map) this.g).get(String.valueOf(operatorId));
        PurchaseHistoryUtils.INSTANCE.displayLogo((ImageView) row.findViewById(R.id.operator_logo), activity, logo);
        // A tap on the row opens the purchase's details (ItemClickAction case 7).
        app.ui.UiUtils.setDebouncedClickListener(row, new app.ui.adapter.ItemClickAction(new app.ui.adapter.PaymentInteractionHolder(row, activity), 7, purchase));
    }

    /** Kind 4: a call to action's button, shown with its title where the notification has it. */
    private void bindCta(TextView button, SpecialNotification notification, SpecialNotificationCta cta, int kind) {
        button.setVisibility(cta == null ? View.GONE : View.VISIBLE);
        button.setText(cta == null ? null : cta.getTitle());
        app.ui.UiUtils.setDebouncedClickListener(button, new SpecialNotificationNavigation((ViewFinder) this.owner, notification, kind));
    }

    @Override
    public p1_2 g(RecyclerView parent, int viewType) {
        int layout;
        switch (this.kind) {
            case 1:
                layout = R.layout.discount_name_item;
                break;
            case 2:
                layout = R.layout.transport_stage_item;
                break;
            case 3:
                layout = R.layout.stop_select_item;
                break;
            case 4:
                layout = R.layout.special_notification_item;
                break;
            case 5:
                layout = R.layout.parking_zone_item;
                break;
            default:
                layout = R.layout.purchase_history_item;
                break;
        }
        return new SimpleViewHolder3(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }
}
