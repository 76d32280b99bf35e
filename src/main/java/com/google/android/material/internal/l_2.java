package com.google.android.material.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.adapter.DiscountSelectListener;
import app.ui.adapter.DiscountTicketViewHolder;
import app.ui.adapter.TicketCounterClickListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity;

/**
 * The app's adapter R8 filed under this name, its list chosen by constructor; g is the list.
 * Kind 0: the courses whose beacons are in range on the main screen's check-in panel. h is the
 * beacon picked, e whether the trip has started: once it has, only the picked beacon's row is
 * shown. A tap on a row picks its beacon through the screen's selectBeacon.
 * Kind 1: the tickets of the wizard's discount step (ChooseDiscountsActivity), one row per chosen
 * discount right: its discount's name, price and count, which the row's add and remove buttons
 * change (TicketCounterClickListener); selected is the second list the screen hands over, listener
 * the screen, e its flag.
 */
public final class l_2 extends m0_2 {
    public final int kind;
    public final Object g;
    public final BaseBluetoothActivity listener;
    public boolean e;
    public Object h;
    public Object selected;
    public DiscountSelectListener selectListener;
    public Context context;

    public l_2(Object beacons, BaseBluetoothActivity listener, boolean tripStarted, BeaconEntityExt selected) {
        this.kind = 0;
        this.g = beacons;
        this.listener = listener;
        this.e = tripStarted;
        this.h = selected;
    }

    public l_2(Object rights, Object selected, DiscountSelectListener listener, Context context, boolean flag) {
        this.kind = 1;
        this.g = rights;
        this.listener = null;
        this.selected = selected;
        this.selectListener = listener;
        this.context = context;
        this.e = flag;
    }

    private java.util.List<?> shown() {
        if (kind == 0 && e && h != null) {
            return java.util.Collections.singletonList(h);
        }
        return (java.util.List<?>) g;
    }

    @Override
    public int a() {
        return shown().size();
    }

    @Override
    public p1_2 g(RecyclerView parent, int viewType) {
        if (kind == 1) {
            return new DiscountTicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_ticket, parent, false), selectListener);
        }
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cico_course, parent, false));
    }

    @Override
    public void f(p1_2 p1_2, int position) {
        if (kind == 1) {
            DiscountTicketViewHolder holder = (DiscountTicketViewHolder) p1_2;
            ValueAndDiscountRight right = (ValueAndDiscountRight) shown().get(position);
            Discount discount = right.getDiscount();
            ((TextView) holder.b.findViewById(R.id.tv_discount_name)).setText(discount != null ? discount.getName() : right.getLabel());
            ((TextView) holder.b.findViewById(R.id.tv_price)).setText(right.getPrice() + " " + (right.getCurrency() != null ? right.getCurrency() : ""));
            int count = discount != null ? discount.getCount() : 0;
            ((TextView) holder.b.findViewById(R.id.tv_counter_event_ticket)).setText(String.valueOf(count));
            holder.b.findViewById(R.id.counter_view).setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.b.findViewById(R.id.add_ticket).setOnClickListener(new TicketCounterClickListener(holder, right, 0));
            holder.b.findViewById(R.id.subtract_ticket).setOnClickListener(new TicketCounterClickListener(holder, right, 1));
            if (discount != null) {
                holder.updateButtons(discount);
            }
            return;
        }
        CourseHolder holder = (CourseHolder) p1_2;
        BeaconEntityExt beacon = (BeaconEntityExt) shown().get(position);
        CoursesItem course = beacon != null ? beacon.getCourse() : null;
        holder.lineName.setText(course != null ? course.getLineName() : null);
        holder.routeName.setText(course != null ? course.getRouteName() : null);
        holder.itemView.setSelected(beacon != null && beacon == h);
        holder.itemView.setOnClickListener(v -> {
            if (beacon != null && !e) {
                listener.selectBeacon(beacon);
            }
        });
    }

    public static final class CourseHolder extends p1_2 {
        final TextView lineName;
        final TextView routeName;

        CourseHolder(View view) {
            super(view);
            lineName = view.findViewById(R.id.tv_line_name);
            routeName = view.findViewById(R.id.tv_route_name);
        }
    }
}
