package app.sdk

import helpers.Base64Images
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.Ticket

/**
 * AppSupport's members that reach classes not built yet (Ticket waits for the ticket screens),
 * kept here unchanged and out of the build until they move back into AppSupport.
 */
class AppSupport {
    companion object {
        @JvmStatic
        fun buildTicketParams(
            ticket: Ticket,
            operatorItem: OperatorsItem?
        ): WearDataMap {
            val params = WearDataMap()
            params.putLong(
                "id", ticket.id
            )
            params.putString(
                "lastName", ticket.lastName
            )
            params.putString(
                "purchaseDate", ticket.purchaseDate
            )
            params.putString(
                "issuerName", ticket.issuerName
            )
            params.putString(
                "contract", ticket.contract
            )
            params.putString(
                "description", ticket.description
            )

            ticket.ticketType?.let { params.putInt("ticketType", it.toInt()) }
            ticket.imkaDisplayTime?.let { params.putInt("imkaDisplayTime", it.toInt()) }

            params.putString(
                "operatorName",
                operatorItem?.viewName
            )
            params.putString(
                "operator", ticket.operatorName
            )
            params.putString(
                "firstName", ticket.firstName
            )
            params.putString(
                "issuerId", ticket.issuerId
            )
            params.putString(
                "price", ticket.price
            )
            params.putString(
                "contractId", ticket.contractId
            )
            params.putString(
                "validFromDate", ticket.validFromDate
            )
            params.putString(
                "operatorId", ticket.operatorId
            )
            params.putString(
                "validToDate", ticket.validToDate
            )
            params.putString(
                "serverSignature",
                tokenInstance.decryptString(ticket.serverSignature)
            )
            params.putString(
                "objectId", ticket.objectId
            )
            params.putString(
                "eventName", ticket.eventName
            )
            ticket.idEvent?.let { params.putLong("idEvent", it.toLong()) }
            params.putString(
                "pinNumber", ticket.pinNumber
            )
            params.putBoolean(
                "singleLine",
                ticket.singleLine ?: false
            )

            // Описание
            val descriptionsMap = ticket.descriptionsMap
            if (descriptionsMap != null) {
                params.putString(
                    "zone",
                    ticket.descriptionsMap.zone
                )
                params.putString(
                    "discount",
                    ticket.descriptionsMap.discount
                )
                params.putString(
                    "attributes",
                    ticket.descriptionsMap.attributes
                )
                params.putString(
                    "contractType",
                    ticket.descriptionsMap.contractType
                )
                params.putString(
                    "line1",
                    ticket.descriptionsMap.line1
                )
                params.putString(
                    "line2",
                    ticket.descriptionsMap.line2
                )
                params.putString(
                    "line3",
                    ticket.descriptionsMap.line3
                )
                params.putString(
                    "line4",
                    ticket.descriptionsMap.line4
                )
                params.putString(
                    "line5",
                    ticket.descriptionsMap.line5
                )
                params.putString(
                    "stop1",
                    ticket.descriptionsMap.stop1
                )
                params.putString(
                    "stop2",
                    ticket.descriptionsMap.stop2
                )
                params.putString(
                    "vehicleNumber",
                    ticket.descriptionsMap.vehicleNumber
                )
            } else {
                params.putString("zone", "")
                params.putString("discount", "")
                params.putString("attributes", "")
                params.putString("contractType", "")
                params.putString("line1", "")
                params.putString("line2", "")
                params.putString("line3", "")
                params.putString("line4", "")
                params.putString("line5", "")
                params.putString("stop1", "")
                params.putString("stop2", "")
                params.putString("vehicleNumber", "")
            }

            params.putString(
                "socialGroups",
                if (ticket.socialGroups != null) JsonConverter()
                    .toJson(
                        ticket.socialGroups
                    ) else ""
            )

            // Логотип
            if (operatorItem?.logoBase64 != null) {
                val logoBitmap = Base64Images.decode(
                    operatorItem.logoBase64
                )
                if (logoBitmap != null) {
                    logoBitmap.byteCount
                    logoBitmap.width
                    logoBitmap.height

                    val createdBitmap = scaleBitmapToWidth(
                        logoBitmap,
                        100
                    )
                    createdBitmap.byteCount

                    val asset = bitmapToAsset(
                        createdBitmap
                    )

                    params.putAsset("operatorLogo", asset)
                }
            }
            return params
        }
    }
}
