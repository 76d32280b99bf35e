package app.wizard

import com.google.gson.reflect.TypeToken

import java.util.Collections

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.entity.spp.VehiclesItem
import pl.bralenor.mka.imka.enum_.TripStageStatusEnum
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.planner.JourneyStage
import pl.bralenor.mka.imka.response.planner.StagePlace

import ud.n_2

class JourneyUtils {

    /**
     * This locks on the instance, so calls on different companion instances do not exclude each
     * other.
     */
    @Synchronized
    fun processJourney(journey: Journey) {
        val newStages = ArrayList<JourneyStage>()
        val origStages = ArrayList<JourneyStage>()
        var firstIndex: Int? = null
        var lastIndex: Int? = null
        var lastPlace: StagePlace? = null
        var lastTransportType: String? = null

        // The stage list is rebuilt from every operator group of every ticket group, in that
        // order. A journey with no groups ends up with no stages.
        journey.buyTicketsGroups?.forEach {
            it?.operatorGroups?.forEach {
                it?.stages?.let {
                    origStages.addAll(it)
                }
            }
        }

        journey.stages = origStages
        for (stage in journey.stages) {

            val place = stage.fromPlace

            if (lastPlace != null) {
                if (lastPlace.arrival == place.departure &&
                    lastPlace.latitude == place.latitude &&
                    lastPlace.longitude == place.longitude &&
                    stage.transportType != "WALK" &&
                    stage.transportType != "WAIT" &&
                    lastTransportType != "WALK" &&
                    lastTransportType != "WAIT"
                ) {
                    // Directly connected stages need no extra handling.
                }

                // journey.stages is never empty inside this loop. A transport stage in CONFLICT
                // passes its status to the stage added just before it, which may be a walk or an
                // inserted wait.
                if (stage.transportType != "WALK" &&
                    stage.transportType != "WAIT" && stage.status === TripStageStatusEnum.CONFLICT &&
                    !journey.stages.isEmpty()
                ) {
                    newStages[newStages.size - 1].status = stage.status
                }

                if (!newStages.isEmpty()) {
                    val previousStage = newStages.last()

                    // A wait stage is placed between two consecutive transport stages.
                    if (previousStage.transportType != "WALK" && previousStage.transportType != "WAIT" &&
                        (stage.transportType != "WALK" && stage.transportType != "WAIT")
                    ) {
                        val endTime = previousStage.endTime
                        val startTime = stage.startTime
                        val status = stage.status
                        val arrivalDelay = stage.arrivalDelay
                        val previousArrivalDelay = previousStage.arrivalDelay
                        // The wait takes this stage's start, the previous stage's end and this
                        // stage's status. Its duration is left at 0.
                        newStages.add(
                            JourneyStage(
                                arrivalDelay, previousArrivalDelay,
                                startTime = startTime,
                                fromPlace = place,
                                transportType = "WAIT",
                                endTime = endTime,
                                duration = 0L,
                                status = status
                            )
                        )
                    }
                }
            } else {
                // This branch runs only for the first stage, while newStages is still empty.
                if (stage.transportType != "WALK" &&
                    stage.transportType != "WAIT" && stage.status === TripStageStatusEnum.CONFLICT &&
                    !newStages.isEmpty()
                ) {
                    newStages[newStages.size - 1].status = stage.status
                }
            }

            newStages.add(stage)
            lastPlace = stage.toPlace
            lastTransportType = stage.transportType

            // first and last mark the first and last transport stages. Walks and waits at either
            // end are never marked.
            if (stage.transportType != "WALK" &&
                stage.transportType != "WAIT") {
                if (firstIndex == null) {
                    firstIndex = newStages.indexOf(stage)
                }
                lastIndex = newStages.indexOf(stage)
            }
        }

        if (firstIndex != null) newStages.get((firstIndex)).isFirst = true
        if (lastIndex != null) newStages.get((lastIndex)).isLast = true
        journey.stages = newStages
    }

    companion object {

        /**
         * primary is the instance used by containsAnyKey and collectSiblingTexts.
         */
        @JvmField
        val primary = JourneyUtils()

        @JvmField
        val INSTANCE = JourneyUtils()

        @JvmField
        val tertiary = JourneyUtils()

        @JvmField
        val quaternary = JourneyUtils()

        @JvmField
        val quinary = JourneyUtils()

        @JvmField
        val senary = JourneyUtils()

        @JvmField
        val septenary = JourneyUtils()

        @JvmStatic
        fun parseWizardSteps(json: String?): List<CDMWizzardStepResponse?>? {
            // A null input gives an empty list rather than null.
            if (json == null) {
                return Collections.emptyList()
            }
            return n_2().e<List<CDMWizzardStepResponse?>?>(
                json,
                object : TypeToken<List<CDMWizzardStepResponse?>?>() {}.type
            )

        }

        @JvmStatic
        fun parseVehicles(json: String?): List<VehiclesItem?>? {
            // A null input gives an empty list rather than null.
            if (json == null) {
                return Collections.emptyList()
            }
            return n_2().e<List<VehiclesItem?>?>(
                json,
                object : TypeToken<List<VehiclesItem?>?>() {}.type
            )

        }

        /** The JSON Gson writes for [value], as request bodies carry it. */
        @JvmStatic
        fun toJson2(value: Any?): String = n_2().i(value)

        @JvmStatic
        fun listToJson(list: List<*>?): String {
            // Null and empty lists both give an empty string, not a JSON array.
            if  (list == null || list.isEmpty()) {
                return ""
            }
            return n_2().i(list)
        }

    }
}
