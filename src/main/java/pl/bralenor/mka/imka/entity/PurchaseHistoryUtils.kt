/*
 * Fills list-row views from a PurchaseHistory. displayLogo puts a circle-cropped bitmap into the
 * image view, or falls back to the default logo as its background when no bitmap is given.
 * displayPriceStatusData formats the price with two decimals and the currency, rewrites the
 * purchase date into day-first form, and colors the status text by statusId. The status branch
 * also shows or hides the optional extra view.
 */
package pl.bralenor.mka.imka.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.b_2
import com.bumptech.glide.o_2
import androidx.core.content.ContextCompat
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.enum_.PurchaseHistoryTransactionStatusEnum
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import com.bumptech.glide.request.RequestOptions
import app.vision.TextSpanUtils.setSpannedText as applyStyledText

object PurchaseHistoryUtils {

    fun ImageView.displayLogo(context: Context, bitmap: Bitmap? = null) {
        bitmap
                ?.let {
                    (b_2.d(context).f(context)
                            .f()
                            .d(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL) as o_2<Bitmap>)
                            .z(bitmap)
                            .u(RequestOptions.circleCropTransform())
                            .x(this)
                } ?: context
                .resources.getDrawable(R.drawable.ic_default_logo, context.theme)
                .apply { this@displayLogo.background = this }
    }


    fun displayPriceStatusData(purchaseHistory: PurchaseHistory, tvPrice: TextView, tvDate: TextView,
                               tvStatus: TextView, view: ImageView? = null, context: Context) {
        val span = StyleSpan(Typeface.BOLD)
        val pricePaid: Double? = purchaseHistory.pricePaid
        // DecimalFormat(".00") keeps exactly two decimals and rounds up with CEILING, so 3.141
        // becomes "3.15". With no digit required before the separator, 0.5 formats as ".50".
        var doubleToString = pricePaid?.toDouble()?.let {
            val df = DecimalFormat(".00")
            df.roundingMode = RoundingMode.CEILING
            df
        }?.format(pricePaid)
        val first: Char? = doubleToString?.first()

        // The separator depends on the locale, so both ',' and '.' are checked; ".50" becomes
        // "0.50".
        if (doubleToString != null && (first == ',' || first == '.')) {
            doubleToString = "0$doubleToString"
        }
        tvPrice.text = doubleToString

        // A null or empty currency becomes "", so the text then ends in a trailing space after the
        // number.
        val currency = when (purchaseHistory.currency.isNullOrEmpty()) {
            true -> ""
            else -> purchaseHistory.currency
        }
        applyStyledText(tvPrice, "${doubleToString.orEmpty()} $currency", " $currency", span, 12)
        //SetDate
        val purchaseDate = purchaseHistory.purchaseDate
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var date: Date? = null
        // If parsing fails, the date view ends up showing an empty string.
        var formatDate: String? = ""
        try {
            date = inputFormat.parse(purchaseDate)
            var outputFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
            val outputDateStr = outputFormat.format(date)
            formatDate = outputDateStr
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        tvDate.text = formatDate

        // display status
        when (purchaseHistory.statusId) {
            // Only INVOICED makes the optional view visible, while CONFIRMED and CANCELLED hide
            // it. Any other statusId leaves both the text color and the view visibility as they
            // were.
            PurchaseHistoryTransactionStatusEnum.INVOICED.value -> {
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                view?.visibility = View.VISIBLE
            }

            PurchaseHistoryTransactionStatusEnum.CONFIRMED.value -> {
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                view?.visibility = View.GONE
            }

            PurchaseHistoryTransactionStatusEnum.CANCELLED.value -> {
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.pink))
                view?.visibility = View.GONE
            }
        }
        // The status text is set for every statusId, including ones with no matching branch.
        tvStatus.text = purchaseHistory.status
    }
}
