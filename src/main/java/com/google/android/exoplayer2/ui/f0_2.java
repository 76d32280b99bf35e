package com.google.android.exoplayer2.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.adapter.SimpleViewHolder3;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum;
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeUtils;
import pl.bralenor.mka.imka.response.map.StopListItem;

/**
 * The app's list of a vehicle's course stages (R8 placed it in this package): one row per stop of
 * h, in the order given, with its name and departure time; the row at e, the vehicle's current
 * stop (-1 for none), shows the vehicle's icon.
 */
public final class f0_2 extends m0_2 {
    public final ArrayList h;
    public final TransportLocationIconTypeEnum iconType;
    public int e = -1;

    public f0_2(List stops, TransportLocationIconTypeEnum iconType) {
        this.h = new ArrayList(stops);
        this.iconType = iconType;
    }

    @Override
    public int a() {
        return this.h.size();
    }

    @Override
    public void f(p1_2 holder, int position) {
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
        return new SimpleViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.transport_stage_item, parent, false));
    }
}
