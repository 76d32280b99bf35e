/*
 * Turns a mode number into one MainActivity action, so one class can act as the callback for many
 * menu entries and for the completion callbacks those entries create. a() either runs runAction
 * and returns kotlin.Unit, or, for a mode outside 0-27, fetches the activity's
 * TransportLocationViewModel. runAction reads state from the activity's BeaconViewModel and then
 * starts screens, dialogs or network requests. Several branches first check whether any data has
 * been loaded and whether the network is up. If nothing is loaded yet, they refresh the data and
 * pass new handlers of other modes as callbacks, so control comes back into this same switch.
 */
package app.ui.handlers;

import pl.bralenor.mka.imka.ui.notification.NotificationsActivity;
import pl.bralenor.mka.imka.ui.FavouriteTicketListActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerSummarySimpleActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToListActivity;
import android.content.Intent;
import android.widget.RelativeLayout;

import api.UrlApi;
import app.api.callback.ResponseCallback;
import network.NetworkChecker;
import app.view.ViewIds;
import app.beacon.BeaconViewModel;
import app.beacon.TransportLocationViewModel;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;

/**
 * The mode fixed at construction picks the branch that every later call takes, so the instances
 * differ only in mode and activity.
 */
public final class MenuActionHandler extends lh.i_2 implements kh.a_2 {

    /**
     * Values 0-26 select their own branch in runAction, and 27 reaches its default branch. Any
     * other value, negative ones included, makes a() return the view model and never calls
     * runAction.
     */
    public final int mode;
    /**
     * Each action reads state through this activity's view model and starts other screens from it.
     */
    public final MainActivity activity;

    public MenuActionHandler(MainActivity mainActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = mainActivity;
    }

    // Modes 0-27 run a menu action; any other mode supplies the view model.
    @Override
    public Object a() {
        // Example: mode 15 calls runAction, which opens SchedulesActivity, and then returns Unit.
        // Mode 28 skips runAction entirely and returns the view model.
        switch (mode) {
            case 0:
                runAction();
                // Every action mode returns the same kotlin.Unit.INSTANCE value, so callers get no result from
                // the action itself.
                return kotlin.Unit.INSTANCE;
            case 1:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 2:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 3:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 4:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 5:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 6:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 7:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 8:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 9:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 10:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 11:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 12:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 13:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 14:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 15:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 16:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 17:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 18:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 19:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 20:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 21:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 22:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 23:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 24:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 25:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 26:
                runAction();
                return kotlin.Unit.INSTANCE;
            case 27:
                runAction();
                return kotlin.Unit.INSTANCE;
            default:
                // The provider is built with the activity as owner and with the activity's own
                // factory. Within one activity, repeated calls therefore return the same cached
                // TransportLocationViewModel rather than a new one.
                return (TransportLocationViewModel) new androidx.lifecycle.ViewModelProvider(activity, activity.getViewModelFactory()).get(TransportLocationViewModel.class);
        }
    }

