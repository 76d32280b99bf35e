/*
 * Holds one discount with a numeric id and a non-null name, shows that name in a TextView with a
 * tappable info icon that opens the description in an InfoDialog, and writes itself to a Parcel.
 * The parcel format writes id as a long, then description, name, a presence flag with an optional
 * rate, operatorId, choice as an int, and count. createFromParcel must read the fields in that
 * exact order. choice and count are mutable with defaults, so callers can change them after
 * construction.
 */
package pl.bralenor.mka.imka.entity.discount

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.SubscriptSpan
import android.view.View
import android.widget.TextView
import app.dialog.InfoDialog
import extensions.setSize
import pl.bralenor.mka.imka.R
import com.google.gson.annotations.SerializedName as b_2

/**
 * Discount entity
 *
 * @property id ulgi
 * @property description opis ulgi
 * @property name nazwa ulgi
 * @property rate przelicznik ulgi
 * @property operatorId id operatora ulgi
 * @property choice chciesz dodać ulgę ?
 * @property count liczba ulg dla jednego korzystającego
 */
data class DiscountRequest (

    @b_2("id")
    val id: Long,
    @b_2("description")
    val description: String?,
    @b_2("name")
    val name: String,
    @b_2("rate")
    val rate: Double?,
    @b_2("operatorId")
    val operatorId: Long,

    var choice: Boolean = false,
    var count: Int = 0

) : Parcelable {

    /**
     * Method shows discount name with an info icon
     * Clicking the icon opens a dialog with the discount description
     *
     * @param context is a context
     * @param tvDiscountName is a TextView discount name
     */
    fun displayDescription(context: Context, tvDiscountName: TextView) {
        // When the description is null or empty, the name is set as plain text with no icon and no
        // click handler.
        if (!description.isNullOrEmpty()) {
            val icon = context.resources.getDrawable(R.drawable.ic_i, context.theme)

            val lineHeight = tvDiscountName.lineHeight
            // The icon is given a square size of one line height so it lines up with a single line
            // of text.
            icon.setSize(lineHeight, lineHeight)

            val imageSpan = ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE)

            // The icon replaces the last of three appended spaces. For example, "Student" becomes
            // a 10-character string, and the spans cover index 9 to 10.
            val text = "$name   "
            val spannableString = SpannableString(text)

            spannableString.setSpan(imageSpan, spannableString.length - 1, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(SubscriptSpan(), spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvDiscountName.text = spannableString

            // The start and end are read back from the image span so the click target matches the
            // icon exactly.
            val start = spannableString.getSpanStart(imageSpan)
            val end = spannableString.getSpanEnd(imageSpan)

            val clickableSpan = object: ClickableSpan() {
                override fun onClick(widget: View) {
                    val dialog: Dialog? = description?.let {
                        InfoDialog(context, context.getString(R.string.discount_description), it)
                    }
                    dialog?.show()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Removes the default link underline from the icon.
                    ds.isUnderlineText = false
                }
            }

            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The string is set again so the view shows the clickable span that was added after
            // the first assignment.
            tvDiscountName.text = spannableString
            // LinkMovementMethod is needed for taps to reach the ClickableSpan. The transparent
            // highlight below suppresses the tap colour.
            tvDiscountName.movementMethod = LinkMovementMethod.getInstance()
            tvDiscountName.highlightColor = Color.TRANSPARENT

        } else {
            tvDiscountName.text = name
        }
    }

    /**
     * createFromParcel reads fields back in this exact order, so both methods must change
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(description)
        out.writeString(name)
        // nullable rate: presence flag followed by the value
        if (rate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rate)
        }
        out.writeLong(operatorId)
        out.writeInt(if (choice) 1 else 0)
        out.writeInt(count)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DiscountRequest> {
        /**
         * name was written from a non-null String, so the !! holds for parcels from writeToParcel.
         * choice is true for any non-zero int.
         */
        override fun createFromParcel(parcel: Parcel): DiscountRequest = DiscountRequest(
            id = parcel.readLong(),
            description = parcel.readString(),
            name = parcel.readString()!!,
            rate = if (parcel.readInt() == 0) null else parcel.readDouble(),
            operatorId = parcel.readLong(),
            choice = parcel.readInt() != 0,
            count = parcel.readInt()
        )

        override fun newArray(size: Int): Array<DiscountRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountRequest> = Creator()
    }

}
