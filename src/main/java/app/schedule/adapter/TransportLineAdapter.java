/*
 * Lists transport lines and shows each line's name in one of two row layouts, chosen by the
 * expanded flag set at construction. True gives the multi-line layout with LineViewHolder, and
 * false gives the single-line layout with SingleLineViewHolder. c turns the flag into a view type,
 * g turns that type into a holder, and f fills the holder according to its class. Each row's click
 * action is an ActionRunnable built from the line, a number and the holder.
 */
package app.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.UiUtils;
import app.views.ViewIds;
import app.work.WorkUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.schedule.TransportLine;

public final class TransportLineAdapter extends m0_2
{
    public final LineSelectionListener listener;
    /**
     * Applies to every row at once, since c returns the same value regardless of position.
     */
    public final boolean expanded;
    public final ArrayList lines;

    /**
     * A null list gives an empty adapter instead of an error; a non-null one is copied, so later
     * changes to the caller's list don't show here.
     */
    public TransportLineAdapter(List lines, LineSelectionListener listener, boolean expanded) {
        super();
        this.listener = listener;
        this.expanded = expanded;

        //dodaj wszystkie elementy do listy
        this.lines = new ArrayList();
        if (lines != null) {
            this.lines.addAll(lines);
        }
    }

    // 1 = single line layout, 0 = multi line layout
    @Override
    public final int c(int position) {
        return this.expanded ? 0 : 1;
    }

    /**
     * Type 1 maps to the single-line layout; any other value, including 0, maps to the multi-line
     * one. Both inflate without attaching to parent and pass the same listener.
     */
    @Override
    public final p1_2 g(RecyclerView parent, int viewType) {
        LayoutInflater inflater = WorkUtils.getInflater(parent, "parent");
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.schedule_transport_line_single_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(view, "view");
            LineSelectionListener listener = this.listener;
            return new SingleLineViewHolder(view, listener);
        } else {
            View view = inflater.inflate(R.layout.schedule_transport_line_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(view, "view");
            LineSelectionListener listener = this.listener;
            return new LineViewHolder(view, listener);
        }
    }

    @Override
    public final void f(p1_2 holder, int position) {

        // Binding is chosen by holder class, not by position, and a holder of any other class is
        // left untouched.
        if (holder instanceof LineViewHolder) {
            LineViewHolder lineViewHolder = (LineViewHolder)holder;
            TransportLine it = (TransportLine)this.lines.get(position);

            int lineNameViewId = ViewIds.tv_line_number;

            // A null TransportLine shows null text but still gets a click handler, and the null
            // line is passed to ActionRunnable.
            String lineName = null;
            if (it != null) {
                lineName = it.getName();
            }

            ((TextView) lineViewHolder.b.findViewById(lineNameViewId)).setText(lineName);
            View itemView = lineViewHolder.b;
            PreconditionsUtil.checkNotNullWithSuffix(itemView, "itemView");
            // Multi-line rows pass 3 to ActionRunnable and single-line rows pass 2; both go
            // through UiUtils.setDebouncedClickListener.
            UiUtils.setDebouncedClickListener(itemView, new ActionRunnable(it, 3, lineViewHolder));
            UiUtils.setTouchListeners(lineViewHolder.b);
        } else if (holder instanceof SingleLineViewHolder) {
            SingleLineViewHolder singleLineViewHolder = (SingleLineViewHolder)holder;
            TransportLine it = (TransportLine)this.lines.get(position);
            int lineNameViewId = ViewIds.tv_line_number_single;
            String lineName = null;
            if (it != null) {
                lineName = it.getName();
            }

            ((TextView) singleLineViewHolder.b.findViewById(lineNameViewId)).setText(lineName);
            View itemView = singleLineViewHolder.b;
            PreconditionsUtil.checkNotNullWithSuffix(itemView, "itemView");
            UiUtils.setDebouncedClickListener(itemView, new ActionRunnable(it, 2, singleLineViewHolder));
            UiUtils.setTouchListeners(singleLineViewHolder.b);
        }
    }

    /**
     * Null entries in the copied list count as rows too.
     */
    @Override
    public final int a() {
        return this.lines.size();
    }
}