    /**
     * Called from a() for modes 0-27. Modes 0, 1, 3, 5, 6, 8, 10 and 12 only register the FCM
     * token. Of those, 0, 6, 8 and 10 are the first callbacks created by the refresh branches
     * below, and 1 and 3 are handed to loadAccountData.
     */
    public void runAction() {
        switch (mode) {
            case 0:
                activity.registerFcmToken();
                break;
            case 1:
                activity.registerFcmToken();
                break;
            case 2:
                // Account loading gets a mode-1 handler, which registers the FCM token.
                MenuActionHandler menuActionHandler = new MenuActionHandler(activity, 1);
                activity.loadAccountData(menuActionHandler);
                break;
            case 3:
                activity.registerFcmToken();
                break;
            case 4:
                activity.getViewModel().loadActiveParking(activity, true);
                break;
            case 5:
                activity.registerFcmToken();
                break;
            case 6:
                activity.registerFcmToken();
                break;
            case 7:
                // Also runs as the Function-wrapped handler that mode 21 creates.
                activity.openEventsAndTickets();
                break;
            case 8:
                activity.registerFcmToken();
                break;
            case 9:
                // Builds the same intent as the loaded path of mode 13, and runs as that mode's
                // Function-wrapped handler. The view model's last location goes under the key
                // "location".
                Intent intent = new Intent(activity, IxvaToListActivity.class);
                intent.putExtra("location", activity.getViewModel().lastLocation);
                activity.startActivity(intent);
                break;
            case 10:
                activity.registerFcmToken();
                break;
            case 11:
                // Also runs as the Function-wrapped handler that mode 25 creates.
                activity.onParkingZoneClicked();
                break;
            case 12:
                activity.registerFcmToken();
                break;
            case 13:
                activity.hideStartAnimation();
                // A loaded-data count of 0 means the list cannot open yet, so the data is
                // refreshed first. When that happens while offline, the tap does nothing beyond
                // hiding the start animation.
                if (activity.getViewModel().getLoadedDataCount() == 0) {
                    if (NetworkChecker.isConnected(activity, false, false, 6)) {
                        activity.blockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progress_bar));
                        // Handler 8 registers the FCM token. Handler 9, wrapped in Function, runs
                        // the mode-9 branch, which opens the same list as the loaded path below.
                        activity.getViewModel().refreshNotifications(activity, activity, new MenuActionHandler(activity, 8), new Function(new MenuActionHandler(activity, 9)));
                        return;
                    }
                    return;
                }

                Intent intent2 = new Intent(activity, IxvaToListActivity.class);
                intent2.putExtra("location", activity.getViewModel().lastLocation);
                activity.startActivity(intent2);
                break;
            case 14:
                activity.onCicoClicked();
                break;
            case 15:
                activity.hideStartAnimation();
                activity.startActivityOf(SchedulesActivity.class);
                break;
            case 16:
                activity.hideStartAnimation();

                Intent intent3 = new Intent(activity, PlannerJourneyDetailsActivity.class);
                // The "journey" extra is added only when an active journey exists, so the details
                // screen may receive no such key. The target address is always added, even when it
                // is null.
                if (activity.getViewModel().activeJourney != null) {
                    Journey journey = activity.getViewModel().activeJourney;
                    intent3.putExtra("journey", journey);
                }

                intent3.putExtra("targetLocationAddress", activity.getViewModel().targetLocationAddress);
                activity.startActivity(intent3);
                break;
            case 17:
                activity.hideStartAnimation();
                Account account = activity.getViewModel().account;
                // A missing account, a null GUID and an empty GUID all count as having no card.
                // Each of these shows the registration dialog instead of sending a request.
                String kkGuid = account != null ? account.getKKGuid() : null;
                if (kkGuid == null || kkGuid.length() == 0) {
                    MainClickListener mainOnClickListener = new MainClickListener(activity, 7);
                    MainClickListener mainOnClickListener2 = new MainClickListener(activity, 8);
                    String string = activity.getString(R.string.cracow_card);
                    String string2 = activity.getString(R.string.kk_card_info);
                    String string3 = activity.getString(R.string.register_kk_card);
                    String string4 = activity.getString(R.string.cancel);
                    activity.showYesNoDialog(mainOnClickListener, mainOnClickListener2, string, string2, string3, string4, false);
                    return;
                }

