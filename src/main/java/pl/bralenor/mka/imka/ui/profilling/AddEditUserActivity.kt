/*
 * Runs one screen that either adds a new user profile or edits an existing one, depending on
 * whether the launching intent carries a positive "user_id". onCreate reads the user, its
 * discounts and the used picture types with synchronous Room queries, then fills the view model's
 * shared state: selectedUser, discounts, socialGroups, pendingDiscounts, pageNr and photoBase64.
 * The operator list adapter is built only after that, from the same socialGroups and
 * pendingDiscounts lists, so later in-place edits reach it. Picture choices (icon sheet, crop
 * result, default picture) update pageNr and photoBase64, and the discount chooser dialog writes
 * back through onItemsUpdated. submitUserUpdate sends the state as JSON through an enqueued API
 * call, and confirmExitIfUnsaved compares the same state with the stored user before leaving.
 */
package pl.bralenor.mka.imka.ui.profilling

import app.work.WorkUtils
import app.beacon.DiscountChooserOptions
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.UserDao2 as ProfileUserDaoImpl
import cj.ViewIds
import calendar.CalendarUtils as RecyclerDividers
import app.ui.adapter.DiscountInteraction
import app.ui.adapter.DiscountListener
import app.ui.adapter.MultiTypeAdapter
import app.billing.RequestSigner
import converters.IntegerListConverter as ListConverters
import java.io.File
import app.beacon2.BeaconEventHandler
import app.dialog.DeleteProfileDialog
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.ViewModelProvider
import network.NetworkChecker as ConnectionUtils
import app.discount.sheet.ClickActionHandler
import app.discount.sheet.IconPickerListener
import app.profile.listeners.AddEditUserAction
import app.profile.listeners.AddEditUserClickListener
import app.profile.listeners.AddEditUserResultObserver
import app.discount.sheet.ItemsListener
import app.profile.vm.DiscountViewModel
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.Account
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.discount.Discount
import pl.bralenor.mka.imka.entity.profile.User
import pl.bralenor.mka.imka.enum_.RequestName
import pl.bralenor.mka.imka.request.UserRequest
import pl.bralenor.mka.imka.request.event.Pin
import pl.bralenor.mka.imka.ui.BasedActivity
import pl.bralenor.mka.imka.util.KeyboardEditText
import app.ui.StringCallback
import app.ui.UiUtils
import com.google.gson.Gson
import androidx.room.util.DBUtil
import androidx.room.util.CursorUtil
import app.callbacks2.RefreshCallback
import app.api.callback.MultiModeCallback

/**
 * Implements the listener interfaces so the discount chooser, the icon sheet, the PIN dialog and
 * the list adapter can call straight back into this activity. Screen state lives in viewModel
 * rather than in fields here.
 */
class AddEditUserActivity : BasedActivity(), DiscountInteraction, DiscountListener, ItemsListener, IconPickerListener, StringCallback, RefreshCallback, ClickActionHandler {
    /**
     * Filled lazily by findCachedView. Ids that resolve to null are never stored, so they are
     * looked up again on every call.
     */
    var viewCache = LinkedHashMap<Int, View>()
    /** The confirmation shown last (deleting the user, or leaving with unsaved changes). */
    var deletionDialog: DeleteProfileDialog? = null
    /**
     * Assigned in onCreate when the operator list is bound. onItemsUpdated writes to it, so the
     * chooser must not report back before onCreate has run.
     */
    lateinit var operatorAndDiscountAdapter: MultiTypeAdapter

    // Never assigned on this screen, so reading it throws UninitializedPropertyAccessException.
    private lateinit var discountAdapter: RecyclerView.Adapter<*>

    /**
     * Created on first access through ViewModelProvider and scoped to this activity, so its lists
     * and fields outlive a configuration change.
     */
    val viewModel: DiscountViewModel by lazy { ViewModelProvider(this, viewModelFactory)[DiscountViewModel::class.java] }
    /**
     * Built once, on the first call to showDiscountChooser.
     */
    private val chooserLazy by lazy { DiscountChooserOptions(this) }

    companion object {
        /**
         * The pageNr value for a custom picture (crop result or drawn icon). confirmExitIfUnsaved
         * compares pictures of this type by their encoded content, not by number.
         */
        const val NEW_DRAWABLE = 0
    }

