/*
 * Shows a fixed list of LocationsItem rows. The constructor copies the caller's list, a() reports
 * its size, g() inflates planner_location_item with the shared click listener, and f() fills a
 * row. A row shows the label, an address line and an icon whose source depends on whether the item
 * has an icon type. Clicking a row runs an ItemClickAction built from the holder and the item.
 */
package app.planner2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.UiUtils;
import app.ui.adapter.ItemClickAction;
import app.work.WorkUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import pl.bralenor.mka.imka.response.planner.LocationsItem;

import views.ViewIds;

public final class LocationsAdapter extends m0_2 {
    public final LocationClickListener listener;
    public final ArrayList<LocationsItem> items;

    public LocationsAdapter(ArrayList<LocationsItem> inputList, LocationClickListener locationListener) {
        PreconditionsUtil.checkNotNullParam(inputList, "inputList");
        listener = locationListener;
        // addAll copies the element references into a private list, so later changes to inputList
        // do not alter the rows, though the items themselves are shared.
        ArrayList<LocationsItem> arrayList = new ArrayList<>();
        items = arrayList;
        arrayList.addAll(inputList);
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void f(p1_2 viewHolder, int position) {
        int iconResId;
        ImageView imageView;
        LocationViewHolder2 holder = (LocationViewHolder2) viewHolder;
        LocationsItem item = items.get(position);
        // A null entry is skipped entirely, so a reused row keeps whatever it showed before.
        if (item != null) {
            ((TextView) holder.b.findViewById(ViewIds.tv_title)).setText(item.getLabel());
            UiUtils.setTouchListeners(holder.b);
            View view = holder.b;
            PreconditionsUtil.checkNotNullWithSuffix(view, "itemView");
            UiUtils.setDebouncedClickListener(view, new ItemClickAction(holder, 22, item));
            // With an icon type, the address line shows info and the icon comes from
            // TransportIconTypeUtils; without one, it shows description and the fixed gray
            // location drawable.
            if (item.getIconType() != null) {
                String info = item.getInfo();
                // Null or empty text hides the address view with GONE, so it takes no space; its
                // text is still set afterwards.
                if (info == null || info.length() == 0) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_address)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.b.findViewById(ViewIds.tv_address)).setVisibility(View.VISIBLE);
                }
                ((TextView) holder.b.findViewById(ViewIds.tv_address)).setText(item.getInfo());
                imageView = (ImageView) holder.b.findViewById(ViewIds.iv_icon_schedule);
                iconResId = TransportIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(item.getIconType());
            } else {
                String desc = item.getDescription();
                if (desc == null || desc.length() == 0) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_address)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.b.findViewById(ViewIds.tv_address)).setVisibility(View.VISIBLE);
                }
                ((TextView) holder.b.findViewById(ViewIds.tv_address)).setText(item.getDescription());
                imageView = (ImageView) holder.b.findViewById(ViewIds.iv_icon_schedule);
                iconResId = R.drawable.ic_gray_location;
            }
            imageView.setImageResource(iconResId);
        }
    }

    @Override
    public final p1_2 g(RecyclerView parent, int viewType) {
        View itemView = WorkUtils.inflateView(parent, "parent", R.layout.planner_location_item, parent, false);
        PreconditionsUtil.checkNotNullWithSuffix(itemView, "view");
        LocationClickListener locationListener = listener;
        return new LocationViewHolder2(itemView, locationListener);
    }
}
