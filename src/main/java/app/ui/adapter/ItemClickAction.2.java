// The cases of ItemClickAction.dispatch()'s switch for screens and holders not yet built, moved here
// unchanged with the imports only they use; they go back into ItemClickAction.java as their classes come in.

// ---- imports ----
import android.app.Dialog;
import android.net.Uri;
import android.widget.RelativeLayout;
import androidx.fragment.app.FragmentActivity;
import app.vision.RequestHelpers;
import app.vision.TasksKt;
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
import app.dialog.InfoDialog;
import app.ui.handlers.MenuActionHandler;
import app.schedule.adapter.ActionRunnable;
import app.users.UsersListFragment;
import app.beacon.PaymentMethodsViewModel;
import views.ViewIds;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.entity.OperatorAndWallet;
import pl.bralenor.mka.imka.entity.OrganizatorPKT;
import pl.bralenor.mka.imka.entity.OrganizatorPKTAndOperator;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.entity.TicketFreePackage;
import pl.bralenor.mka.imka.entity.cico.CICOHistoryTripItem;
import pl.bralenor.mka.imka.entity.cico.CICOLastItem;
import pl.bralenor.mka.imka.entity.cico.CICOLineItem;
import pl.bralenor.mka.imka.entity.cico.CICOStopItem;
import pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryDetailsActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentMethodsActivity;

