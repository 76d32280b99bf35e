/*
 * Handles taps on rows of two kinds of list, with type choosing how item, holder and extra are
 * cast. For type 0, a favourite ticket not marked for removal is passed to the owning
 * FavouriteTicketListActivity. A ticket that is marked has its flag cleared and its three overlay
 * views hidden, undoing what LongClickListener type 0 shows. For any other type, a tap on a
 * non-master user flips the row's checkbox and adds or removes the user's id in the shared map
 * passed as extra. Nothing is checked when the listener is built; a mismatch between type and
 * objects surfaces as a ClassCastException on the first tap.
 */
package app.ui.list;

import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import list.ListOwner;

import adapter.ProfileActionHandler;
import adapter.ImageViewHolder;

import res.ViewIds;

import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.profile.User;

// type 0 handles a favourite ticket item, any other type a user selection item
public final class ClickListener implements View.OnClickListener {
    public final Parcelable item;
    public final RecyclerView.ViewHolder holder;
    /**
     * A ListOwner for type 0, and a Map of selected user ids for any other type.
     */
    public final Object extra;
    public final int type;

    public ClickListener(Parcelable item, RecyclerView.ViewHolder holder, Object extra, int type) {
        this.type = type;
        this.item = item;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                final FavouriteTicket favouriteTicket = (FavouriteTicket) item;
                final OperatorHolder holder = (OperatorHolder) this.holder;
                // The owner is cast on to FavouriteTicketListActivity below, so it must be that
                // activity at run time.
                final ListOwner interaction = (ListOwner) extra;

                // The remove flag is set by a long press. While it is set, a tap cancels the
                // removal instead of applying the ticket.
                if(!favouriteTicket.getRemove()) {
                    ((FavouriteTicketListActivity) interaction).applyFavouriteTicket(favouriteTicket);
                } else {
                    favouriteTicket.setRemove(false);
                    ((ConstraintLayout) holder.itemView.findViewById(ViewIds.ticket_info_shadow)).setVisibility(View.GONE);
                    ((ConstraintLayout) holder.itemView.findViewById(ViewIds.iv_yellow_ticket_shadow)).setVisibility(View.GONE);
                    ((ImageView) holder.itemView.findViewById(ViewIds.iv_delete)).setVisibility(View.GONE);
                }
                break;
            }
            default: {
                final User user = (User) item;
                final ImageViewHolder userHolder = (ImageViewHolder) holder;
                final Map checkedUser = (Map) extra;

                // the master user can't be toggled
                if(user.getMaster() == null || !user.getMaster()) {
                    // The checkbox, not the map, decides which way the toggle goes.
                    if(!((CheckBox)userHolder.itemView.findViewById(ViewIds.select_user)).isChecked()) {
                        final ProfileActionHandler callback = userHolder.callback;
                        if(callback != null) {
                            final AddEditExtraProfileActivity activity = (AddEditExtraProfileActivity) callback;
                            activity.getViewModel();
                            // The activity is notified before the map and checkbox change, so at
                            // this point they still show the old selection.
                            activity.onUserSelectionChanged();
                        }
                        // The id is stored as both key and value.
                        checkedUser.put(user.getId(), user.getId());
                        ((CheckBox)userHolder.itemView.findViewById(ViewIds.select_user)).setChecked(true);
                    }
                    else {
                        final ProfileActionHandler callback = userHolder.callback;
                        if(callback != null) {
                            final AddEditExtraProfileActivity activity = (AddEditExtraProfileActivity) callback;
                            activity.getViewModel();
                            activity.onUserSelectionChanged();
                        }
                        ((CheckBox)userHolder.itemView.findViewById(ViewIds.select_user)).setChecked(false);
                        checkedUser.remove((long)user.getId());
                    }

                }
                break;
            }
        }
    }
}
