// Lines of ClickListener.java kept out of the build until FavouriteTicketListActivity compiles; it goes back where its comment says.
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
// ---- type 0, inside "if(!favouriteTicket.getRemove()) {" ----
                    ((FavouriteTicketListActivity) interaction).applyFavouriteTicket(favouriteTicket);
