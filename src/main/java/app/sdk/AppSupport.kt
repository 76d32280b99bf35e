/*
 * Packs ticket and authorization data into Wearable DataMaps, pushes data items to the Wearable
 * data layer, picks payment and progress drawables for views, and encrypts or decrypts strings
 * with AES. buildTicketParams flattens a Ticket and its operator into one map: it decrypts the
 * server signature through tokenInstance and attaches the operator logo as a scaled PNG Asset.
 * putAuthorizeApplication adds authorization fields to a map the caller already holds, and
 * sendDataItem sends a finished request. encryptString and decryptString each call initAesKey
 * first, which rewrites the companion fields keyBytes and secretKey that every instance shares.
 */
package app.sdk

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.login.b0_2
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import com.google.gson.Gson as JsonConverter
import com.google.gson.reflect.TypeToken as JsonTypeToken
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.Ticket
import pl.bralenor.mka.imka.entity.event.Event
import helpers.Base64Images
import ui.ViewDrawables
import com.google.android.gms.wearable.DataMap as WearDataMap

@Suppress("DEPRECATION")
class AppSupport() {

    /**
     * Both secondary constructors run the primary constructor and then pass a code to initCode.
     */
    constructor(i: Int) : this() {
        initCode(i)
    }

    constructor(i: Int, i1: Int) : this() {
        // Codes 6–10, 12 and 20–29 are passed through unchanged, and any other value of i becomes
        // 1.
        when (i) {
            6, 7, 8, 9, 10 -> initCode(i)
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29 -> initCode(i)
            12 -> initCode(12)
            else -> initCode(1)
        }
    }

    private fun initCode(i: Int) {
    }

    companion object {
        @JvmStatic
        var instance: AppSupport? = null

        /**
         * Stays null until initAesKey succeeds, and is then overwritten with an equal key on every
         * encryptString or decryptString call on any instance.
         */
        @JvmStatic
        var secretKey: SecretKeySpec? = null

        /**
         * Reading this before the first initAesKey call throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        @JvmStatic
        lateinit var keyBytes: ByteArray

        @JvmField
        val defaultInstance = AppSupport()

        @JvmField
        val fallbackInstance = AppSupport()

        @JvmField
        val timeInstance = AppSupport()

        @JvmField
        val cacheInstance = AppSupport()

        @JvmField
        val loggerInstance = AppSupport()

        /**
         * The ticket and authorization builders below decrypt through this shared instance, so
         * they share its lock.
         */
        @JvmField
        val tokenInstance = AppSupport()

        @JvmField
        val flushInstance = AppSupport()

        @JvmStatic
        fun parseEventList(
            eventList: String?
        ): List<*>? {
            // A null input gives an empty list rather than null, but the return type stays
            // nullable because Gson's result is returned as is.
            if (eventList == null) {
                return Collections.emptyList<Any>()
            }
            // The anonymous TypeToken keeps the generic element type, so Gson builds Event objects
            // instead of generic maps.
            val listType = object : JsonTypeToken<List<Event?>?>() {}.type
            return JsonConverter().fromJson<List<*>>(eventList, listType)
        }

        @JvmStatic
        fun bitmapToAsset(bitmap: Bitmap): Asset {
            var byteArrayOutputStream: ByteArrayOutputStream? = null
            val asset: Asset
            try {
                byteArrayOutputStream =
                    ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    byteArrayOutputStream
                )
                val byteArray = byteArrayOutputStream.toByteArray()
                asset = Asset.createFromBytes(
                    byteArray
                )
            } finally {
                // A failure while closing is swallowed, so it cannot replace the Asset already
                // built or an exception thrown earlier.
                try {
                    byteArrayOutputStream?.close()
                } catch (closeError: IOException) {
                }
            }
            return asset
        }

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

            // Keys with nullable numeric values are written only when a value exists. The receiver
            // must therefore handle a missing key, not a null one. The same applies to
            // imkaDisplayTime and idEvent.
            ticket.ticketType?.let { params.putInt("ticketType", it.toInt()) }
            ticket.imkaDisplayTime?.let { params.putInt("imkaDisplayTime", it.toInt()) }

            // operatorName is the operator item's display name, while the key operator below holds
            // the ticket's own operatorName.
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
            // decryptString returns null on any failure, so serverSignature can be stored as null.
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
            // A null singleLine is sent as false, so this key is always present.
            params.putBoolean(
                "singleLine",
                ticket.singleLine ?: false
            )

            // Описание
            val descriptionsMap = ticket.descriptionsMap
            // The same twelve description keys are written in both branches, so the receiver
            // always finds them. Without a map they are empty strings, and with a map each value
            // may still be null.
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

            // socialGroups goes over as Gson JSON text, or as an empty string when absent.
            params.putString(
                "socialGroups",
                if (ticket.socialGroups != null) JsonConverter()
                    .toJson(
                        ticket.socialGroups
                    ) else ""
            )

