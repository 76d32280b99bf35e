// The cases of w0_2.java (the app's merged one-argument callbacks) for the free-ticket screens,
// written from their callers: they move into w0_2's switch when RalleVexBottomSheet and
// RalleVexHarvestedActivity come into the build (both wait for the main screen). This file stays
// out of the build.

// ---- imports ----
import android.content.Intent;
import app.discount.sheet.RalleVexBottomSheet;
import pl.bralenor.mka.imka.response.ticket.TicketLock;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

// ---- cases of invoke ----
            case 6: {
                // An offer's sheet (RalleVexBottomSheet observes DistributionViewModel.liveData, which
                // ApiCallback kind 7 sets to the lock lockFreeTicket returned): the ticket is held
                // for the user while its videos play on the video screen, whose result reaches the
                // offers screen (RalleVexActivity.onActivityResult). The sheet clears the value to
                // null before it observes, so null is passed over.
                RalleVexBottomSheet sheet = (RalleVexBottomSheet) target;
                TicketLock lock = (TicketLock) value;
                if (lock != null) {
                    if (sheet.presenter != null) {
                        sheet.presenter.dismiss();
                    }
                    Intent intent = new Intent(sheet.requireContext(), VideoActivityExoPlayer.class);
                    intent.putExtra("lock_ticket", lock);
                    sheet.requireActivity().startActivityForResult(intent, 1029);
                    sheet.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // The harvested tickets as the database holds them (HarvestedTicketsViewModel's
                // harvestedLiveData): the pager shows them, and when the screen was opened to go to
                // the last one ("go_to_last", a ticket just taken) it turns to it once.
                RalleVexHarvestedActivity activity = (RalleVexHarvestedActivity) target;
                List tickets = (List) value;
                if (tickets != null) {
                    List items = activity.ralleVexHarvestedAdapter.getItems();
                    items.clear();
                    items.addAll(tickets);
                    activity.ralleVexHarvestedAdapter.notifyDataSetChanged();
                    if (activity.getViewModel().loading && !tickets.isEmpty()) {
                        activity.getViewModel().loading = false;
                        activity.viewPager2.setCurrentItem(tickets.size() - 1, false);
                    }
                }
                return Unit.INSTANCE;
            }
