/*
 * Lists either sponsors or schedule minutes in one adapter. The mode is fixed by which constructor
 * runs and is stored in adapterType. Creating, binding and counting rows all switch on adapterType
 * rather than on RecyclerView's viewType, so one instance never mixes row kinds. Sponsor rows load
 * a remote icon and open a dialog on click. Minute rows show the minute, its joined symbols and a
 * highlight when selected.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.schedule.adapter.EmptyLineViewHolder;
import app.ui.CardConstants;
import app.ui.UiUtils;
import app.work.WorkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Sponsor;
import pl.bralenor.mka.imka.entity.schedule.ScheduleMinutesItem;

public final class SponsorsAndMinutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 shows sponsors, any other value shows schedule minutes
    public final int adapterType;
    public Context context;
    public List items;

    /**
     * Sponsor mode keeps the caller's list itself, so getItemCount and binding read whatever that
     * list holds at the time.
     */
    public SponsorsAndMinutesAdapter(final Context context, final List sponsorsList) {
        adapterType = 0;
        this.context = context;
        this.items = sponsorsList;
    }

    /**
     * Minutes mode copies the given items into a new list, so later changes to the caller's list
     * do not reach the rows.
     */
    public SponsorsAndMinutesAdapter(final List minuteItem, final Context context2) {
        adapterType = 1;
        context = context2;
        items = new ArrayList();
        items.addAll((Collection) minuteItem);
    }

    @Override
    public final int getItemCount() {

        // Both modes count the same way: one row per list element.
        int item = 0;

        switch (adapterType){
            case 0 :
                item = items.size();
                break;

            default:
                item = items.size();
                break;
        }



        return item;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        switch (adapterType){
            case 0 :
                // The cast relies on onCreateViewHolder having made a SponsorViewHolder in this
                // mode.
                final SponsorViewHolder holder = (SponsorViewHolder) viewHolder;
                final Sponsor sponsor = (Sponsor) items.get(position);
                // A null sponsor skips all binding, so a recycled row keeps showing what was last
                // bound to it.
                if (sponsor != null) {
                    final com.bumptech.glide.o_2 load = com.bumptech.glide.b_2.g(holder.itemView.getContext()).f();
                    final List constants = CardConstants.cardSchemes;
                    StringBuilder sb = new StringBuilder();
                    // The icon address is a fixed static prefix followed by the sponsor's icon
                    // URI, with no separator added between them.
                    sb.append("https://sponsors.example/static");
                    sb.append(sponsor.getIconUri());
                    final com.bumptech.glide.o_2 load2 = (com.bumptech.glide.o_2) load.B(sb.toString()).d(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    final Object findViewById = holder.itemView.findViewById(ViewIds.iv_sponsor);
                    load2.x((ImageView) findViewById);
                    // A click on the row hands the sponsor and this holder to DialogShowListener.
                    holder.itemView.setOnClickListener(new DialogShowListener(sponsor, 4, holder));
                    // Touch Listener Start
                    final View findViewById2 = holder.itemView;
                    final View[] array2 = {findViewById2};
                    // The one-element array loop installs a touch listener on the row view, while
                    // holding the UiUtils.INSTANCE lock.
                    for (int j = 0; j < 1; ++j) {
                        final Object o = array2[j];
                        if (o != null) {
                            synchronized (UiUtils.INSTANCE) {
                                final View.OnTouchListener onTouchListener = new com.google.android.material.search.b_2((View) o, 3);
                                ((View) o).setOnTouchListener(onTouchListener);
                            }
                        }
                    }
                }
                break;
            default:
                // The cast relies on onCreateViewHolder having made an EmptyLineViewHolder in
                // minutes mode.
                final EmptyLineViewHolder holders = (EmptyLineViewHolder) viewHolder;
                final ScheduleMinutesItem scheduleMinutesItem = (ScheduleMinutesItem)items.get(position);
                final Context context = this.context;
                final Object findViewById3 = holders.itemView.findViewById(ViewIds.tv_minutes);
                ((TextView) findViewById3).setText((CharSequence) scheduleMinutesItem.getMinute());
                final Collection symbols = scheduleMinutesItem.getSymbols();
                // Null and empty symbol lists are treated alike: the symbol line is hidden and its
                // text cleared, so a recycled row shows no old symbols.
                final boolean b2 = symbols == null || symbols.isEmpty();
                String emptyString;
                if (b2) {
                    holders.itemView.findViewById(ViewIds.tv_up).setVisibility(View.GONE);
                    final Object findViewById4 = holders.itemView.findViewById(ViewIds.tv_up);
                    ((TextView) findViewById4).setText((CharSequence) "");
                } else {
                    holders.itemView.findViewById(ViewIds.tv_up).setVisibility(View.VISIBLE);
                    final Object findViewById5 = holders.itemView.findViewById(ViewIds.tv_up);
                    final List<String> symbolList = scheduleMinutesItem.getSymbols();
                    final StringBuffer sb2 = new StringBuffer();
                    final int lastIndex = symbolList.size() - 1;
                    int index = 0;
                    // Join the symbols with commas
                    for (final Object symbol : symbolList) {
                        final int nextIndex = index + 1;
                        // index only goes negative after int overflow, and that case is sent to
                        // Kotlin's throwIndexOverflow instead of writing a separator.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        sb2.append((String) symbol);
                        if (index != lastIndex) {
                            sb2.append(",");
                        }
                        index = nextIndex;
                    }
                    emptyString = sb2.toString();
                    ((TextView) findViewById5).setText((CharSequence) emptyString);
                }
                // A selected minute gets the yellow background, and the break skips the reset
                // below.
                if (scheduleMinutesItem.getSelected()) {
                    final Object background = holders.itemView.findViewById(ViewIds.whole_view);
                    final Drawable drawable = context.getResources().getDrawable(R.drawable.yellow_background, context.getTheme());
                    ((View) background).setBackground(drawable);
                    break;
                }
                // An unselected row clears its background, so a recycled row that was selected
                // does not stay highlighted.
                final Object findViewById6 = holders.itemView.findViewById(ViewIds.whole_view);
                ((View) findViewById6).setBackground((Drawable) null);

                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {


        RecyclerView.ViewHolder holder = null;

        // viewType is ignored here; the layout and holder follow adapterType only, and the casts
        // in onBindViewHolder depend on that pairing.
        switch (adapterType){
            case 0 :
                final View view = WorkUtils.inflateView(parent, "parent", R.layout.sponsor_item, parent, false);
                holder = new SponsorViewHolder(view);
                break;
            default:
                final View view2 = WorkUtils.inflateView(parent, "parent", R.layout.schedule_minutes_item, parent, false);
                holder = new EmptyLineViewHolder(view2);
                break;
        }

            return holder;

    }
}
