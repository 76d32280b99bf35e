/*
 * Shows a list of checkbox rows labelled with a direction, in one of two modes fixed by the
 * constructor used. Mode 0 holds RoutesItem objects with a RouteDirectionListener and one
 * preselected position. Mode 1 holds TransportRoute objects with a TransportRouteListener and no
 * selection. The listener is stored as Object and cast back by mode in g, and f reads items with
 * the matching cast, so items, listener and mode must agree. Both modes inflate the same layout
 * and bind the same direction_name checkbox.
 */
package app.schedule.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.UiUtils;
import app.ui.adapters.ItemClickListener;
import app.views.ViewIds;
import app.work.WorkUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.schedule.RoutesItem;
import pl.bralenor.mka.imka.response.schedule.TransportRoute;

public final class RouteDirectionAdapter extends m0_2
{
    /**
     * Typed as Object because it is either a RouteDirectionListener or a TransportRouteListener;
     * the casts in g assume it matches mode.
     */
    public final Object listener;
    /**
     * A new list filled from the constructor argument, so later changes to the caller's list are
     * not seen here; element type depends on mode.
     */
    public final ArrayList items;
    /**
     * Position whose checkbox is drawn checked; mode 1 sets -1, which no position equals, so no
     * row is checked there.
     */
    public final int selectedPosition;
    // 0: items are RoutesItem directions, otherwise: items are TransportRoute entries
    public final int mode;

    /**
     * Constructor for mode 0. A selectedPosition outside 0 to size-1 leaves every row unchecked,
     * and a null directions list makes addAll throw NullPointerException, since no null check is
     * done here.
     */
    public RouteDirectionAdapter(List directions, RouteDirectionListener directionListener, final int selectedPosition) {
        mode = 0;
        this.listener = directionListener;
        this.selectedPosition = selectedPosition;

        //dodaj wszystkie elementy do listy
        this.items = new ArrayList();
        items.addAll(directions);
    }

    /**
     * Both branches inflate schedule_choose_direction_item without attaching it to parent, and
     * viewType is not read; only the holder class and the listener cast differ, and a listener
     * that does not match mode throws ClassCastException.
     */
    @Override
    public final p1_2 g(RecyclerView parent, int viewType) {
        switch(this.mode) {
            case 0: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.schedule_choose_direction_item, parent, false);
                PreconditionsUtil.checkNotNullWithSuffix(view, "view");
                RouteDirectionListener listener = (RouteDirectionListener)this.listener;
                return new RouteDirectionViewHolder(view, listener);
            }

            default: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.schedule_choose_direction_item, parent, false);
                PreconditionsUtil.checkNotNullWithSuffix(view, "view");
                TransportRouteListener listener = (TransportRouteListener)this.listener;
                return new TransportRouteViewHolder(view, listener);
            }
        }
    }

    /**
     * Reads the item at position with the cast that matches mode, so an element of the other type
     * throws ClassCastException.
     */
    @Override
    public final void f(p1_2 holder, int position) {
        switch(this.mode) {
            case 0: {
                RoutesItem route = (RoutesItem)this.items.get(position);
                // A null entry is skipped, and nothing on that row is set.
                if (route != null) {
                    RouteDirectionViewHolder routevewHolder = (RouteDirectionViewHolder)holder;
                    // For example, with selectedPosition 2 only the row at position 2 is checked;
                    // every other row is set unchecked explicitly, which clears any earlier
                    // checked state on that view.
                    boolean isSelected = position == this.selectedPosition;
                    int directionViewLayoutId = ViewIds.direction_name;

                    ((CheckBox) routevewHolder.b.findViewById(directionViewLayoutId)).setText(route.getDirection());
                    ((CheckBox) routevewHolder.b.findViewById(directionViewLayoutId))
                            .setOnClickListener(new ItemClickListener(routevewHolder, route, position, 1));
                    ((CheckBox) routevewHolder.b.findViewById(directionViewLayoutId)).setChecked(isSelected);
                    // The loop works for any number of targets and skips nulls; each target gets a
                    // new b_2 touch listener, set while holding the UiUtils.INSTANCE lock.
                    View[] touchViews = new View[]{(CheckBox) routevewHolder.b.findViewById(directionViewLayoutId)};

                    for (int index = 0; index < touchViews.length; ++index) {
                        View touchView = touchViews[index];
                        if (touchView != null) {
                            synchronized(UiUtils.INSTANCE) {
                                touchView.setOnTouchListener(new com.google.android.material.search.b_2(touchView, 3));
                            }
                        }
                    }
                }

                return;
            }

            default: {
                // Same binding as mode 0 but for TransportRoute items; the click listener receives
                // 2 here where mode 0 passes 1.
                TransportRoute route = (TransportRoute)this.items.get(position);
                if (route != null) {
                    TransportRouteViewHolder routevewHolder = (TransportRouteViewHolder)holder;
                    boolean isSelected = position == this.selectedPosition;
                    int directionViewLayoutId = ViewIds.direction_name;

                    ((CheckBox) routevewHolder.b.findViewById(directionViewLayoutId)).setText(route.getDirection());
                    ((CheckBox) routevewHolder.b.findViewById(directionViewLayoutId))
                            .setOnClickListener(new ItemClickListener(routevewHolder, route, position, 2));
                    ((CheckBox) routevewHolder.b.findViewById(directionViewLayoutId)).setChecked(isSelected);
                    View[] touchViews = new View[]{(CheckBox) routevewHolder.b.findViewById(directionViewLayoutId)};

                    for (int index = 0; index < touchViews.length; ++index) {
                        View touchView = touchViews[index];
                        if (touchView != null) {
                            synchronized(UiUtils.INSTANCE) {
                                touchView.setOnTouchListener(new com.google.android.material.search.b_2(touchView, 3));
                            }
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * Both modes report the size of the copied list, so null entries still count as rows.
     */
    @Override
    public final int a() {
        switch(this.mode) {
            case 0:
                return this.items.size();

            default:
                return this.items.size();
        }
    }

    /**
     * Constructor for mode 1; selectedPosition is fixed at -1, so no row can be preselected.
     */
    public RouteDirectionAdapter(List routes, TransportRouteListener routeListener) {
        mode = 1;
        this.listener = routeListener;
        this.selectedPosition = -1;

        //dodaj wszystkie elementy do listy
        this.items = new ArrayList();
        items.addAll(routes);
    }
}
