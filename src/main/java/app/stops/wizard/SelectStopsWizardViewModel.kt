/*
 * Holds the stop lists of the select-stops wizard step and moves stops between them. mergeStops
 * fills mergedStops from the repository using the last response step's include and exclude lists.
 * updateRouteStop edits routeStops, and saveRouteStops copies them to the front of favoriteStops;
 * both act only when currentProductId is the SKA_ROUTE_DEFINITION level. requestCarrierStops sends
 * a signed goCarrierStops call whose result is posted into carrierStops.
 */
package app.stops.wizard

import android.content.Context
import api.ImkaApi
import app.api.callback.ApiCallback
import app.billing.RequestSigner
import app.dispatch2.AppDispatchers
import app.repository2.TrainStopListRepository
import pl.bralenor.mka.imka.entity.TrainStop
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.wizard.GoCarrierStopsRequest
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import androidx.lifecycle.c0_2 as MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.work.WorkUtils
import com.google.gson.Gson as JsonSerializer

class SelectStopsWizardViewModel(override val httpServices: ImkaApi, @JvmField val selectStopsRepository: TrainStopListRepository): CdmWizardViewModel(selectStopsRepository, httpServices) {

    @JvmField var mergedStops: ArrayList<TrainStop> = arrayListOf()
    @JvmField var stopsBuffer: ArrayList<TrainStop> = arrayListOf()
    @JvmField var favoriteStops: ArrayList<TrainStop> = arrayListOf()

    private val stopsData = MutableLiveData<List<TrainStop>>()
    val carrierStops: MutableLiveData<List<TrainStop>> = MutableLiveData()
    var routeStops: ArrayList<TrainStop> = arrayListOf()
    /** The last step's items other than STOPS and STOPS_SELECT, set by the select-stops screen. */
    var pendingItems: List<CDMWizzardStepItemResponse?>? = null

    /**
     * Keeps at most one entry per id: a stop that is already present is removed, and a copy of the
     * new one is appended. Example: [A(1), B(2)] updated with B'(2) gives [A, B'], with B' now
     * last.
     */
    fun updateRouteStop(trainStop: TrainStop) {

        if (currentProductId == LevelType.SKA_ROUTE_DEFINITION.value) {
            routeStops.firstOrNull { it.id == trainStop.id }?.let {
                routeStops.remove(it)
            }
            routeStops.add(trainStop.copy())
        }
    }

    fun requestCarrierStops(context: Context, request: GoCarrierStopsRequest) {
        // The request is serialized to JSON once. That JSON serves as the call body and also
        // builds the checked authorize URL, together with the signer and the application's
        // keyComms. The response arrives asynchronously through ApiCallback into carrierStops.
        val bodyJson = JsonSerializer().toJson(request)
        val signer = RequestSigner.instance
        val keyComms = authorizeApplication.keyComms.toString()
        val requestName = RequestName.goCarrierStops

           WorkUtils.createApiCall(
                authorizeApplication,
                requestName,
                bodyJson,
                WorkUtils.buildAuthorizeUrlChecked(
                    authorizeApplication,
                    bodyJson,
                    "requestTemp",
                    signer,
                    requestName,
                    bodyJson,
                    keyComms
                ),
                httpServices
            ).enqueue(ApiCallback(
                context,
                errorMsg,
                carrierStops,
                29
            ))
    }

    fun mergeStops(){
        // responseSteps must not be empty, because its last element is read at size - 1.
        mergedStops = selectStopsRepository.getFirstTrainList(responseSteps[responseSteps.size - 1]?.stopsInclude, responseSteps[responseSteps.size - 1]?.stopsExclude) as ArrayList<TrainStop>

        // The job is launched and not awaited, so mergeStops returns before it completes.
        CoroutineScope(AppDispatchers.io).launch {
            ClearLastTrainStopsJob(this@SelectStopsWizardViewModel, null).invoke(null)
        }

    }


    /** Appends the repository's stored stops to favoriteStops (CopyTrainStopsJob). */
    fun copyTrainStops() {
        // Unlike the clear and save jobs, this one runs on the calling thread.
        CopyTrainStopsJob(this, null).invoke(null)
    }

    fun saveRouteStops() {
        if (currentProductId == LevelType.SKA_ROUTE_DEFINITION.value) {

            routeStops.forEach { stop ->

                favoriteStops.firstOrNull {it.id == stop.id }?.let{
                    favoriteStops.remove(it)
                }

                // Each copy goes to index 0 after any favorite with the same id is dropped, so the
                // last route stop ends up first. Example: favorites [X, B] with route [A, B]
                // become [A, X, B], then [B, A, X].
                favoriteStops.add(0, stop.copy())
            }
            //we need to save stops
            CoroutineScope(AppDispatchers.io).launch {
                SaveLastTrainStopsJob(this@SelectStopsWizardViewModel, null).invoke(null)
            }
        }
    }
}
