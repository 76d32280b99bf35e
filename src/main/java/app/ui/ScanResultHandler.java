/*
 * Function object that serves two unrelated flows, selected by mode. Modes 0 and 1, set by the
 * five-argument constructor, take the barcode results for a frame: the first result's raw value
 * goes into the code holder, the frame is closed, and text and code reach the analyzer's
 * resultCallback if either is non-blank. Mode 2, set by the four-argument constructor, handles a
 * parked-vehicles response. It unblocks the parking screen, then either opens
 * ParkedVehicleInfoActivity for the chosen vehicle's active parking or shows the response's error.
 * The four untyped fields hold different objects in each flow.
 */
package app.ui;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import app.camera.CloseableImageProxy;
import app.parking.DialogClickListener;
import barcode.ScannedCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import parking.SppParkingViewModel;
import preconditions.Checks;
import runtime.CalendarHolder;
import kotlin.jvm.internal.Lambda;
import text.StringUtils;

import java.util.List;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesWithError;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.spp.BaseParkingActivity;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;

public final class ScanResultHandler
        extends Lambda implements Function1 {

    public final int mode;
    /**
     * The contents of these fields depend on the constructor. In barcode modes, holder is the code
     * holder, source the frame, extra the text holder and parent the analyzer. In mode 2, they
     * hold the activity, the vehicle id, the layout and the view model.
     */
    public final Object holder;
    public final Object source;
    public final Object extra;
    public final Object parent;

    /**
     * Both callers pass the barcode holder as refRes and the text holder as refQr. handleResults
     * writes into refRes and reports refQr first, so resultCallback receives (text, code).
     */
    public ScanResultHandler(int mode, CloseableImageProxy imageProxy, CalendarHolder refRes, CalendarHolder refQr, QrCodeAnalyzer analyzer) {
        super(1);
        this.mode = mode;
        this.holder = refRes;
        this.source = imageProxy;
        this.extra = refQr;
        this.parent = analyzer;

    }

    public final void handleResults(List<? extends ScannedCode> results) {


        switch (this.mode) {
            case 0: {
                // Only the first result's raw value is kept; an empty list leaves the holder as it
                // was.
                if (!results.isEmpty()) {
                    CalendarHolder codeHolder = (CalendarHolder) this.holder;
                    String rawValue = ((ScannedCode) results.get(0)).getRawValue();
                    Checks.checkNotNull(rawValue);

                    codeHolder.value = rawValue;
                }
                CloseableImageProxy imageProxy = (CloseableImageProxy) this.source;
                // Closing before the callback releases the frame even if the callback throws.
                imageProxy.close();
                // The callback fires if either value is non-blank, for example when text was found
                // but no barcode.
                if (!StringUtils.isBlank((CharSequence) ((CalendarHolder) this.extra).value) || !StringUtils.isBlank((CharSequence) ((CalendarHolder) this.holder).value)) {
                    ((QrCodeAnalyzer) this.parent).resultCallback.invoke(((CalendarHolder) this.extra).value, ((CalendarHolder) this.holder).value);
                }
                return;
            }
            default: {
                // Same steps as mode 0; mode 1 comes from FallbackScanFailureListener.
                if (!results.isEmpty()) {
                    CalendarHolder codeHolder = (CalendarHolder) this.holder;
                    String rawValue = ((ScannedCode) results.get(0)).getRawValue();
                    Checks.checkNotNull(rawValue);
                    codeHolder.value = rawValue;
                }
                CloseableImageProxy imageProxy = (CloseableImageProxy) this.source;
                imageProxy.close();
                if (!StringUtils.isBlank((CharSequence) ((CalendarHolder) this.extra).value) || !StringUtils.isBlank((CharSequence) ((CalendarHolder) this.holder).value)) {
                    ((QrCodeAnalyzer) this.parent).resultCallback.invoke(((CalendarHolder) this.extra).value, ((CalendarHolder) this.holder).value);
                }

                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 and 1 pass the list to handleResults. Any other mode, which only the
        // four-argument constructor sets (to 2), handles the parking response.
        switch (this.mode) {
            case 0:
                this.handleResults((List<? extends ScannedCode>) obj);
                break;
            case 1:
                this.handleResults((List<? extends ScannedCode>) obj);
                break;
            default:

                SppParkedVehiclesWithError spp = (SppParkedVehiclesWithError) obj;

                ((BaseParkingActivity) this.holder).unBlockUI((RelativeLayout) this.extra);
                boolean success = true;
                ErrorMsg errorMsg = null;
                if (spp != null) {
                    errorMsg = spp.getErrorMsg();

                }

                // Success requires a non-null response with a non-null error message whose code is
                // 0. A null response or a null message counts as failure and shows nothing.
                if (((errorMsg == null) || errorMsg.getCode() != 0)) {
                    success = (boolean) false;
                }
                if (success) {
                    Long mVehicleId = (Long) this.source;
                    Long vehicleId = mVehicleId;
                    ParkingActiveListItem parkingActive = null;

                    // Without an explicit vehicle id, the view model's selected vehicle supplies
                    // one. If that is also missing, the id stays null.
                    if (vehicleId == null) {
                        VehiclesItem mVehicle = ((SppParkingViewModel) this.parent).vehicle;
                        if (mVehicle != null) {
                            vehicleId = mVehicle.getId();
                        }
                    }

                    // Find the active parking entry belonging to the selected vehicle
                    Iterable parkingActiveList = spp.getParkingActiveList();
                    if (parkingActiveList != null) {
                        for (Object element : parkingActiveList) {
                            ParkingActiveListItem candidate = (ParkingActiveListItem) element;
                            // The first entry whose vehicle id equals vehicleId is chosen; a null
                            // entry is compared as if its id were null.
                            if (Checks.areEqual(candidate != null ? candidate.getVehicleId() : null, vehicleId)) {
                                parkingActive = candidate;
                                break;
                            }
                        }
                    }
                    // If no entry matches, nothing is opened.
                    if (parkingActive != null) {
                        Intent intent = new Intent((BaseParkingActivity) this.holder, ParkedVehicleInfoActivity.class);
                        ComponentActivity context = (BaseParkingActivity) this.holder;
                        intent.putExtra("update", true);
                        intent.putExtra("parkingActive", parkingActive);
                        // The activity receives the outcome in onActivityResult under request code
                        // 1046.
                        context.startActivityForResult(intent, 1046);
                    }
                } else if (spp != null) {
                    // On failure, an error message is passed to the activity's handleError; if
                    // there is none, nothing is shown.
                    ErrorMsg error = spp.getErrorMsg();
                    if ((error != null)) {
                        BasedActivity context = (BaseParkingActivity) this.holder;
                        context.handleError(error, new DialogClickListener(context, 0));
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects mode 2, the parking-response flow.
     */
    public ScanResultHandler(BaseParkingActivity mContext, RelativeLayout mLayout, Long mVehicleId, SppParkingViewModel mSppParkingViewModel) {
        super(1);
        this.mode = 2;
        this.holder = mContext;
        this.extra = mLayout;
        this.source = mVehicleId;
        this.parent = mSppParkingViewModel;
    }
}
