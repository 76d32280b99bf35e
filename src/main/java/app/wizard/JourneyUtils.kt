package app.wizard

import com.google.gson.reflect.TypeToken

import app.ui.DateUtils
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar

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
        fun insertWaitStages(inputList: List<JourneyStage?>, stages: MutableList<JourneyStage>) {
            var tmpEndTime: String? = null
            var actualTransportType: Date? = null
            var activity: String? = null
            for (stage in inputList) {
                // indexOf returns the first equal element, so a stage equal to an earlier one gets
                // the earlier index.
                val index = inputList.indexOf(stage)
                if (stage != null) {
                    if (actualTransportType == null) {

                        val time: Date = DateUtils.parseDate(
                            DateUtils.toDateTimeString(stage.endTime),
                            "yyyy-MM-dd HH:mm:ss"

                        )
                        actualTransportType = time
                        tmpEndTime = stage.endTime
                        activity = stage.transportType
                    } else {
                        val time: Date = DateUtils.parseDate(
                            DateUtils.toDateTimeString(stage.startTime),
                            "yyyy-MM-dd HH:mm:ss"
                        )

                        // Both times are compared without seconds and milliseconds.
                        var calendar = GregorianCalendar()
                        calendar.time = time
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)

                        var calendar2 = GregorianCalendar()
                        calendar2.time = actualTransportType
                        calendar2.set(Calendar.SECOND, 0)
                        calendar2.set(Calendar.MILLISECOND, 0)

                        val diffInMillis: Long = calendar.time.time - calendar2.time.time

                        // The gap runs from the previous stage's end to this stage's start with
                        // seconds dropped. For example, 10:05:40 to 10:12:10 gives 420000 ms and a
                        // 7-minute wait. Gaps under a minute, including negative ones, take this
                        // branch.
                        val min = diffInMillis
                        // Under a minute, a wait is added only between two transport stages. The
                        // longer-gap branch below does not check the previous stage's type.
                        if (min < 60000) {
                            if (activity != "WALK" &&
                                activity != "WAIT" && stage.transportType != "WAIT"
                            ) {
                                // The last input stage never gets a wait before it.
                                if (index != inputList.size - 1) {
                                    val prevStage: JourneyStage? = inputList[index - 1]
                                    // nextStage is the element at index, which is the current
                                    // stage itself, so these checks look at the previous input
                                    // stage, the current stage and the last output stage.
                                    val nextStage: JourneyStage? = inputList[index]
                                    if (
                                        !(prevStage?.transportType ==
                                            "WALK" ||
                                            nextStage?.transportType == "WALK" ||
                                            nextStage?.transportType == "WAIT" ||
                                            stages.size > 0 &&
                                            stages[stages.size - 1]
                                                .transportType == "WALK")
                                    ) {
                                        // The wait's startTime is this stage's start and its
                                        // endTime is the previous stage's end.
                                        val wait = JourneyStage(
                                            startTime = stage.startTime,
                                            duration = min / 1000 / 60,
                                            fromPlace = stage.fromPlace,
                                            transportType = "WAIT",
                                            status = stage.status,
                                            endTime = tmpEndTime!!
                                        )
                                        stages.add(wait)
                                    }
                                }
                            }
                        } else {
                            if ((stages.size <= 0 || stages[stages.size - 1].transportType != "WALK") &&
                                index != inputList.size - 1
                            ) {
                                val prevStage: JourneyStage? = inputList[index - 1]
                                val nextStage: JourneyStage? = inputList[index]
                                if (
                                    !(prevStage?.transportType ==
                                        "WALK" ||
                                        nextStage?.transportType == "WALK" ||
                                        nextStage?.transportType == "WAIT" ||
                                        stages.size > 0 &&
                                        stages[stages.size - 1]
                                            .transportType == "WALK")
                                ) {
                                    val wait = JourneyStage(
                                        startTime = stage.startTime,
                                        duration = min / 1000 / 60,
                                        fromPlace = stage.fromPlace,
                                        transportType = "WAIT",
                                        status = stage.status,
                                        endTime = tmpEndTime!!
                                    )
                                    stages.add(wait)
                                }
                            }
                        }
                        // The previous end time moves on for every non-null stage, whether or not
                        // a wait was added.
                        actualTransportType = DateUtils.parseDate(
                            DateUtils.toDateTimeString(stage.endTime),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        activity = stage.transportType
                        tmpEndTime = stage.endTime

                    }
                }
                // Null entries are skipped above but throw here.
                stages.add(stage!!)
            }
        }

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