    /**
     * Receives the chooser's list for the operator whose id showDiscountChooser stored in
     * selectedUserId. Only entries with choice set are kept, and they replace that operator's
     * previous entries in socialGroups. Entries of other operators stay. Example: socialGroups
     * [A(op 1), B(op 2)], selectedUserId 2 and list [C choice=true, D choice=false] give
     * socialGroups [A, C].
     */
    override fun onItemsUpdated(list: List<Discount>) {
        val freeTravel = ArrayList<Discount>()

        list.forEach {
            if (it.choice)
                freeTravel.add(it)
        }

        // Any change to the discount selection makes the edit button usable again.
        UiUtils.setButtonState((findCachedView(ViewIds.bt_edit_user) as Button), this@AddEditUserActivity, true, 0, 0, false)
        (findCachedView(ViewIds.bt_edit_user) as Button).isEnabled = true

        // The kept entries are collected before the clear. socialGroups is then refilled in place
        // because the adapter was handed this same list object in onCreate.
        val temp = ArrayList<Discount>()
        val old = viewModel.socialGroups.filter { old -> old.operatorId != viewModel.selectedUserId }
        temp.addAll(old)
        temp.addAll(freeTravel)
        viewModel.socialGroups.clear()
        viewModel.socialGroups.addAll(temp)
        // The adapter shows a map of operatorId to that operator's chosen discounts.
        operatorAndDiscountAdapter.target = viewModel.socialGroups.groupBy { it.operatorId }
        operatorAndDiscountAdapter.notifyDataSetChanged()
    }

    /**
     * Renders the chosen icon onto a square ARGB bitmap sized from the sp_80 dimension, encodes it
     * to base64 and shows it. pageNr 0 marks the result as a custom picture, so it is sent and
     * compared by content.
     */
    override fun onIconSelected(selectedIcon: Drawable) {
        viewModel.pageNr = 0

        val width = resources.getDimension(R.dimen.sp_80).toInt()
        val height = resources.getDimension(R.dimen.sp_80).toInt()
        var mutableBitmap: Bitmap?

        try{
            mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mutableBitmap)
            selectedIcon.setBounds(0, 0, width, height)
            // The white fill goes under the icon, so transparent areas come out white in the
            // encoded image.
            canvas.drawColor(0xFFFFFFFF.toInt())

            selectedIcon.draw(canvas)
        }catch(e: OutOfMemoryError){
            mutableBitmap = null
        }

