/*
 * RecyclerView adapter for the items of one wizard step. It keeps the full item list and a
 * filtered list; item count and binding read only the filtered one. filter rebuilds that list from
 * a query and shows or hides the companion views. Every row gets the same view type,
 * defaultPosition: 0 inflates line_item into a LineViewHolder, and any other value inflates
 * last_line_item into a LastLineViewHolder with a transport icon. Binding gives the row whose
 * value equals the selected item's a green background and attaches a click action that hands the
 * item to the listener.
 */
package app.transport.wizard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import proto.BuildFlags;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.WizardTransportType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

import app.ui.UiUtils;
import actions.StopFilter;
import app.work.WorkUtils;

import cj.ViewIds;

import d1.ColorCompat;
import androidx.core.content.ContextCompat;

import kotlin.sequences.SequencesKt;

import kotlin.collections.CollectionsKt;

public final class WizardStepAdapter extends RecyclerView.Adapter {

    public final LineListener listener;

    public final Context context;

    /**
     * Returned as the view type for every row, so one adapter shows only one kind of holder.
     */
    public final int defaultPosition;

    public String filterText;
    /**
     * Like imageView and textView, hidden when the filtered list is empty and shown otherwise; a
     * null view is skipped.
     */
    public View recyclerView;
    public final View imageView;
    public final View textView;
    /**
     * Handed to each LineViewHolder as its filter string; this adapter does not filter with it.
     */
    public final String hint;
    /**
     * Handed to every holder as its centered flag.
     */
    public final boolean showAll;
    /**
     * Backs item count and binding. After an empty query it is the items list object itself, not a
     * copy.
     */
    public List filtered;
    public ArrayList items;
    public CDMWizzardStepItemResponse selectedItem;

