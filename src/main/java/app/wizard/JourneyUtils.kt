package app.wizard

import com.google.gson.reflect.TypeToken

import java.util.Collections

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.entity.spp.VehiclesItem

import ud.n_2

class JourneyUtils {

    companion object {

        /**
         * primary is the instance used by containsAnyKey and collectSiblingTexts.
         */
        @JvmField
        val primary = JourneyUtils()

        @JvmField
        val secondary = JourneyUtils()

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
