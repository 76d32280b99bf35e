/*
 * Rebuilds a planner journey's stage list and converts related data for requests and display.
 * processJourney gathers the stages nested in the journey's ticket groups, inserts WAIT stages
 * between back-to-back transport stages, passes CONFLICT status back one entry and flags the first
 * and last transport stage. insertWaitStages runs a similar pass that compares the previous
 * stage's end with the next start in whole minutes. The companion also parses wizard-step and
 * vehicle JSON with Gson, serialises values and lists, builds PaymentMethod objects and a
 * SetJourneyRequest, and formats how old a location update is.
 */
package app.wizard

import com.google.gson.reflect.TypeToken

import java.util.Collections

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.entity.spp.VehiclesItem
import pl.bralenor.mka.imka.enum_.TripStageStatusEnum
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.planner.JourneyStage
import pl.bralenor.mka.imka.response.planner.StagePlace

import com.google.gson.Gson
import pl.bralenor.mka.imka.response.map.TransportLocationItem
import pl.bralenor.mka.imka.request.planner.SetJourneyRequest
import pl.bralenor.mka.imka.R
import java.util.GregorianCalendar
import java.util.Date
import java.util.Calendar
import app.ui.DateUtils
import android.content.Context
import pl.bralenor.mka.imka.entity.PaymentMethod
import pl.bralenor.mka.imka.entity.PaymentCard
import pl.bralenor.mka.imka.entity.OperatorsItem

class JourneyUtils {

    @Synchronized
    fun processJourney(journey: Journey) {
        val newStages = ArrayList<JourneyStage>()
        val origStages = ArrayList<JourneyStage>()
        // Positions in newStages of the first and last stage that is neither WALK nor WAIT; both
        // stay null when there is none.
        var firstIndex: Int? = null
        var lastIndex: Int? = null
        // lastPlace and lastTransportType describe the previous stage, and lastPlace is null for
        // the first stage.
        var lastPlace: StagePlace? = null
        var lastTransportType: String? = null

        journey.buyTicketsGroups?.forEach {
            it?.operatorGroups?.forEach {
                it?.stages?.let {
                    origStages.addAll(it)
                }
            }
        }

        journey.stages = origStages
        // The loop walks origStages, so WAIT stages inserted into newStages are never visited
        // themselves.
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

                // A transport stage in CONFLICT passes that status to the entry just before it in
                // newStages, so the preceding stage is shown as conflicting too.
                if (stage.transportType != "WALK" &&
                    stage.transportType != "WAIT" && stage.status === TripStageStatusEnum.CONFLICT &&
                    !journey.stages.isEmpty()
                ) {
                    newStages[newStages.size - 1].status = stage.status
                }

                if (!newStages.isEmpty()) {
                    // Example: BUS then TRAM gives BUS, WAIT, TRAM; BUS, WALK, TRAM gets no WAIT
                    // because one side is a walk.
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
                        // The WAIT runs from the previous end to this start at this stage's
                        // fromPlace, with duration 0 and this stage's status; the two delays are
                        // passed positionally, this stage's first.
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
                // Same CONFLICT hand-back, used while lastPlace is null and guarded on newStages
                // holding an entry to receive it.
                if (stage.transportType != "WALK" &&
                    stage.transportType != "WAIT" && stage.status === TripStageStatusEnum.CONFLICT &&
                    !newStages.isEmpty()
                ) {
                    newStages[newStages.size - 1].status = stage.status
                }
            }

            newStages.add(stage)
            // The next stage is compared against this stage's destination and type.
            lastPlace = stage.toPlace
            lastTransportType = stage.transportType

            if (stage.transportType != "WALK" &&
                stage.transportType != "WAIT") {
                if (firstIndex == null) {
                    // indexOf returns the first element equal to stage, which is the position just
                    // appended unless an equal stage appears earlier.
                    firstIndex = newStages.indexOf(stage)
                }
                lastIndex = newStages.indexOf(stage)
            }
        }

