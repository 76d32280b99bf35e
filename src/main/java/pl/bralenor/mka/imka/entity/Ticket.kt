/*
 * Holds one ticket as received from the server and works out its validity window from the date
 * strings. countStartDateAndStopDate turns validFromDate and validToDate into the startDate and
 * stopDate Calendars. It then fills timeDisplay, which is stopDate plus imkaDisplayTime minutes.
 * These Calendars start out null and stay null until that method runs. Until then, the check
 * methods treat the ticket as started and finished, and the duration methods throw. writeToParcel
 * and Creator must read and write fields in exactly the same order, and neither of them carries
 * the computed Calendars.
 */
package pl.bralenor.mka.imka.entity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import app.callbacks2.LifecycleCallback2 as LifecyclePingCallbacks
import app.ticket.ui.TicketUiHelper
import com.google.gson.annotations.SerializedName as b_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Only the constructor properties take part in equals, hashCode, copy and parceling. A copied or
 * unparceled ticket therefore has null startDate, stopDate and timeDisplay and must be parsed
 * again. socialGroups has no default, so every caller must pass it. The Gson name
 * subscriptionBoughtId is read into subscriptionBoughtLoid.
 */
data class Ticket(
        var id: Long,
        val lastName: String? = null,
        val purchaseDate: String? = null,
        val issuerName: String? = null,
        val contract: String? = null,
        val description: String? = null,
        val ticketType: Int? = null,

        /**
         * Czas ile bilet ma być widoczny po właczeniu go do QR (w minutach)
         */
        val imkaDisplayTime: Int? = null,

        val operatorName: String? = null,
        val firstName: String? = null,
        val issuerId: String? = null,

        /**
         * Mapa z opisami biletu
         */
        val descriptionsMap: DescriptionsMap? = null,

        val price: String? = null,
        val contractId: String? = null,

        var validFromDate: String? = null,

        val operatorId: String? = null,

        var validToDate: String? = null,

        var serverSignature: String? = null,

        val objectId: String? = null,

        @b_2("eventName")
        val eventName: String? = null,

        /**
         * Id zdarzenia dla tego biletu
         */
        val idEvent: Long? = null,

        val pinNumber: String? = null,

        val singleLine: Boolean? = null,

        @b_2("socialGroups")
        val socialGroups: MutableList<SocialGroup?>?,

        val transactionToken: String? = null,

        val notPayed: Boolean? = null,

        val transactionStatus: String? = null,

        val subscriptionLoid: Long? = null,

        @b_2("subscriptionBoughtId")
        val subscriptionBoughtLoid: Long? = null,

        val ticketTypeCategory: String? = null
) : Parcelable {

    /**
     * Data do ktorej bilet zostanie wyswietlony (data wyliczana jako stopDate + imkaDisplayTime)
     */
    var timeDisplay: Calendar? = null

    /**
     * Data od ktorej bilet jest wazny (wyliczane na podstawie validFromDate)
     */
    var startDate: Calendar? = null

    /**
     * Data do ktorej bilet jest wazny (wylicznae na podstawie validToDate)
     */
    var stopDate: Calendar? = null

    var diff: Long? = null


    /**
     * Wliczanie czasu wyswietlania biletu
     */
    private fun countTimeDisplay() {
        // timeDisplay is computed only once, so a later change to stopDate does not move it. For
        // example, a stopDate of 12:00 with imkaDisplayTime 30 gives 12:30. With a null
        // imkaDisplayTime, timeDisplay equals stopDate.
        if (timeDisplay == null) {
            timeDisplay = Calendar.getInstance()
            // Only the instant is copied into a new Calendar, so the add below does not change
            // stopDate. stopDate must not be null here; the only caller checks this first.
            timeDisplay!!.time = stopDate!!.time
            if (imkaDisplayTime != null) timeDisplay!!.add(Calendar.MINUTE, imkaDisplayTime)
        }
    }

    /**
     * Funkcja wylicza date startu i konca biletu na podstawie format daty przekazanej jako parametr
     *
     * @param formatted - format wg ktorego beda parsowane daty
     */
    fun countStartDateAndStopDate(formatted: String) {
        // An existing startDate is kept, so a second call with a different pattern has no effect.
        if (this.startDate == null) {
            this.startDate = try {
                val validFromDate = this.validFromDate
                if (validFromDate != null) {
                    // The pattern uses the default locale and time zone. A value shorter than the
                    // pattern, such as a date-only string parsed with a date-and-time pattern,
                    // throws ParseException and falls into the catch below.
                    val dt: Date = SimpleDateFormat(formatted).parse(validFromDate)
                    val calendar = Calendar.getInstance()
                    calendar.time = dt
                    calendar
                } else null
            } catch (ex: ParseException) {
                // Appending midnight lets a date-only value match a date-and-time pattern, so the
                // ticket starts at the beginning of that day. If this second parse also fails, the
                // ParseException leaves the method and startDate stays null.
                if (this.validFromDate != null) {
                    val dateString = this.validFromDate + " 00:00:00"
                    val dt: Date = SimpleDateFormat(formatted).parse(dateString)
                    val calendar = Calendar.getInstance()
                    calendar.time = dt
                    calendar
                } else null
            }
        }
        if (this.stopDate == null) {
            this.stopDate = try {
                val validToDate = this.validToDate
                if (validToDate != null) {
                    val dt: Date = SimpleDateFormat(formatted).parse(validToDate)
                    val calendar = Calendar.getInstance()
                    calendar.time = dt
                    calendar
                } else null
            } catch (ex: ParseException) {
                if (this.validToDate != null) {
                    // Appending the last second of the day keeps a date-only end date valid
                    // through the whole of that day. A failure here propagates out as well,
                    // leaving stopDate and timeDisplay null.
                    val dateString = this.validToDate + " 23:59:59"
                    val dt: Date = SimpleDateFormat(formatted).parse(dateString)
                    val calendar = Calendar.getInstance()
                    calendar.time = dt
                    calendar
                } else null
            }
            // timeDisplay depends on stopDate, so it is derived only after stopDate has been
            // parsed successfully. It is never derived when stopDate is already set from an
            // earlier call.
            if (this.stopDate != null) countTimeDisplay()
        }
    }

    /**
     * Funkcja wyswietlajaca date biletu na danym TextView
     *
     * @param tv - TextView na ktorym ma byc wyswietlona data
     */
    @SuppressLint("SetTextI18n")
    fun displayTime(tv: TextView) {
        // The first line shows the start time as HH:mm and the second shows the start date as
        // dd.MM.yyyy. Both parts are empty strings when startDate has not been parsed yet.
        tv.text = (startDate?.time?.let { SimpleDateFormat("HH:mm").format(it) } ?: "") + "\n" +
                (startDate?.time?.let { SimpleDateFormat("dd.MM.yyyy").format(it) } ?: "")
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Each nullable non-String field is written as a flag, 0 for null and 1 for present, followed
     * by its value only when present. Strings go straight through writeString, which accepts null.
     * Creator reads in exactly this order, so a new field must be added at the same position on
     * both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(lastName)
        writeString(purchaseDate)
        writeString(issuerName)
        writeString(contract)
        writeString(description)
        if (ticketType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ticketType)
        }
        if (imkaDisplayTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(imkaDisplayTime)
        }
        writeString(operatorName)
        writeString(firstName)
        writeString(issuerId)
        if (descriptionsMap == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested map writes itself inline after its flag, and Creator reads it back with
            // DescriptionsMap.CREATOR.
            descriptionsMap.writeToParcel(this, flags)
        }
        writeString(price)
        writeString(contractId)
        writeString(validFromDate)
        writeString(operatorId)
        writeString(validToDate)
        writeString(serverSignature)
        writeString(objectId)
        writeString(eventName)
        if (idEvent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(idEvent)
        }
        writeString(pinNumber)
        if (singleLine == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Booleans are stored as the int 1 or 0 after the presence flag.
            writeInt(if (singleLine) 1 else 0)
        }
        if (socialGroups == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The list size comes before the elements. Each element then gets its own flag, so
            // null entries keep their positions when read back.
            writeInt(socialGroups.size)
            socialGroups.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
        writeString(transactionToken)
        if (notPayed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (notPayed) 1 else 0)
        }
        writeString(transactionStatus)
        if (subscriptionLoid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(subscriptionLoid)
        }
        if (subscriptionBoughtLoid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(subscriptionBoughtLoid)
        }
        writeString(ticketTypeCategory)
    }

    /**
     * Metoda sprawdzajaca czy czas wyswietlania biletu juz minal dla podanej daty
     */
    fun checkIfTicketIsFinish(now: Calendar): Boolean =
            if (timeDisplay != null) {
                // The ticket counts as finished only when now is strictly after timeDisplay; an
                // equal millisecond is still shown. A null timeDisplay, meaning dates were never
                // parsed, counts as finished.
                now.time.time.minus(timeDisplay!!.time.time) > 0
            } else true

    /**
     * Metoda sprawdzajaca czy bilet juz sie rozpoczal dla podanej daty
     */
    fun checkIfTicketIsStart(now: Calendar): Boolean =
            if (startDate != null) {
                // The ticket counts as started only when now is strictly after startDate. A null
                // startDate counts as started.
                now.time.time.minus(startDate!!.time.time) > 0
            } else true

    /**
     * Metoda zwracajaca dlugoc czasu waznosci biletu (w ms)
     */
    fun countTicketTime(): Long = stopDate!!.timeInMillis - startDate!!.timeInMillis

    /**
     * Metoda zwracajaca czas wyswietlania biletu (w ms)
     */
    fun countTicketValidTime(): Long = timeDisplay!!.timeInMillis - startDate!!.timeInMillis

    /**
     * Uruchamia wyswietlanie kodu QR biletu do czasu timeDisplay
     */
    fun startQRCodeDisplay(imageView: ImageView,
                           authorizeApplication: AuthorizeApplication,
                           qrCodeIv: ImageView,
                           context: Context,
                           callback: LifecyclePingCallbacks? = null) {
        // timeDisplay is passed as it stands, so it is null unless countStartDateAndStopDate has
        // parsed a stopDate first.
        TicketUiHelper.bindQrCode(imageView, this, authorizeApplication, qrCodeIv,
                context, timeDisplay, callback)
    }

    /**
     * Lists only the constructor properties, in declaration order. The computed Calendars and diff
     * are left out.
     */
    override fun toString(): String {
        return "Ticket(id=$id, lastName=$lastName, purchaseDate=$purchaseDate, issuerName=$issuerName, contract=$contract, description=$description, ticketType=$ticketType, imkaDisplayTime=$imkaDisplayTime, operatorName=$operatorName, firstName=$firstName, issuerId=$issuerId, descriptionsMap=$descriptionsMap, price=$price, contractId=$contractId, validFromDate=$validFromDate, operatorId=$operatorId, validToDate=$validToDate, serverSignature=$serverSignature, objectId=$objectId, eventName=$eventName, idEvent=$idEvent, pinNumber=$pinNumber, singleLine=$singleLine, socialGroups=$socialGroups, transactionToken=$transactionToken, notPayed=$notPayed, transactionStatus=$transactionStatus, subscriptionLoid=$subscriptionLoid, subscriptionBoughtLoid=$subscriptionBoughtLoid, ticketTypeCategory=$ticketTypeCategory)"
    }

    /**
     * Rebuilds a Ticket by passing values positionally to the constructor, in the same order
     * writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket = Ticket(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let({
                    // A flag of 0 means null, and in that case no value follows in the parcel.
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                }),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                }),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        // The nested map is read inline from the same parcel, right after its
                        // flag.
                        DescriptionsMap.CREATOR.createFromParcel(parcel)
                    }
                }),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
                }),
                parcel.readString(),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        // Any nonzero int is read back as true, matching the 1 or 0 written for
                        // booleans.
                        parcel.readInt() != 0
                    }
                }),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        mutableListOf<SocialGroup?>().apply {
                            // The count is read once when the range is built, before any element.
                            // Each element then reads its own flag and, if present, its content.
                            for (i in 0 until parcel.readInt())
                                add(parcel.readInt().let({
                                    if (it == 0) {
                                        null
                                    } else {
                                        SocialGroup.CREATOR.createFromParcel(parcel)
                                    }
                                }))
                        }
                    }
                }),
                parcel.readString(),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                }),
                parcel.readString(),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
                }),
                parcel.readInt().let({
                    if (it == 0) {
                        null
                    } else {
                        parcel.readLong()
                    }
                }),
                parcel.readString()
        )

        /**
         * Creates an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = Creator()
    }
}
