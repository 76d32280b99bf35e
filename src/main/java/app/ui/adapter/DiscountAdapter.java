/*
 * Binds a list of Discount entries to rows in one of two layouts, a multi-select one or a
 * single-choice one, picked once by the multiSelect flag. The constructor marks entries that match
 * the passed selected list by id and type and copies their count. In single-choice mode it also
 * remembers the first marked entry in selectedDiscount. visibleItems and allItems hold the same
 * Discount objects: visibleItems drives the row count and binding, while allItems is reordered
 * alongside it by the sort methods. Binding sets each checkbox from the entry's choice flag, or in
 * single-choice mode from selectedDiscount, and attaches per-row click handlers built from the
 * holder and the entry.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.UiUtils;
import app.work.WorkUtils;
import comparators.VehicleComparator;
import ids.ViewIds;
import proto.BuildFlags;
import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.enum_.DiscountEnum;
import pl.bralenor.mka.imka.util.view.AutoResizeTextView;

public final class DiscountAdapter extends m0_2 {
    /**
     * Used only to format the rate text through string resources.
     */
    public final Context context;
    /**
     * Rows counted and bound. The sort methods reorder it in place, and partitionTransport clears
     * and refills it.
     */
    public ArrayList<Discount> visibleItems;
    public final DiscountListener listener;
    /**
     * Fixed at construction. It decides the value c returns for every position, and so which
     * layout and holder every row gets.
     */
    public final boolean multiSelect;
    /**
     * Read on each bind of a multi-select row. When true, the row is dimmed to half alpha and its
     * controls are disabled.
     */
    public boolean disabled;
    /**
     * Set only by the constructor, and only when multiSelect is false. A single-choice row is
     * checked when its id and type match this entry, so null leaves every such row unchecked.
     */
    public Discount selectedDiscount;
    /**
     * Discounts given as already chosen. The constructor reads only their id, type and count.
     */
    public ArrayList selected;
    /**
     * Holds the same Discount objects as visibleItems and is sorted by the same methods with its
     * own comparators.
     */
    public ArrayList<Discount> allItems;

    public DiscountAdapter(ArrayList items, DiscountListener listener, Context context, ArrayList selected, boolean multiSelect, boolean disabled) {
        this.listener = listener;
        this.context = context;
        this.selected = selected;
        this.multiSelect = multiSelect;
        this.disabled = disabled;
        visibleItems = new ArrayList<>();
        allItems = new ArrayList<>();
        // An item whose id and type both match an element of selected gets choice set true and
        // that element's count. Only the first match in selected counts. An unmatched item keeps
        // whatever choice it already had, since nothing here sets it false.
        for (Object item : items) {
            Discount discount = (Discount) item;
            Object selectedDisc = null;
            Iterator selectedIterator = this.selected.iterator();

            while(selectedIterator.hasNext()) {
                Object element = selectedIterator.next();
                Discount it = (Discount)element;
                if (BuildFlags.equalsNullable(it.getId(), discount.getId()) && BuildFlags.equalsNullable(it.getType(), discount.getType())) {
                    selectedDisc = element;
                    break;
                }
            }
            Discount selectedDisc2 = (Discount)selectedDisc;
            if (selectedDisc2 != null) {
                discount.setChoice(true);
                discount.setCount(selectedDisc2.getCount());
            }
        }
        // Both lists are filled after marking, with the same object references. A setChoice made
        // through either list shows in the other.
        visibleItems.clear();
        visibleItems.addAll(items);
        allItems.clear();
        allItems.addAll(items);
        // The first item with choice set becomes selectedDiscount, whether it was marked just now
        // or was already set on input; with none it stays null. Example: items [A, B, C] with
        // selected holding B's id and type marks B, so selectedDiscount is B.
        if (!this.multiSelect) {
            Discount firstChosen = null;
            Iterator itemIterator = items.iterator();

            while(itemIterator.hasNext()) {
                Discount it = (Discount)itemIterator.next();
                if (it.getChoice()) {
                    firstChosen = it;
                    break;
                }
            }

            this.selectedDiscount = firstChosen;
        }
    }

    /**
     * Without reverse, each list is sorted with its comparator and then reversed in place. With
     * reverse, each list is sorted with a different comparator and left in that order. The size
     * checks skip sorting for zero or one element, where reversing also changes nothing.
     */
    public final void sortDiscounts(boolean reverse) {
        if (!reverse) {
            if (this.visibleItems.size() > 1) {
                CollectionsKt.sortWith(this.visibleItems, new VehicleComparator(10));
            }

            ArrayList items = this.visibleItems;
            Collections.reverse(items);
            if (this.allItems.size() > 1) {
                CollectionsKt.sortWith(this.allItems, new VehicleComparator(11));
            }

            items = this.allItems;
            Collections.reverse(items);
        } else {
            if (this.visibleItems.size() > 1) {
                CollectionsKt.sortWith(this.visibleItems, new VehicleComparator(12));
            }

            if (this.allItems.size() > 1) {
                CollectionsKt.sortWith(this.allItems, new VehicleComparator(13));
            }
        }

        // Runs once, after both lists have their final order.
        this.d();
    }

    /**
     * Both lists are sorted twice: first with comparators 14 and 15, then with the pair picked by
     * reverse. List sorting is stable, so entries the second comparator treats as equal keep the
     * order left by the first sort. This holds until the optional reversal flips that order too.
     */
    public final void sortByType(boolean reverse) {
        if (this.visibleItems.size() > 1) {
            CollectionsKt.sortWith(this.visibleItems, new VehicleComparator(14));
        }

        if (this.allItems.size() > 1) {
            CollectionsKt.sortWith(this.allItems, new VehicleComparator(15));
        }

        // With reverse, the second sort is followed by an in-place reversal of each list. Without
        // it, the sorted order stands.
        if (reverse) {
            if (this.visibleItems.size() > 1) {
                CollectionsKt.sortWith(this.visibleItems, new VehicleComparator(16));
            }

            ArrayList items = this.visibleItems;
            Collections.reverse(items);
            if (this.allItems.size() > 1) {
                CollectionsKt.sortWith(this.allItems, new VehicleComparator(17));
            }

            items = this.allItems;
            Collections.reverse(items);
        } else {
            if (this.visibleItems.size() > 1) {
                CollectionsKt.sortWith(this.visibleItems, new VehicleComparator(18));
            }

            if (this.allItems.size() > 1) {
                CollectionsKt.sortWith(this.allItems, new VehicleComparator(19));
            }
        }

    }

    // Transport discounts come first, or last when reversed.
    public final void partitionTransport(boolean reverse) {
        // visibleItems is split into entries whose type equals the PERSONS_TRANSPORT value and all
        // the rest. Each group is sorted with its own comparator, and the list is then rebuilt
        // from the two groups, so order inside a group comes from sorting, not from the previous
        // list.
        ArrayList localList = new ArrayList();
        ArrayList transportItems = new ArrayList();
        Iterator iterator = this.visibleItems.iterator();


        Object element;
        Discount it;
        while(iterator.hasNext()) {
            element = iterator.next();
            it = (Discount)element;
            if (BuildFlags.equalsNullable(it.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue())) {
                transportItems.add(element);
            }
        }

        localList.addAll(transportItems);
        if (localList.size() > 1) {
            CollectionsKt.sortWith(localList, new VehicleComparator(20));
        }

        // allItems is sorted and, on reverse, reversed as a whole but not split into groups, so
        // afterwards its order can differ from visibleItems.
        if (this.allItems.size() > 1) {
            CollectionsKt.sortWith(this.allItems, new VehicleComparator(21));
        }

        if (reverse) {
            Collections.reverse(localList);
            ArrayList allList = this.allItems;
            Collections.reverse(allList);
        }

        // This pass keeps exactly the entries the first pass skipped, so every entry lands in one
        // group only.
        ArrayList otherItems = new ArrayList();
        iterator = this.visibleItems.iterator();

        while(iterator.hasNext()) {
            element = iterator.next();
            it = (Discount)element;
            if (!BuildFlags.equalsNullable(it.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue())) {
                otherItems.add(element);
            }
        }

        CollectionsKt.sortWith(otherItems, new VehicleComparator(22));
        if (reverse) {
            CollectionsKt.reverse(otherItems);
        }

        // Example: visible [T1, D, T2, B] with T1 and T2 of transport type gives the groups {T1,
        // T2} and {D, B}. Forward puts the sorted transport group first. Reverse puts the reversed
        // other group first and the reversed transport group after it.
        this.visibleItems.clear();
        if (reverse) {
            this.visibleItems.addAll(otherItems);
            this.visibleItems.addAll(localList);
        } else {
            this.visibleItems.addAll(localList);
            this.visibleItems.addAll(otherItems);
        }

    }

    // View type 1 is the single-choice layout.
    @Override
    public int c(int position) {
        // Ignores position, so every row shares one view type: 0 for multi-select, 1 for single
        // choice.
        return this.multiSelect ? 0 : 1;
    }

    @Override
    public int a() {
        // Counts visibleItems, not allItems.
        return this.visibleItems.size();
    }

    @Override
    public p1_2 g(RecyclerView parent, int viewType) {

        // Any viewType other than 1 gets the multi-select layout and holder. Both holders receive
        // the adapter's listener.
        LayoutInflater inflater = WorkUtils.getInflater(parent, "parent");
        View v;
        if (viewType == 1) {
            v = inflater.inflate(R.layout.discount_single_choose_item, parent, false);
            return new DiscountViewHolder2(v, this.listener);
        } else {
            v = inflater.inflate(R.layout.discount_item, parent, false);
            return new DiscountViewHolder(v, this.listener);
        }
    }

    @Override
    public void f(p1_2 holder, int position) {

        Drawable drawableDiscount;
        // Dispatches on the holder's class. A holder of neither class is left unbound.
        if (holder instanceof DiscountViewHolder2) {
            DiscountViewHolder2 holder1 = (DiscountViewHolder2)holder;
            Discount discount = this.visibleItems.get(position);
            Discount data = discount;
            Context context = this.context;
            Discount selectedDiscount = this.selectedDiscount;
            String discountRate;
            // With a rate, stripTrailingZeros and toPlainString turn 12.50 into 12.5 and 10.0 into
            // 10 rather than 1E+1. Without a rate, a typed non-transport discount shows an empty
            // string, and a transport or untyped one shows a dash.
            if (data.getRate() != null) {
                double rateValue = data.getRate().doubleValue();
                discountRate = BigDecimal.valueOf(rateValue).stripTrailingZeros().toPlainString();
            } else if (!BuildFlags.equalsNullable(data.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue()) && data.getType() != null) {
                discountRate = "";
            } else {
                discountRate = "-";
            }

            // The background follows the type: dog, bike and thing each get their own drawable,
            // and any other or null type gets white_oval. Every branch sets it, so a view bound
            // before never keeps an earlier row's icon.
            if (BuildFlags.equalsNullable(data.getType(), DiscountEnum.DOG.getValue())) {
                drawableDiscount = holder1.b.getContext().getResources().getDrawable(R.drawable.ic_ikona_pies, holder1.b.getContext().getTheme());
                ((AutoResizeTextView)holder1.b.findViewById(ViewIds.discount_single_choose_rate_discount)).setBackground(drawableDiscount);
            } else if (BuildFlags.equalsNullable(data.getType(), DiscountEnum.BIKE.getValue())) {
                drawableDiscount = holder1.b.getContext().getResources().getDrawable(R.drawable.ic_ikona_rower, holder1.b.getContext().getTheme());
                ((AutoResizeTextView)holder1.b.findViewById(ViewIds.discount_single_choose_rate_discount)).setBackground(drawableDiscount);
            } else if (BuildFlags.equalsNullable(data.getType(), DiscountEnum.THING.getValue())) {
                drawableDiscount = holder1.b.getContext().getResources().getDrawable(R.drawable.ic_icon_suitcase, holder1.b.getContext().getTheme());
                ((AutoResizeTextView)holder1.b.findViewById(ViewIds.discount_single_choose_rate_discount)).setBackground(drawableDiscount);
            } else {
                drawableDiscount = holder1.b.getContext().getResources().getDrawable(R.drawable.white_oval, holder1.b.getContext().getTheme());
                ((AutoResizeTextView)holder1.b.findViewById(ViewIds.discount_single_choose_rate_discount)).setBackground(drawableDiscount);
            }

            // Only a rated transport or untyped discount is formatted through rate_value together
            // with the per string. Icon types show the bare number, e.g. a dog discount with rate
            // 5 shows 5.
            if (data.getRate() != null && (data.getType() == null || BuildFlags.equalsNullable(data.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue()))) {
                ((AutoResizeTextView)holder1.b.findViewById(ViewIds.discount_single_choose_rate_discount)).setText(context.getString(R.string.rate_value, discountRate, context.getString(R.string.per)));
            } else {
                ((AutoResizeTextView)holder1.b.findViewById(ViewIds.discount_single_choose_rate_discount)).setText(discountRate);
            }

            ((TextView)holder1.b.findViewById(ViewIds.tv_discount_single_choose_name)).setText(data.getName());
            String description = data.getDescription();
            // Visibility 8 hides the panel without keeping its space, and 0 shows it. A null or
            // empty description hides it.
            if (description == null || description.length() == 0) {
                ((RelativeLayout)holder1.b.findViewById(ViewIds.info_panel_single)).setVisibility(8);
            } else {
                ((RelativeLayout)holder1.b.findViewById(ViewIds.info_panel_single)).setVisibility(0);
            }

            RelativeLayout infoPanel = (RelativeLayout)holder1.b.findViewById(ViewIds.info_panel_single);
            UiUtils.setDebouncedClickListener(infoPanel, new ItemClickAction(data, 2, holder1));
            // The row is checked only when selectedDiscount matches it by id and type. The result
            // is written back into choice, so each bound single-choice row's flag mirrors
            // selectedDiscount.
            boolean isSelected = selectedDiscount != null && BuildFlags.equalsNullable(selectedDiscount.getId(), data.getId()) && BuildFlags.equalsNullable(selectedDiscount.getType(), data.getType());
            ((CheckBox)holder1.b.findViewById(ViewIds.discount_single_choose_checkbox)).setChecked(isSelected);
            data.setChoice(isSelected);
            ((RelativeLayout)holder1.b.findViewById(ViewIds.cb_whole)).setOnClickListener(new DiscountCheckClickListener(holder1, data, 0));
            // The view in b, the rate and the name share a mode-1 handler, while the cb_whole
            // container gets mode 0.
            View itemView = holder1.b;
            AutoResizeTextView rateView = (AutoResizeTextView)holder1.b.findViewById(ViewIds.discount_single_choose_rate_discount);
            TextView nameView = (TextView)holder1.b.findViewById(ViewIds.tv_discount_single_choose_name);

            for (View view : new View[]{itemView, rateView, nameView}) {
                view.setOnClickListener(new DiscountCheckClickListener(holder1, data, 1));
            }
        } else if (holder instanceof DiscountViewHolder) {
            DiscountViewHolder holder2 = (DiscountViewHolder)holder;
            Discount discount = this.visibleItems.get(position);
            Discount data = discount;
            Context context = this.context;
            // The field is read at bind time, so a change reaches rows as they are bound again.
            boolean disabled = this.disabled;
            String rateText;
            // Uses the same rate-text rules as the single-choice branch.
            if (data.getRate() != null) {
                double rateValue = data.getRate().doubleValue();
                rateText = BigDecimal.valueOf(rateValue).stripTrailingZeros().toPlainString();
            } else if (!BuildFlags.equalsNullable(data.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue()) && data.getType() != null) {
                rateText = "";
            } else {
                rateText = "-";
            }
            // Both branches set the alpha and every enabled flag, so a row bound earlier under the
            // other state is fully reset.
            if (disabled) {
                ((ConstraintLayout)holder2.b.findViewById(ViewIds.whole)).setAlpha(0.5F);
                ((ConstraintLayout)holder2.b.findViewById(ViewIds.whole)).setEnabled(false);
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setEnabled(false);
                ((TextView)holder2.b.findViewById(ViewIds.tv_discount_name)).setEnabled(false);
                ((CheckBox)holder2.b.findViewById(ViewIds.discount_checkbox)).setEnabled(false);
                ((RelativeLayout)holder2.b.findViewById(ViewIds.info_start_panel)).setEnabled(false);
            } else {
                ((ConstraintLayout)holder2.b.findViewById(ViewIds.whole)).setAlpha(1.0F);
                ((ConstraintLayout)holder2.b.findViewById(ViewIds.whole)).setEnabled(true);
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setEnabled(true);
                ((TextView)holder2.b.findViewById(ViewIds.tv_discount_name)).setEnabled(true);
                ((CheckBox)holder2.b.findViewById(ViewIds.discount_checkbox)).setEnabled(true);
                ((RelativeLayout)holder2.b.findViewById(ViewIds.info_start_panel)).setEnabled(true);
            }
            // Same type-to-drawable mapping as the single-choice branch, with white_oval for any
            // other type.
            if (BuildFlags.equalsNullable(data.getType(), DiscountEnum.DOG.getValue())) {
                drawableDiscount = holder2.b.getContext().getResources().getDrawable(R.drawable.ic_ikona_pies, holder2.b.getContext().getTheme());
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setBackground(drawableDiscount);
            } else if (BuildFlags.equalsNullable(data.getType(), DiscountEnum.BIKE.getValue())) {
                drawableDiscount = holder2.b.getContext().getResources().getDrawable(R.drawable.ic_ikona_rower, holder2.b.getContext().getTheme());
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setBackground(drawableDiscount);
            } else if (BuildFlags.equalsNullable(data.getType(), DiscountEnum.THING.getValue())) {
                drawableDiscount = holder2.b.getContext().getResources().getDrawable(R.drawable.ic_icon_suitcase, holder2.b.getContext().getTheme());
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setBackground(drawableDiscount);
            } else {
                drawableDiscount = holder2.b.getContext().getResources().getDrawable(R.drawable.white_oval, holder2.b.getContext().getTheme());
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setBackground(drawableDiscount);
            }
            if (data.getRate() != null && (data.getType() == null || BuildFlags.equalsNullable(data.getType(), DiscountEnum.PERSONS_TRANSPORT.getValue()))) {
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setText(context.getString(R.string.rate_value, rateText, context.getString(R.string.per)));
            } else {
                ((AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount)).setText(rateText);
            }

            ((TextView)holder2.b.findViewById(ViewIds.tv_discount_name)).setMovementMethod(LinkMovementMethod.getInstance());
            // Unlike single choice, the checkbox follows the entry's own choice flag, and binding
            // never writes it back.
            boolean selected = data.getChoice();
            ((CheckBox)holder2.b.findViewById(ViewIds.discount_checkbox)).setChecked(selected);
            ((TextView)holder2.b.findViewById(ViewIds.tv_discount_name)).setText(data.getName());
            String description = data.getDescription();
            // A null or empty description hides the info panel with visibility 8.
            if (description == null || description.length() == 0) {
                ((RelativeLayout)holder2.b.findViewById(ViewIds.info_start_panel)).setVisibility(8);
            } else {
                ((RelativeLayout)holder2.b.findViewById(ViewIds.info_start_panel)).setVisibility(0);
            }

            ((RelativeLayout)holder2.b.findViewById(ViewIds.info_start_panel)).setOnClickListener(new DiscountClickListener(data, holder2));
            ((CheckBox)holder2.b.findViewById(ViewIds.discount_checkbox)).setOnClickListener(new DiscountClickListener(holder2, data, 1));
            // The whole row, the rate and the name share a mode-2 handler. The checkbox uses mode
            // 1, and the info panel uses the two-argument form.
            ConstraintLayout wholeView = (ConstraintLayout)holder2.b.findViewById(ViewIds.whole);
            AutoResizeTextView rateView = (AutoResizeTextView)holder2.b.findViewById(ViewIds.discount_rate_discount);
            TextView nameView = (TextView)holder2.b.findViewById(ViewIds.tv_discount_name);

            for (View el : new View[]{wholeView, rateView, nameView}) {
                el.setOnClickListener(new DiscountClickListener(holder2, data, 2));
            }
        }

    }
}
