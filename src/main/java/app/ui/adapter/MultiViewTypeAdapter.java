package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p1_2;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TicketClickListener;
import app.adapter.TicketViewHolder;
import app.planner2.LastLocationListener;
import app.ui.UiUtils;
import app.planner2.LocationViewHolder;
import app.schedule.adapter.TransportItemListener;
import app.schedule.adapter.TransportItemViewHolder;
import app.schedule.adapter.TransportStopListener;
import app.schedule.adapter.TransportStopNameViewHolder;
import app.transport.stops.HistoryItemListener;

import adapter.AdapterListener;
import app.ticket.ui.TicketUiHelper;
import listeners.ClickListener;
import recycler.ObtainedTicketsListener;
import ticketlist.TicketListCallback;

import adapter.AdapterListener;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.FreeTicket;
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.entity.event.TicketEvent;
import pl.bralenor.mka.imka.response.ticket.DistributionsItem;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;
import pl.bralenor.mka.imka.response.schedule.TransportStop;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;

/**
 * One adapter class for several lists, the kind chosen by constructor. Kind 0: the active
 * parkings, one row per parked vehicle (plate, name, end and amount paid); a tap opens the
 * vehicle's parking through the listener. Kind 1: the results of a timetable search (lines and
 * stops), a tap reports the item to the screen. Kind 2: the stops of a line's direction in route
 * order, a tap reports the stop to the screen.
 */
public final class MultiViewTypeAdapter extends androidx.recyclerview.widget.m0_2 {
    public final int kind;
    public final List items;
    public final Object context;
    public final Object listener;
    // Kind 2: the line's icon type, given with the stops.
    public String iconType;
    /** Kind 5: the payment type chosen in the list (null until one is tapped or given). */
    public Object extra;
    /** Kind 52: the card chosen in the list. */
    public Object selectedItem;

