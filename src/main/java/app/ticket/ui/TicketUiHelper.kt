/*
 * Provides helpers for the ticket screens and for the wizard that builds ticket purchase requests.
 * Most methods live in the companion object, so callers use them without an instance. The view
 * helpers bind ticket data to views, switch between card states, size text by binary search, and
 * draw an Aztec code. The request helpers turn wizard step responses into step-item requests and
 * group them into operator steps; buildNextStepRequest relies on buildStepRequests for this. Only
 * startCountdown shares state: it synchronizes on the companion's `lock` instance.
 */
package app.ticket.ui

import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import app.widgets.ChronometerHolder
import app.widgets.TextViewHolder
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.AppDispatchers
import network.NetworkChecker
import app.ui.PostJourneyBlock as BackgroundTask
import app.stops.wizard.CdmWizardViewModel
import app.stops.wizard.ChooseLineViewModel
import app.stops.wizard.LineListUpdate
import androidx.constraintlayout.widget.ConstraintLayout
import pl.bralenor.mka.imka.util.view.MyProgressBar
import com.google.gson.Gson
import app.ui.UiUtils
import android.content.Context
import android.widget.TextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.R
import java.util.Calendar
import java.util.GregorianCalendar
import app.widgets.CountdownCallback
import app.widgets.RemainingTimeCountdown
import app.injection2.PaymentUtils as PaymentUtilsHolder
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import pl.bralenor.mka.imka.db.converters.DescriptionMapListType
import pl.bralenor.mka.imka.entity.DescriptionsMap
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import app.ui.adapter.ItemAdapter
import app.ui.adapter.TransportAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.zxing.common.BitMatrix as CodeMatrix
import com.google.zxing.BarcodeFormat as CodeFormat
import com.google.zxing.WriterException as EncodeException
import com.google.zxing.EncodeHintType as HintKey
import androidx.core.content.ContextCompat
import app.vision.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import com.google.zxing.MultiFormatWriter as CodeWriter
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.Ticket
import app.callbacks2.LifecycleCallback2 as QrRefreshListener
import kotlin.jvm.internal.Ref.IntRef
import app.sdk.AppSupport
import app.ui.FieldSource as QrLoadBlock
import app.ui.QrViewHolder
import app.ui.QrCodeTarget
import app.widgets.TextWidthSyncListener

class TicketUiHelper() {

