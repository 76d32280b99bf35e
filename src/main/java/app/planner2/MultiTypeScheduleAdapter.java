/*
 * One adapter class serves three list kinds, chosen by the viewType field fixed at construction.
 * Kind 0 binds OperatorsItem rows with a logo and a selection checkbox, and kind 1 binds hour
 * strings, each with a nested horizontal minutes list. Any other value binds a symbol and its
 * description. items holds the row keys and operators is a lookup map whose meaning follows the
 * kind: operator id to Bitmap, hour to minute list, or symbol to description. items always starts
 * empty, and a() counts only items.
 */
package app.planner2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;

import app.ui.UiUtils;
import app.ui.adapter.SponsorsAndMinutesAdapter;
import app.work.WorkUtils;
import app.schedule.adapter.PlainViewHolder;
import app.schedule.adapter.SimpleViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;

import views.ViewIds;
import kotlin.collections.CollectionsKt;

public final class MultiTypeScheduleAdapter extends m0_2 {
    /**
     * Elements must be OperatorsItem in kind 0 and String otherwise; f() casts them directly and
     * throws ClassCastException on a mismatch.
     */
    public final ArrayList items;
    public final Map operators;
    public final int viewType;

    /**
     * Every value of i, 2 or not, gets the same two empty containers; i only sets the kind.
     */
    public MultiTypeScheduleAdapter(int i) {
        this.viewType = i;
        switch (i) {
            case 2:
                this.operators = new LinkedHashMap();
                this.items = new ArrayList();
                return;
            default:
                this.operators = new LinkedHashMap();
                this.items = new ArrayList();
                return;
        }
    }

