/*
 * One adapter serves two lists, and the mode set by the constructor chooses which. Mode 0 shows an
 * operator's line names, each with a blue transport icon chosen from the operator type, the
 * operator id and the name. Mode 1 shows transport lines for a stop, sorted by name once at
 * construction, each with name, direction, a gray-background icon and a click listener. The source
 * and extra fields hold different objects per mode, so every method branches on mode before
 * casting them.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;

import app.work.WorkUtils;
import app.views.ViewIds;
import app.ui.TransportNameComparator;
import kotlin.collections.CollectionsKt;
import app.schedule.adapter.TransportLineForStopListener;
import app.schedule.adapter.TransportLineForStopViewHolder;

public final class TransportAdapter extends m0_2 {
    public final long operatorId;
    /**
     * An ArrayList of line names in mode 0, or the TransportLineForStopListener in mode 1.
     */
    public Object source;
    /**
     * The OperatorsItem, possibly null, in mode 0, or the sorted line list in mode 1.
     */
    public final Object extra;
    // 0: line names of an operator, 1: transport lines for a stop
    public final int mode;

    /**
     * Mode 0 constructor; the names list is kept by reference, not copied.
     */
    public TransportAdapter(ArrayList<String> arrayList, long j, OperatorsItem operatorsItem) {
        this.mode = 0;
        this.source = arrayList;
        this.operatorId = j;
        this.extra = operatorsItem;
    }

    @Override
    public final int a() {
        // Counts the names list in mode 0 and the adapter's own sorted copy in mode 1.
        switch (this.mode) {
            case 0: {
                return ((ArrayList<String>)this.source).size();
            }
            default: {
                List<TransportLineForStop> list = (List<TransportLineForStop>)this.extra;
                return list.size();
            }
        }
    }

    @Override
    public final p1_2 g(RecyclerView recyclerView, int i) {
        // Mode 0 rows use PlaceholderViewHolder2, and mode 1 rows use
        // TransportLineForStopViewHolder given the listener and operatorId.
        switch (this.mode) {
            case 0: {
                View inflateView = WorkUtils.inflateView(recyclerView, "parent", R.layout.transport_type_item, recyclerView, false);
                PreconditionsUtil.checkNotNullWithSuffix(inflateView, "view");
                return new PlaceholderViewHolder2(inflateView);
            }
            default: {
                View inflateView = WorkUtils.inflateView(recyclerView, "parent", R.layout.schedule_transport_line_for_stop_item, recyclerView, false);
                PreconditionsUtil.checkNotNullWithSuffix(inflateView, "view");
                TransportLineForStopListener transportLineForStopListener = (TransportLineForStopListener)this.source;
                return new TransportLineForStopViewHolder(inflateView, transportLineForStopListener, this.operatorId);
            }
        }
    }

    @Override
    public final void f(p1_2 viewHolder, int n) {
        switch (this.mode) {
            case 0: {
                PlaceholderViewHolder2 placeholderViewHolder2 = (PlaceholderViewHolder2)viewHolder;
                Object object = ((ArrayList<String>)this.source).get(n);
                PreconditionsUtil.checkNotNullWithSuffix(object, "lineList[position]");
                String string = (String)object;
                long l = this.operatorId;
                // With a null operator item, String.valueOf yields "null" as the type string
                // passed to the icon lookup.
                OperatorsItem operatorsItem = (OperatorsItem)this.extra;
                ((ImageView)placeholderViewHolder2.b.findViewById(ViewIds.iv_transport_icon)).setImageResource(TransportType.Companion.geBlueIconByOperatorType(String.valueOf(operatorsItem != null ? operatorsItem.getType() : null), l, string));
                ((TextView)placeholderViewHolder2.b.findViewById(ViewIds.tv_title)).setText((CharSequence)string);
                return;
            }
            default: {
                TransportLineForStopViewHolder transportLineForStopViewHolder = (TransportLineForStopViewHolder)viewHolder;
                TransportLineForStop transportLineForStop = ((List<TransportLineForStop>)this.extra).get(n);
                // A null entry is skipped, so a recycled row keeps whatever it showed before.
                if (transportLineForStop != null) {
                    TextView nameView = (TextView)transportLineForStopViewHolder.b.findViewById(ViewIds.tv_name);
                    String string = transportLineForStop.getName();
                    // A missing name or direction shows as empty text.
                    nameView.setText(string != null ? string : "");
                    TextView directionView = (TextView)transportLineForStopViewHolder.b.findViewById(ViewIds.tv_direction);
                    String direction = transportLineForStop.getDirection();
                    directionView.setText(direction != null ? direction : "");
                    // The row click is handled by a DialogShowListener built from the holder, mode
                    // 14 and this line.
                    transportLineForStopViewHolder.b.setOnClickListener(new DialogShowListener(transportLineForStopViewHolder, 14, transportLineForStop));
                    ((ImageView)transportLineForStopViewHolder.b.findViewById(ViewIds.iv_icon)).setImageResource(TransportIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(transportLineForStop.getIconType()));
                }
                return;
            }
        }
    }

    /**
     * Mode 1 constructor; the listener goes into source and the sorted lines into extra.
     */
    public TransportAdapter(List<? extends TransportLineForStop> list, TransportLineForStopListener transportLineForStopListener, long l) {
        this.mode = 1;
        this.source = transportLineForStopListener;
        this.operatorId = l;
        // sortedWith returns a new list, which is copied into this list, so the caller's list
        // keeps its order and later changes to it don't reach the adapter.
        this.extra = new ArrayList();
        // splits names into digit and non-digit runs for sorting
        Pattern pattern = Pattern.compile("(\\d+)|(\\D+)");
        ((ArrayList<TransportLineForStop>)this.extra).addAll(CollectionsKt.sortedWith(list, new TransportNameComparator(pattern, 1)));
    }
}
