/*
 * Wipes locally cached app data in one pass: it deletes the entries of the private imageDir
 * directory, removes a fixed set of SharedPreferences keys from the DatabaseStorage it was given,
 * then calls d() on that storage's database. Each invoke call goes through create, so the work
 * runs on a fresh instance that holds the same context and storage.
 */
package app.ticketing;

import android.content.Context;
import android.content.ContextWrapper;

import app.vision.kb_2;

import proto.pb_2;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import eh.f_2;

import kotlin.Unit;

public final class ClearCacheAction extends f_2 implements Function1 {

    // Deletes the stored images, drops the cached preference entries and clears the database.
    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        ContextWrapper contextWrapper = new ContextWrapper(this.context);
        // getDir with mode 0 (Context.MODE_PRIVATE) returns the app-private directory and creates
        // it if it is absent, so an app that never stored images still gets an empty directory
        // here.
        File dir = contextWrapper.getDir("imageDir", 0);
        pb_2.j(dir, "cw.getDir(\"imageDir\", Context.MODE_PRIVATE)");
        File[] listFiles = dir.listFiles();
        // listFiles returns null when the path is not a readable directory; the null check turns
        // the image step into a no-op instead of a NullPointerException.
        if (listFiles != null) {
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File file2 = listFiles[i];
                // The delete result is ignored. A file that fails to delete, or a non-empty
                // subdirectory, stays in place and the loop still moves on, because both branches
                // advance i.
                if (file2.exists()) {
                    file2.delete();
                    i++;
                } else {
                    i++;
                }
            }
        }
        // Removing a key that is not present does nothing, so the list may name keys this device
        // never stored. apply() updates the in-memory preferences at once and writes to disk in
        // the background, so this step does not wait for the write.
        this.storage.sharedPreferences.edit().remove("getSocialGroup").remove("GetParkings").remove("getProfiles").remove("getOperators").remove("getOperatorsnew").remove("getProfileUsers").remove("GetUserImage").remove("GetOperators").remove("getAccountData").remove("GetAccountData").remove("getTrainsStops").remove("GetTrainsStops").remove("GetTrainsStopsnew").remove("GetListPaymentCards").remove("GetWalletsData").remove("getTickets").remove("getAcceptablePayments").remove("getSppCities").remove("getSppTariffs").remove("getSppSubareas").remove("getEvents").remove("getSppParkedVehicles").remove("getCustomerPaymentsSPP").remove("getCustomerPaymentsSPPStartStop").remove("getCustomerPaymentsEvents").remove("getPurchaseHistory").remove("getCICOSettings").remove("getOperatorMessages").remove("getInvoiceData").remove("getUserImageBinary").remove("getSppExclusions").remove("getJourneysActive").remove("getRalleVexHarvested").remove("fcm_token").remove("city").remove("vehicle").remove("active_journey").remove("display_favourite").remove("display_favourite_schedules").remove("show_journey_dialog").remove("targetLocationAddress").remove("journeyId").remove("si_allow").remove("si_period_cycle_allow").remove("isDisplaySchedulesDirections").remove("display_scan_vehicle_number").remove("display_nip_info_new").remove("educational_establishment").apply();
        this.storage.database.d();
        return Unit.INSTANCE;
    }

    public ClearCacheAction(Context context, DatabaseStorage storage, Continuation continuation) {
        super(1, continuation);
        this.storage = storage;
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ClearCacheAction(this.context, storage, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Continuation, so any other type throws ClassCastException; the
        // new copy then runs invokeSuspend with Unit as its input.
        return ((ClearCacheAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public final Context context;

    public final DatabaseStorage storage;
}
