package app.vision;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.ApiResponseCallback;
import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
import app.injection2.PaymentUtils;
import app.parking.dao.ActiveParkingDao;
import app.work.WorkUtils;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;

/**
 * The active-parking request as the screens send it.
 */
public final class ParkingNavigator {
    private ParkingNavigator() {
    }

    /**
     * Sends the card's getSppParkedVehicles call, conditional on the ETag stored under that name.
     * The reply (ApiResponseCallback) stores the active parkings in parkingActiveDao and posts them
     * to parkingsLiveData; an error code goes to errorLiveData. Either LiveData may be null. The
     * last argument is the Kotlin default-argument mask (bit 128: no third LiveData).
     */
    public static void navigate(ImkaApi httpServices, AuthorizeApplication authorizeApplication, c0_2 errorLiveData, Context context, SharedPreferences sharedPreferences, ActiveParkingDao parkingActiveDao, c0_2 parkingsLiveData, int defaults) {
        fetchParkedVehicles(httpServices, authorizeApplication, errorLiveData, context, sharedPreferences, parkingActiveDao, parkingsLiveData, null);
    }

    /** The same call with its third LiveData: the reply itself (SppParkedVehiclesResponse, its HTTP code set) goes there. */
    public static void fetchParkedVehicles(ImkaApi httpServices, AuthorizeApplication authorizeApplication, c0_2 errorLiveData, Context context, SharedPreferences sharedPreferences, ActiveParkingDao parkingActiveDao, c0_2 parkingsLiveData, c0_2 parkedVehiclesLiveData) {
        RequestName requestName = RequestName.getSppParkedVehicles;
        String keyComms = String.valueOf(authorizeApplication.getKeyComms());
        RequestFactory.createCall(httpServices,
                PaymentUtils.buildCardRequest(authorizeApplication, requestName, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, requestName, "{}", keyComms)),
                String.valueOf(sharedPreferences.getString("getSppParkedVehicles", "")))
                .enqueue(new ApiResponseCallback(context, errorLiveData, parkingsLiveData, parkingActiveDao, parkedVehiclesLiveData, sharedPreferences));
    }
}
