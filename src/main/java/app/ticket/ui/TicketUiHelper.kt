package app.ticket.ui

import json.JsonMapper
import pl.bralenor.mka.imka.db.converters.DescriptionMapListType
import pl.bralenor.mka.imka.entity.DescriptionsMap

class TicketUiHelper() {
    companion object {

        @JvmField
        val defaultInstance = TicketUiHelper()

        @JvmField
        val flagInstance = TicketUiHelper()

        @JvmField
        val mapperInstance = TicketUiHelper()

        @JvmField
        val lock = TicketUiHelper()

        @JvmField
        val cipherInstance = TicketUiHelper()

        @JvmField
        val retryInstance = TicketUiHelper()

        @JvmField
        val requestInstance = TicketUiHelper()

        @JvmStatic
        fun parseDescriptionsMap(descriptionsMapStr: String?): DescriptionsMap? {
            descriptionsMapStr?.let {
                val listType = DescriptionMapListType().type
                val gson = JsonMapper()
                return gson.decode(descriptionsMapStr, listType) as DescriptionsMap
            } ?: return null
        }
    }
}