    /**
     * Returns an AES/CBC/PKCS5Padding cipher already initialised for decryption, with its key
     * bytes taken from UiUtils.hexToBytes(). Any of the declared JCA exceptions propagates to the
     * caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class)
    @Synchronized
    fun createAesCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val encrypted = UiUtils.hexToBytes()
        // CBC needs an IV as long as the AES block, 16 bytes; this one is filled with zeros.
        val iv = ByteArray(16) { 0 }

        val ivParameterSpec = IvParameterSpec(iv)
        val secretKeySpec = SecretKeySpec(encrypted, "AES")
        // Initialising in DECRYPT_MODE means the caller can only decrypt with the returned cipher;
        // encrypting needs a fresh init.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        return cipher
    }

    /**
     * Flattens one wizard step response into a list of step-item requests. Null items are skipped,
     * and an empty list comes back when `items` is null. For CONTRACTS_WITH_ATTRIBUTE the nested
     * steps are passed through. For other levels each item becomes one request, followed by one
     * request per nested step.
     */
    @Synchronized
    fun buildProductRequests(responseItem: CDMWizzardStepResponse): ArrayList<CDMWizzardStepItemRequest> {
        val steps: ArrayList<CDMWizzardStepItemRequest> = ArrayList()
        responseItem.items?.forEach {
            it?.let { mainItem ->
                if (responseItem.level == LevelType.CONTRACTS_WITH_ATTRIBUTE.value) {
                    // Nested steps are changed in place, so the response objects also carry the
                    // filled-in productIndex afterwards.
                    mainItem.steps?.run {
                        forEach { val product = it
                            if (product.productIndex == null) {
                                // Only missing indexes are filled from the response; an index the
                                // step already has is kept.
                                product.productIndex = responseItem.productIndex
                            }
                        }
                        // The same nested step objects are added, not copies, so later edits to
                        // the requests also change the response.
                        steps.addAll(this)
                    }
                } else {
                    // The main item's request takes the response's level and productIndex and
                    // leaves the discount slot null. Its product falls back to the response's
                    // product when the item has none.
                    steps.add(
                        CDMWizzardStepItemRequest(
                            responseItem.level, mainItem.value, responseItem.productIndex,
                            null, mainItem.product ?: responseItem.product
                        )
                    )

                    // Runs once, for mainItem only, and appends its nested steps right after the
                    // main request so that they stay in order behind it.
                    listOf(mainItem).forEach { item ->
                        item?.let { item ->
                            // Add all subProducts to this main product.
                            item.steps?.forEach {
                                // A sub-step keeps its own level, value and discount. Its
                                // productIndex falls back to the response's, and the main item's
                                // product takes precedence over its own.
                                steps.add(
                                    CDMWizzardStepItemRequest(
                                        it.level, it.value, it.productIndex
                                            ?: responseItem.productIndex, it.discount,
                                        mainItem.product ?: it.product
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return steps
    }

    companion object {

        @JvmField
        val defaultInstance = TicketUiHelper()

        @JvmField
        val flagInstance = TicketUiHelper()

        @JvmField
        val mapperInstance = TicketUiHelper()

        /**
         * The monitor that startCountdown synchronizes on, so only one countdown is built and
         * started at a time.
         */
        @JvmField
        val lock = TicketUiHelper()

        @JvmField
        val cipherInstance = TicketUiHelper()

        @JvmField
        val retryInstance = TicketUiHelper()

        @JvmField
        val requestInstance = TicketUiHelper()

        /**
         * Shows the operator name and its logo. When logoBase64 is present it is decoded and
         * displayed. When it is absent, the default logo is set as the view's background rather
         * than its image.
         */
        @JvmStatic
        public fun bindOperatorLogo(
            item: OperatorsItem,
            operatorName: TextView,
            operatorLogo: ImageView,
            context: Context
        ) {
            operatorName.text = item.viewName

            if (item.logoBase64 != null) {
                val bitmap = UiUtils.decodeBase64Bitmap(
                    "${item.logoBase64}"
                )
                // If decoding fails, the image view is left untouched and keeps whatever it showed
                // before.
                if (bitmap != null) {
                    UiUtils.displayBitmap(
                        operatorLogo,
                        context,
                        bitmap
                    )
                }
            } else {
                operatorLogo.background = context.resources.getDrawable(R.drawable.ic_default_logo, context.theme)
            }
        }

        /**
         * Returns null for a null string; otherwise parses the JSON with Gson using the type from
         * DescriptionMapListType.
         */
        @JvmStatic
        fun parseDescriptionsMap(descriptionsMapStr: String?): DescriptionsMap? {
            descriptionsMapStr?.let {
                val listType = DescriptionMapListType().type
                val gson = Gson()
                // Malformed JSON makes Gson throw JsonSyntaxException, which this method does not
                // catch.
                return gson.fromJson(descriptionsMapStr, listType) as DescriptionsMap
            } ?: return null
        }

        /** [defaultsMask] marks the arguments that are left at their default values. */
        @JvmStatic
        fun startCountdown(
            validFrom: Calendar,
            validTo: Calendar,
            context: Context,
            timeView: TextView,
            now: GregorianCalendar,
            callback: CountdownCallback,
            mode: Int,
            extraMinutes: Int?,
            option: Boolean?,
            defaultsMask: Int = 0
        ) {
            // Each set bit in defaultsMask overrides an argument. 0x40 turns the countdown flag
            // off, 0x100 forces mode 0, 0x200 drops extraMinutes, and 0x400 drops option. With a
            // mask of 0, every argument is used as passed.
            val isEnabled = (defaultsMask and 0x40) == 0
            val modeValue = if ((defaultsMask and 0x100) != 0) 0 else mode
            val extra = if ((defaultsMask and 0x200) != 0) null else extraMinutes
            val optionValue = if ((defaultsMask and 0x400) != 0) null else option
            synchronized(lock) {
                // Extra minutes extend only the end time, and only when positive. For example,
                // validTo 10:00 with extra 5 gives an end of 10:05. With now at 09:50, the
                // remaining time is 15 minutes, or 900000 ms.
                val end =
                    if (extra != null && extra > 0) validTo.time.time + extra * 60 * 1000
                    else validTo.time.time
                val remaining = end - now.time.time
                // The duration argument is validTo minus validFrom, without the extra minutes, so
                // the remaining time can exceed the nominal duration.
                RemainingTimeCountdown(
                    remaining,
                    validFrom,
                    timeView,
                    validTo.time.time - validFrom.time.time,
                    callback,
                    isEnabled,
                    context,
                    null,
                    modeValue,
                    optionValue, 0
                ).start()
            }
        }

        /** Binary search for the largest text size whose measured text fits into [availableSpace]. */
        @JvmStatic
        fun findChronometerTextSize(start: Int, end: Int, holder: ChronometerHolder, availableSpace: RectF?): Int {
            // Searches text sizes from start up to end - 1, because end is exclusive. Each
            // candidate size is applied to the chronometer's paint, its text is measured, and the
            // size counts as fitting when the measured rect lies inside availableSpace. The paint
            // is left at the last size tried, which may differ from the returned size, so the
            // caller must apply the result.
            var lastBest = start
            var low = start
            var high = end - 1
            while (low <= high) {
                // Unsigned shift halves the sum, so it gives the midpoint without sign trouble if
                // low + high passes Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                holder.chronometer.paint!!.textSize = mid.toFloat()
                val text = holder.chronometer.text.toString()
                var comparison = 1
                var measured = true
                // A single line is measured directly: its height is the font spacing and its width
                // is the measured text width.
                if (holder.chronometer.maxLines == 1) {
                    holder.chronometer.textRect.bottom = holder.chronometer.paint!!.fontSpacing
                    holder.chronometer.textRect.right = holder.chronometer.paint!!.measureText(text)
                } else {
                    val chronometer = holder.chronometer
                    // Multi-line text is wrapped at widthLimit. The block's height is the layout
                    // height, and its width is the widest line, truncated to Int.
                    val layout = StaticLayout(
                        text, chronometer.paint, chronometer.widthLimit, Layout.Alignment.ALIGN_NORMAL,
                        chronometer.spacingMult, chronometer.spacingAdd, true
                    )
                    // A maxLines of -1 means no line limit. When the wrapped text needs more lines
                    // than allowed, the size is rejected without checking the space.
                    if (holder.chronometer.maxLines != -1 && layout.lineCount > holder.chronometer.maxLines) {
                        measured = false
                    } else {
                        holder.chronometer.textRect.bottom = layout.height.toFloat()
                        val lineCount = layout.lineCount
                        var maxWidth = -1
                        for (line in 0 until lineCount) {
                            if (maxWidth < layout.getLineWidth(line)) {
                                maxWidth = layout.getLineWidth(line).toInt()
                            }
                        }
                        holder.chronometer.textRect.right = maxWidth.toFloat()
                    }
                }
                // The rect is moved to the origin, so availableSpace is compared as a size
                // anchored at (0,0).
                if (measured) {
                    holder.chronometer.textRect.offsetTo(0.0f, 0.0f)
                    // availableSpace must not be null here; a null value throws
                    // NullPointerException.
                    if (availableSpace!!.contains(holder.chronometer.textRect)) {
                        comparison = -1
                    }
                }
                // Trace with start 10, end 20, and sizes up to 16 fitting. Mid 14 fits, so low
                // becomes 15. Mid 17 fails, so high and lastBest become 16. Mid 15 fits, so low
                // becomes 16. Mid 16 fits, so lastBest becomes 16 and low becomes 17. The loop
                // then ends and returns 16.
                if (comparison < 0) {
                    lastBest = low
                    low = mid + 1
                } else if (comparison > 0) {
                    // On a miss, the best candidate is the size just below mid, and it is kept in
                    // lastBest in case the loop ends here.
                    high = mid - 1
                    lastBest = high
                } else {
                    lastBest = mid
                    break
                }
            }
            return lastBest
        }

        /** Binary search for the largest text size whose measured text fits into [availableSpace]. */
        @JvmStatic
        fun findTextViewTextSize(start: Int, end: Int, holder: TextViewHolder, availableSpace: RectF?): Int {
            // Runs the same search as findChronometerTextSize on holder.textView instead. The
            // candidate range, the single-line and wrapped measuring, the fit test and the update
            // of the bounds are the same. Changes to either search should be mirrored in the
            // other.
            var lastBest = start
            var low = start
            var high = end - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                holder.textView.paint!!.textSize = mid.toFloat()
                val text = holder.textView.text.toString()
                var comparison = 1
                var measured = true
                if (holder.textView.maxLines == 1) {
                    holder.textView.textRect.bottom = holder.textView.paint!!.fontSpacing
                    holder.textView.textRect.right = holder.textView.paint!!.measureText(text)
                } else {
                    val textView = holder.textView
                    val layout = StaticLayout(
                        text, textView.paint, textView.widthLimit, Layout.Alignment.ALIGN_NORMAL,
                        textView.spacingMult, textView.spacingAdd, true
                    )
                    // As in the chronometer search, -1 turns off the line limit, and too many
                    // lines rejects the size.
                    if (holder.textView.maxLines != -1 && layout.lineCount > holder.textView.maxLines) {
                        measured = false
                    } else {
                        holder.textView.textRect.bottom = layout.height.toFloat()
                        val lineCount = layout.lineCount
                        var maxWidth = -1
                        for (line in 0 until lineCount) {
                            if (maxWidth < layout.getLineWidth(line)) {
                                maxWidth = layout.getLineWidth(line).toInt()
                            }
                        }
                        holder.textView.textRect.right = maxWidth.toFloat()
                    }
                }
                if (measured) {
                    holder.textView.textRect.offsetTo(0.0f, 0.0f)
                    if (availableSpace!!.contains(holder.textView.textRect)) {
                        comparison = -1
                    }
                }
                if (comparison < 0) {
                    lastBest = low
                    low = mid + 1
                } else if (comparison > 0) {
                    high = mid - 1
                    lastBest = high
                } else {
                    lastBest = mid
                    break
                }
            }
            // The paint is left at the last candidate size, so the caller must apply the returned
            // size.
            return lastBest
        }

        /**
         * Sets the station field's hint and marker icon for the wizard level. A given stationName
         * is always used as the hint. Without one, a default hint for the level is used: starting
         * station, final station, or next station for any other level.
         */
        @JvmStatic
        fun updateStationHint(
            station: AppCompatEditText,
            iconStation: ImageView,
            level: String?,
            stationName: String?
        ) {
            stationName?.let { station.hint = stationName }
            // STOP_1 gets the filled oval. STOP_2 and every other level, including a null level,
            // get the empty oval.
            val drawable =
                if (level == LevelType.STOP_1.value) {
                    if (stationName == null)
                        station.hint = station.context.getString(R.string.starting_station)
                    iconStation.context.resources.getDrawable(
                        R.drawable.ic_yellow_oval,
                        iconStation.context.theme
                    )
                } else if (level == LevelType.STOP_2.value) {
                    if (stationName == null)
                        station.hint = station.context.getString(R.string.final_station)
                    iconStation.context.resources.getDrawable(
                        R.drawable.ic_yellow_oval_empty,
                        iconStation.context.theme
                    )
                } else {
                    if (stationName == null)
                        station.hint = station.context.getString(R.string.next_station)
                    iconStation.context.resources.getDrawable(
                        R.drawable.ic_yellow_oval_empty,
                        iconStation.context.theme
                    )
                }
            iconStation.background = drawable
        }

        /**
         * Shows the inactive card and hides the activate card, activate text, progress bar,
         * activate button and valid-ticket logo. The time zone gets the no-active background.
         * Hidden views other than the activate card stay INVISIBLE, so they keep their layout
         * space.
         */
        @JvmStatic
        fun applyInactiveState(
            cardActivate: ConstraintLayout,
            cardInActivate: ConstraintLayout,
            btnActivate: ImageView,
            tvActivate: TextView,
            timeValidationBar: MyProgressBar,
            validTicketLogo: ImageView,
            validTimeZone: ConstraintLayout,
            context: Context
        ) {
            cardActivate.visibility = View.GONE
            cardInActivate.visibility = View.VISIBLE
            tvActivate.visibility = View.INVISIBLE
            timeValidationBar.visibility = View.INVISIBLE
            btnActivate.visibility = View.INVISIBLE
            validTicketLogo.visibility = View.INVISIBLE
            validTimeZone.background =
                context.resources.getDrawable(
                    R.drawable.no_active_background_radius_16,
                    context.theme
                )
        }

        /**
         * Shows the activate card and button and hides the inactive card and the logo. The text
         * and progress bar are set to GONE, which frees their space, and the time zone gets the
         * light pink background.
         */
        @JvmStatic
        fun applyActiveState(
            cardActivate: ConstraintLayout,
            cardInActivate: ConstraintLayout,
            btnActivate: ImageView,
            tvActivate: TextView,
            timeValidationBar: MyProgressBar,
            validTicketLogo: ImageView,
            validTimeZone: ConstraintLayout,
            context: Context
        ) {
            cardActivate.visibility = View.VISIBLE
            cardInActivate.visibility = View.INVISIBLE
            btnActivate.visibility = View.VISIBLE
            tvActivate.visibility = View.GONE
            timeValidationBar.visibility = View.GONE
            validTicketLogo.visibility = View.INVISIBLE
            validTimeZone.background =
                context.resources.getDrawable(
                    R.drawable.light_pink_background_radius_16,
                    context.theme
                )
        }

        /**
         * Hides both cards and shows the button, text, progress bar and valid-ticket logo, on the
         * light green background. All three state helpers set the same seven views, so calling any
         * one of them fully replaces what the previous one set.
         */
        @JvmStatic
        fun applyLoadingState(
            cardActivate: ConstraintLayout,
            cardInActivate: ConstraintLayout,
            btnActivate: ImageView,
            tvActivate: TextView,
            timeValidationBar: MyProgressBar,
            validTicketLogo: ImageView,
            validTimeZone: ConstraintLayout,
            context: Context
        ) {
            cardActivate.visibility = View.GONE
            cardInActivate.visibility = View.GONE
            btnActivate.visibility = View.VISIBLE
            tvActivate.visibility = View.VISIBLE
            timeValidationBar.visibility = View.VISIBLE
            validTicketLogo.visibility = View.VISIBLE
            validTimeZone.background =
                context.resources.getDrawable(
                    R.drawable.light_green_background_radius_16,
                    context.theme
                )
        }

        /**
         * Builds the next wizard request by mutating request.opSteps in place. It groups step
         * items under operator entries, then returns a new request made from the same transaction
         * type and the mutated list. Earlier responses are replayed first. The current selection
         * is then appended and the accumulated items are stored in the last operator group.
         * Card-coupon data is written to the first group.
         */
        @JvmStatic
        fun buildNextStepRequest(
            request: CDMWizzardNextStepRequest,
            selectResponseStep: CDMWizzardStepItemResponse?,
            responseSteps: List<CDMWizzardStepResponse?>,
            levelSelected: String?,
            productIndex: Long?,
            operatorIndexTrip: String?
        ): CDMWizzardNextStepRequest {
            val steps = arrayListOf<CDMWizzardStepItemRequest>()
            var operatorValue: String? = null
            var cardCoupons: String? = null
            var cardCouponsIndexTrip: Int? = null

            // Seeds the accumulator with the items already stored in the last operator group, so
            // replayed steps are added on top of them.
            if (!request.opSteps.isNullOrEmpty()) {
                val lastSteps = request.opSteps!!.last()?.steps
                if (lastSteps != null && lastSteps.size > 0) {
                    steps.addAll(lastSteps)
                }
            }

            // Every response except the last one is replayed. With zero or one response, this loop
            // is skipped.
            if (responseSteps.size - 1 > 0) {
                for (i in 0 until responseSteps.size - 1) {
                    val step = responseSteps[i]
                    when (step?.level) {
                        LevelType.OPERATOR.value -> {
                            when {
                                // The first operator response opens a group with an empty item
                                // list, labelled and valued from its first item.
                                request.opSteps.isNullOrEmpty() -> {
                                    request.opSteps!!.add(
                                        CDMOperatorSteps(
                                            ArrayList(),
                                            responseSteps[i]?.items?.get(0)?.label,
                                            responseSteps[i]?.items?.get(0)?.value
                                        )
                                    )
                                    operatorValue = responseSteps[i]?.items?.get(0)?.value
                                }

                                // When the last group already has an operator, another operator
                                // response starts a new group.
                                request.opSteps?.last()?.operatorValue != null -> {
                                    request.opSteps!!.add(
                                        CDMOperatorSteps(
                                            ArrayList(),
                                            responseSteps[i]?.items?.get(0)?.label,
                                            responseSteps[i]?.items?.get(0)?.value
                                        )
                                    )
                                    // Clearing drops the items gathered so far, so only items that
                                    // follow the latest operator response end up in the group
                                    // stored below.
                                    steps.clear()
                                    operatorValue = responseSteps[i]?.items?.get(0)?.value
                                }

                                else -> {
                                    // A group without an operator yet takes this one instead of
                                    // starting another group.
                                    request.opSteps?.last()?.operatorValue =
                                        responseSteps[i]?.items?.get(0)?.value
                                    operatorValue = responseSteps[i]?.items?.get(0)?.value
                                }
                            }
                        }

                        else -> {
                            // Non-operator responses are flattened by buildStepRequests, so a
                            // missing productIndex becomes 0 here.
                            val selectedItems: List<CDMWizzardStepItemRequest>? = responseSteps[i]?.let {
                                buildStepRequests(it)
                            }
                            if (selectedItems != null) {
                                steps.addAll(selectedItems)
                            }

                            // The first item of a card-coupons response supplies the value and
                            // index that are later written to the first operator group.
                            if (responseSteps[i]?.level == LevelType.CARD_COUPONS.value) {
                                cardCoupons = responseSteps[i]?.items?.get(0)?.value
                                cardCouponsIndexTrip = responseSteps[i]?.items
                                    ?.get(0)
                                    ?.index
                            }
                        }
                    }
                }
            }

            // When the selected item has nested steps, each gets the caller's productIndex,
            // overwriting any existing value, before all of them are added.
            if (selectResponseStep?.steps?.isNotEmpty() == true) {
                selectResponseStep.steps!!.asSequence().filterNotNull().forEach {
                    it.productIndex = productIndex
                }
                steps.addAll(selectResponseStep.steps!!)
            } else {
                // Without nested selection steps, the response that getListItemFromEndOf returns
                // for offset 1 supplies fallback steps, or a productIndex and product.
                val currentItem = PaymentUtilsHolder.getListItemFromEndOf(responseSteps, 1)
                if (selectResponseStep == null && currentItem?.steps?.isNotEmpty() == true) {
                    currentItem.steps?.forEach { it?.let { steps.add(it) } }
                } else {
                    // A non-operator selection becomes one request item carrying
                    // operatorIndexTrip. An operator selection opens a new operator group instead.
                    if (levelSelected != LevelType.OPERATOR.value) {
                        steps.add(
                            CDMWizzardStepItemRequest(
                                levelSelected,
                                selectResponseStep?.value,
                                PaymentUtilsHolder.getListItemFromEndOf(responseSteps, 1)?.productIndex,
                                null,
                                selectResponseStep?.product
                                    ?: PaymentUtilsHolder.getListItemFromEndOf(responseSteps, 1)?.product,
                                operatorIndexTrip
                            )
                        )
                    } else {
                        request.opSteps!!.add(
                            CDMOperatorSteps(
                                ArrayList(),
                                selectResponseStep?.label,
                                selectResponseStep?.value
                            )
                        )
                    }
                }
            }

            // An operator selection stores no items. Any other selection writes the accumulated
            // list into the last group, or creates the first group when none exists.
            if (levelSelected != LevelType.OPERATOR.value) {
                if (request.opSteps.isNullOrEmpty()) {
                    // The first group is created with an empty label and the operator value found
                    // while replaying, which may be null.
                    val operatorSteps = CDMOperatorSteps(steps, "", operatorValue)
                    if (levelSelected == LevelType.CARD_COUPONS.value) {
                        operatorSteps.prolongedTransaction = selectResponseStep?.value
                        operatorSteps.prolongedTransactionNumber = selectResponseStep?.index
                    }
                    request.opSteps = arrayListOf(operatorSteps)
                } else {
                    // The accumulated list replaces the last group's items entirely rather than
                    // being merged with them.
                    request.opSteps!!.last()?.steps = steps
                    if (levelSelected == LevelType.CARD_COUPONS.value) {
                        request.opSteps!!.last()?.prolongedTransaction =
                            selectResponseStep?.value
                        request.opSteps!!.last()?.prolongedTransactionNumber =
                            selectResponseStep?.index
                    }
                }
            }

            // The operator value from the replay loop is written last, so it wins over any value
            // set on the last group earlier in this method.
            operatorValue?.let { request.opSteps!!.last()?.operatorValue = it }
            cardCoupons?.let {
                // Card-coupon data always goes to the first group, whichever group is current.
                request.opSteps!![0]?.prolongedTransactionNumber = cardCouponsIndexTrip
                request.opSteps!![0]?.prolongedTransaction = cardCoupons
            }
            // The returned request wraps the same opSteps list that was mutated above, so the
            // caller's request reflects the same changes.
            return CDMWizzardNextStepRequest(request.transactionType, request.opSteps)
        }

        /**
         * Flattens one step response into request items, like buildProductRequests, but uses 0
         * instead of the response's productIndex as the fallback. For non-contract levels it emits
         * one item per entry and does not expand nested steps.
         */
        @JvmStatic
        fun buildStepRequests(responseItem: CDMWizzardStepResponse): ArrayList<CDMWizzardStepItemRequest> {
            val steps = arrayListOf<CDMWizzardStepItemRequest>()
            responseItem.items?.forEach {
                if (it != null) {
                    if (responseItem.level == LevelType.CONTRACTS_WITH_ATTRIBUTE.value) {
                        it.steps?.run {
                            forEach {
                                // Nested contract steps are changed in place, so the response
                                // objects keep the 0 index afterwards.
                                if (it.productIndex == null) {
                                    it.productIndex = 0L
                                }
                            }
                            steps.addAll(this)
                        }
                    } else {
                        // The discount slot is left null, and the item's own product takes
                        // precedence over the response's product.
                        val stepItem = CDMWizzardStepItemRequest(
                            responseItem.level,
                            it.value,
                            responseItem.productIndex ?: 0L,
                            null,
                            it.product ?: responseItem.product
                        )
                        steps.add(stepItem)
                    }
                }
            }
            return steps
        }

        /**
         * Encodes the string as a UTF-8 Aztec symbol, requested at 200 by 200, and paints it into
         * an ARGB_8888 bitmap. Set modules become black and unset ones white.
         */
        @JvmStatic
        public fun encodeAztecBitmap(str: String?): Bitmap {
            // These are the opaque ARGB ints for black and white, the same values as
            // android.graphics.Color.BLACK and WHITE.
            val BLACK = -16777216
            val WHITE = -1
            val obj = HashMap<HintKey, Any>()
            obj[HintKey.CHARACTER_SET] = "UTF-8"
            val bitMatrix: CodeMatrix = try {
                // Failures other than WriterException are wrapped in one, so callers only need to
                // catch WriterException.
                CodeWriter().encode(str, CodeFormat.AZTEC, 200, 200, obj)
            } catch (e: EncodeException) {
                throw e
            } catch (e2: Exception) {
                throw EncodeException(e2)
            }
            val width = bitMatrix.width
            val height = bitMatrix.height
            // The pixel array is sized from the matrix's actual width and height, not from the
            // requested 200.
            val iArr = IntArray(width * height)
            for (i in 0 until height) {
                val i2 = i * width
                for (i3 in 0 until width) {
                    // Pixels are stored row by row: pixel (x, y) is at index y * width + x, and
                    // BitMatrix.get takes x before y.
                    iArr[i2 + i3] = if (bitMatrix.get(i3, i)) BLACK else WHITE
                }
            }
            val bitmap2: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap2.setPixels(iArr, 0, width, 0, 0, width, height)
            return bitmap2
        }

        /**
         * Switches a progress block to the pink look: progress colour, light pink rounded
         * background, and pink text. A null layout or text view is skipped.
         */
        @JvmStatic
        fun applyPinkStyle(
            progressBar: MyProgressBar,
            context: Context,
            layout: View?,
            mainText: TextView?,
            descText: TextView?
        ) {
            // setProgressColor is reached through AppSupport's scope, which is why the call sits
            // inside with(AppSupport).
            with(AppSupport) { progressBar.setProgressColor(context) }
            layout?.background =
                context.resources.getDrawable(
                    R.drawable.light_pink_background_radius_16,
                    context.theme
                )
            mainText?.setTextColor(ContextCompat.getColor(context, R.color.pink))
            descText?.setTextColor(ContextCompat.getColor(context, R.color.pink))
        }

        /**
         * Works out how much of the validity window remains, as a percentage. It turns the block
         * pink when less than 10 percent is left, then attaches a change listener built from the
         * same views.
         */
        @JvmStatic
        fun updateTripProgress(
            validFrom: Calendar,
            validTo: Calendar,
            now: GregorianCalendar,
            progressBar: MyProgressBar,
            context: Context,
            layout: ConstraintLayout,
            mainText: TextView
        ) {
            val totalDuration = (validTo.time.time - validFrom.time.time)
            val remainingTime = (validTo.time.time - now.time.time)
            // Trace with a window from 10:00 to 11:00 and now at 10:57: 3 of 60 minutes remain,
            // giving 5. While validFrom is not yet in the past, the value is 101, which never
            // triggers the pink style. A time after validTo gives a negative value.
            val progress =
                if (validFrom.time.time < now.time.time) (remainingTime * 100 / totalDuration).toInt()
                else 101

            // Below 10, the pink style is applied at once, without waiting for the listener.
            if (progress < 10) {
                applyPinkStyle(
                    progressBar,
                    context,
                    layout,
                    mainText,
                    null
                )
            }

            // The listener receives the same views with a null description, so it can restyle them
            // as the progress changes.
            progressBar.setOnMyProgressBarChangeListener(
                QrViewHolder(
                    progressBar,
                    context,
                    layout,
                    mainText,
                    null
                )
            )
        }

        /**
         * Lists the ticket's social groups vertically. The recycler is hidden when the list is
         * null or empty.
         */
        @JvmStatic
        fun bindSocialGroups(
            ticket: Ticket,
            socialGroupsRecycler: RecyclerView,
            context: Context
        ) {
            if (ticket.socialGroups == null || ticket.socialGroups?.isEmpty() == true) {
                socialGroupsRecycler.visibility = View.GONE
            } else {
                socialGroupsRecycler.visibility = View.VISIBLE
                socialGroupsRecycler.adapter =
                    ItemAdapter(
                        ticket.socialGroups,
                        9
                    )

                val flexboxLayoutManager = LinearLayoutManager(context)
                flexboxLayoutManager.orientation = LinearLayoutManager.VERTICAL
                socialGroupsRecycler.layoutManager = flexboxLayoutManager
            }
        }

        /**
         * Starts the spinner-driven QR flow. A QrCodeTarget is registered as the spinner's
         * animation callback with the ticket, authorisation, target view, time and refresh
         * listener. A QrLoadBlock is launched to load the code.
         */
        @JvmStatic
        fun bindQrCode(
            QRCodeSpinner: ImageView,
            ticket: Ticket,
            authorizeApplication: AuthorizeApplication,
            ivQrCode: ImageView,
            context: Context,
            now: Calendar?,
            refreshListener: QrRefreshListener?
        ) {
            // The spinner's drawable must implement Animatable, or the cast throws
            // ClassCastException.
            val spinnerDrawable =
                QRCodeSpinner.drawable as Animatable
            AnimatedVectorDrawableCompat.registerAnimationCallback(
                QRCodeSpinner.drawable,
                QrCodeTarget(
                    now,
                    refreshListener,
                    spinnerDrawable,
                    ticket,
                    authorizeApplication,
                    ivQrCode,
                    context
                )
            )

            // Launched on GlobalScope, so the load is not cancelled when the screen goes away.
            CoroutineLauncher.launch(
                GlobalScope, null,
                QrLoadBlock(
                    ticket,
                    authorizeApplication,
                    ivQrCode,
                    context,
                    spinnerDrawable, null
                ), 3
            )
        }

        /**
         * Opens the line chooser only when NetworkChecker reports a connection; otherwise it does
         * nothing.
         */
        @JvmStatic
        fun openLineChooser(
            context: FragmentActivity,
            layoutChooseLine: RelativeLayout,
            chooseLineViewModel: ChooseLineViewModel
        ) {
            if (NetworkChecker.checkConnection(context)) {
                // Shows the chooser layout and makes the window ignore touches. This method never
                // clears the flag. The context must be an AppCompatActivity, or the cast throws.
                layoutChooseLine.visibility = View.VISIBLE
                (context as AppCompatActivity).window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                // The line list is refreshed on the background dispatcher, and only when a step is
                // selected.
                chooseLineViewModel.selectedStep?.let {
                    CoroutineLauncher.launch(
                        CoroutineScope(AppDispatchers.background), null,
                        BackgroundTask(LineListUpdate(chooseLineViewModel, it, null), null), 3
                    )
                }
                // With a selected item, the next wizard step is requested using the level of the
                // last response and the view model's nextStepState as the target.
                chooseLineViewModel.selectedItem?.let {
                    val liveData = chooseLineViewModel.nextStepState

                    CdmWizardViewModel
                        .sendGoNextStep(
                            chooseLineViewModel,
                            context,
                            it,
                            chooseLineViewModel.responseSteps,
                            chooseLineViewModel.responseSteps.lastOrNull()?.level,
                            chooseLineViewModel.singleRequest, liveData, 0L, null, 0
                        )
                }
            }
        }

        /**
         * Shows the start and end stops only when both are non-null and non-empty; otherwise the
         * stop layout is GONE.
         */
        @JvmStatic
        fun bindStops(
            ticket: Ticket,
            stopLayout: ConstraintLayout,
            startStop: TextView,
            endStop: TextView
        ) {
            val start = ticket.descriptionsMap?.stop1
            val end = ticket.descriptionsMap?.stop2

            if (start != null && end != null && start.isNotEmpty() && end.isNotEmpty()) {
                stopLayout.visibility = View.VISIBLE
                startStop.text = start
                endStop.text = end
                // Each text view gets its own IntRef. Both views and both holders go to a
                // global-layout listener registered on startStop.
                val stopWidthHolder = IntRef()
                val endWidthHolder = IntRef()
                startStop.viewTreeObserver.addOnGlobalLayoutListener(
                    TextWidthSyncListener(
                        startStop,
                        stopWidthHolder,
                        endStop,
                        endWidthHolder
                    )
                )
            } else {
                stopLayout.visibility = View.GONE
            }
        }

        /**
         * Lists the ticket's description lines horizontally. The list is hidden when line1 is null
         * or empty.
         */
        @JvmStatic
        fun bindDescriptionList(
            ticket: Ticket,
            descriptionList: RecyclerView,
            item: OperatorsItem
        ) {
            if (ticket.descriptionsMap?.line1 == null || ticket.descriptionsMap!!.line1!!.isEmpty()) {
                descriptionList.visibility = View.GONE
            } else {
                descriptionList.visibility = View.VISIBLE
                val list = arrayListOf<String>()
                // Non-null lines are added in order from line1 to line5; empty strings after line1
                // are still added.
                ticket.descriptionsMap?.line1?.let { list.add(it) }
                ticket.descriptionsMap?.line2?.let { list.add(it) }
                ticket.descriptionsMap?.line3?.let { list.add(it) }
                ticket.descriptionsMap?.line4?.let { list.add(it) }
                ticket.descriptionsMap?.line5?.let { list.add(it) }

                // Without an operatorId the adapter is null, so the list is shown with no adapter.
                val transportAdapter =
                    ticket.operatorId?.let {
                        TransportAdapter(
                            list,
                            it.toLong(),
                            item
                        )
                    }
                descriptionList.run {
                    adapter = transportAdapter
                    layoutManager = LinearLayoutManager(this.context)
                    isNestedScrollingEnabled = true
                    setHasFixedSize(true)
                    // This second assignment replaces the vertical manager set above, so the list
                    // lays out horizontally.
                    layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
            }
        }

    }
}