// ---- cases of dispatch() ----
            case 4:
            {
                PktOperatorListener listener = ((ListenerViewHolder2) target).listener;
                if (listener != null) {
                    OrganizatorPKTAndOperator organizatorAndOperator = (OrganizatorPKTAndOperator) item;
                    PaymentMethodsActivity activity = (PaymentMethodsActivity) listener;
                    pb_2.k(organizatorAndOperator, "organizatorAndOperator");
                    if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                        // The progress overlay is shown before the request goes out, and this
                        // branch never hides it.
                        activity.blockUI((RelativeLayout) activity._$_findCachedViewById(ViewIds.progressbar));
                        PaymentMethodsViewModel viewModel = activity.getPaymentViewModel();
                        viewModel.getClass();
                        // The selection and the request are kept on the view model so later steps
                        // can read what was picked.
                        viewModel.selectedOrganizator = organizatorAndOperator;
                        ArrayList steps = new ArrayList();
                        OrganizatorPKT organizator = organizatorAndOperator.getOrganizator();
                        // Null when the pair carries no organizer, and it is passed to the step as
                        // is.
                        String value = organizator != null ? organizator.getValue() : customString;
                        ArrayList<CDMOperatorSteps> listOfCDMOperatorSteps = TasksKt.arrayListOf(new CDMOperatorSteps[]{new CDMOperatorSteps(steps, null, value, null, null, 26, null)});
                        TransactionType transactionType = TransactionType.PKT;
                        CDMWizzardNextStepRequest request = new CDMWizzardNextStepRequest(transactionType, listOfCDMOperatorSteps, null, null, 12, null);
                        viewModel.nextStepRequest4 = request;
                        RequestHelpers.goNextStep(viewModel.httpServices6, viewModel.authorizeApplication, request, activity,
                                viewModel.paymentsLiveData, viewModel.errorMsg);
                    }
                }
                break;
            }
            case 5:
            {
                String latitude = ((ParkingAndParkingStats) target).getParkAndRide().getLatitude();
                if (latitude != null) {
                    // Throws NumberFormatException if the stored text is not a number. When the
                    // latitude is null, nothing happens at all.
                    double latitudeAsDouble = Double.parseDouble(latitude);
                    ParkingAndParkingStats parking = (ParkingAndParkingStats) target;
                    Context context2 = (Context) item;
                    String longitude = parking.getParkAndRide().getLongitude();
                    if (longitude != null) {
                        double longitudeAsDouble = Double.parseDouble(longitude);
                        String parkingName = parking.getParkAndRide().getParkingName();
                        pb_2.k(context2, "context");
                        String geoUriString;
                        // Both values must be strictly positive. Zero or any negative value falls
                        // back to a 0,0 point, and the query then holds only the name.
                        if (longitudeAsDouble > 0 && latitudeAsDouble > 0) {
                            geoUriString = "geo:" + longitudeAsDouble + "," + latitudeAsDouble;
                            // The query label gets the form "lat,lon(name)". For example, 50.06
                            // and 19.94 give "50.06,19.94(name)".
                            parkingName = latitudeAsDouble + "," + longitudeAsDouble + "(" + parkingName + ")";
                        } else {
                            geoUriString = "geo:" + 0 + "," + 0;
                        }
                        // The name is percent-encoded so spaces and commas stay inside q. z=10 is
                        // the zoom level.
                        String labelUriString = geoUriString + "?q=" + Uri.encode(parkingName) + "&z=10";
                        Uri location = Uri.parse(labelUriString);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);

                        // resolveActivity returns null when no installed app handles geo URIs.
                        // Calling startActivity in that case would throw.
                        if (mapIntent.resolveActivity(context2.getPackageManager()) != null) {
                            context2.startActivity(mapIntent);
                            assignedBoolean = true;
                        } else {
                            assignedBoolean = false;
                        }
                    }
                    // Only an explicit false shows the dialog, so a missing longitude shows
                    // nothing.
                    if (assignedBoolean != null && !assignedBoolean) {
                        String title = context2.getString(R.string.missing_map_app);
                        pb_2.j(title, "context.getString(R.string.missing_map_app)");
                        String text = context2.getString(R.string.install_map_app);
                        pb_2.j(text, "context.getString(\n     \u2026                        )");
                        Dialog dialog = new InfoDialog(context2, title, text, null, null, true, 24);
                        // The user has to close the dialog through its own button, because it is
                        // not cancelable.
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
                break;
            }
            case 6:
            {
                ValueListener listener = ((ValueViewHolder) target).listener;
                if (listener != null) {
                    PaymentCard paymentCard = (PaymentCard) item;
                    PaymentMethodsActivity activity = (PaymentMethodsActivity) listener;
                    pb_2.k(paymentCard, "paymentCard");
                    // The second argument is passed as a prefix string.
                    activity.openPaymentSettings(paymentCard, "PAYMENT_CARD_");
                }
                break;
            }
            case 8:
            {
                ItemInteraction listener = ((SponsorInteractionHolder) target).interaction;
                if (listener != null) {
                    PurchaseHistory purchaseHistory = (PurchaseHistory) item;
                    ((PurchaseHistoryActivity) listener).openDetails(purchaseHistory);
                }
                break;
            }
            case 9:
            {
                ItemInteraction listener = ((DiscountInteractionHolder) target).interaction;
                if (listener != null) {
                    PurchaseHistory purchaseHistory = (PurchaseHistory) item;
                    ((PurchaseHistoryActivity) listener).openDetails(purchaseHistory);
                }
                break;
            }
            case 10:
            {
                ActionViewHolder actionHandler = (ActionViewHolder) target;
                if (actionHandler.listener != null) {
                    TicketFreePackage freePackage = (TicketFreePackage) item;
                    // No action follows once the null check passes, in this case and in the next
                    // three.
                    pb_2.k(freePackage, "item");
                }
                break;
            }
            case 11:
            {
                ClickViewHolder clickHandler = (ClickViewHolder) target;
                if (clickHandler.listener != null) {
                    TicketFreePackage freePackage = (TicketFreePackage) item;
                    pb_2.k(freePackage, "item");
                }
                break;
            }
            case 14:
            {
                TicketActionListener listener = ((TicketInteractionHolder) target).interaction;
                if (listener != null) {
                    OperatorAndWallet operatorAndWallet = (OperatorAndWallet) item;
                    MainActivity activity = (MainActivity) listener;
                    pb_2.k(operatorAndWallet, "operatorAndWallet");
                    // without known operators they are loaded before the wallet is handled
                    if (activity.getViewModel$aplication__notHuaweiRelease().countOperators() == 0) {
                        // When the operator list is empty and the device is offline, the tap does
                        // nothing.
                        if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
                            activity.blockUI((RelativeLayout) activity._$_findCachedViewById(ViewIds.progress_bar));
                            // The wallet travels with the callback, so it is handled only after
                            // the operators have loaded.
                            activity.getViewModel$aplication__notHuaweiRelease().loadOperators(activity, activity,
                                    new MenuActionHandler(activity, 5),
                                    new Function(new ActionRunnable(activity, 9, operatorAndWallet)));
                        }
                    }
                    else {
                        // Operators are already known, so the wallet is handled right away.
                        activity.onWalletLoaded(operatorAndWallet);
                    }
                }
                break;
            }
            case 15:
            {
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
                HistoryTripListener listener = ((HistoryTripHolder) target).listener;
                if (listener != null) {
                    CICOHistoryTripItem cicoHistoryTripItem = (CICOHistoryTripItem) item;
                    HistoryTripHandler handler3 = (HistoryTripHandler) listener;
                    pb_2.k(cicoHistoryTripItem, "cicoHistoryTripItem");
                    HistoryItemListener listener2 = handler3.listener;
                    // Both the holder's listener and the handler's listener must be set before the
                    // details screen opens.
                    if (listener2 != null) {
                        Context context3 = (CICOHistoryActivity) listener2;
                        Intent intent = new Intent(context3, CICOHistoryDetailsActivity.class);
                        intent.putExtra("cicoTrip", cicoHistoryTripItem);
                        context3.startActivity(intent);
                    }
                }
                break;
            }
            case 27:
            {
                UserInteractionListener interaction = ((UserListAdapter)target).interaction;
                // Unlike the other cases, target is the adapter itself, and its interaction is
                // used without a null check.
                User user = (User) item;
                UsersListFragment usersFragment = (UsersListFragment) interaction;
                usersFragment.getClass();
                pb_2.k(user, "user");
                // Guards against repeated taps. The flag is set before the editor starts, so only
                // the first tap opens it.
                if (!usersFragment.getViewModel$aplication__notHuaweiRelease().openingEditor) {
                    usersFragment.getViewModel$aplication__notHuaweiRelease().openingEditor = true;
                    FragmentActivity activity = usersFragment.myContext;
                    // Throws when the fragment has no context set.
                    if (activity == null) {
                        pb_2.D("myContext");
                        throw null;
                    }
                    Intent intent2 = new Intent(activity, AddEditUserActivity.class);
                    intent2.putExtra("user_id", user.getId());
                    usersFragment.c0(intent2);
                }
                break;
            }