    public MultiViewTypeAdapter(List items, Context context, ClickListener listener) {
        this.kind = 0;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public MultiViewTypeAdapter(List items, TransportItemListener listener, Context context) {
        this.kind = 1;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public MultiViewTypeAdapter(List items, TransportStopListener listener) {
        this.kind = 2;
        this.items = items;
        this.context = null;
        this.listener = listener;
    }

    /** Kind 8: the operators' messages; the list starts empty and nothing fills it yet. */
    public MultiViewTypeAdapter(List<Object> items, app.ui.adapters.OperatorMessagesListener listener) {
        this.kind = 8;
        this.items = items;
        this.context = null;
        this.listener = listener;
    }

    /** Kind 3: the free-ticket offers; context holds the operators by id. */
    public MultiViewTypeAdapter(List items, TicketListCallback listener, java.util.LinkedHashMap operators) {
        this.kind = 3;
        this.items = items;
        this.context = operators;
        this.listener = listener;
    }

    /** Kind 4: the free tickets just obtained. */
    public MultiViewTypeAdapter(List items, Context context, ObtainedTicketsListener listener) {
        this.kind = 4;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /** Kind 6: the ticket organizers of the shopping wizard; a tap starts the organizer's purchase (ItemClickAction kind 3). */
    public MultiViewTypeAdapter(List<OrganizatorAndOperator> items, Context context, AdapterListener listener) {
        this.kind = 6;
        this.items = new ArrayList(items);
        this.context = context;
        this.listener = listener;
    }

    /** Kind 7: the planner's last picked places; a tap hands the place back to the search screen. */
    public MultiViewTypeAdapter(List items, LastLocationListener listener, Context context) {
        this.kind = 7;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /** Kind 5: the payment types a screen offers, the given one marked as chosen. */
    public MultiViewTypeAdapter(List items, PaymentType chosen, AdapterListener listener) {
        this.kind = 5;
        this.items = items;
        this.context = null;
        this.listener = listener;
        this.extra = chosen;
    }

    /** Kind 150: the Park & Ride car parks (IxvaToCallback fills them); extra is the user's location or null. */
    public MultiViewTypeAdapter(Context context, android.location.Location location) {
        this.kind = 150;
        this.items = new java.util.ArrayList<>();
        this.context = context;
        this.listener = null;
        this.extra = location;
    }

    /**
     * Kind 180: the stops of the vehicle preview's line (ScheduleStopItem), the adapter's own copy
     * (each tick refills it from the view model's list); extra is the vehicle shown.
     */
    public MultiViewTypeAdapter(List items, pl.bralenor.mka.imka.entity.TransportClusterItem vehicle, Context context) {
        this.kind = 180;
        this.items = new ArrayList(items);
        this.context = context;
        this.listener = null;
        this.extra = vehicle;
    }

    /** Kind 9: the check-in/check-out trips of the history screen, which starts with none. */
    public MultiViewTypeAdapter(List items, HistoryItemListener listener, Context context) {
        this.kind = 9;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /** Kind 110: an event's tickets with their counters; adding or removing one tells the screen (TicketClickListener). */
    public MultiViewTypeAdapter(List items, Context context, app.discount.sheet.ClickActionHandler listener) {
        this.kind = 110;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Kind 100: the organizers' wallets of the payment methods screen (organizer and operator),
     * which starts with none.
     */
    public MultiViewTypeAdapter(Context context, adapter.OrganizerInteraction listener) {
        this.kind = 100;
        this.items = new ArrayList();
        this.context = context;
        this.listener = listener;
    }

    /** Kind 110: the tickets with a count above zero. */
    public final ArrayList getTicketsWithCount() {
        ArrayList chosen = new ArrayList();
        for (Object ticket : (List) items) {
            if (((TicketEvent) ticket).getCount() > 0) {
                chosen.add(ticket);
            }
        }
        return chosen;
    }

    /**
     * Kind 101: the account's payment cards on the payment methods screen, which starts with none;
     * a tap opens the card's settings.
     */
    /** Kind 50: the vehicle numbers entered before on the wizard's vehicle number step, newest first. */
    public MultiViewTypeAdapter(List items, callbacks.WizardCallback listener) {
        this.kind = 50;
        this.items = items;
        this.context = null;
        this.listener = listener;
    }

    /** Kind 51: a subscription's payment schedule (label, what it covers, price in the currency given). */
    public MultiViewTypeAdapter(List items, String currency, app.ticket.holder.SubscriptionCallback listener) {
        this.kind = 51;
        this.items = items;
        this.context = currency;
        this.listener = listener;
    }

    /**
     * Kind 52: the cards a subscription can be paid with, the given one chosen; a tap chooses
     * another and the screen decides again whether its save button is on.
     */
    public MultiViewTypeAdapter(List items, pl.bralenor.mka.imka.response.ticket.PaymentCard chosen, app.ticket.holder.SettingsCallback listener) {
        this.kind = 52;
        this.items = items;
        this.context = null;
        this.listener = listener;
        this.selectedItem = chosen;
    }

    /**
     * Kind 53: the favourite tickets (the adapter's own copy of the list), each with its operator
     * from the operators by id; a tap buys the ticket again (app.ui.list.ClickListener type 0).
     */
    public MultiViewTypeAdapter(java.util.Map operators, list.ListOwner owner, List favouriteTickets) {
        this.kind = 53;
        this.items = new ArrayList(favouriteTickets);
        this.context = operators;
        this.listener = owner;
    }

    public MultiViewTypeAdapter(Context context, adapter.PaymentCardInteraction listener) {
        this.kind = 101;
        this.items = new ArrayList();
        this.context = context;
        this.listener = listener;
    }

    /** Kinds 100 and 101: the list becomes the given one. */
    public final void setItems(List newItems) {
        refreshItems(newItems);
    }

    /** Kinds 100 and 101: the rows show the list again. */
    public final void refresh() {
        d();
    }

    public final void setSortedItems(String iconType, List stops) {
        this.iconType = iconType;
        ((List) items).clear();
        ((List) items).addAll(stops);
        ((List<TransportStop>) items).sort((a, b) -> Integer.compare(a.getOrder() != null ? a.getOrder() : 0, b.getOrder() != null ? b.getOrder() : 0));
        d();
    }

    public final void refreshItems(List newItems) {
        ((List) items).clear();
        ((List) items).addAll(newItems);
        d();
    }

    @Override
    public final int a() {
        return ((List) items).size();
    }

    @Override
    public final void f(p1_2 holder, int position) {
        if (kind == 180) {
            pl.bralenor.mka.imka.entity.schedule.ScheduleStopItem stop = (pl.bralenor.mka.imka.entity.schedule.ScheduleStopItem) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(stop.getName());
            return;
        }
        if (kind == 51) {
            pl.bralenor.mka.imka.response.ticket.BoughtProductsItem product = (pl.bralenor.mka.imka.response.ticket.BoughtProductsItem) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(product.getLabel() + " " + product.getPrice() + " " + context);
            ((TextView) holder.b.findViewById(R.id.tv_description)).setText(product.getDescription());
            return;
        }
        if (kind == 53) {
            pl.bralenor.mka.imka.entity.FavouriteTicket ticket = (pl.bralenor.mka.imka.entity.FavouriteTicket) ((List) items).get(position);
            pl.bralenor.mka.imka.entity.OperatorsItem operator = (pl.bralenor.mka.imka.entity.OperatorsItem) ((java.util.Map) context).get(ticket.getOperatorId());
            // The title: the values of the favourite's steps, those the wizard's answers chose
            // (missesSteps: the ticket kind and the line or stops) and those chosen on its screens;
            // the organizer is named on the row's second line.
            StringBuilder steps = new StringBuilder();
            java.util.List<pl.bralenor.mka.imka.entity.StepValue> named = new java.util.ArrayList<>();
            if (ticket.getMissesSteps() != null) {
                named.addAll(ticket.getMissesSteps());
            }
            if (ticket.getValueSteps() != null) {
                named.addAll(ticket.getValueSteps());
            }
            for (pl.bralenor.mka.imka.entity.StepValue step : named) {
                if (step.getValue() != null && !pl.bralenor.mka.imka.enum_.LevelType.OPERATOR.getValue().equals(step.getLevel())) {
                    steps.append(steps.length() == 0 ? "" : ", ").append(step.getValue());
                }
            }
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(steps.toString());
            ((TextView) holder.b.findViewById(R.id.tv_description)).setText(operator != null ? operator.getName() : null);
            holder.b.setOnClickListener(new app.ui.list.ClickListener(ticket, new app.ui.list.OperatorHolder(holder.b, (java.util.Map) context), listener, 0));
            return;
        }
        if (kind == 52) {
            pl.bralenor.mka.imka.response.ticket.PaymentCard card = (pl.bralenor.mka.imka.response.ticket.PaymentCard) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(card.getLabel());
            ((TextView) holder.b.findViewById(R.id.tv_description)).setText(card.getType());
            holder.b.setSelected(selectedItem != null && card.getIdentifier() != null
                    && card.getIdentifier().equals(((pl.bralenor.mka.imka.response.ticket.PaymentCard) selectedItem).getIdentifier()));
            holder.b.setOnClickListener(view -> {
                selectedItem = card;
                d();
                ((app.ticket.holder.SettingsCallback) listener).bindSaveButton();
            });
            return;
        }
        if (kind == 150) {
            pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats parking = (pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats) ((List) items).get(position);
            Integer free = parking.getParkingStats() != null && parking.getParkingStats().getCapacityCurrentParking() != null
                    ? parking.getParkAndRide().getCountFreePlaces(parking.getParkingStats().getCapacityCurrentParking())
                    : parking.getParkAndRide().getCountFreePlaces();
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(parking.getParkAndRide().getParkingName());
            ((TextView) holder.b.findViewById(R.id.tv_description)).setText(parking.getParkAndRide().getParkingDescription());
            ((TextView) holder.b.findViewById(R.id.tv_free_places)).setText(free != null ? String.valueOf(free) : null);
            return;
        }
        if (kind == 50) {
            pl.bralenor.mka.imka.entity.VehicleNumber number = (pl.bralenor.mka.imka.entity.VehicleNumber) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_vehicle_nr)).setText(number.getVehicleNumber());
            return;
        }
        if (kind == 110) {
            TicketEvent ticket = (TicketEvent) ((List) items).get(position);
            TicketViewHolder row = (TicketViewHolder) holder;
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(ticket.getName());
            ((TextView) holder.b.findViewById(R.id.tv_counter_event_ticket)).setText(String.valueOf(ticket.getCount()));
            holder.b.findViewById(R.id.counter_view).setVisibility(ticket.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.b.findViewById(R.id.add_ticket).setOnClickListener(new TicketClickListener(row, ticket, (Context) context, 0));
            holder.b.findViewById(R.id.subtract_ticket).setOnClickListener(new TicketClickListener(row, ticket, (Context) context, 1));
            row.updateButtons(ticket);
            return;
        }
        if (kind == 100) {
            pl.bralenor.mka.imka.entity.OrganizatorPKTAndOperator wallet = (pl.bralenor.mka.imka.entity.OrganizatorPKTAndOperator) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name_purse)).setText(wallet.getOrganizator() != null ? wallet.getOrganizator().getLabel() : null);
            ((TextView) holder.b.findViewById(R.id.tv_operator_name)).setText(wallet.getOperatorsItem().getName());
            return;
        }
        if (kind == 101) {
            pl.bralenor.mka.imka.entity.PaymentCard card = (pl.bralenor.mka.imka.entity.PaymentCard) ((List) items).get(position);
            Context rowContext = holder.b.getContext();
            String name = card.getCardName();
            ((TextView) holder.b.findViewById(R.id.tv_card_name)).setText(name == null || name.isEmpty() ? rowContext.getString(R.string.private_card) : name);
            ((TextView) holder.b.findViewById(R.id.tv_pan_number)).setText(card.getPanNumber());
            UiUtils.setDebouncedClickListener(holder.b, () -> {
                ((pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity) listener).openPaymentSettings(card, pl.bralenor.mka.imka.enum_.AcceptablePayments.PAYMENT_CARD_.getValue());
                return null;
            });
            return;
        }
        if (kind == 6) {
            OrganizatorAndOperator organizer = (OrganizatorAndOperator) ((List) items).get(position);
            TicketUiHelper.bindOperatorLogo(organizer.getOperatorsItem(), (TextView) holder.b.findViewById(R.id.tv_operator_name),
                    (ImageView) holder.b.findViewById(R.id.iv_operator_logo), holder.b.getContext());
            // ItemClickAction reads the listener from the row's OperatorHolder.
            app.ui.UiUtils.setDebouncedClickListener(holder.b, new ItemClickAction(new OperatorHolder(holder.b, (AdapterListener) listener), 3, organizer));
            return;
        }
        if (kind == 7) {
            PlannerLastLocation location = (PlannerLastLocation) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_title)).setText(location.getName());
            ((TextView) holder.b.findViewById(R.id.tv_address)).setText(location.getCity());
            ((ImageView) holder.b.findViewById(R.id.iv_icon_schedule)).setImageResource(R.drawable.ic_gray_location);
            UiUtils.setDebouncedClickListener(holder.b, new ItemClickAction(holder, 20, location));
            return;
        }
        if (kind == 5) {
            PaymentType type = (PaymentType) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(type.getLabel());
            ((TextView) holder.b.findViewById(R.id.tv_description)).setText(type.getDescription());
            holder.b.setSelected(type.equals(extra));
            holder.b.setOnClickListener(view -> {
                extra = type;
                d();
            });
            return;
        }
        if (kind == 3) {
            DistributionsItem distribution = (DistributionsItem) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(distribution.getName());
            ((TextView) holder.b.findViewById(R.id.tv_description)).setText(distribution.getDescription());
            holder.b.setOnClickListener(view -> ((TicketListCallback) listener).onDistributionSelected(distribution));
            return;
        }
        if (kind == 4) {
            FreeTicket ticket = (FreeTicket) ((List) items).get(position);
            DescriptionsMap descriptions = ticket.getDescriptionsMap();
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(descriptions != null ? descriptions.getContractType() : null);
            ((TextView) holder.b.findViewById(R.id.tv_description)).setText(ticket.getValidTo());
            return;
        }
        if (kind == 2) {
            TransportStop stop = (TransportStop) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(stop.getName());
            holder.b.setOnClickListener(view -> ((TransportStopListener) listener).onStopSelected(stop));
            return;
        }
        if (kind == 1) {
            TransportItemsItem transportItem = (TransportItemsItem) ((List) items).get(position);
            ((TextView) holder.b.findViewById(R.id.tv_name)).setText(transportItem.getName());
            ((ImageView) holder.b.findViewById(R.id.iv_icon)).setImageResource(TransportIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(transportItem.getIconType()));
            holder.b.setOnClickListener(view -> ((TransportItemListener) listener).onItemSelected(transportItem));
            return;
        }
        ParkingActiveListItem item = (ParkingActiveListItem) ((List) items).get(position);
        View row = holder.b;
        ((TextView) row.findViewById(R.id.tv_vehicle_nr)).setText(item != null ? item.getVehicleRegistrationNumber() : null);
        ((TextView) row.findViewById(R.id.tv_vehicle_name)).setText(item != null ? item.getVehicleName() : null);
        ((TextView) row.findViewById(R.id.tv_parking_end)).setText(item != null ? item.getParkingEnd() : null);
        ((TextView) row.findViewById(R.id.tv_price)).setText(item != null && item.getPayedAmount() != null ? String.valueOf(item.getPayedAmount()) : null);
        row.setOnClickListener(view -> {
            if (item != null) {
                ((ClickListener) listener).openVehicleInfo(item);
            }
        });
    }

    @Override
    public final p1_2 g(RecyclerView parent, int viewType) {
        if (kind == 150) {
            return new p1_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.park_and_ride_item, parent, false)) {
            };
        }
        if (kind == 50) {
            return new p1_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.last_vehicle_number_item, parent, false)) {
            };
        }
        if (kind == 110) {
            return new TicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_for_event_item, parent, false), (app.discount.sheet.ClickActionHandler) listener);
        }
        if (kind == 100 || kind == 101) {
            return new p1_2(LayoutInflater.from(parent.getContext()).inflate(kind == 100 ? R.layout.payment_method_item_purse : R.layout.payment_method_card, parent, false)) {
            };
        }
        if (kind == 6) {
            return new p1_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.organizer_item, parent, false)) {
            };
        }
        if (kind == 7) {
            return new LocationViewHolder(LayoutInflater.from((Context) context).inflate(R.layout.planner_location_item, parent, false), (LastLocationListener) listener);
        }
        if (kind == 3 || kind == 4 || kind == 5 || kind == 51 || kind == 52 || kind == 53) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_ticket_item, parent, false);
            return new p1_2(row) {
            };
        }
        if (kind == 180) {
            return new p1_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_line_stop_item, parent, false)) {
            };
        }
        if (kind == 2) {
            return new TransportStopNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_line_stop_item, parent, false), (TransportStopListener) listener, iconType);
        }
        if (kind == 1) {
            return new TransportItemViewHolder(LayoutInflater.from((Context) context).inflate(R.layout.schedule_search_item, parent, false), (TransportItemListener) listener);
        }
        View view = LayoutInflater.from((Context) context).inflate(R.layout.parked_vehicle_item, parent, false);
        return new p1_2(view) {
        };
    }
}
