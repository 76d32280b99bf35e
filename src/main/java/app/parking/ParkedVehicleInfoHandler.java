/*
 * Handles results for the parked-vehicle screen, choosing the branch by kind. Kind 0 takes a
 * refreshed list of active parkings and finds the entry for the vehicle on screen. When that entry
 * has disappeared or is fully paid, it stops the polling subscription, marks the vehicle as not
 * parked and shows a cancellation dialog where needed. Kind 1 takes a StopParking result and opens
 * the summary screen with it and the current active item. Any other kind triggers a status refresh
 * through ParkingNavigator, but only when the network is available. Each branch reads and writes
 * the activity's shared view model.
 */
package app.parking;

import android.content.Intent;

import kotlin.Unit;

import network.NetworkChecker;

import parking.ParkedVehicleInfoViewModel;

import proto.PreconditionsUtil;

import io.reactivex.disposables.Disposable;

import app.schedules.CancelTransactionCallback;

import views.ViewIds;

import app.vision.ParkingNavigator;

import java.util.Iterator;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.SppParkingActiveStatus;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesWithError;
import pl.bralenor.mka.imka.response.spp.StopParking;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingSummaryActivity;
import pl.bralenor.mka.imka.util.view.MyProgressBar;

public final class ParkedVehicleInfoHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which of the activity's callbacks this instance runs.
    public final int kind;
    public final ParkedVehicleInfoActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long l;
        switch (this.kind) {
            case 0:
                SppParkedVehiclesWithError sppParkedVehiclesWithError = (SppParkedVehiclesWithError) obj;
                // Only a response carrying an ErrorMsg with code 0 counts as success; a null
                // response, a missing ErrorMsg or any other code leaves the screen unchanged.
                boolean succeeded = false;
                if (sppParkedVehiclesWithError != null) {
                    ErrorMsg errorMsg = sppParkedVehiclesWithError.getErrorMsg();
                    if (errorMsg != null && errorMsg.getCode() == 0) {
                        succeeded = true;
                    }
                }
                if (succeeded) {
                    Iterable parkingActiveList = sppParkedVehiclesWithError.getParkingActiveList();
                    ParkingActiveListItem parkingActiveListItem = null;
                    if (parkingActiveList != null) {
                        ParkedVehicleInfoActivity parkedVehicleInfoActivity = this.activity;
                        Iterator it = parkingActiveList.iterator();
                        // Find the active parking entry of the currently shown vehicle
                        while (it.hasNext()) {
                            ParkingActiveListItem parkingActiveListItem2 = (ParkingActiveListItem) it.next();
                            if (parkingActiveListItem2 != null) {
                                l = parkingActiveListItem2.getVehicleId();
                            } else {
                                l = null;
                            }
                            int i = ParkedVehicleInfoActivity.ZERO;
                            ParkingActiveListItem parkingActiveListItem3 = parkedVehicleInfoActivity.getViewModel().activeParkingItem;
                            // Entries are matched by vehicle id against the item on screen, with
                            // null-aware equality; the first match wins.
                            if (PreconditionsUtil.equalsNullable(l, parkingActiveListItem3 != null ? parkingActiveListItem3.getVehicleId() : null)) {
                                parkingActiveListItem = parkingActiveListItem2;
                                break;
                            }
                        }
                    }
                    // Acts only when the vehicle no longer has an entry or its entry is
                    // STARTED_PAYED; an entry in any other status changes nothing.
                    if (parkingActiveListItem == null || PreconditionsUtil.equalsNullable(parkingActiveListItem.getStatus(), SppParkingActiveStatus.STARTED_PAYED.toString())) {
                        ParkedVehicleInfoActivity parkedVehicleInfoActivity2 = this.activity;
                        int i2 = ParkedVehicleInfoActivity.ZERO;
                        Disposable subscription = parkedVehicleInfoActivity2.getViewModel().parkingInfo;
                        if (subscription != null) {
                            // Disposing the refresh subscription stops further updates from
                            // reaching this handler once the parking is settled.
                            subscription.dispose();
                        }
                        this.activity.getViewModel().isVehicleParked = Boolean.FALSE;
                        if (parkingActiveListItem != null) {
                            // The old status is read before the item is replaced, because the
                            // dialog decision below depends on what the screen showed before.
                            ParkingActiveListItem parkingActiveListItem4 = this.activity.getViewModel().activeParkingItem;
                            String status = parkingActiveListItem4 != null ? parkingActiveListItem4.getStatus() : null;
                            this.activity.getViewModel().activeParkingItem = parkingActiveListItem;
                            this.activity.updateTimerState();
                            // The dialog appears only when the screen was showing an unpaid
                            // extension that has now settled as STARTED_PAYED.
                            if (PreconditionsUtil.equalsNullable(status, "EXTENDED_NOT_PAYED")) {
                                ParkedVehicleInfoActivity parkedVehicleInfoActivity3 = this.activity;
                                String string = parkedVehicleInfoActivity3.getString(R.string.transaction_cancelled);
                                PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.transaction_cancelled)");
                                ParkingActiveListItem parkingActiveListItem5 = this.activity.getViewModel().activeParkingItem;
                                // This reads the item just stored, so its new status picks the
                                // message: STARTED_NOT_PAYED gives the parking-cancelled text,
                                // anything else the extend-cancelled text.
                                String string2 = PreconditionsUtil.equalsNullable(parkingActiveListItem5 != null ? parkingActiveListItem5.getStatus() : null, "STARTED_NOT_PAYED") ? this.activity.getString(R.string.parking_has_been_cancelled) : this.activity.getString(R.string.extend_has_been_cancelled);
                                PreconditionsUtil.checkNotNullWithSuffix(string2, "if (parkedVehicleInfoVie…xtend_has_been_cancelled)");
                                parkedVehicleInfoActivity3.showInfoDialog(parkedVehicleInfoActivity3, string, string2, new CancelTransactionCallback(this.activity, parkingActiveListItem, 1), parkedVehicleInfoActivity3.getString(R.string.ok));
                            }
                        } else {
                            // No matching entry means the parking is gone; the message is chosen
                            // from the status of the item still on screen, and the OK button uses
                            // listener kind 3.
                            this.activity.getViewModel().isDataLoaded = true;
                            ParkedVehicleInfoActivity parkedVehicleInfoActivity4 = this.activity;
                            String string3 = parkedVehicleInfoActivity4.getString(R.string.transaction_cancelled);
                            PreconditionsUtil.checkNotNullWithSuffix(string3, "getString(R.string.transaction_cancelled)");
                            ParkingActiveListItem parkingActiveListItem6 = this.activity.getViewModel().activeParkingItem;
                            String string4 = PreconditionsUtil.equalsNullable(parkingActiveListItem6 != null ? parkingActiveListItem6.getStatus() : null, "STARTED_NOT_PAYED") ? this.activity.getString(R.string.parking_has_been_cancelled) : this.activity.getString(R.string.extend_has_been_cancelled);
                            PreconditionsUtil.checkNotNullWithSuffix(string4, "if (parkedVehicleInfoVie…xtend_has_been_cancelled)");
                            parkedVehicleInfoActivity4.showInfoDialog(parkedVehicleInfoActivity4, string3, string4, new ParkedVehicleClickListener(this.activity, 3), parkedVehicleInfoActivity4.getString(R.string.ok));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                StopParking stopParking = (StopParking) obj;
                ParkedVehicleInfoActivity parkedVehicleInfoActivity5 = this.activity;
                // The progress bar is hidden before the summary opens, and a null StopParking
                // fails the check below.
                parkedVehicleInfoActivity5.unBlockUI((MyProgressBar) parkedVehicleInfoActivity5.findCachedView(ViewIds.progressbar));
                ParkedVehicleInfoActivity parkedVehicleInfoActivity6 = this.activity;
                PreconditionsUtil.checkNotNullWithSuffix(stopParking, "it");
                parkedVehicleInfoActivity6.getClass();
                Intent intent = new Intent(parkedVehicleInfoActivity6, (Class<?>) ParkingSummaryActivity.class);
                intent.putExtra("stopParking", stopParking);
                // The summary gets both the stop result and the item that was active before
                // stopping.
                intent.putExtra("parkingActive", parkedVehicleInfoActivity6.getViewModel().activeParkingItem);
                parkedVehicleInfoActivity6.startActivity(intent);
                return Unit.INSTANCE;
            default:
                // The delivered Long is not used; each call only starts a refresh.
                Long l2 = (Long) obj;
                // Without network the refresh is skipped without any notice to the user.
                if (NetworkChecker.isNetworkAvailable(this.activity, false, false, 4)) {
                    ParkedVehicleInfoActivity parkedVehicleInfoActivity7 = this.activity;
                    int i3 = ParkedVehicleInfoActivity.ZERO;
                    ParkedVehicleInfoViewModel viewModel = parkedVehicleInfoActivity7.getViewModel();
                    ParkedVehicleInfoActivity parkedVehicleInfoActivity8 = this.activity;
                    viewModel.getClass();
                    PreconditionsUtil.checkNotNullParam(parkedVehicleInfoActivity8, "context");
                    // The view model's services, repository stores and status holder are passed
                    // in, so results reach the screen through mutableStatus.
                    ParkingNavigator.navigate(viewModel.httpServices, viewModel.authorizeApplication, null, parkedVehicleInfoActivity8, viewModel.parkingRepository.sharedPreferences, viewModel.parkingRepository.parkingActiveDao, viewModel.mutableStatus, 128);
                }
                return Unit.INSTANCE;
        }
    }

    public ParkedVehicleInfoHandler(ParkedVehicleInfoActivity parkedVehicleInfoActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = parkedVehicleInfoActivity;
    }
}
