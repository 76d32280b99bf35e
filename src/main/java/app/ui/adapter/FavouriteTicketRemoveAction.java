/*
 * Callback with no arguments that acts on one favourite ticket through the
 * FavouriteTicketListActivity behind its ListOwner. invoke calls removeTicket in every mode, and
 * removeTicket branches on the mode: modes 0 and 1 pass the ticket to the activity to apply, and
 * any other mode deletes it from storage and from the shown list.
 */
package app.ui.adapter;

import proto.BuildFlags;

import java.util.List;

import app.beacon.FavouriteTicketsViewModel;
import list.ListOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;

public final class FavouriteTicketRemoveAction extends Lambda implements Function0 {
    /**
     * Selects the branch in removeTicket; only 0 and 1 differ from the delete path.
     */
    public final int mode;
    public final FavouriteTicket ticket;
    public final ListOwner owner;

    public FavouriteTicketRemoveAction(ListOwner listOwner, FavouriteTicket favouriteTicket) {
        super(0);
        // The two-argument form fixes mode 2, so it always produces the delete action.
        this.mode = 2;
        this.owner = listOwner;
        this.ticket = favouriteTicket;
    }

    public FavouriteTicketRemoveAction(FavouriteTicket favouriteTicket, ListOwner listOwner, int mode) {
        super(0);
        this.mode = mode;
        this.ticket = favouriteTicket;
        this.owner = listOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                removeTicket();
                break;
            default:
                removeTicket();
                break;
        }
        return Unit.INSTANCE;
    }

    public final void removeTicket() {
        switch (this.mode) {
            case 0:
            case 1:
                FavouriteTicket favouriteTicket = (FavouriteTicket) this.ticket;
                ListOwner listOwner = (ListOwner) this.owner;
                // With a null ticket or owner, the apply branch does nothing.
                if (favouriteTicket != null && listOwner != null) {
                    ((FavouriteTicketListActivity) listOwner).applyFavouriteTicket(favouriteTicket);
                    return;
                }
                return;
            default:
                FavouriteTicket removedTicket = this.ticket;
                ListOwner targetOwner = (ListOwner) this.owner;
                // The owner must be a FavouriteTicketListActivity; any other ListOwner fails here
                // with a ClassCastException.
                FavouriteTicketListActivity favouriteTicketListActivity = (FavouriteTicketListActivity) targetOwner;
                favouriteTicketListActivity.getClass();
                BuildFlags.checkNotNullParam(removedTicket, "favouriteTicket");
                FavouriteTicketsViewModel viewModel = favouriteTicketListActivity.getViewModel();
                long id = removedTicket.getId();
                // Storage is updated first, so the record is deleted even if the adapter step
                // below fails.
                viewModel.favouriteTicketRepository.favouriteTickets.deleteById(id);
                MultiViewTypeAdapter multiViewTypeAdapter = favouriteTicketListActivity.ticketAdapter;
                if (multiViewTypeAdapter != null) {
                    ((List) multiViewTypeAdapter.items).remove(removedTicket);
                    multiViewTypeAdapter.notifyDataSetChanged();
                    MultiViewTypeAdapter refreshedAdapter = favouriteTicketListActivity.ticketAdapter;
                    if (refreshedAdapter != null) {
                        // This is checked after removal: deleting the only ticket leaves zero
                        // items, so isEmpty is true and the placeholder shows.
                        favouriteTicketListActivity.setPlaceholderVisible(((List) refreshedAdapter.items).isEmpty());
                    } else {
                        BuildFlags.throwLateinitError("favouriteTicketAdapter");
                        throw null;
                    }
                } else {
                    BuildFlags.throwLateinitError("favouriteTicketAdapter");
                    throw null;
                }
        }
    }
}
