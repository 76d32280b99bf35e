/*
 * Click handler shared by two row types, with kind picking the branch. Kind 1 passes a RoutesItem
 * and its position to the RouteDirectionViewHolder's directionListener. Any other kind passes a
 * TransportRoute to the TransportRouteViewHolder's listener.
 */
package app.ui.adapters;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import proto.BuildFlags;

import app.schedule.adapter.RouteDirectionListener;
import app.schedule.adapter.RouteDirectionViewHolder;
import app.schedule.adapter.TransportRouteListener;
import app.schedule.adapter.TransportRouteViewHolder;

import pl.bralenor.mka.imka.response.schedule.RoutesItem;
import pl.bralenor.mka.imka.response.schedule.TransportRoute;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder object;
    public final Parcelable obj;
    /**
     * Only the kind 1 branch reads the position.
     */
    public final int position;

    public ItemClickListener(RecyclerView.ViewHolder object, Parcelable parcelable, int position, int kind) {
        this.kind = kind;
        this.object = object;
        this.obj = parcelable;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The holder and parcelable must match the casts of their kind's branch, or the click
        // throws ClassCastException.
        switch (this.kind) {
            case 1: {
                RouteDirectionViewHolder routeDirectionViewHolder = (RouteDirectionViewHolder) this.object;
                RoutesItem routesItem = (RoutesItem) this.obj;
                int i2 = this.position;
                int viewType2 = RouteDirectionViewHolder.VIEW_TYPE;
                BuildFlags.checkNotNullParam(routeDirectionViewHolder, "this$0");
                BuildFlags.checkNotNullParam(routesItem, "$routesItem");
                RouteDirectionListener routeDirectionListener = routeDirectionViewHolder.directionListener;
                // A holder with no listener attached ignores the click.
                if (routeDirectionListener != null) {
                    routeDirectionListener.onDirectionSelected(routesItem, i2);
                }
                return;
            }
            default: {
                TransportRouteViewHolder transportRouteViewHolder = (TransportRouteViewHolder) this.object;
                TransportRoute transportRoute = (TransportRoute) this.obj;
                int viewType3 = TransportRouteViewHolder.VIEW_TYPE;
                BuildFlags.checkNotNullParam(transportRouteViewHolder, "this$0");
                // Both non-null checks run before the holder's listener is read, so a null holder
                // or route stops the click before any callback.
                BuildFlags.checkNotNullParam(transportRoute, "$routesItem");
                TransportRouteListener transportRouteListener = transportRouteViewHolder.listener;
                if (transportRouteListener != null) {
                    transportRouteListener.onRouteSelected(transportRoute);
                }
                return;
            }
        }
    }
}
