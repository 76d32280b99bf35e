/*
 * Drives one of two list kinds, chosen by mode: ticket groups (mode 0) bound into TicketViewHolder
 * rows, or train stops (mode 1) bound into StopRowHolder or StopItemHolder rows. Three fields are
 * shared between the modes. In mode 0, listener, stageCallbackOrAllStops and currencyOrLastStops
 * hold a TicketListener, a JourneyStageCallback and a currency string. In mode 1 the same fields
 * hold a StopListener, the all-stops list and the last-stops list. In mode 1, items lists the
 * last-stops section first and the all-stops section after it, and the head of each section is
 * flagged first so it gets the header layout. filterStops rebuilds items from the two source lists
 * after resetFirstFlags has cleared the old heads.
 */
package app.planner2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import actions.StopFilter;
import app.ui.adapter.MultiTypeAdapter2;
import app.ui.adapter.SwitchClickListener;
import app.callbacks2.JourneyStageCallback;
import app.ticket.holder.TicketListener;
import checks.ParamChecks;
import kotlin.collections.CollectionsKt;
import formats.DateFormatFactory;
import proto.PreconditionsUtil;
import app.schedule.adapter.ActionRunnable;
import kotlin.sequences.SequencesKt;
import strings.StringUtils;
import app.ui.UiUtils;
import views.ViewIds;
import app.transport.wizard.StopItemHolder;
import app.transport.wizard.StopListener;
import app.transport.wizard.StopRowHolder;
import app.work.WorkUtils;

import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.TrainStop;
import pl.bralenor.mka.imka.response.planner.BuyTicketsGroupsItem;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.planner.OperatorGroupsItem;
import pl.bralenor.mka.imka.response.planner.StagePlace;

public final class PlannerDetailsAdapter extends m0_2 {
    /**
     * Rows currently displayed: BuyTicketsGroupsItem objects in mode 0, TrainStop objects
     * (possibly null) in mode 1.
     */
    public ArrayList items;
    public final Object listener;
    public final Object stageCallbackOrAllStops;
    public final Serializable currencyOrLastStops;
    public final boolean isWizard;
    // 0: ticket groups, 1: train stops
    public int mode;

    public PlannerDetailsAdapter(ArrayList trains, TicketListener ticketListener, JourneyStageCallback journeyStageCallback, String currency) {
        this(trains, ticketListener, journeyStageCallback, currency, false);
        this.mode = 0;
    }

    /**
     * Items are copied into a new list, so later changes to the caller's list are not seen;
     * isWizard only picks the card background when binding.
     */
    public PlannerDetailsAdapter(ArrayList list, TicketListener ticketListener, JourneyStageCallback journeyStageCallback, String str, boolean isWizard) {
        super();
        this.mode = 0;
        this.listener = ticketListener;
        this.stageCallbackOrAllStops = journeyStageCallback;
        this.currencyOrLastStops = str;
        this.isWizard = isWizard;
        this.items = new ArrayList();
        this.items.addAll(list);
    }

    public PlannerDetailsAdapter(ArrayList arrayList, StopListener stopListener, boolean isWizard) {
        // Passes null as the last-stops list, so the adapter starts with the given stops only and
        // an empty last-stops list.
        this(arrayList, stopListener, null, isWizard);
        this.mode = 1;
    }

    /**
     * Builds mode 1 with the last stops in front of all stops in items. Both source lists are also
     * kept apart, so filterStops can rebuild the sections later.
     */
    public PlannerDetailsAdapter(ArrayList arrayList, StopListener stopListener, List list, boolean isWizard) {
        super();
        this.mode = 1;
        this.listener = stopListener;
        this.isWizard = isWizard;
        this.items = new ArrayList();
        this.stageCallbackOrAllStops = new ArrayList();
        this.currencyOrLastStops = new ArrayList();
        if (list != null) {
            this.items.addAll(list);
            ((ArrayList) this.currencyOrLastStops).addAll(list);
        }
        // Only the head of arrayList is flagged first here, and only if the list is non-empty and
        // its head is not null. Only references are copied, so the flag is set on the caller's
        // TrainStop object itself.
        if (!arrayList.isEmpty()) {
            TrainStop trainStop = (TrainStop) arrayList.get(0);
            if (trainStop != null) {
                trainStop.setFirst(Boolean.TRUE);
            }
        }
        this.items.addAll(arrayList);
        ((ArrayList) this.stageCallbackOrAllStops).addAll(arrayList);
    }

