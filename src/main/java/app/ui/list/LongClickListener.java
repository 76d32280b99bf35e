/*
 * Handles long presses on list rows, with type choosing how holder and item are cast. For type 0
 * it flags a favourite ticket for removal and shows three overlay views on its row; a later tap
 * handled by ClickListener type 0 reverses this. For any other type it opens
 * PlannerSavedLocationActivity for the pressed saved location, started from the
 * PlannerFindLocationExActivity behind the holder's listener. Both branches return true, so
 * Android treats the long press as consumed and no ordinary click follows from it.
 */
package app.ui.list;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.planner2.OnLastLocationSelectedListener;
import app.planner2.PlannerSavedLocationHolder;

import res.ViewIds;

import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationExActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSavedLocationActivity;

// type 0 handles a favourite ticket item, any other type a saved planner location item
public final class LongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Parcelable item;
    public final int type;

    public LongClickListener(RecyclerView.ViewHolder holder, Parcelable item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (type) {
            case 0: {
                final OperatorHolder operatorHolder = (OperatorHolder) holder;
                final FavouriteTicket favouriteTicket = (FavouriteTicket) item;

                // ClickListener reads this flag to decide whether a tap applies the ticket or
                // cancels the removal.
                favouriteTicket.setRemove(true);
                ((ConstraintLayout) operatorHolder.itemView.findViewById(ViewIds.ticket_info_shadow)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) operatorHolder.itemView.findViewById(ViewIds.iv_yellow_ticket_shadow)).setVisibility(View.VISIBLE);
                ((ImageView) operatorHolder.itemView.findViewById(ViewIds.iv_delete)).setVisibility(View.VISIBLE);
                return true;
            }
            default: {
                final PlannerSavedLocationHolder holder1 = (PlannerSavedLocationHolder) this.holder;
                final PlannerSavedLocation plannerSavedLocation = (PlannerSavedLocation) this.item;

                final OnLastLocationSelectedListener listener = holder1.listener;
                // With no listener nothing opens, yet the press is still reported as consumed.
                if(listener != null) {
                    final PlannerFindLocationExActivity activity = (PlannerFindLocationExActivity) listener;
                    final Intent intent = new Intent(activity, PlannerSavedLocationActivity.class);
                    intent.putExtra("location", plannerSavedLocation);
                    // Sent as is_target_location, read from the view model's isSaving at the
                    // moment of the press.
                    intent.putExtra("is_target_location", activity.getViewModel().isSaving);
                    // The result returns to the activity under request code 1011.
                    activity.startActivityForResult(intent, 1011);
                }

                return true;
            }
        }
    }
}
