package helpers

import android.content.Context
import android.content.SharedPreferences
import api.ImkaApi
import app.api.callback.ActivationCallback
import app.api.callback.RequestFactory
import app.api.callback.ResponseCallback2
import app.billing.RequestSigner
import app.injection2.PaymentUtils
import app.work.WorkUtils
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.enum_.RequestName
import retrofit2.Callback

/**
 * The city-parking catalogue the main screen refreshes before the parking screens open: each call
 * is signed with the card's key, sent with the ETag stored under its method's name, and its reply
 * is stored by the app's reply handler for that method.
 */
private fun send(api: ImkaApi, authorizeApplication: AuthorizeApplication?, preferences: SharedPreferences, method: RequestName, callback: Callback<*>) {
    if (authorizeApplication == null) return
    val keyComms = authorizeApplication.keyComms.toString()
    val url = WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.defaultInstance, method, "{}", keyComms)
    @Suppress("UNCHECKED_CAST")
    RequestFactory.createCall(api, PaymentUtils.buildCardRequest(authorizeApplication, method, "{}", url),
        preferences.getString(method.name, "").toString()).enqueue(callback as Callback<com.google.gson.JsonElement>)
}

/** The parking cities and their hourly tariffs (getSppCities, getSppTariffs). */
fun fetchParkingSettings(api: ImkaApi, authorizeApplication: AuthorizeApplication?, preferences: SharedPreferences, cityDao: Any, tariffsDao: Any) {
    send(api, authorizeApplication, preferences, RequestName.getSppCities, ResponseCallback2(cityDao, 3, preferences))
    send(api, authorizeApplication, preferences, RequestName.getSppTariffs, ResponseCallback2(tariffsDao, 5, preferences))
}

/** The account's vehicles, sent with the account data (GetAccountData). */
fun fetchVehicles(api: ImkaApi, authorizeApplication: AuthorizeApplication?, preferences: SharedPreferences, context: Context,
                  accountDao: app.storage.AccountDao, vehiclesDao: app.parking.dao.VehiclesDao) {
    if (authorizeApplication == null) return
    RequestFactory.fetchAccountData(context, api, authorizeApplication, accountDao, preferences, RequestName.GetAccountData, vehiclesDao)
}

/** The cities' parking zones (getSppSubareas). */
fun fetchZones(api: ImkaApi, authorizeApplication: AuthorizeApplication?, preferences: SharedPreferences, subareasDao: Any) {
    send(api, authorizeApplication, preferences, RequestName.getSppSubareas, ResponseCallback2(subareasDao, 4, preferences))
}

/** The dates and zones where parking is not paid (getSppExclusions). */
fun fetchSubscriptions(api: ImkaApi, authorizeApplication: AuthorizeApplication?, preferences: SharedPreferences, globalExclusionDao: Any, sppExclusionDao: Any) {
    send(api, authorizeApplication, preferences, RequestName.getSppExclusions, ActivationCallback(globalExclusionDao, sppExclusionDao, preferences, 3))
}
