/*
 * Holds the account-repository construction shared by the schedule DAOs, plus a static helper that
 * sends a transport timetable request. fetchTimetable turns the request into JSON with Gson and
 * builds a signed authorize URL with RequestSigner.DEFAULT and the application's key comms. It
 * then wraps both in an API call through WorkUtils and enqueues it, so it returns before any
 * response arrives.
 */
package app.schedule.dao;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.billing.RequestSigner;

import app.api.callback.ApiCallback;

import app.parking.dao.ParkedVehicleDao;

import com.google.gson.Gson;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.ticketing.BaseAccountRepository;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;

import app.work.WorkUtils;

public class ScheduleDaoBase extends BaseAccountRepository {
    /**
     * Static, so it reads no repository state; every input, including the two holders given to the
     * callback, comes from the caller.
     */
    public static void fetchTimetable(final GetTransportTimetableRequest request, final ImkaApi httpServices, final AuthorizeApplication authorizeApplication, final Context context, final c0_2 errorMsg, final c0_2 getTimeTableData) {
        final String jsonRequest = new Gson().toJson(request);
        final RequestSigner signer = RequestSigner.DEFAULT;
        final String valueOf = String.valueOf(authorizeApplication.getKeyComms());
        final RequestName getTransportTimetable = RequestName.getTransportTimetable;
        // The same JSON and RequestName feed both the URL builder and the call, and the context
        // with both holders goes to ApiCallback, which handles the response asynchronously.
        WorkUtils.createApiCall(authorizeApplication, getTransportTimetable, jsonRequest, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, jsonRequest, "requestTemp", signer, getTransportTimetable, jsonRequest, valueOf), httpServices).enqueue(new ApiCallback(context, getTimeTableData, errorMsg, 20));
    }

    public ScheduleDaoBase(SharedPreferences sharedPreferences, AccountDao accountDao, AuthorizeApplicationDao authorizeApplicationDao, CurrentProfileDao currentProfileDao, ProfileDao profileDao, ParkedVehicleDao parkedVehicleDao) {
        super(sharedPreferences, accountDao, authorizeApplicationDao, currentProfileDao, profileDao, parkedVehicleDao);
    }
}
