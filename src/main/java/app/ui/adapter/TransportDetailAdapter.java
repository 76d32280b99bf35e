/*
 * Shows key-value detail entries as rows, each with a label and a description, and caps each
 * label's width from its holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.work.WorkUtils;
import ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.map.TransportLocationDetailItem;

public final class TransportDetailAdapter extends m0_2 {
    public List details;
    public final float labelWidth;
    /**
     * Filled once from details in the constructor, and the only list that drives the count and
     * binding. Later changes to details, or assigning a new list to it, do not reach items.
     */
    public final ArrayList items;

    public TransportDetailAdapter(List details, float labelWidth) {
        this.details = details;
        this.labelWidth = labelWidth;
        this.items = new ArrayList();
        this.items.addAll(this.details);
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public void f(p1_2 holder, int position) {
        // The cast assumes every holder came from g, which only builds WeightedViewHolder.
        WeightedViewHolder holder1 = (WeightedViewHolder)holder;

        // The label's maximum width is the holder's weight truncated by the int cast, so 120.7
        // becomes 120. The key gets a trailing colon, e.g. key Line shows Line:.
        TransportLocationDetailItem transportLocationDetailItem = (TransportLocationDetailItem)this.items.get(position);
        ((TextView)holder1.b.findViewById(ViewIds.tv_label)).setMaxWidth((int)holder1.weight);
        ((TextView)holder1.b.findViewById(ViewIds.tv_label)).setText(transportLocationDetailItem.getKey() + ":");
        ((TextView)holder1.b.findViewById(ViewIds.tv_description)).setText(transportLocationDetailItem.getValue());
    }

    @Override
    public p1_2 g(RecyclerView parent, int viewType) {
        View view = WorkUtils.inflateView(parent, "parent", R.layout.transport_location_detail_item, parent, false);
        // The holder is built with this adapter's fixed labelWidth.
        return new WeightedViewHolder(view, this.labelWidth);
    }
}