        // With a single transport stage, both flags land on that one stage.
        if (firstIndex != null) newStages.get((firstIndex)).isFirst = true
        if (lastIndex != null) newStages.get((lastIndex)).isLast = true
        journey.stages = newStages
    }

    companion object {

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
        fun formatLastUpdate(context: Context, result: TransportLocationItem): String? {
            var differenceMills: Long
            var toReload: String? = null

            if (result.lastUpdate != null) {
                val lastUpdateDate: Date = DateUtils.parseDate(
                    DateUtils.toDateTimeString(result.lastUpdate),
                    "yyyy-MM-dd HH:mm:ss"
                )
                val currentDate = Calendar.getInstance()

                differenceMills = DateUtils.toWarsawCalendar(currentDate).time.time - lastUpdateDate.time
                differenceMills /= 1000

                if (differenceMills < 60) {
                    toReload = "$differenceMills " + context.getString(R.string.s)
                } else {
                    differenceMills = differenceMills / 60
                    toReload = "$differenceMills " + context.getString(R.string.min)
                }
                toReload += " " + context.getString(R.string.ago)
            }
            return toReload
        }

        @JvmStatic
        fun insertWaitStages(inputList: List<JourneyStage?>, stages: MutableList<JourneyStage>) {
            var tmpEndTime: String? = null
            var actualTransportType: Date? = null
            var activity: String? = null
            for (stage in inputList) {
                // indexOf gives the first equal element, so duplicate entries all get the earliest
                // index.
                val index = inputList.indexOf(stage)
                if (stage != null) {
                    // The first non-null stage only sets the reference values; no WAIT can come
                    // before it.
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

                        // Seconds are dropped first, so previous end 10:05:40 and start 10:06:10
                        // differ by 60000 ms and take the one-minute-or-more branch with duration
                        // 1, while 10:05:10 and 10:05:50 differ by 0.
                        val diffInMillis: Long = calendar.time.time - calendar2.time.time

                        val min = diffInMillis
                        // For gaps under a minute, a WAIT needs the previous stage to be a
                        // transport stage and this stage not to be WAIT.
                        if (min < 60000) {
                            if (activity != "WALK" &&
                                activity != "WAIT" && stage.transportType != "WAIT"
                            ) {
                                // Neither branch inserts a WAIT before the last element of
                                // inputList.
                                if (index != inputList.size - 1) {
                                    val prevStage: JourneyStage? = inputList[index - 1]
                                    val nextStage: JourneyStage? = inputList[index]
                                    // No WAIT if the element at index − 1 or the one at index is
                                    // WALK, the one at index is WAIT, or the last stage already in
                                    // stages is WALK.
                                    if (
                                        !(prevStage?.transportType ==
                                            "WALK" ||
                                            nextStage?.transportType == "WALK" ||
                                            nextStage?.transportType == "WAIT" ||
                                            stages.size > 0 &&
                                            stages[stages.size - 1]
                                                .transportType == "WALK")
                                    ) {
                                        // Starts at this stage's start, ends at the previous
                                        // stage's end and counts the gap in whole minutes.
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
                            // For gaps of a minute or more, the previous stage's type is not
                            // checked, only the WALK and WAIT neighbour rules.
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
                        // This stage's end becomes the reference for the next gap.
                        actualTransportType = DateUtils.parseDate(
                            DateUtils.toDateTimeString(stage.endTime),
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        activity = stage.transportType
                        tmpEndTime = stage.endTime

                    }
                }
                // The stage itself always follows any WAIT added for it.
                if (stage != null) stages.add(stage)
            }
        }

        @JvmStatic
        fun parseWizardSteps(json: String?): List<CDMWizzardStepResponse?>? {
            if (json == null) {
                return Collections.emptyList()
            }
            return Gson().fromJson<List<CDMWizzardStepResponse?>?>(
                json,
                object : TypeToken<List<CDMWizzardStepResponse?>?>() {}.type
            )

        }

        @JvmStatic
        fun parseVehicles(json: String?): List<VehiclesItem?>? {
            if (json == null) {
                return Collections.emptyList()
            }
            return Gson().fromJson<List<VehiclesItem?>?>(
                json,
                object : TypeToken<List<VehiclesItem?>?>() {}.type
            )

        }

        @JvmStatic
        fun createPaymentMethod(
            operatorItem: OperatorsItem,
            item: PaymentCard? = null,
            methodType: Int,
            threeDsRedirectUrl: String? = null
        ) = PaymentMethod(
            idOperator = operatorItem.id!!.toLong(),
            paymentType = methodType,
            cardId = item?.cardId,
            cardName = item?.cardName,
            active = true,
            panNumber = item?.panNumber,
            value = threeDsRedirectUrl
        )

        /**
         * The defaults form as the Java callers reach it (Kotlin's own is synthetic): bit 2 of
         * mask takes no card, bit 8 no redirect address.
         */
        @JvmStatic
        fun createPaymentMethod(operatorItem: OperatorsItem, item: PaymentCard?, methodType: Int,
                                threeDsRedirectUrl: String?, mask: Int) =
            createPaymentMethod(operatorItem, if (mask and 2 != 0) null else item, methodType,
                if (mask and 8 != 0) null else threeDsRedirectUrl)

        @JvmStatic
        fun buildSetJourneyRequest(
            updatedJourney: Journey,
            customPlannerName: String?,
            context: Context
        ): SetJourneyRequest {
            val calendar = Calendar.getInstance()
            val date = DateUtils.toWarsawCalendar(calendar).time
            // The request time is the current moment, passed through toWarsawCalendar and
            // formatted by formatIsoUtc.
            val requestedAroundTime: String = DateUtils.formatIsoUtc(date)

            val journey: Journey = updatedJourney.copy()
            journey.stages = ArrayList()
            // Both places are copies, so renaming them below leaves updatedJourney unchanged.
            val txtReference: StagePlace = updatedJourney.stages[0].fromPlace.copy()
            val pickupPoint: StagePlace = updatedJourney.stages[updatedJourney.stages.size - 1].toPlace.copy()


            // Only one end of the journey takes the custom name, the origin first.
            if (customPlannerName != null) {
                // Example: an origin named "Origin" takes customPlannerName, and the destination
                // keeps its name even if it too is "Destination".
                if (txtReference.name.equals("origin", ignoreCase = true) ||
                    txtReference.name.equals(context.getString(R.string.planner_my_location), ignoreCase = true)) {
                    txtReference.name = customPlannerName
                } else if (pickupPoint.name.equals("destination", ignoreCase = true) ||
                    pickupPoint.name.equals(context.getString(R.string.planner_my_location), ignoreCase = true)) {
                    pickupPoint.name = customPlannerName
                }
            }

            return SetJourneyRequest(requestedAroundTime, txtReference, pickupPoint, journey)
        }

        /** The JSON Gson writes for [value], as request bodies carry it. */
        @JvmStatic
        fun toJson2(value: Any?): String = Gson().toJson(value)

        @JvmStatic
        fun listToJson(list: List<*>?): String {
            if  (list == null || list.isEmpty()) {
                return ""
            }
            return Gson().toJson(list)
        }

    }
}
