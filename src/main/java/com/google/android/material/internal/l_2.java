package com.google.android.material.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity;

/**
 * The app's list of the courses whose beacons are in range on the main screen's check-in panel
 * (R8 filed it under this name). g is the list of beacons, h the beacon picked, e whether the
 * trip has started: once it has, only the picked beacon's row is shown. A tap on a row picks its
 * beacon through the screen's selectBeacon.
 */
public final class l_2 extends RecyclerView.Adapter<l_2.CourseHolder> {
    public final Object g;
    public final BaseBluetoothActivity listener;
    public boolean e;
    public Object h;

    public l_2(Object beacons, BaseBluetoothActivity listener, boolean tripStarted, BeaconEntityExt selected) {
        this.g = beacons;
        this.listener = listener;
        this.e = tripStarted;
        this.h = selected;
    }

    /** notifyDataSetChanged */
    public final void d() {
        notifyDataSetChanged();
    }

    private java.util.List<?> shown() {
        if (e && h != null) {
            return java.util.Collections.singletonList(h);
        }
        return (java.util.List<?>) g;
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cico_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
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

    public static final class CourseHolder extends RecyclerView.ViewHolder {
        final TextView lineName;
        final TextView routeName;

        CourseHolder(View view) {
            super(view);
            lineName = view.findViewById(R.id.tv_line_name);
            routeName = view.findViewById(R.id.tv_route_name);
        }
    }
}