            // Логотип
            if (operatorItem?.logoBase64 != null) {
                // The operatorLogo key is added only when logoBase64 is present and decodes to a
                // bitmap. Otherwise the map has no logo entry.
                val logoBitmap = Base64Images.decode(
                    operatorItem.logoBase64
                )
                if (logoBitmap != null) {
                    logoBitmap.byteCount
                    logoBitmap.width
                    logoBitmap.height

                    // Shrinks or stretches the logo to exactly 100 pixels wide while keeping its
                    // aspect ratio, so the Asset size stays bounded.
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

        @JvmStatic
        fun putAuthorizeApplication(application: AuthorizeApplication, params: WearDataMap) {
            // If decryption fails, the null result is turned into the text "null" by toString and
            // stored under keyTicket.
            params.putString(
                "keyTicket",
                tokenInstance.decryptString(application.keyTicket.toString()).toString()
            )
            params.putString("keyComms", application.keyComms)
            params.putString("cardId", application.cardId)
            params.putString("userId", application.userId)
            params.putString("promoId", application.promoId)
            params.putString("activeFrom", application.activeFrom)
        }

        @JvmStatic
        fun setPaymentIcon(
            context: Context,
            tvName: TextView,
            ivIcon: ImageView?,
            name: String,
            type: String,
            cardType: String?
        ) {
            // The name is always set, even when the type below matches no icon and the method
            // returns early without touching ivIcon.
            tvName.text = name

            // The first four types need an exact, case-sensitive match. Any other type containing
            // PAYMENT_CARD, in any case, picks a brand icon from cardType. For example,
            // "payment_card" with VISA gives the Visa icon, and with a null cardType it gives the
            // generic card icon.
            val icID =
                when (type) {
                    "TPURSE" -> R.drawable.ic_payment_t_purse
                    "P24" -> R.drawable.ic_payment_p24
                    "GOOGLE_PAY_" -> R.drawable.ic_payment_g_pay
                    "PAY_AND_SAVE" -> R.drawable.ic_payment_pay_save
                    else ->
                        if (type.contains(
                                "PAYMENT_CARD",
                                true
                            )
                        ) {
                            if (cardType == "VISA") {
                                R.drawable.ic_payment_visa
                            } else if (cardType == "ECMC") {
                                R.drawable.ic_payment_mc
                            } else R.drawable.ic_payment_card
                        } else return
                }
            ViewDrawables.setImage(
                context,
                context.resources,
                icID,
                "{\n            context.re\u2026 context.theme)\n        }",
                ivIcon
            )
        }

        @JvmStatic
        fun ProgressBar.setProgressColor(context: Context) {
            // The threshold is strict: a progress of 10 shows the pink drawable and 11 shows the
            // green one. Call this after setting progress, because the drawable is not updated
            // when progress changes later.
            progressDrawable =
                if (progress > 10) context.resources.getDrawable(R.drawable.green_progress, context.theme)
                else context.resources.getDrawable(R.drawable.pink_progress, context.theme)
        }

        @JvmStatic
        fun scaleBitmapToWidth(bitmap: Bitmap, newWidth: Int): Bitmap {
            // The height is divided by the same factor as the width and then truncated. For
            // example, 300×200 at newWidth 100 gives a ratio of 3.0 and a new height of 66. A
            // result of 0 in either dimension makes createScaledBitmap throw.
            val ratio = bitmap.width.toFloat() / newWidth
            val newHeight = (bitmap.height / ratio).toInt()
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, newWidth, newHeight, false
            )
            return scaledBitmap
        }

        /** The signed-in social account's token, as the sign-in service (its stand-in) holds it. */
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = b0_2.j.j().currentAccessToken()
    }

    /**
     * The put is handed to the DataClient and runs asynchronously, so this returns before
     * delivery. The lock covers only this instance.
     */
    @Synchronized
    fun sendDataItem(request: PutDataRequest, context: Context) {
        // The decompiled body was Wearable's DataClient.putDataItem inlined; the failure and
        // success listeners it attached (FailureListener, SuccessCallback) are not in the tree.
        Wearable.getDataClient(context).putDataItem(request)
    }

    /**
     * Определяет приватный ключ и кодирует его.
     */
    @Synchronized
    fun initAesKey() {
        try {
            // The key text is hashed with SHA-1, which gives 20 bytes, and then cut to its first
            // 16 bytes to form a 128-bit AES key. The same key is rebuilt on every call.
            keyBytes = "YOUR_AES_KEY_PLACEHOLDER".toByteArray(charset("UTF-8"))
            val sha = MessageDigest.getInstance("SHA-1")
            keyBytes = sha.digest(keyBytes)
            keyBytes = Arrays.copyOf(keyBytes, 16)
            secretKey = SecretKeySpec(keyBytes, "AES")
        } catch (e: NoSuchAlgorithmException) {
            // If either exception is caught, keyBytes and secretKey keep their previous values,
            // which means secretKey is still null on a first-call failure.
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Расшифровывает поданную строку.
     *
     * @param strToDecrypt строка в Base64, подлежащая расшифровке
     * @return расшифрованная строка или null при ошибке
     */
    @Synchronized
    fun decryptString(strToDecrypt: String?): String? {
        // Malformed Base64, a key or padding mismatch, and any other exception all end in the
        // catch, so callers get null instead of an exception.
        try {
            initAesKey()
            val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            return String(
                cipher.doFinal(
                    Base64.decode(
                        strToDecrypt,
                        Base64.DEFAULT
                    )
                ), Charsets.UTF_8
            )
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Шифрует поданную строку.
     *
     * @param strToEncrypt строка, подлежащая шифрованию
     * @return зашифрованная строка в Base64 или null при ошибке
     */
    @Synchronized
    fun encryptString(strToEncrypt: String): String? {
        try {
            initAesKey()
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // Base64.DEFAULT adds line breaks to long output. decryptString decodes with the same
            // flag, so encrypting and then decrypting a string returns the original.
            return Base64.encodeToString(
                cipher.doFinal(strToEncrypt.toByteArray(charset("UTF-8"))),
                Base64.DEFAULT
            )
        } catch (e: Exception) {
            return null
        }
    }

}
