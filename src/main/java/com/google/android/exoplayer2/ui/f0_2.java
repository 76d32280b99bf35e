package com.google.android.exoplayer2.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.adapter.SimpleViewHolder3;
import app.ui.adapters.NotificationBase;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum;
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeUtils;
import pl.bralenor.mka.imka.entity.notification.NotificationAndDate;
import pl.bralenor.mka.imka.response.map.StopListItem;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;

/**
 * The app's list of a vehicle's course stages (R8 placed it in this package): one row per stop of
 * h, in the order given, with its name and departure time; the row at e, the vehicle's current
 * stop (-1 for none), shows the vehicle's icon. Built with a NotificationBase it is the
 * notifications list instead: h holds NotificationAndDate rows, a start date's header followed by
 * the notifications starting on it, each a quarter-screen tall row with its calls to action.
 */
public final class f0_2 extends m0_2 {
    public final ArrayList h;
    public final TransportLocationIconTypeEnum iconType;
    public int e = -1;
    public final NotificationBase listener;
    public final int itemHeight;

    public f0_2(List stops, TransportLocationIconTypeEnum iconType) {
        this.h = new ArrayList(stops);
        this.iconType = iconType;
        this.listener = null;
        this.itemHeight = 0;
    }

    public f0_2(List rows, NotificationBase listener, int itemHeight) {
        this.h = new ArrayList(rows);
        this.iconType = null;
        this.listener = listener;
        this.itemHeight = itemHeight;
    }

    @Override
    public int c(int position) {
        // The notifications list: 1 for a start date's header, 2 for a notification.
        if (this.listener == null) {
            return 0;
        }
        return ((NotificationAndDate) this.h.get(position)).getNotification() == null ? 1 : 2;
    }

    @Override
    public int a() {
        return this.h.size();
    }

    @Override
    public void f(p1_2 holder, int position) {
        if (this.listener != null) {
            bindNotificationRow(holder.b, (NotificationAndDate) this.h.get(position));
            return;
        }
        StopListItem stop = (StopListItem) this.h.get(position);
        String departure = stop == null ? null : (stop.getRealDepartureTime() != null ? stop.getRealDepartureTime() : stop.getDepartureTime());
        ((TextView) holder.b.findViewById(R.id.tv_stage_name)).setText(stop == null ? null : stop.getName());
        ((TextView) holder.b.findViewById(R.id.tv_stage_time)).setText(departure);
        ImageView icon = holder.b.findViewById(R.id.iv_stage_icon);
        if (position == this.e) {
            icon.setImageResource(TransportLocationIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(this.iconType));
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public p1_2 g(RecyclerView parent, int viewType) {
        if (viewType == 1 || viewType == 2) {
            View row = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.notification_date_item : R.layout.notification_item, parent, false);
            if (viewType == 2) {
                row.getLayoutParams().height = this.itemHeight;
            }
            return new SimpleViewHolder3(row);
        }
        return new SimpleViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.transport_stage_item, parent, false));
    }

    private void bindNotificationRow(View row, NotificationAndDate item) {
        SpecialNotification notification = item.getNotification();
        if (notification == null) {
            ((TextView) row.findViewById(R.id.tv_date)).setText(item.getDate());
            return;
        }
        ((TextView) row.findViewById(R.id.tv_name)).setText(notification.getName());
        ((TextView) row.findViewById(R.id.tv_description)).setText(notification.getDescription());
        bindCta(row.findViewById(R.id.bt_cta1), notification, notification.getCta1(), 1);
        bindCta(row.findViewById(R.id.bt_cta2), notification, notification.getCta2(), 2);
    }

    private void bindCta(TextView button, SpecialNotification notification, SpecialNotificationCta cta, int ctaNumber) {
        button.setVisibility(cta == null ? View.GONE : View.VISIBLE);
        button.setText(cta == null ? null : cta.getTitle());
        button.setOnClickListener(view -> this.listener.onCtaClicked(notification, ctaNumber));
    }
}
