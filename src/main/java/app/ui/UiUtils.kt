package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.location.Location
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.holder.ServiceRegistry
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.login.b0_2
import com.google.android.material.search.b_2
import org.json.JSONObject
import java.util.Locale
import pl.bralenor.mka.imka.entity.parking.ParkingAndParkingStats
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.TicketTimeInfo
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.entity.FacebookAccount
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.entity.event.Event

/**
 * The app's view helpers (one object; callers also reach it as ViewUtils). Touch listeners are
 * installed while holding it.
 */
object UiUtils {
    /**
     * Runs [action] on a click, dropping clicks that follow the last one within half a second.
     */
    @JvmStatic
    @JvmName("setDebouncedClickListenerOn")
    fun View.setDebouncedClickListener(action: () -> Any?) {
        setOnClickListener(DebouncedClickListener(500L) { action() })
    }

    /** The same, in the form UiUtils.setDebouncedClickListener(view, action). */
    @JvmStatic
    fun setDebouncedClickListener(view: View, action: () -> Any?) = view.setDebouncedClickListener(action)

    /**
     * A typed amount (a comma or a dot before the grosze) as the wizard's steps carry it: two
     * decimals after a dot (written from its caller, the top-up's submit).
     */
    @JvmStatic
    fun formatAmount(amount: String): String =
        String.format(Locale.ROOT, "%.2f", amount.trim().replace(",", ".").toDouble())

    /**
     * The operators a favourite ticket list names, by operator id (written from its caller, the
     * favourite tickets screen, whose rows show each ticket's operator).
     */
    @JvmStatic
    fun prepareItems(context: android.content.Context, operators: List<pl.bralenor.mka.imka.entity.OperatorsItem>): Map<String?, pl.bralenor.mka.imka.entity.OperatorsItem> {
        val byId = LinkedHashMap<String?, pl.bralenor.mka.imka.entity.OperatorsItem>()
        for (operator in operators) {
            byId[operator.id] = operator
        }
        return byId
    }

    /**
     * Gives each view the app's touch feedback (dimmed while pressed).
     */
    @JvmStatic
    fun setTouchListeners(vararg views: View?) {
        for (view in views) {
            view?.setOnTouchListener(b_2(view, 3))
        }
    }

    /** The same for one view, in the form view.setTouchListeners(). */
    @JvmStatic
    @JvmName("setTouchListenersOn")
    fun View.setTouchListeners() = setTouchListeners(this)

    /**
     * Enables or disables the button and gives it the background of that state: [background]
     * while enabled, [disabledBackground] while not. A new background brings its own padding;
     * with [keepPadding] the button keeps the padding it had.
     */
    @JvmStatic
    fun Button.setButtonState(
        context: Context,
        enabled: Boolean,
        background: Int = R.drawable.bt_state,
        disabledBackground: Int = R.drawable.bt_state_disabled,
        keepPadding: Boolean = false
    ) {
        val left = paddingLeft
        val top = paddingTop
        val right = paddingRight
        val bottom = paddingBottom
        isEnabled = enabled
        setBackground(ContextCompat.getDrawable(context, if (enabled) background else disabledBackground))
        if (keepPadding) {
            setPadding(left, top, right, bottom)
        }
    }

    /**
     * The form Java callers use, with the defaults mask of the call: bits 4, 8 and 16 take the
     * defaults of background, disabledBackground and keepPadding.
     */
    @JvmStatic
    fun `setButtonState$default`(
        utils: UiUtils, button: Button, context: Context, enabled: Boolean,
        background: Int, disabledBackground: Int, keepPadding: Boolean, mask: Int
    ) {
        button.setButtonState(
            context, enabled,
            if (mask and 4 != 0) R.drawable.bt_state else background,
            if (mask and 8 != 0) R.drawable.bt_state_disabled else disabledBackground,
            if (mask and 16 != 0) false else keepPadding
        )
    }

    /**
     * The form UiUtils.setButtonState(button, context, enabled, ...); a background of 0 stands for
     * the default one.
     */
    /** The height of the system navigation bar, 0 where the system names none. */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    @JvmName("setButtonStateOf")
    fun setButtonState(
        button: Button,
        context: Context,
        enabled: Boolean,
        background: Int = R.drawable.bt_state,
        disabledBackground: Int = R.drawable.bt_state_disabled,
        keepPadding: Boolean = false
    ) = button.setButtonState(
        context, enabled,
        if (background == 0) R.drawable.bt_state else background,
        if (disabledBackground == 0) R.drawable.bt_state_disabled else disabledBackground,
        keepPadding
    )