    @Override
    public final int a() {
        // Both modes report the size of items.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int c(int i) {
        switch (this.mode) {
            case 1:
                TrainStop trainStop = (TrainStop) this.items.get(i);
                // Type 1 selects the header layout, and only a stop flagged first gets it outside
                // wizard mode. For example, the flagged head returns 1 when isWizard is false and
                // 0 when it is true. A null stop returns 0.
                return (trainStop != null ? PreconditionsUtil.areEqual(trainStop.isFirst(), Boolean.TRUE) : false) && !this.isWizard ? 1 : 0;
            default:
                // Ticket rows always use type 0.
                return 0;
        }
    }

    /**
     * Binds row i. Mode 0 fills a ticket card; mode 1 fills a plain or a header stop row,
     * depending on which holder class g produced.
     */
    @Override
    public final void f(p1_2 holder, int i) {
        switch (this.mode) {
            case 0:
                TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
                BuyTicketsGroupsItem buyTicketsGroupsItem = (BuyTicketsGroupsItem) this.items.get(i);
                PreconditionsUtil.checkNotNullParam(buyTicketsGroupsItem, "buyTicketsGroupsItem");
                // Wizard mode gives the card the light_background colour; otherwise it is white.
                if (this.isWizard) {
                    ((CardView) ticketViewHolder.b.findViewById(ViewIds.whole_view)).setCardBackgroundColor(ticketViewHolder.b.getContext().getColor(R.color.light_background));
                } else {
                    ((CardView) ticketViewHolder.b.findViewById(ViewIds.whole_view)).setCardBackgroundColor(ticketViewHolder.b.getContext().getColor(R.color.white));
                }
                StagePlace startStop = buyTicketsGroupsItem.getStartStop();
                StagePlace targetStop = buyTicketsGroupsItem.getTargetStop();
                ArrayList stages = new ArrayList();
                // Flattens the vehicle stages of every operator group, in order, into one list.
                // Null groups, and groups with null or empty stages, add nothing.
                List<OperatorGroupsItem> operatorGroups = buyTicketsGroupsItem.getOperatorGroups();
                if (operatorGroups != null) {
                    for (OperatorGroupsItem operatorGroupsItem : operatorGroups) {
                        if (operatorGroupsItem != null) {
                            Collection groupStages = operatorGroupsItem.getStages();
                            ArrayList vehicleStages = new ArrayList();
                            if (!(groupStages == null || groupStages.isEmpty())) {
                                // walking and waiting stages are left out of the transport list
                                for (Object obj : operatorGroupsItem.getStages()) {
                                    JourneyStage journeyStage = (JourneyStage) obj;
                                    if (!PreconditionsUtil.areEqual(journeyStage.getTransportType(), "WALK") && !PreconditionsUtil.areEqual(journeyStage.getTransportType(), "WAIT")) {
                                        vehicleStages.add(obj);
                                    }
                                }
                                Iterator iterator = vehicleStages.iterator();
                                while (iterator.hasNext()) {
                                    stages.add((JourneyStage) iterator.next());
                                }
                            }
                        }
                    }
                }
                String startName = startStop != null ? startStop.getName() : null;
                // The start name and time are written only when the name is non-empty. Otherwise
                // both views keep whatever text they already had.
                if (!(startName == null || startName.length() == 0)) {
                    ((TextView) ticketViewHolder.b.findViewById(ViewIds.tv_start)).setText(startStop != null ? startStop.getName() : null);
                    TextView startTimeView = (TextView) ticketViewHolder.b.findViewById(ViewIds.tv_start_time);
                    PreconditionsUtil.checkNotNull(startStop);
                    String departure = startStop.getDeparture();
                    // The Z is removed and the rest is parsed with the millisecond pattern, then
                    // printed as HH:mm, so a departure ending T07:45:00.000Z shows 07:45. A null
                    // departure sets the text to null.
                    startTimeView.setText(departure != null ? DateFormatFactory.forPattern("HH:mm").print(DateFormatFactory.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").parseDateTime(StringUtils.replace(departure, "Z", ""))) : null);
                }
                String targetName = targetStop != null ? targetStop.getName() : null;
                // The target follows the same rule, using its arrival time instead of a departure.
                if (!(targetName == null || targetName.length() == 0)) {
                    ((TextView) ticketViewHolder.b.findViewById(ViewIds.tv_target)).setText(targetStop != null ? targetStop.getName() : null);
                    TextView targetTimeView = (TextView) ticketViewHolder.b.findViewById(ViewIds.tv_target_time);
                    PreconditionsUtil.checkNotNull(targetStop);
                    String arrival = targetStop.getArrival();
                    targetTimeView.setText(arrival != null ? DateFormatFactory.forPattern("HH:mm").print(DateFormatFactory.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").parseDateTime(StringUtils.replace(arrival, "Z", ""))) : null);
                }
                ((RecyclerView) ticketViewHolder.b.findViewById(ViewIds.transport_list)).setAdapter(new MultiTypeAdapter2(stages, ticketViewHolder.stageCallback));
                ticketViewHolder.b.getContext();
                // Orientation 0 is horizontal, so the collected stages run side by side in a
                // single row.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
                linearLayoutManager.setOrientation(0);
                ((RecyclerView) ticketViewHolder.b.findViewById(ViewIds.transport_list)).setLayoutManager(linearLayoutManager);
                ((Button) ticketViewHolder.b.findViewById(ViewIds.bt_buy)).setOnClickListener(new SwitchClickListener(ticketViewHolder, 12, buyTicketsGroupsItem));
                // The price block becomes visible (0) only for a non-empty price and is removed
                // (8, GONE) otherwise.
                String price = buyTicketsGroupsItem.getPrice();
                if (!(price == null || price.length() == 0)) {
                    ((ConstraintLayout) ticketViewHolder.b.findViewById(ViewIds.price)).setVisibility(0);
                    ((TextView) ticketViewHolder.b.findViewById(ViewIds.ticket_normal_price)).setText(ticketViewHolder.b.getContext().getString(R.string.normal_ticket_price) + ":");
                    TextView currencyView = (TextView) ticketViewHolder.b.findViewById(ViewIds.tv_currency);
                    StringBuilder sb;
                    String suffix;
                    // The price gets its dot replaced by the locale's decimal separator, then a
                    // space and a suffix. The suffix is the holder's currency, or the pln string
                    // when that currency is null or empty. For example, 3.80 in a comma locale
                    // becomes 3,80 followed by a space and the currency text.
                    if (ticketViewHolder.currency == null || ticketViewHolder.currency.length() == 0) {
                        sb = ParamChecks.builderStartingWith(' ');
                        sb.append(StringUtils.replace(buyTicketsGroupsItem.getPrice(), ".", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())));
                        sb.append(' ');
                        suffix = ticketViewHolder.b.getContext().getString(R.string.pln);
                    } else {
                        sb = ParamChecks.builderStartingWith(' ');
                        sb.append(StringUtils.replace(buyTicketsGroupsItem.getPrice(), ".", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator())));
                        sb.append(' ');
                        suffix = ticketViewHolder.currency;
                    }
                    sb.append(suffix);
                    currencyView.setText(sb.toString());
                } else {
                    ((ConstraintLayout) ticketViewHolder.b.findViewById(ViewIds.price)).setVisibility(8);
                }
                // A b_2 touch listener is attached to the buy button while the UiUtils.INSTANCE
                // monitor is held; a missing button is skipped.
                Button[] buttons = {(Button) ticketViewHolder.b.findViewById(ViewIds.bt_buy)};
                for (int index = 0; index < 1; index++) {
                    Button button = buttons[index];
                    if (button != null) {
                        synchronized (UiUtils.INSTANCE) {
                            button.setOnTouchListener(new com.google.android.material.search.b_2(button, 3));
                        }
                    }
                }
                return;
            default:
                // Mode 1 chooses the binding by holder class, and any other holder type is left
                // unbound.
                if (holder instanceof StopRowHolder) {
                    StopRowHolder stopRowHolder = (StopRowHolder) holder;
                    TrainStop trainStop = (TrainStop) this.items.get(i);
                    // A null stop leaves the row unbound.
                    if (trainStop != null) {
                        ((TextView) stopRowHolder.b.findViewById(ViewIds.tv_train_stop_name)).setText(trainStop.getName());
                        View view = stopRowHolder.b;
                        PreconditionsUtil.checkNotNullWithSuffix(view, "itemView");
                        // Row clicks go through a debounced listener that carries action code 7
                        // and this stop.
                        UiUtils.setDebouncedClickListener(view, new ActionRunnable(stopRowHolder, 7, trainStop));
                        UiUtils.setTouchListeners(stopRowHolder.b);
                        return;
                    }
                    return;
                } else if (holder instanceof StopItemHolder) {
                    StopItemHolder stopItemHolder = (StopItemHolder) holder;
                    TrainStop headStop = (TrainStop) this.items.get(i);
                    if (headStop != null) {
                        ((TextView) stopItemHolder.b.findViewById(ViewIds.tv_train_stop_name)).setText(headStop.getName());
                        ConstraintLayout constraintLayout = (ConstraintLayout) stopItemHolder.b.findViewById(ViewIds.whole_stop);
                        PreconditionsUtil.checkNotNullWithSuffix(constraintLayout, "itemView.whole_stop");
                        // Header rows register their clicks on whole_stop, with code 6, instead of
                        // on the whole row.
                        UiUtils.setDebouncedClickListener(constraintLayout, new ActionRunnable(stopItemHolder, 6, headStop));
                        // Only a stop flagged first shows the title. The title reads the last
                        // string when getLast is TRUE and the all string otherwise; on any other
                        // stop the title is removed (8).
                        if (PreconditionsUtil.areEqual(headStop.isFirst(), Boolean.TRUE)) {
                            ((TextView) stopItemHolder.b.findViewById(ViewIds.tv_tittle)).setVisibility(0);
                            TextView titleView;
                            Context context;
                            int titleRes;
                            if (PreconditionsUtil.areEqual(headStop.getLast(), Boolean.TRUE)) {
                                titleView = (TextView) stopItemHolder.b.findViewById(ViewIds.tv_tittle);
                                context = stopItemHolder.b.getContext();
                                titleRes = R.string.last;
                            } else {
                                titleView = (TextView) stopItemHolder.b.findViewById(ViewIds.tv_tittle);
                                context = stopItemHolder.b.getContext();
                                titleRes = R.string.all;
                            }
                            titleView.setText(context.getString(titleRes));
                        } else {
                            ((TextView) stopItemHolder.b.findViewById(ViewIds.tv_tittle)).setVisibility(8);
                        }
                        UiUtils.setTouchListeners((ConstraintLayout) stopItemHolder.b.findViewById(ViewIds.whole_stop));
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Creates a row holder. Mode 0 always inflates the ticket item. Mode 1 inflates
     * train_stop_item for type 0 and train_stop_item_is_first for any other type, which matches
     * what c returns.
     */
    @Override
    public final p1_2 g(RecyclerView recyclerView, int i) {
        switch (this.mode) {
            case 0:
                View view = WorkUtils.inflateView(recyclerView, "parent", R.layout.planner_train_ticket_simple_item, recyclerView, false);
                PreconditionsUtil.checkNotNullWithSuffix(view, "view");
                // These casts rely on the mode 0 constructors having stored a TicketListener, a
                // JourneyStageCallback and a String in the shared fields.
                return new TicketViewHolder(view, (TicketListener) this.listener, (JourneyStageCallback) this.stageCallbackOrAllStops, (String) this.currencyOrLastStops);
            default:
                LayoutInflater inflater = WorkUtils.getInflater(recyclerView, "parent");
                p1_2 viewHolder;
                if (i == 0) {
                    View rowView = inflater.inflate(R.layout.train_stop_item, recyclerView, false);
                    PreconditionsUtil.checkNotNullWithSuffix(rowView, "view");
                    viewHolder = new StopRowHolder(rowView, (StopListener) this.listener);
                } else {
                    View firstView = inflater.inflate(R.layout.train_stop_item_is_first, recyclerView, false);
                    PreconditionsUtil.checkNotNullWithSuffix(firstView, "view");
                    viewHolder = new StopItemHolder(firstView, (StopListener) this.listener);
                }
                return viewHolder;
        }
    }

    /**
     * Rebuilds items for a search text and returns the new row count. A non-empty text keeps the
     * matching last stops, then the matching all stops, and flags the first match of each part as
     * its header. An empty text restores both full lists with their heads flagged. For example,
     * one matching last stop and three matching stops from all give 4 rows with two headers.
     */
    public final int filterStops(View view, String str) {
        // Old heads must lose their flag first. Otherwise a stop that was a head but is no longer
        // first in its filtered section would still get the header layout.
        resetFirstFlags();
        boolean isEmpty = true;
        if (str.length() > 0) {
            this.items.clear();
            // Filter code 4 is applied to the last stops and code 3 to all stops; the StopFilter
            // objects alone decide what matches.
            ArrayList lastMatches = SequencesKt.toCollection(SequencesKt.filter(CollectionsKt.asSequence((List) this.currencyOrLastStops), new StopFilter(str, 4)), new ArrayList());
            if (lastMatches.size() > 0) {
                // The flag is set on the shared TrainStop object, so it persists across calls
                // until resetFirstFlags clears it.
                TrainStop trainStop = (TrainStop) lastMatches.get(0);
                if (trainStop != null) {
                    trainStop.setFirst(Boolean.TRUE);
                }
                this.items.addAll(lastMatches);
            }
            ArrayList allMatches = SequencesKt.toCollection(SequencesKt.filter(CollectionsKt.asSequence((List) this.stageCallbackOrAllStops), new StopFilter(str, 3)), new ArrayList());
            if (allMatches.size() > 0) {
                TrainStop firstMatch = (TrainStop) allMatches.get(0);
                if (firstMatch != null) {
                    firstMatch.setFirst(Boolean.TRUE);
                }
                this.items.addAll(allMatches);
            }
        } else {
            // With no text, the heads of both full lists are flagged before the lists are copied
            // back, last stops first.
            if (((List) this.currencyOrLastStops).size() > 0) {
                TrainStop firstLast = (TrainStop) ((List) this.currencyOrLastStops).get(0);
                if (firstLast != null) {
                    firstLast.setFirst(Boolean.TRUE);
                }
            }
            if (((List) this.stageCallbackOrAllStops).size() > 0) {
                TrainStop firstOfAll = (TrainStop) ((List) this.stageCallbackOrAllStops).get(0);
                if (firstOfAll != null) {
                    firstOfAll.setFirst(Boolean.TRUE);
                }
            }
            this.items.clear();
            this.items.addAll((List) this.currencyOrLastStops);
            this.items.addAll((List) this.stageCallbackOrAllStops);
        }
        d();
        ArrayList arrayList = this.items;
        if (arrayList != null && !arrayList.isEmpty()) {
            isEmpty = false;
        }
        // The given view is shown (0) when any row remains and removed (8) when items is empty; a
        // null view is ignored.
        if (!isEmpty) {
            if (view != null) {
                view.setVisibility(0);
            }
        } else if (view != null) {
            view.setVisibility(8);
        }
        return this.items.size();
    }

    // Clears the header flag on the current head of the "last" section and of the "all" section
    public final void resetFirstFlags() {
        Object match;
        // The first pass finds the first stop whose getLast and isFirst are both TRUE, and clears
        // it. Null entries never match. Only one head per section is cleared, so each section is
        // expected to hold at most one flagged stop.
        Iterator iterator = this.items.iterator();
        while (true) {
            match = null;
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            TrainStop trainStop = (TrainStop) match;
            if ((trainStop != null ? PreconditionsUtil.areEqual(trainStop.getLast(), Boolean.TRUE) : false) && PreconditionsUtil.areEqual(trainStop.isFirst(), Boolean.TRUE)) {
                break;
            }
        }
        TrainStop lastHead = (TrainStop) match;
        if (lastHead != null) {
            lastHead.setFirst(Boolean.FALSE);
        }
        // The second pass finds the first flagged stop whose getLast is not TRUE (null or FALSE),
        // which is the all-stops head. A null entry is skipped because it defaults to true in the
        // negated test.
        Iterator allIterator = this.items.iterator();
        while (true) {
            match = null;
            if (!allIterator.hasNext()) {
                break;
            }
            match = allIterator.next();
            TrainStop candidate = (TrainStop) match;
            if (!(candidate != null ? PreconditionsUtil.areEqual(candidate.getLast(), Boolean.TRUE) : true) && PreconditionsUtil.areEqual(candidate != null ? candidate.isFirst() : null, Boolean.TRUE)) {
                break;
            }
        }
        TrainStop allHead = (TrainStop) match;
        if (allHead != null) {
            allHead.setFirst(Boolean.FALSE);
        }
    }
}
