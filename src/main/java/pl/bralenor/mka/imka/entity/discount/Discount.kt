/*
 * Holds one discount's data as read by Gson under the annotated keys, shows its name in a TextView
 * with a tappable info icon that opens the description in an InfoDialog, and writes itself to a
 * Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * with the nullable rate preceded by an int flag. CREATOR is the static entry point Android uses
 * to rebuild instances. choice, count and type are mutable and have defaults, so they can be
 * changed after the object is created.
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
import pl.bralenor.mka.imka.entity.Exclude
import pl.bralenor.mka.imka.enum_.DiscountEnum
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
 * @property type typ ulgi
 */
data class Discount (

    @b_2("id")
    val id: String,

    @Exclude
    @b_2("description")
    val description: String?,

    @Exclude
    @b_2("name")
    var name: String?,

    @Exclude
    @b_2("rate")
    val rate: Double?,

    @b_2("operatorId")
    val operatorId: Long,

    @Exclude
    var choice: Boolean = false,

    @Exclude
    var count: Int = 0,

    @Exclude
    var type: String? = DiscountEnum.PERSONS_TRANSPORT.value

) : Parcelable {

    /**
     * Method shows discount name with an info icon
     * Clicking the icon opens a dialog with the discount description
     *
     * @param context is a context
     * @param tvDiscountName is a TextView discount name
     */
    fun displayDescription(context: Context, tvDiscountName: TextView) {
        // With a null or empty description, only the plain name is shown and no icon or click
        // handling is set up.
        if (!description.isNullOrEmpty()) {
            val icon = context.resources.getDrawable(R.drawable.ic_i, context.theme)

            // The icon is sized to one line height so it matches the height of the text beside it.
            val lineHeight = tvDiscountName.lineHeight
            icon.setSize(lineHeight, lineHeight)

            val imageSpan = ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE)

            // The three trailing spaces give the icon a character to replace. For example, the
            // name "Senior" gives a 9-character string, and the icon covers index 8 to 9, which is
            // the last space.
            val text = "$name   "
            val spannableString = SpannableString(text)

            spannableString.setSpan(imageSpan, spannableString.length - 1, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The subscript span over the same character lowers the icon relative to the text
            // baseline.
            spannableString.setSpan(SubscriptSpan(), spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvDiscountName.text = spannableString

            // The clickable range is taken from the image span, so only the icon reacts to taps
            // and the name does not.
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
                    // Turns off the underline that ClickableSpan draws by default, so the icon
                    // shows no link line.
                    ds.isUnderlineText = false
                }
            }

            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The text is assigned again so the view shows the string with the clickable span that
            // was added after the first assignment.
            tvDiscountName.text = spannableString
            // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpan.
            tvDiscountName.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the coloured flash on the icon when it is tapped.
            tvDiscountName.highlightColor = Color.TRANSPARENT

        } else {
            tvDiscountName.text = name
        }
    }


    /**
     * Method shows description about discount
     * Creates new dialog : discount description
     *
     * @param context is a context
     */
    fun displayDescriptionDialog(context: Context){
        // Only a null description is skipped here, so an empty description still opens a dialog
        // with an empty body.
        val dialog: Dialog? = description?.let {
            InfoDialog(context, context.getString(R.string.discount_description), it)
        }
        dialog?.show()
    }

    /**
     * The field order here is the contract that createFromParcel reads back. Adding or reordering
     * a field means changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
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
        // choice is stored as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        out.writeInt(if (choice) 1 else 0)
        out.writeInt(count)
        out.writeString(type)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Discount> {
        /**
         * id is written from a non-null String, so the !! holds for parcels made by writeToParcel.
         * For rate, a flag of 0 gives null; otherwise a double follows. For example, the ints and
         * double 1, 0.25 give a rate of 0.25.
         */
        override fun createFromParcel(parcel: Parcel): Discount = Discount(
            id = parcel.readString()!!,
            description = parcel.readString(),
            name = parcel.readString(),
            rate = if (parcel.readInt() == 0) null else parcel.readDouble(),
            operatorId = parcel.readLong(),
            choice = parcel.readInt() != 0,
            count = parcel.readInt(),
            type = parcel.readString()
        )

        override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = Creator()
    }

}
