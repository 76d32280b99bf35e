// The cases of ItemClickAction.dispatch()'s switch that stay out, unchanged with the imports only they use:
// 14 (a main-screen wallet tap) calls MainViewModel.loadOperators, which stands nowhere; 15-17 (the CICO
// connection search's rows) and 19 (a check-in history row) need row holders and listeners of the cico
// package (LastItemHolder, LineItemHolder, StopItemHolder, CicoFindListener, HistoryTripHolder,
// HistoryTripHandler, HistoryTripListener) that stand nowhere and that no adapter builds (the history
// screen lists no rows: CICOHistoryActivity starts its list empty); 27 (a user row) needs
// adapter.UserInteractionListener, which stands nowhere (UserListAdapter's rows call their own listener).
// Each goes back into ItemClickAction.java when what it needs comes in.

// ---- imports ----
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import adapter.UserInteractionListener;
import adapter.UserListAdapter;
import cico.CicoFindListener;
import app.transport.stops.HistoryItemListener;
import cico.HistoryTripHandler;
import cico.HistoryTripHolder;
import cico.HistoryTripListener;
import cico.LastItemHolder;
import cico.LineItemHolder;
import cico.StopItemHolder;
import app.ui.handlers.MenuActionHandler;
import app.schedule.adapter.ActionRunnable;
import app.users.UsersListFragment;
import views.ViewIds;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.entity.OperatorAndWallet;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.entity.cico.CICOHistoryTripItem;
import pl.bralenor.mka.imka.entity.cico.CICOLastItem;
import pl.bralenor.mka.imka.entity.cico.CICOLineItem;
import pl.bralenor.mka.imka.entity.cico.CICOStopItem;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryDetailsActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;

// ---- cases of dispatch() ----
            case 14:
            {
                // The row holder keeps the screen it reports to, and a holder without one ignores
                // the tap. That screen is cast to MainActivity, so this case serves only rows
                // whose interaction is the main screen.
                TicketActionListener listener = ((TicketInteractionHolder) target).interaction;
                if (listener != null) {
                    OperatorAndWallet operatorAndWallet = (OperatorAndWallet) item;
                    MainActivity activity = (MainActivity) listener;
                    pb_2.k(operatorAndWallet, "operatorAndWallet");
                    // without known operators they are loaded before the wallet is handled
                    if (activity.getViewModel$aplication__notHuaweiRelease().countOperators() == 0) {
                        // Loading starts only when the network check passes. Otherwise the tap
                        // ends here with nothing shown and no wallet handled.
                        if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                            // The UI is blocked with the cached progress bar before the load is
                            // asked for. The wallet travels inside the ActionRunnable wrapped in
                            // the Function passed as the load's last argument, so it is still at
                            // hand once the operators are in.
                            activity.blockUI((RelativeLayout) activity._$_findCachedViewById(ViewIds.progress_bar));
                            activity.getViewModel$aplication__notHuaweiRelease().loadOperators(activity, activity,
                                    new MenuActionHandler(activity, 5),
                                    new Function(new ActionRunnable(activity, 9, operatorAndWallet)));
                        }
                    }
                    else {
                        // With operators already known, no load, block or network check is needed.
                        activity.onWalletLoaded(operatorAndWallet);
                    }
                }
                break;
            }
            case 15:
            {
                // Cases 15, 16 and 17 follow one pattern and differ only in the holder and item
                // types. Each casts the holder's listener to the connection search screen and
                // passes the tapped item to its openItemDetails; a row without a listener drops
                // the tap.
                CicoFindListener listener = ((LastItemHolder)target).listener;
                if (listener != null) {
                    CICOLastItem lastItem = (CICOLastItem) item;
                    ((CICOFindConnectionActivity) listener).openItemDetails(lastItem);
                }
                break;
            }
            case 16:
            {
                CicoFindListener listener = ((LineItemHolder) target).listener;
                if (listener != null) {
                    CICOLineItem lineItem = (CICOLineItem) item;
                    ((CICOFindConnectionActivity) listener).openItemDetails(lineItem);
                }
                break;
            }
            case 17:
            {
                CicoFindListener listener = ((StopItemHolder) target).listener;
                if (listener != null) {
                    CICOStopItem stopItem = (CICOStopItem) item;
                    ((CICOFindConnectionActivity) listener).openItemDetails(stopItem);
                }
                break;
            }
            case 19:
            {
                // The trip tap passes through two listeners: the holder's listener is a
                // HistoryTripHandler, and that handler's own listener is the history screen. If
                // either is null, nothing opens.
                HistoryTripListener listener = ((HistoryTripHolder) target).listener;
                if (listener != null) {
                    CICOHistoryTripItem cicoHistoryTripItem = (CICOHistoryTripItem) item;
                    HistoryTripHandler handler3 = (HistoryTripHandler) listener;
                    pb_2.k(cicoHistoryTripItem, "cicoHistoryTripItem");
                    HistoryItemListener listener2 = handler3.listener;
                    if (listener2 != null) {
                        Context context3 = (CICOHistoryActivity) listener2;
                        Intent intent = new Intent(context3, CICOHistoryDetailsActivity.class);
                        // The whole trip item rides in the intent under the key cicoTrip rather
                        // than an id, so the type must be one that Intent.putExtra accepts.
                        intent.putExtra("cicoTrip", cicoHistoryTripItem);
                        context3.startActivity(intent);
                    }
                }
                break;
            }
            case 27:
            {
                // Here the target is the adapter itself, not a row holder, and its interaction is
                // cast straight to UsersListFragment.
                UserInteractionListener interaction = ((UserListAdapter)target).interaction;
                User user = (User) item;
                UsersListFragment usersFragment = (UsersListFragment) interaction;
                usersFragment.getClass();
                pb_2.k(user, "user");
                // The view model's openingEditor flag is set before the editor starts. While it
                // stays true, further taps on any user row open nothing more.
                if (!usersFragment.getViewModel$aplication__notHuaweiRelease().openingEditor) {
                    usersFragment.getViewModel$aplication__notHuaweiRelease().openingEditor = true;
                    FragmentActivity activity = usersFragment.myContext;
                    // If the fragment's myContext is unset, the case ends in an exception; by then
                    // openingEditor is already true.
                    if (activity == null) {
                        pb_2.D("myContext");
                        throw null;
                    }
                    Intent intent2 = new Intent(activity, AddEditUserActivity.class);
                    // The user is passed by id under user_id, the same key DialogShowListener's
                    // kind 13 uses when it opens this editor.
                    intent2.putExtra("user_id", user.getId());
                    usersFragment.c0(intent2);
                }
                break;
            }