    /**
     * Bits 1, 4 and 64 are never tested, so list and context are always used as passed. For
     * example, a defaultsMask of 2080 (2048 + 32) drops filterText and forces showAll to true,
     * keeping every other argument.
     */
    public WizardStepAdapter(List list, LineListener lineListener, Context context, int defaultPosition, CDMWizzardStepItemResponse selectedItem, String filterText, RecyclerView recyclerView, ImageView imageView, TextView textView, String hint, boolean showAll, int defaultsMask) {

        // each set bit of defaultsMask makes the matching argument take its default value
        lineListener = (defaultsMask & 2) != 0 ? null : lineListener;
        defaultPosition = (defaultsMask & 8) != 0 ? 0 : defaultPosition;
        selectedItem = (defaultsMask & 16) != 0 ? null : selectedItem;
        filterText = (defaultsMask & 32) != 0 ? null : filterText;
        recyclerView = (defaultsMask & 128) != 0 ? null : recyclerView;
        imageView = (defaultsMask & 256) != 0 ? null : imageView;
        textView = (defaultsMask & 512) != 0 ? null : textView;
        hint = (defaultsMask & 1024) != 0 ? null : hint;
        showAll = (defaultsMask & 2048) != 0 ? true : showAll;

        this.listener = lineListener;
        this.context = context;
        this.defaultPosition = defaultPosition;
        this.filterText = filterText;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textView = textView;
        this.hint = hint;
        this.showAll = showAll;
        this.filtered = new ArrayList();
        this.items = new ArrayList();
        this.selectedItem = selectedItem;
        // A null list leaves both lists empty and skips filter, so the companion views keep their
        // current visibility.
        if (list != null) {
            this.items.addAll(list);
            String query;
            // For an empty query, filter then assigns items to filtered, which replaces what
            // addAll put there; a non-empty query goes through StopFilter. Either way the
            // constructor already calls notifyDataSetChanged and sets the views' visibility.
            if (this.filterText == null || this.filterText.length() == 0) {
                this.filtered.addAll(list);
                query = "";
            } else {
                query = this.filterText;
                BuildFlags.checkNotNull(query);
            }
            filter(null, query);
        }
    }
    @Override
    public final int getItemCount() {
        return this.filtered.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.defaultPosition;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder raw, int pos) {
        if (raw instanceof LineViewHolder) {
            LineViewHolder lineViewHolder = (LineViewHolder) raw;
            CDMWizzardStepItemResponse item = (CDMWizzardStepItemResponse) this.filtered.get(pos);
            Context context = this.context;
            CDMWizzardStepItemResponse selected = this.selectedItem;
            BuildFlags.checkNotNullParam(context, "context");

            ((TextView) lineViewHolder.itemView.findViewById(ViewIds.tv_line)).setText(item != null ? item.getLabel() : null);
            // 17 and 3 are Gravity.CENTER and Gravity.LEFT. centered comes from showAll and is
            // fixed per adapter, so a recycled holder always takes the same branch.
            if (lineViewHolder.centered) {
                ((TextView) lineViewHolder.itemView.findViewById(ViewIds.tv_line)).setGravity(17);
            } else {
                ((TextView) lineViewHolder.itemView.findViewById(ViewIds.tv_line)).setGravity(3);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) lineViewHolder.itemView.findViewById(ViewIds.line));
                // 7 is ConstraintSet.END: the end constraint of the line view is dropped so the
                // left-aligned text is not pinned on the right.
                constraintSet.clear(R.id.line, 7);
                constraintSet.applyTo((ConstraintLayout) lineViewHolder.itemView.findViewById(ViewIds.line));
            }
            TextView lineText;
            int colorRes;
            // Rows are matched by getValue, not by identity, so a different object with an equal
            // value still counts as selected. Both branches set the background and the text
            // colour, so a recycled row never keeps an earlier highlight.
            if (BuildFlags.equalsNullable(selected != null ? (Object) selected.getValue() : null, item != null ? (Object) item.getValue() : null)) {
                View line = (ConstraintLayout) lineViewHolder.itemView.findViewById(ViewIds.line);
                Drawable drawable = context.getResources().getDrawable(R.drawable.green_background, context.getTheme());
                BuildFlags.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                line.setBackground(drawable);
                lineText = (TextView) lineViewHolder.itemView.findViewById(ViewIds.tv_line);
                colorRes = R.color.white;
            } else {
                ((ConstraintLayout) lineViewHolder.itemView.findViewById(ViewIds.line)).setBackgroundColor(0);
                lineText = (TextView) lineViewHolder.itemView.findViewById(ViewIds.tv_line);
                colorRes = R.color.blue_color;
            }
            Object lock = ColorCompat.lock;
            lineText.setTextColor(ContextCompat.getColor(context, colorRes));
            // A fresh listener on each bind captures the current selectedItem and position.
            lineViewHolder.itemView.setOnClickListener(new LineClickListener(lineViewHolder, context, item, selected, pos));

        } else if (raw instanceof LastLineViewHolder) {
            LastLineViewHolder lastLineViewHolder = (LastLineViewHolder) raw;
            CDMWizzardStepItemResponse item = (CDMWizzardStepItemResponse) this.filtered.get(pos);
            Context context = this.context;
            CDMWizzardStepItemResponse selected = this.selectedItem;
            BuildFlags.checkNotNullParam(context, "context");

            ((TextView) lastLineViewHolder.itemView.findViewById(ViewIds.tv_line_name)).setText(item != null ? item.getLabel() : null);
            if (lastLineViewHolder.centered) {
                ((TextView) lastLineViewHolder.itemView.findViewById(ViewIds.tv_line_name)).setGravity(17);
            } else {
                ((TextView) lastLineViewHolder.itemView.findViewById(ViewIds.tv_line_name)).setGravity(3);
            }
            View lineIcon = (ImageView) lastLineViewHolder.itemView.findViewById(ViewIds.iv_line);
            Context itemContext = lastLineViewHolder.itemView.getContext();
            BuildFlags.checkNotNullWithSuffix(itemContext, "itemView.context");
            WizardTransportType.Companion companion = WizardTransportType.Companion;
            // Unlike the line branch, this one needs a non-null item, because its type picks the
            // icon and its value is read directly.
            BuildFlags.checkNotNull(item);
            lineIcon.setBackground(UiUtils.getDrawableCompat(itemContext, companion.getTransportIconOnBlueBackground(item.getType())));
            if (BuildFlags.equalsNullable(selected != null ? (Object) selected.getValue() : null, item.getValue())) {
                lastLineViewHolder.itemView.setBackground(UiUtils.getDrawableCompat(context, R.drawable.green_background));
            } else {
                // -1 is opaque white as an ARGB colour int.
                lastLineViewHolder.itemView.setBackgroundColor(-1);
            }
            View itemView = lastLineViewHolder.itemView;
            BuildFlags.checkNotNullWithSuffix(itemView, "itemView");
            // The click action is a StepItemHighlighter, registered through
            // UiUtils.setDebouncedClickListener; it repaints the row and notifies the listener.
            UiUtils.setDebouncedClickListener(itemView, new StepItemHighlighter(lastLineViewHolder, context, item, pos));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = WorkUtils.getInflater(parent, "parent");
        // Any view type other than 0 takes the icon layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.line_item, parent, false);
            BuildFlags.checkNotNullWithSuffix(view, "lineView");
            LineListener lineListener = this.listener;
            String str = this.hint;
            boolean centered = this.showAll;
            holder = new LineViewHolder(view, lineListener, str, centered);
        } else {
            View view = inflater.inflate(R.layout.last_line_item, parent, false);
            BuildFlags.checkNotNullWithSuffix(view, "lineView");
            LineListener lineListener = this.listener;
            boolean centered = this.showAll;
            holder = new LastLineViewHolder(view, lineListener, centered);
        }
        return holder;
    }

    /**
     * Returns the number of matching items; view is an extra view whose visibility follows the
     * result like the stored ones. With 5 items and an empty query, filtered becomes items, 5 is
     * returned and every non-null view is set to 0 (VISIBLE). A query that matches nothing returns
     * 0 and sets them to 8 (GONE).
     */
    public final int filter(View view, String filterString) {
        int size;
        BuildFlags.checkNotNullParam(filterString, "filterString");
        // A non-empty query keeps, in order, the items that StopFilter accepts, in a new list. The
        // empty query reuses items itself, so later changes to items also change filtered.
        this.filtered = filterString.length() > 0 ? SequencesKt.toList(SequencesKt.filter(CollectionsKt.asSequence(this.items), new StopFilter(filterString, 5))) : this.items;
        // The adapter is notified before any visibility change, whatever the result.
        notifyDataSetChanged();
        if (this.filtered.isEmpty()) {
            if (view != null) {
                view.setVisibility(8);
            }
            if (this.recyclerView != null) {
                this.recyclerView.setVisibility(8);
            }
            if (this.imageView != null) {
                this.imageView.setVisibility(8);
            }
            if (this.textView != null) {
                this.textView.setVisibility(8);
            }
        } else {
            if (view != null) {
                view.setVisibility(0);
            }
            if (this.recyclerView != null) {
                this.recyclerView.setVisibility(0);
            }
            if (this.imageView != null) {
                this.imageView.setVisibility(0);
            }
            if (this.textView != null) {
                this.textView.setVisibility(0);
            }
        }
        size = this.filtered.size();
        return size;
    }
}