    @Override
    public final int a() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Row content depends only on the adapter's kind, not on each position's own type, so all rows
     * of one adapter bind the same way.
     */
    @Override
    public final void f(p1_2 viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                OperatorViewHolder2 holder = (OperatorViewHolder2) viewHolder;
                OperatorsItem operator = (OperatorsItem) this.items.get(position);
                // Both arguments are checked before the logo box is sized from R.dimen.sp_48.
                // getDimension gives a float pixel size that the int cast truncates, so 126.9
                // becomes 126, and height and width get the same value.
                Map operators = this.operators;
                PreconditionsUtil.checkNotNullParam(operator, "operator");
                PreconditionsUtil.checkNotNullParam(operators, "operators");
                ((ImageView) holder.b.findViewById(ViewIds.iv_operator_logo)).getLayoutParams().height = (int) holder.b.getContext().getResources().getDimension(R.dimen.sp_48);
                ((ImageView) holder.b.findViewById(ViewIds.iv_operator_logo)).getLayoutParams().width = (int) holder.b.getContext().getResources().getDimension(R.dimen.sp_48);
                // An operator with no Bitmap under its id skips the logo load, and the image is
                // cleared.
                Bitmap bitmapBead = (Bitmap) operators.get(operator.getId());
                // The Bitmap goes through Glide with DiskCacheStrategy.ALL and a circle-crop
                // transform into the logo view.
                if (bitmapBead != null) {
                    Context context = holder.b.getContext();
                    PreconditionsUtil.checkNotNullWithSuffix(context, "itemView.context");
                    ImageView imageView = (ImageView) holder.b.findViewById(ViewIds.iv_operator_logo);
                    PreconditionsUtil.checkNotNullWithSuffix(imageView, "itemView.iv_operator_logo");
                    ((o_2) b_2.d(context).f(context).f().d(DiskCacheStrategy.ALL)).z(bitmapBead).u(RequestOptions.circleCropTransform()).x(imageView);
                } else {
                    ((ImageView) holder.b.findViewById(ViewIds.iv_operator_logo)).setImageDrawable(null);
                }
                ((TextView) holder.b.findViewById(ViewIds.tv_operator_name)).setText(operator.getViewName());
                UiUtils.setTouchListeners(holder.b, (CheckBox) holder.b.findViewById(ViewIds.operator_checkbox));
                View view = holder.b;
                PreconditionsUtil.checkNotNullWithSuffix(view, "itemView");
                // The row and its checkbox each get their own OperatorToggleTask, modes 0 and 1,
                // and both flip the same item's selected flag.
                UiUtils.setDebouncedClickListener(view, new OperatorToggleTask(holder, operator, 0));
                CheckBox checkBox = (CheckBox) holder.b.findViewById(ViewIds.operator_checkbox);
                PreconditionsUtil.checkNotNullWithSuffix(checkBox, "itemView.operator_checkbox");
                // After the checkbox listener is set, its checked state is taken from
                // getSelected(), so a recycled row shows this item's state rather than the
                // previous item's.
                UiUtils.setDebouncedClickListener(checkBox, new OperatorToggleTask(holder, operator, 1));
                ((CheckBox) holder.b.findViewById(ViewIds.operator_checkbox)).setChecked(operator.getSelected());
                return;
            case 1:
                SimpleViewHolder holder2 = (SimpleViewHolder) viewHolder;
                String hour = (String) this.items.get(position);
                // The hour string is the key for its minute list; an hour with no entry gets a
                // null adapter, which leaves the nested list empty.
                List minutes = (List) this.operators.get(hour);
                PreconditionsUtil.checkNotNullParam(hour, "hour");
                ((TextView) holder2.b.findViewById(ViewIds.tv_hour)).setText(hour);
                RecyclerView recyclerView = (RecyclerView) holder2.b.findViewById(ViewIds.rv_minutes);
                recyclerView.getContext();
                // Orientation 0 is horizontal; a new layout manager and a new minutes adapter are
                // created on every bind.
                recyclerView.setLayoutManager(new LinearLayoutManager(null, 0, false));
                SponsorsAndMinutesAdapter minutesAdapter;
                if (minutes != null) {
                    // toList takes a copy, so the nested adapter does not see later changes to the
                    // stored minute list.
                    List minuteList = CollectionsKt.toList(minutes);
                    Context context2 = recyclerView.getContext();
                    PreconditionsUtil.checkNotNullWithSuffix(context2, "context");
                    minutesAdapter = new SponsorsAndMinutesAdapter(minuteList, context2);
                } else {
                    minutesAdapter = null;
                }
                recyclerView.setAdapter(minutesAdapter);
                return;
            default:
                PlainViewHolder holder3 = (PlainViewHolder) viewHolder;
                String item = (String) this.items.get(position);
                // A symbol with no description yields null, which TextView shows as empty text.
                String desc = (String) this.operators.get(item);
                PreconditionsUtil.checkNotNullParam(item, "symbol");
                ((TextView) holder3.b.findViewById(ViewIds.tv_symbol)).setText(item);
                ((TextView) holder3.b.findViewById(ViewIds.tv_desc)).setText(desc);
                return;
        }
    }

    /**
     * The layout follows the adapter's kind; the viewType parameter is not consulted.
     */
    @Override
    public final p1_2 g(RecyclerView parent, int viewType) {
        View itemView;
        switch (this.viewType) {
            case 0:
                itemView = WorkUtils.inflateView(parent, "parent", R.layout.planner_operator_item, parent, false);
                PreconditionsUtil.checkNotNullWithSuffix(itemView, "view");
                return new OperatorViewHolder2(itemView);
            case 1:
                itemView = WorkUtils.inflateView(parent, "parent", R.layout.schedule_hour_item, parent, false);
                PreconditionsUtil.checkNotNullWithSuffix(itemView, "view");
                return new SimpleViewHolder(itemView);
            default:
                itemView = WorkUtils.inflateView(parent, "parent", R.layout.schedule_legend_item, parent, false);
                PreconditionsUtil.checkNotNullWithSuffix(itemView, "view");
                return new PlainViewHolder(itemView);
        }
    }

    /**
     * Kind 0 with a caller-supplied map held by reference, so logos added to that map later appear
     * on the next bind.
     */
    public MultiTypeScheduleAdapter(Map map) {
        this.viewType = 0;
        this.operators = map;
        this.items = new ArrayList();
    }
}