    /** Sets the text colour of [view] to the colour resource [color]. */
    @JvmStatic
    fun setTextColorFromResource(view: TextView, color: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }

    /** [dp] density-independent pixels in pixels of [context]'s screen. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)

    /** The same, as 15.dpToPx(context). */
    @JvmStatic
    @JvmName("dpToPxOf")
    fun Int.dpToPx(context: Context): Int = dpToPx(this, context)

    @JvmStatic
    fun getDrawableCompat(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** The same, in the form context.getDrawableCompat(id). */
    @JvmStatic
    @JvmName("getDrawableCompatOf")
    fun Context.getDrawableCompat(id: Int): Drawable? = getDrawableCompat(this, id)

    /**
     * Loads the picture at [url] and gives it to [view] as a blurred background (scaled down and
     * up again); the [event] keeps the drawable, so its row shows it again without loading.
     */
    @JvmStatic
    fun loadBlurBackground(context: Context, url: String, view: View, event: Event? = null) {
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val small = Bitmap.createScaledBitmap(resource, maxOf(1, resource.width / 8), maxOf(1, resource.height / 8), true)
                val blurred = BitmapDrawable(context.resources, Bitmap.createScaledBitmap(small, resource.width, resource.height, true))
                view.background = blurred
                event?.drawable = blurred
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** The screen's height in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun isBlank(text: String?): Boolean = text == null || text.isBlank()

    /** A tax number (NIP) with its dashes, as the NIP fields show it: 1234567890 gives 123-456-78-90. */
    @JvmStatic
    fun formatNip(nip: String): String {
        val text = StringBuilder(nip.replace("-", ""))
        for (position in intArrayOf(3, 7, 10)) {
            if (text.length > position) {
                text.insert(position, '-')
            }
        }
        return text.toString()
    }

    /** An amount written with a dot or a comma ("12.5"), shown with two decimals and a comma ("12,50"). */
    @JvmStatic
    fun formatCash(amount: String): String =
        String.format(Locale("pl", "PL"), "%.2f", amount.replace(",", ".").toDouble())

    /**
     * The account's postal address on one line, "street building/flat, postal code city", leaving
     * out the parts it lacks; empty when it has none.
     */
    @JvmStatic
    fun formatAddress(account: Account): String {
        val house = listOfNotNull(account.buildNumber, account.flatNumber).filter { it.isNotBlank() }.joinToString("/")
        val street = listOfNotNull(account.street, house).filter { it.isNotBlank() }.joinToString(" ")
        val town = listOfNotNull(account.postalCode, account.city).filter { it.isNotBlank() }.joinToString(" ")
        return listOf(street, town).filter { it.isNotBlank() }.joinToString(", ")
    }

    /** The bitmap a Base64 text holds, or null when it holds none. */
    @JvmStatic
    fun decodeBase64Bitmap(data: String): Bitmap? {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * The picture as Base64 text of its JPEG bytes (the form decodeBase64Bitmap reads back), turned
     * by [rotation] degrees first when that is not 0.
     */
    @JvmStatic
    fun encodeBitmapBase64(bitmap: Bitmap, rotation: Float): String? {
        val picture = if (rotation == 0f) bitmap else Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, android.graphics.Matrix().apply { postRotate(rotation) }, true
        )
        val out = java.io.ByteArrayOutputStream()
        if (!picture.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
            return null
        }
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    /** The drawable drawn on a bitmap of its own size (1 x 1 for a drawable without one). */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is android.graphics.drawable.BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The first default picture type (1..8) that none of [usedTypes] has; 1 when all are taken.
     */
    @JvmStatic
    fun pickUnusedSlot(usedTypes: List<Int?>): Int = (1..8).firstOrNull { it !in usedTypes } ?: 1

    /** Shows [bitmap] in [view] once it is loaded. */
    @JvmStatic
    fun showBitmapAsync(view: ImageView, context: Context, bitmap: Bitmap) = displayBitmap(view, context, bitmap)

    /** The operators' logos by operator id (null where an operator has none), for the purchase rows. */
    @JvmStatic
    fun buildStopsMap(context: Context, operators: List<*>): Map<String?, Bitmap?> =
        operators.filterIsInstance<OperatorsItem>().associate { it.id to it.logoBase64?.let { logo -> decodeBase64Bitmap(logo) } }

    /** Shows [image] (a bitmap, file or address) in [view]. */
    @JvmStatic
    fun loadImage(view: ImageView, image: Any?) {
        Glide.with(view).load(image).into(view)
    }

    /** Shows the picture a Base64 text holds in [view]. */
    @JvmStatic
    fun loadBase64Image(context: Context, view: ImageView, data: String) {
        Glide.with(context).load(decodeBase64Bitmap(data)).into(view)
    }

    /** Shows [bitmap] in [view]. */
    @JvmStatic
    fun displayBitmap(view: ImageView, context: Context, bitmap: Bitmap?) {
        Glide.with(context).load(bitmap).into(view)
    }

    /** Shows the account's photo in [view], or the drawable [placeholder] while it has none. */
    @JvmStatic
    fun loadAccountPhoto(account: Account, view: ImageView, context: Context, placeholder: Int) {
        val photo = account.photo
        if (photo.isNullOrEmpty()) {
            view.setImageResource(placeholder)
        } else {
            loadImage(view, java.io.File(photo))
        }
    }

    /** The same with the app's no-photo drawable as the placeholder. */
    @JvmStatic
    fun loadAccountPhotoDefault(account: Account, view: ImageView, context: Context) =
        loadAccountPhoto(account, view, context, R.drawable.ic_no_photo)

    /**
     * Shows the current profile's picture in [view] (the screens' profile icon), as the profile
     * lists show it: pictureType 1..8 is that entry of [defaultPictures]; 0 is the profile's own
     * Base64 picture, or the account photo for the master; 99, or no current profile, the account
     * photo (a file), or ic_photo while there is none.
     */
    @JvmStatic
    fun loadProfilePicture(account: Account, profileDisplay: ProfileDisplay?, view: ImageView?,
                           defaultPictures: TypedArray, context: Context) {
        if (view == null) return
        val profile = profileDisplay?.profile
        val pictureType = profile?.pictureType
        val picture = profile?.picture
        when {
            pictureType != null && pictureType in 1..8 -> view.setImageDrawable(defaultPictures.getDrawable(pictureType - 1))
            pictureType == 0 && profile?.master != true ->
                if (picture.isNullOrEmpty()) view.setImageResource(R.drawable.ic_photo) else loadBase64Image(context, view, picture)
            !account.photo.isNullOrEmpty() && java.io.File(account.photo!!).exists() -> loadImage(view, java.io.File(account.photo!!))
            else -> view.setImageResource(R.drawable.ic_photo)
        }
    }

    /**
     * Seconds until the journey's first ride leaves (negative once it has): when the journey opens
     * with a walk or a wait and more stages follow, the second stage's start, otherwise the first's.
     */
    @JvmStatic
    fun getSecondsUntilDeparture(journey: Journey): Int {
        val first = journey.stages[0]
        val stage = if ((first.transportType == "WAIT" || first.transportType == "WALK") && journey.stages.size != 1) {
            journey.stages[1]
        } else {
            first
        }
        return journey.calculateJourneyOffset(stage.startTime, stage.arrivalDelay)
    }

    /** Makes [view] (a bottom sheet) [fraction] of the screen's height tall. */
    @JvmStatic
    fun setPeekHeight(view: View, activity: Activity, fraction: Double) {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val params = view.layoutParams
        params.height = (metrics.heightPixels * fraction).toInt()
        view.layoutParams = params
    }

    /** An e-mail address of the usual form (name@domain.tld). */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * A tax number (NIP): ten digits, dashes allowed between them, whose last digit is the check
     * digit, the sum of the first nine weighted 6, 5, 7, 2, 3, 4, 5, 6, 7, modulo 11.
     */
    @JvmStatic
    fun isValidNip(nip: String?): Boolean {
        val digits = nip?.replace("-", "") ?: return false
        if (digits.length != 10 || !digits.all { it in '0'..'9' }) return false
        val weights = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)
        val sum = weights.indices.sumOf { weights[it] * (digits[it] - '0') }
        return sum % 11 == digits[9] - '0'
    }

    /**
     * The AES key of the app's stored data (the tickets and the previous version's saved login),
     * decoded from its hex form. The source carries no key: [STORAGE_KEY_HEX] is a placeholder of
     * AES length, so data written by a real build does not decrypt here.
     */
    @JvmStatic
    fun hexToBytes(): ByteArray =
        STORAGE_KEY_HEX.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /** setButtonState$default under the other name the Java screens call it by. */
    @JvmStatic
    fun setButtonState(utils: UiUtils, button: Button, context: Context, enabled: Boolean, background: Int,
                       disabledBackground: Int, keepPadding: Boolean, mask: Int) =
        `setButtonState$default`(utils, button, context, enabled, background, disabledBackground, keepPadding, mask)

    /**
     * Lets [editText] wrap long input over several lines instead of scrolling sideways, with
     * [imeAction] (an EditorInfo action) on its keyboard key.
     */
    @JvmStatic
    fun setupMultilineInput(editText: EditText, imeAction: Int) {
        editText.imeOptions = imeAction
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        editText.setHorizontallyScrolling(false)
        editText.maxLines = Int.MAX_VALUE
    }

    /** Hides the soft keyboard of [activity]'s focused field, or keeps the window's keyboard hidden. */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focused = activity.currentFocus
        if (focused != null && focused.windowToken != null && focused is EditText) {
            manager.hideSoftInputFromWindow(focused.windowToken, 0)
        } else {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /** What the app needs [permission] for, as the permission dialogs list it; empty for others. */
    @JvmStatic
    fun getPermissionRationale(context: Context, permission: String): String =
        when (permission) {
            Manifest.permission.CAMERA -> context.getString(R.string.rationale_camera_act2)
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION ->
                context.getString(R.string.rationale_location_act2)
            else -> ""
        }

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()

    /**
     * [count] with the word in its Polish plural form: [one] for 1, [few] for 2-4 (but not
     * 12-14) in the last digits, [many] otherwise. For example 3 gives "3 " + few.
     */
    @JvmStatic
    fun formatCount(count: Int, one: String, many: String, few: String): String {
        val word = when {
            count == 1 -> one
            count % 10 in 2..4 && count % 100 !in 12..14 -> few
            else -> many
        }
        return "$count $word"
    }

    /**
     * Shows a count in [label]: [add] while it is 0, else the count with its Polish plural form
     * ([one], [few], [many]); [subtract] is on only above 0.
     */
    @JvmStatic
    fun updateCountLabel(count: Int, add: String, one: String, few: String, many: String, label: TextView, subtract: View) {
        label.text = if (count == 0) add else formatCount(count, one, many, few)
        subtract.isEnabled = count > 0
        subtract.alpha = if (count > 0) 1f else 0.5f
    }

    /**
     * Loads the profile of the signed-in social account (the fields of the Graph "me" reply) and
     * posts it on [bus]; nothing happens while no one is signed in.
     */
    @JvmStatic
    fun loadFacebookProfile(context: Context, bus: ServiceRegistry) {
        val profile = b0_2.j.j().currentProfile() ?: return
        loadFromJson(context, profile, bus)
    }

    /** The account in a Graph "me" reply, posted on [bus] for the screens listening there. */
    @JvmStatic
    fun loadFromJson(context: Context, json: JSONObject, bus: ServiceRegistry) {
        bus.events.onNext(
            FacebookAccount(
                json.getString("id"),
                json.optString("first_name").ifEmpty { null },
                json.optString("last_name").ifEmpty { null },
                json.optString("email").ifEmpty { null },
                null,
            )
        )
    }

    /**
     * Writes [bitmap] as a PNG into the app's private files under [name] and returns the file's
     * path; without a bitmap nothing is written and the result is null.
     */
    @JvmStatic
    fun saveImageToFile(context: Context, bitmap: Bitmap?, name: String): String? {
        if (bitmap == null) {
            return null
        }
        val file = java.io.File(context.filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** The park-and-ride nearest to [location] among [parkings] (the main screen's parking panel); null when none. */
    @JvmStatic
    fun findNearestParking(parkings: List<*>, location: Location): ParkingAndParkingStats? =
        parkings.filterIsInstance<ParkingAndParkingStats>().minByOrNull { it.parkAndRide.getDistance(location) }

    /**
     * True while one of [activity]'s own dialogs is on screen (error, permission, light-version,
     * old-version, three-button or e-mail dialog); the main screen then queues what it would open
     * on top of it.
     */
    @JvmStatic
    fun isDialogShowing(activity: BasedActivity): Boolean =
        listOf(activity.errorDialog, activity.permissionDialog, activity.notImkaLightDialog, activity.oldVersionDialog,
            activity.dialogHelper, activity.emailDialog).any { it?.isShowing == true }

    /**
     * The time a ticket has left as its list row shows it: whole days, marked with the "more"
     * sign, from one day on; whole hours from one hour on; otherwise whole minutes (0 or less once
     * it has run out).
     */
    @JvmStatic
    fun toTicketTimeInfo(millis: Long, context: Context): TicketTimeInfo {
        val minutes = millis / 60000L
        val days = minutes / (24 * 60)
        return when {
            days >= 1 -> TicketTimeInfo(days, context.getString(if (days == 1L) R.string.day_big else R.string.days), true)
            minutes >= 60 -> TicketTimeInfo(minutes / 60, context.getString(R.string.hours))
            else -> TicketTimeInfo(minutes, context.getString(R.string.min))
        }
    }

    private const val STORAGE_KEY_HEX = "00000000000000000000000000000000"
}