                // Offline, this branch does nothing after hiding the start animation.
                if (NetworkChecker.isConnected(activity, false, false, 6)) {
                    activity.blockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progress_bar));
                    BeaconViewModel viewModel = activity.getViewModel();
                    Account account2 = viewModel.account;
                    // String.valueOf turns a null key, GUID or URL into the text "null", and that
                    // text is then used in the request.
                    String kkApiKey = String.valueOf(account2 != null ? account2.getKkApiKey() : null);
                    Account account3 = viewModel.account;
                    String guid = String.valueOf(account3 != null ? account3.getKKGuid() : null);
                    UrlApi kkServices = viewModel.kkServices;
                    androidx.lifecycle.c0_2 lanriTraAndMsgResponse = viewModel.cardLiveData;
                    Account account4 = viewModel.account;
                    String kkApiUrl = String.valueOf(account4 != null ? account4.getKkApiUrl() : null);

                    // The path is the account's API URL, a slash and the card GUID: URL "base" and
                    // GUID "g1" give "base/g1". enqueue returns without waiting, and the response
                    // goes to a ResponseCallback that holds the activity and the view model's
                    // cardLiveData.
                    kkServices.getByUrl(kkApiKey, kkApiUrl + "/" + guid).enqueue(new ResponseCallback(activity, lanriTraAndMsgResponse));
                    break;
                }
                break;
            case 18:
                activity.hideStartAnimation();
                activity.startActivityOf(RalleVexHarvestedActivity.class);
                break;
            case 19:
                activity.hideStartAnimation();
                if (activity.getViewModel().getLoadedDataCount() == 0) {
                    if (NetworkChecker.isConnected(activity, false, false, 6)) {
                        activity.blockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progress_bar));
                        // Handler 0 registers the FCM token. Handler 2, wrapped in Function, loads
                        // account data with a mode-1 callback.
                        activity.getViewModel().refreshNotifications(activity, activity, new MenuActionHandler(activity, 0), new Function(new MenuActionHandler(activity, 2)));
                        return;
                    }
                    return;
                }
                // With data already loaded, account data is fetched with a mode-3 callback, which
                // registers the FCM token.
                activity.loadAccountData(new MenuActionHandler(activity, 3));
                break;
            case 20:
                activity.hideStartAnimation();
                activity.startActivityOf(FavouriteTicketListActivity.class);
                break;
            case 21:
                // Unlike modes 13, 19 and 25, this branch does not hide the start animation before
                // checking the loaded-data count.
                if (activity.getViewModel().getLoadedDataCount() == 0) {
                    if (NetworkChecker.isConnected(activity, false, false, 6)) {
                        activity.blockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progress_bar));
                        // Handler 6 registers the FCM token. Handler 7 opens events and tickets,
                        // the same action the loaded branch below takes.
                        activity.getViewModel().refreshNotifications(activity, activity, new MenuActionHandler(activity, 6), new Function(new MenuActionHandler(activity, 7)));
                        break;
                    }
                } else {
                    activity.openEventsAndTickets();
                    break;
                }
                break;
            case 22:
                // The profile list dialog opens only when the view model is not loading. During
                // loading the tap is ignored.
                if (!activity.getViewModel().isLoading) {
                    BeaconViewModel viewModel2 = activity.getViewModel();
                    activity.showProfileListDialog(viewModel2, activity, activity);
                    break;
                }
                break;
            case 23:
                activity.hideStartAnimation();

                Intent intent4 = new Intent(activity, AccountSettingsActivity.class);
                // The "cico_start" extra carries the view model's isLoading flag at the moment of
                // the tap.
                intent4.putExtra("cico_start", activity.getViewModel().isLoading);
                activity.startActivity(intent4);
                break;
            case 24:
                activity.hideStartAnimation();
                activity.startActivityOf(NotificationsActivity.class);
                break;
            case 25:
                activity.hideStartAnimation();
                if (activity.getViewModel().getLoadedDataCount() == 0) {
                    if (NetworkChecker.isConnected(activity, false, false, 6)) {
                        activity.blockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progress_bar));
                        // Handler 10 registers the FCM token. Handler 11 runs the same
                        // parking-zone action as the loaded branch below.
                        activity.getViewModel().refreshNotifications(activity, activity, new MenuActionHandler(activity, 10), new Function(new MenuActionHandler(activity, 11)));
                        break;
                    }
                } else {
                    activity.onParkingZoneClicked();
                    break;
                }
                break;
            case 26:
                activity.hideStartAnimation();
                activity.startActivityOf(PlannerSummarySimpleActivity.class);
                break;
            // Reached by mode 27, and by any mode outside 0-26 when runAction is called directly.
            default:
                activity.hideStartAnimation();
                activity.startActivityOf(CICOFindConnectionActivity.class);
                break;
        }
    }
}
