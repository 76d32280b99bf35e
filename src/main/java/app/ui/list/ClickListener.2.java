// Lines of ClickListener.java kept out of the build until FavouriteTicketListActivity and
// AddEditExtraProfileActivity compile; each goes back where its comment says.
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
// ---- type 0, inside "if(!favouriteTicket.getRemove()) {" ----
                    ((FavouriteTicketListActivity) interaction).applyFavouriteTicket(favouriteTicket);
// ---- default type, inside both "if(callback != null) {" blocks ----
                            final AddEditExtraProfileActivity activity = (AddEditExtraProfileActivity) callback;
                            activity.getViewModel();
                            activity.onUserSelectionChanged();
                            final AddEditExtraProfileActivity activity = (AddEditExtraProfileActivity) callback;
                            activity.getViewModel();
                            activity.onUserSelectionChanged();