        mutableBitmap?.let {
            val data = UiUtils.encodeBitmapBase64(it, 0f)
            // photoBase64 is overwritten only when encoding returns a value. A failed encode still
            // shows the new bitmap.
            data?.let {
                viewModel.photoBase64 = data
            }

            UiUtils.loadImage(findCachedView(ViewIds.profile_photo) as ImageView, it)
            // The add and edit buttons are enabled only when a name has already been typed.
            if((findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).text.toString().isNotEmpty()) {
                UiUtils.setButtonState((findCachedView(ViewIds.bt_edit_user) as Button), this@AddEditUserActivity, true, 0, 0, false)
                (findCachedView(ViewIds.bt_edit_user) as Button).isEnabled = true
                UiUtils.setButtonState((findCachedView(ViewIds.bt_add_user) as Button), this@AddEditUserActivity, true, 0, 0, false)
                (findCachedView(ViewIds.bt_add_user) as Button).isEnabled = true
            }
        }
    }

    /**
     * Removes the first entry in viewModel.discounts with the same id. Matching is by id, not by
     * object identity. If nothing matches, remove receives null and the list is left unchanged.
     */
    override fun onDiscountUnselected(discount: Discount, position: View?) {
        if (viewModel.selectedPosition != 5) {
            val selectedPosition = viewModel.selectedPosition
        }

        viewModel.discounts.remove(viewModel.discounts.find { findDiscount -> findDiscount.id == discount.id })
        if (::discountAdapter.isInitialized) discountAdapter.notifyDataSetChanged()
    }

    /**
     * The picture chooser opens at once when the camera permission is held. Otherwise the system
     * prompt is shown, and onRequestPermissionsResult opens the chooser once it reports the grant
     * under the same request code, 1048.
     */
    fun onCameraClick() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1048)
        }
        else openPictureChooser(false)
    }

    /** The icon sheet's camera entry. */
    override fun onIconReset() = onCameraClick()

    /**
     * Called with the PIN the user entered. The dialog is closed first, then the update is sent
     * again, this time with the PIN wrapped in Pin.
     */
    override fun onResult(pin: String) {
        pinDialog?.dismiss()
        submitUserUpdate(pin)
    }

    /**
     * Hides the keyboard when the focused view is an EditText (or a subclass) attached to a
     * window. Otherwise it changes the window's soft input mode instead. Dropping pinDialog lets
     * the next PIN prompt start fresh.
     */
    override fun onRefresh() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = currentFocus
        if (focusedView != null && focusedView.windowToken != null
            && EditText::class.java.isAssignableFrom(focusedView.javaClass)) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
        } else {
            window.setSoftInputMode(3)
        }
        pinDialog = null
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findCachedView call. Lookups before this return null
        // and are not cached.
        setContentView(R.layout.activity_add_edit_user)

        // On any error the UI is unblocked and the buttons re-enabled, so the user can try again;
        // a stored user goes back to the caller as RESULT_OK with its "userId".
        viewModel.errorMsg.observe(this, AddEditUserResultObserver(this, 0))
        viewModel.addUser.observe(this, AddEditUserResultObserver(this, 1))

        // A missing extra defaults to -1. Both -1 and 0 take the add branch, and only a positive
        // id loads a stored user for editing.
        val user_id = intent.getLongExtra("user_id", -1L)
        if (user_id > 0) {
            val userDao = viewModel.profileDependencies.profileUserDao as ProfileUserDaoImpl
            // SQLite arguments are numbered from 1, so the single id is bound at index 1.
            val userQuery = RoomSQLiteQuery.acquire("SELECT * from user where id = ?", 1)
            userQuery.bindLong(1, user_id)
            userDao.db.b()
            // The finally block closes the cursor and releases the query even if
            // getColumnIndexOrThrow throws for a missing column.
            val userCursor = DBUtil.query(userDao.db, userQuery, false)
            val user: User? = try {
                val idIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "id")
                val nameIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "name")
                val pictureIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "picture")
                val masterIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "master")
                val discountsIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "discounts")
                val pictureTypeIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "pictureType")
                val freeTravelIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "freeTravel")
                // Only the first row is read. An empty result leaves user null.
                if (userCursor.moveToFirst()) {
                    val id = userCursor.getLong(idIndex)
                    val name = if (userCursor.isNull(nameIndex)) null else userCursor.getString(nameIndex)
                    val picture = if (userCursor.isNull(pictureIndex)) null else userCursor.getString(pictureIndex)
                    val masterValue: Int? = if (userCursor.isNull(masterIndex)) null else userCursor.getInt(masterIndex)
                    // master is stored as an integer. Null stays null, 0 becomes false and any
                    // other value true.
                    val master = if (masterValue == null) null else masterValue != 0
                    val discountsJson = if (userCursor.isNull(discountsIndex)) null else userCursor.getString(discountsIndex)
                    val socialGroups = BeaconEventHandler.parseSocialGroups(discountsJson)
                    val pictureType = if (userCursor.isNull(pictureTypeIndex)) null else userCursor.getInt(pictureTypeIndex)
                    val freeTravelJson = if (userCursor.isNull(freeTravelIndex)) null else userCursor.getString(freeTravelIndex)
                    val freeTravel = ListConverters.parseIntList(freeTravelJson)
                    User(id, name, picture, master, socialGroups, pictureType, freeTravel)
                } else {
                    null
                }
            } finally {
                userCursor.close()
                userQuery.release()
            }
            // The user row must exist and carry a pictureType, because the !! throws otherwise.
            // pageNr starts as the stored picture type, and confirmExitIfUnsaved later compares
            // against it.
            viewModel.selectedUser = user
            viewModel.pageNr = viewModel.selectedUser!!.pictureType!!

            viewModel.selectedUser?.let {
                val discounts = it.discounts
                if (discounts != null) {
                    // Each stored discount with an id is looked up again in the discount table by
                    // id and operatorId, and every matching row is appended to
                    // viewModel.discounts. A stored entry with no matching row adds nothing, and
                    // entries without an id are skipped.
                    discounts.forEach { discount ->
                        val discountId = discount.id
                        if (discountId != null) {
                            val discountDao = viewModel.profileDependencies.discountDao
                            val discountQuery = RoomSQLiteQuery.acquire("SELECT * from discount WHERE id=? AND operatorId=?", 2)
                            discountQuery.bindString(1, discountId)
                            discountQuery.bindLong(2, discount.operatorId)
                            discountDao.db.b()
                            val discountCursor = DBUtil.query(discountDao.db, discountQuery, false)
                            val found = try {
                                val idIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "id")
                                val descriptionIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "description")
                                val nameIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "name")
                                val rateIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "rate")
                                val operatorIdIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "operatorId")
                                val choiceIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "choice")
                                val countIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "count")
                                val typeIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "type")
                                // The list is presized to the cursor's row count. id, operatorId,
                                // choice and count are read without a null check, and choice is
                                // true for any non-zero value.
                                val rows = ArrayList<Discount>(discountCursor.count)
                                while (discountCursor.moveToNext()) {
                                    rows.add(Discount(
                                        discountCursor.getString(idIndex),
                                        if (discountCursor.isNull(descriptionIndex)) null else discountCursor.getString(descriptionIndex),
                                        if (discountCursor.isNull(nameIndex)) null else discountCursor.getString(nameIndex),
                                        if (discountCursor.isNull(rateIndex)) null else discountCursor.getDouble(rateIndex),
                                        discountCursor.getLong(operatorIdIndex),
                                        discountCursor.getInt(choiceIndex) != 0,
                                        discountCursor.getInt(countIndex),
                                        if (discountCursor.isNull(typeIndex)) null else discountCursor.getString(typeIndex)
                                    ))
                                }
                                rows
                            } finally {
                                discountCursor.close()
                                discountQuery.release()
                            }
                            viewModel.discounts.addAll(found)
                        }
                    }

                    // socialGroups is the list the adapter displays and onItemsUpdated rewrites,
                    // so it starts from the discounts loaded above.
                    viewModel.socialGroups.addAll(viewModel.discounts)
                }
            }

            (findCachedView(ViewIds.app_bar_tittle) as TextView).text =getString(R.string.edit_user)
            (findCachedView(ViewIds.bt_add_user) as Button).visibility = View.GONE
            val encpic = viewModel.selectedUser!!.picture

            // For the master user the name is shown as a fixed label, and the name field, the
            // delete button and the edit-picture icon are hidden. The picture comes from the
            // account's photo file rather than from the user row.
            if (viewModel.selectedUser!!.master != null && viewModel.selectedUser!!.master==java.lang.Boolean.TRUE) {
                val uImg: ImageView = findCachedView(ViewIds.profile_photo) as ImageView

                (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).visibility = View.GONE
                (findCachedView(ViewIds.tv_user_name) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.bt_delete_user) as Button).visibility = View.GONE
                (findCachedView(ViewIds.user_name) as TextView).text = viewModel.selectedUser!!.name
                (findCachedView(ViewIds.user_name) as TextView).visibility = View.VISIBLE

                (findCachedView(ViewIds.iv_edit_profile) as ImageView).visibility = View.GONE

                val account: Account? = viewModel.account
                var bmp: Bitmap? = null
                if (account != null) {
                    // A null photo turns into the text "null" through toString. Whether anything
                    // loads then depends only on exists().
                    val filenamedata = account.photo.toString()
                    val imgFile = File(filenamedata)
                    if (imgFile.exists()) {
                        bmp = BitmapFactory.decodeFile(imgFile.path)
                    }
                }

                // Encoding the file's bitmap here gives photoBase64 the same encoding that
                // confirmExitIfUnsaved builds from that file. An untouched master picture
                // therefore compares as unchanged.
                if (bmp != null){
                    UiUtils.showBitmapAsync(uImg, this, bmp)
                    val enc = UiUtils.encodeBitmapBase64(bmp, 0f)
                    viewModel.photoBase64 = enc.toString()
                }
            }else{
                // Constrains the edit button to the delete button's top and bottom. With height 0
                // in a ConstraintLayout it fills that vertical span, so both buttons line up.
                val layoutParams = (findCachedView(ViewIds.bt_edit_user) as Button).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = (findCachedView(ViewIds.bt_delete_user) as Button).id
                layoutParams.bottomToBottom = (findCachedView(ViewIds.bt_delete_user) as Button).id
                (findCachedView(ViewIds.bt_edit_user) as Button).layoutParams.height = 0
                (findCachedView(ViewIds.bt_edit_user) as Button).requestLayout()

                var isStandardPicture = false
                val pictureTypeNr = viewModel.selectedUser!!.pictureType!!
                // Types 1 to 8 are the built-in pictures of R.array.user_default_picture. Any
                // other value, such as 0 for a custom picture, is shown from the base64 text in
                // the user's picture column.
                if (pictureTypeNr in 1..8) {
                    isStandardPicture = true
                }

                if (!isStandardPicture) {
                    // photoBase64 takes the stored string unchanged, so an untouched custom
                    // picture compares equal on exit.
                    UiUtils.loadImage(findCachedView(ViewIds.profile_photo) as ImageView, (if (encpic != null) UiUtils.decodeBase64Bitmap(encpic) else null))
                    if (encpic != null)
                        viewModel.photoBase64 = encpic
                }else {
                    val defaultPictures = this@AddEditUserActivity.resources.obtainTypedArray(R.array.user_default_picture)
                    // The array is 0-based and pictureType is 1-based: type 3 reads index 2. The
                    // TypedArray is recycled right after the read.
                    val profilePhoto = defaultPictures.getDrawable(viewModel.selectedUser!!.pictureType!! - 1)
                    defaultPictures.recycle()
                    (findCachedView(ViewIds.profile_photo) as ImageView).background = profilePhoto

                    viewModel.selectedUser?.let {
                        viewModel.pageNr = it.pictureType!!
                    }

                    profilePhoto?.let {
                        // The standard picture is encoded too, so photoBase64 always holds the
                        // picture currently shown.
                        val encoded = UiUtils.encodeBitmapBase64(UiUtils.drawableToBitmap(profilePhoto) as Bitmap, 0f)
                        encoded?.let {
                            viewModel.photoBase64 = encoded
                        }
                    }
                }
            }
            (findCachedView(ViewIds.edit_button_panel) as ConstraintLayout).visibility = View.VISIBLE

            (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).setText(viewModel.selectedUser!!.name)
            (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).setSelection((findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).text!!.length)
        } else {
            // In add mode the picture types of all existing users are read, and pickUnusedSlot
            // chooses the type for the new user. Its result is used as a 1-based index into the
            // same array, so it must lie between 1 and that array's size.
            val userDao = viewModel.profileDependencies.profileUserDao as ProfileUserDaoImpl
            val pictureTypeQuery = RoomSQLiteQuery.acquire("SELECT pictureType from user", 0)
            userDao.db.b()
            val pictureTypeCursor = DBUtil.query(userDao.db, pictureTypeQuery, false)
            val pictureTypes = try {
                val rows = ArrayList<Int?>(pictureTypeCursor.count)
                while (pictureTypeCursor.moveToNext()) {
                    // A NULL pictureType is kept as a null entry rather than skipped.
                    rows.add(if (pictureTypeCursor.isNull(0)) null else pictureTypeCursor.getInt(0))
                }
                rows
            } finally {
                pictureTypeCursor.close()
                pictureTypeQuery.release()
            }
            val freePictureType = UiUtils.pickUnusedSlot(pictureTypes)

            val defaultPictures = this@AddEditUserActivity.resources.obtainTypedArray(R.array.user_default_picture)
            val profilePhoto = defaultPictures.getDrawable(freePictureType - 1)
            defaultPictures.recycle()
            (findCachedView(ViewIds.profile_photo) as ImageView).background = profilePhoto
            // pageNr holds the chosen default type, so it is sent with the request and drives the
            // unsaved-changes check.
            viewModel.pageNr = freePictureType

            profilePhoto?.let {
                val encoded = UiUtils.encodeBitmapBase64(UiUtils.drawableToBitmap(profilePhoto) as Bitmap, 0f)
                encoded?.let {
                    viewModel.photoBase64 = encoded
                }
            }
        }

        // pendingDiscounts starts with the stored freeTravel ids whenever a user is selected. The
        // adapter and the chooser both receive this list.
        viewModel.selectedUser?.let {
            it.freeTravel?.let { freeTravel -> viewModel.pendingDiscounts.addAll(freeTravel) }
        }

        (findCachedView(ViewIds.operators_discounts_list) as RecyclerView).apply {
            // The adapter receives the very socialGroups and pendingDiscounts lists, not copies.
            // The same instance is also kept in operatorAndDiscountAdapter for onItemsUpdated.
            adapter = MultiTypeAdapter(viewModel.operators, this@AddEditUserActivity, viewModel.socialGroups, viewModel.pendingDiscounts).also { operatorAndDiscountAdapter = it }
        }

        val linearLayoutManager = LinearLayoutManager(this)
        (findCachedView(ViewIds.operators_discounts_list) as RecyclerView).layoutManager = linearLayoutManager
        (findCachedView(ViewIds.operators_discounts_list) as RecyclerView).isNestedScrollingEnabled = true
        (findCachedView(ViewIds.operators_discounts_list) as RecyclerView).setHasFixedSize(true)
        RecyclerDividers.setupList(1, findCachedView(ViewIds.operators_discounts_list) as RecyclerView)

        // The toolbar back arrow and the system back key both go through confirmExitIfUnsaved.
        UiUtils.setDebouncedClickListener(((findCachedView(ViewIds.iv_back) as ImageView))) {
            confirmExitIfUnsaved()
        }

        (findCachedView(ViewIds.iv_edit_profile) as ImageView).setOnClickListener(AddEditUserClickListener(this, 2))

        UiUtils.setDebouncedClickListener((findCachedView(ViewIds.bt_add_user) as Button), AddEditUserAction(this, 3))

        // The first send carries no PIN. If one is needed, it arrives later through onResult,
        // which calls this again.
        UiUtils.setDebouncedClickListener((findCachedView(ViewIds.bt_edit_user) as Button)) {
            submitUserUpdate()
        }

        // The dialog is kept in deletionDialog so both button lambdas can dismiss it. Only the
        // confirming one asks the view model to delete the user.
        UiUtils.setDebouncedClickListener((findCachedView(ViewIds.bt_delete_user) as Button)) {
            deletionDialog = DeleteProfileDialog(this, {
                deletionDialog?.dismiss()
                viewModel.deleteUser(this)
            }, {
                deletionDialog?.dismiss()
            }, getString(R.string.deleteProfileQuestion))
            deletionDialog?.show()
        }

        (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).setOnTouchListener { v: View, event ->
            false
        }

        UiUtils.setTouchListeners(
            (findCachedView(ViewIds.iv_back) as ImageView),
            (findCachedView(ViewIds.bt_add_user) as Button),
            (findCachedView(ViewIds.bt_edit_user) as Button),
            (findCachedView(ViewIds.bt_delete_user) as Button)
        )

        UiUtils.setupMultilineInput((findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText), 6)

        (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Enabling is one-way here. Deleting all the text does not disable the add button
            // again.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0)
                    (findCachedView(ViewIds.bt_add_user) as Button).isEnabled = true
            }
        })

        (findCachedView(ViewIds.bt_edit_user) as Button).isEnabled = false

        (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).clearFocus()

        (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).setListener(object : KeyboardEditText.Callback {
            // Runs when the keyboard is closed with the device back key. Clearing focus stops the
            // field from reopening the keyboard.
            override fun onHideDeviceKeyboardBack() {
                UiUtils.hideSoftKeyboard(this@AddEditUserActivity)
                (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).clearFocus()
            }
        })

        (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Returning false lets the field's default handling of the editor action continue
            // after the keyboard is hidden.
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    UiUtils.hideSoftKeyboard(this@AddEditUserActivity)
                }
                return false
            }
        })

        // In add mode the name field takes focus. post defers showSoftInput until the view is
        // attached and laid out, because an earlier request can be ignored.
        if (viewModel.selectedUser == null) {
            (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).requestFocus()
            (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).setSelection((findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).text?.length ?: 0)

            val nameInput = findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText
            nameInput.post {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(nameInput, 0)
            }
        }

        attachNestedScrollListener(findCachedView(ViewIds.scroll_view) as NestedScrollView, (findCachedView(ViewIds.whole_view_app_bar) as RelativeLayout))
    }

    override fun onDestroy() {
        currentFocus?.let{
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        super.onDestroy()
    }

    /**
     * Hides any keyboard still open when the screen comes back to the foreground, for example
     * after the picture chooser.
     */
    override fun onResume() {
        super.onResume()
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * The chooser opens only when the first result is a grant for request 1048. A denial or an
     * empty result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1048 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) openPictureChooser(false)
    }

    /**
     * Without a connection nothing happens and no message is shown from here. The request needs
     * selectedUser, so this runs only in edit mode. It carries the typed name, the social groups
     * built by the view model, pageNr as the picture type, the PIN and pendingDiscounts.
     */
    fun submitUserUpdate(pin: String? = null) {
        if(ConnectionUtils.checkConnection(this@AddEditUserActivity)) {
            // The UI stays blocked and the edit button stays disabled until a result observer
            // reacts.
            blockUI((findCachedView(ViewIds.progressbar_user) as RelativeLayout))
            (findCachedView(ViewIds.bt_edit_user) as Button).isEnabled = false

            val name = (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).text.toString()
            val request = UserRequest(
                viewModel.selectedUser!!.id,
                name,
                viewModel.selectedUser!!.picture,
                viewModel.selectedUser!!.master,
                viewModel.buildSocialGroups(),
                viewModel.pageNr,
                Pin(pin),
                viewModel.pendingDiscounts
            )
            // photoBase64 is lateinit and may not be set yet
            try {
                request.picture = viewModel.photoBase64
            } catch (e: UninitializedPropertyAccessException) {
            }

            // The view model's collaborators and its two backing live-data fields are passed to
            // MultiModeCallback, which posts the outcome into them.
            val authorizeApplication = viewModel.authorizeApplication
            val httpServices = viewModel.httpServices
            val profileUserDao = viewModel.profileDependencies.profileUserDao
            val errorMsg = viewModel._errorMsg
            val addUser = viewModel._addUser

            // The master user's picture is not sent
            val body = if (request.master == true) {
                // The copy keeps the picture on the request object handed to the callback, while
                // the JSON that is sent leaves it out.
                val requestCopy = request.copy()
                requestCopy.picture = null
                Gson().toJson(requestCopy)
            } else {
                Gson().toJson(request)
            }
            // The same JSON body is given both to buildAuthorizeUrlChecked, together with keyComms
            // and the signer, and to createApiCall. The call is enqueued, so its result arrives
            // asynchronously through the callback.
            val requestKind = RequestSigner.defaultInstance
            val keyComms = authorizeApplication.keyComms.toString()
            val requestName = RequestName.updateProfileUser
            WorkUtils.createApiCall(authorizeApplication, requestName, body, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, body, "requestTemp", requestKind, requestName, body, keyComms), httpServices)
                .enqueue(MultiModeCallback(this, errorMsg, request, profileUserDao, addUser, 7))
        }
    }

    /**
     * Checks for changes in order and stops at the first one found. No selected user (add mode) or
     * a changed name counts as a change right away. If nothing changed the screen finishes at
     * once; otherwise a confirmation dialog is shown first.
     */
    fun confirmExitIfUnsaved() {
        UiUtils.hideSoftKeyboard(this)

        val name = (findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).text.toString()
        val hasUnsavedChanges = run changes@{
            val user = viewModel.selectedUser
            if (user == null || name != user.name) {
                return@changes true
            }
            // freeTravel and pendingDiscounts are compared by content. A stored null with an empty
            // pending list is not a change. Example: stored [1, 2] against pending [1, 2] passes,
            // while stored null against pending [3] is a change.
            if (viewModel.selectedUser!!.freeTravel != viewModel.pendingDiscounts &&
                (viewModel.selectedUser!!.freeTravel != null || viewModel.pendingDiscounts.size != 0)) {
                return@changes true
            }

            // Pictures of type 0 and 99 are compared by their encoded content
            val pictureType = viewModel.pageNr
            if (pictureType == 0 || pictureType == 99 ||
                viewModel.selectedUser!!.pictureType == 0 || viewModel.selectedUser!!.pictureType == 99) {
                // For the master user the account's photo file is encoded again and compared with
                // photoBase64. A missing or unreadable file never counts as a change.
                if (viewModel.selectedUser!!.master == true) {
                    val account: Account? = viewModel.account
                    var bmp: Bitmap? = null
                    if (account != null) {
                        val imgFile = File(account.photo.toString())
                        if (imgFile.exists()) {
                            bmp = BitmapFactory.decodeFile(imgFile.path)
                        }
                    }
                    if (bmp != null && UiUtils.encodeBitmapBase64(bmp, 0f).toString() != viewModel.photoBase64) {
                        return@changes true
                    }
                } else if (viewModel.selectedUser!!.picture != viewModel.photoBase64) {
                    return@changes true
                }
            }

            // Both lists are sorted by id before they are compared, so order does not matter. A
            // null list and an empty list count as the same. Example: built [] and stored null
            // pass, while built [X] and stored [] do not.
            val socialGroups = viewModel.buildSocialGroups().sortedWith(compareBy { it.id })
            val userSocialGroups = viewModel.selectedUser!!.discounts?.sortedWith(compareBy { it.id })
            val socialGroupsEmpty = socialGroups.isEmpty()
            val userSocialGroupsEmpty = userSocialGroups == null || userSocialGroups.isEmpty()
            val sameSocialGroups = if (!socialGroupsEmpty && !userSocialGroupsEmpty) {
                socialGroups == userSocialGroups
            } else {
                socialGroupsEmpty == userSocialGroupsEmpty
            }
            if (!sameSocialGroups) {
                return@changes true
            }

            // Last check: it is a change unless the stored type is non-null and equal to pageNr.
            // Example: stored 3 and pageNr 3 give false, so the screen finishes without a prompt.
            val currentPictureType = viewModel.pageNr
            val userPictureType = viewModel.selectedUser!!.pictureType
            !(userPictureType != null && currentPictureType == userPictureType)
        }

        if (hasUnsavedChanges) {
            // The dialog class is reused with leave-without-saving texts. Confirming finishes the
            // screen without sending anything.
            deletionDialog = DeleteProfileDialog(this, {
                deletionDialog?.dismiss()
                finish()
            }, {
                deletionDialog?.dismiss()
            }, getString(R.string.user_is_not_save), getString(R.string.go_back_and_not_save))
            deletionDialog?.show()
        }else
            finish()
    }

    /**
     * The system back key takes the same path as the toolbar arrow.
     */
    override fun onBackPressed() {
        confirmExitIfUnsaved()
    }

    /**
     * Stores the operator's id in selectedUserId, which onItemsUpdated then uses to decide whose
     * entries to replace. All discounts of that operator are loaded synchronously, ordered by
     * name, as the dialog's choices. The operator must have an id, because every !! here throws
     * otherwise.
     */
    fun showDiscountChooser(operator: OperatorsItem) {
        viewModel.selectedUserId = operator.id!!.toLong()

        val operatorId = operator.id!!.toLong()
        val discountDao = viewModel.profileDependencies.discountDao
        val discountQuery = RoomSQLiteQuery.acquire("SELECT * from discount WHERE operatorId =? ORDER BY name", 1)
        discountQuery.bindLong(1, operatorId)
        discountDao.db.b()
        val discountCursor = DBUtil.query(discountDao.db, discountQuery, false)
        val operatorDiscounts = try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "id")
            val descriptionIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "description")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "name")
            val rateIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "rate")
            val operatorIdIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "operatorId")
            val choiceIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "choice")
            val countIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "count")
            val typeIndex = CursorUtil.getColumnIndexOrThrow(discountCursor, "type")
            val rows = ArrayList<Discount>(discountCursor.count)
            while (discountCursor.moveToNext()) {
                rows.add(Discount(
                    discountCursor.getString(idIndex),
                    if (discountCursor.isNull(descriptionIndex)) null else discountCursor.getString(descriptionIndex),
                    if (discountCursor.isNull(nameIndex)) null else discountCursor.getString(nameIndex),
                    if (discountCursor.isNull(rateIndex)) null else discountCursor.getDouble(rateIndex),
                    discountCursor.getLong(operatorIdIndex),
                    discountCursor.getInt(choiceIndex) != 0,
                    discountCursor.getInt(countIndex),
                    if (discountCursor.isNull(typeIndex)) null else discountCursor.getString(typeIndex)
                ))
            }
            rows
        } finally {
            discountCursor.close()
            discountQuery.release()
        }
        viewModel.selectedDiscounts = operatorDiscounts

        // A new list holding only this operator's currently chosen entries is handed to the
        // dialog. The dialog's result comes back through onItemsUpdated, not through this list.
        val socialGroups = ArrayList(viewModel.socialGroups.filter { socialGroup -> socialGroup.operatorId == operator.id!!.toLong() })

        // The dialog also receives a snapshot copy of pendingDiscounts and this activity as its
        // listener.
        BeaconEventHandler.newSaveDiscountDialog(viewModel.selectedDiscounts, socialGroups, getString(R.string.save), getString(R.string.choose_discounts), operator.viewName.toString(), chooserLazy.value, this, false, null, getString(R.string.name_of_discount), operator.freeTravel ?: false, operator.id!!.toInt(), viewModel.pendingDiscounts.toList(), this).show(supportFragmentManager, "discount")
    }

    override fun onDiscountSelected(discount: Discount, position: View?) {
        if (viewModel.selectedPosition != 5) {
            val selectedPosition = viewModel.selectedPosition
        }

        // Adds without a duplicate check, so selecting the same discount twice stores it twice.
        viewModel.discounts.add(discount)
        if (::discountAdapter.isInitialized) discountAdapter.notifyDataSetChanged()
    }

    /**
     * Runs only on RESULT_OK with a picture waiting in the shared holder the crop screen fills
     * (the view model's selectionEvent). pageNr 0 marks it as custom, and the holder is cleared so
     * the same picture is not applied twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && viewModel.selectionEvent.bitmap != null) {
            // Any accepted picture makes the edit button usable again, whatever the name field
            // holds.
            UiUtils.setButtonState((findCachedView(ViewIds.bt_edit_user) as Button), this@AddEditUserActivity, true, 0, 0, false)
            (findCachedView(ViewIds.bt_edit_user) as Button).isEnabled = true

            UiUtils.loadImage((findCachedView(ViewIds.profile_photo) as ImageView), viewModel.selectionEvent.bitmap)
            val photo = viewModel.selectionEvent.bitmap
            viewModel.pageNr = NEW_DRAWABLE
            // photoBase64 changes only when encoding succeeds, although the new bitmap is already
            // shown.
            val data = if (photo != null) UiUtils.encodeBitmapBase64(photo, 0f) else null
            data?.let {
                viewModel.photoBase64 = data
            }
            viewModel.selectionEvent.bitmap = null

            // The add button is enabled only when a name is present.
            if((findCachedView(ViewIds.et_entry_user_name) as KeyboardEditText).text.toString().isNotEmpty())
                (findCachedView(ViewIds.bt_add_user) as Button).isEnabled = true
        }
    }

    /**
     * Looks in viewCache first and falls back to findViewById. Only non-null results are stored,
     * so a later call for an id that was missing searches again. Callers cast the result with
     * `as`, so they expect the id to be present in the layout.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
