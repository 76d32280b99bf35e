/*
 * Lets the user create or edit an extra profile: a name, a picture, dog and bike counts, and a set
 * of selected users. onCreate wires the views and builds the user list adapter, then fills the
 * form from a Profile passed in the "profile" intent extra, or, when there is none, picks a free
 * picture slot from the database for a new profile. The view model is shared state: loadingState
 * holds the picture type, profileName the Base64 picture string, selectedIndex the dog count,
 * currentPosition the bike count and profile the saved baseline. Selected users live in the
 * adapter's groups map. Every picture change ends in updateButtonsEnabled, and back presses go
 * through confirmDiscardOrFinish, which compares the form with the baseline.
 */
package pl.bralenor.mka.imka.ui.profilling;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activation.ui.UiPostAction;

import app.ui.adapter.MixedItemAdapter;

import calendar.CalendarUtils;

import kotlin.collections.CollectionsKt;

import app.repository.ItemComparator;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import app.db.ProfileDao2;

import app.ui.actions.RoomStatement;

import app.device.CtaConverter;

import app.dialog.DeleteProfileDialog;

import app.dispatch2.AppDispatchers;

import adapter.ProfileActionHandler;

import ids.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.profile.listeners.ProfileActions;
import app.profile.listeners.ProfileClickListener;

import app.planner.ObserverWrapper;

import proto.PreconditionsUtil;

import app.dispatch.ResultDispatcher;

import app.discount.sheet.IconPickerListener;
import app.discount.sheet.SearchTextWatcher;

import app.storage.DbUtil;

import app.ui.PostJourneyBlock;
import app.ui.UiUtils;

import app.profile.vm.ProfileIconLoader;
import app.profile.vm.UserListViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

/**
 * Holds the view cache and the lazily created view model for the activity's lifetime;
 * profileUserAdapter exists only once onCreate has built it.
 */
public final class AddEditExtraProfileActivity extends BasedActivity implements IconPickerListener, ProfileActionHandler {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned in onCreate; every method that reads it first checks for null and throws a lateinit
     * error, so it must not be used before onCreate reaches the adapter setup. Its groups map
     * stores each selected user id as both key and value.
     */
    public MixedItemAdapter profileUserAdapter;
    public boolean initialized;
    /**
     * Maps a view id to the View that findCachedView found for it; only successful lookups are
     * stored, so an id that resolves to null is searched again on the next call.
     */
    public LinkedHashMap viewCache;
    /**
     * Wraps the view model factory so that the view model is built on the first getViewModel call
     * and the same instance is returned afterwards.
     */
    public final Lazy viewModelLazy;

    static {
        DEFAULT_INDEX = 0;
    }

    public AddEditExtraProfileActivity() {
        super();
        // Created in the constructor so that findCachedView can use it from the first lookup in
        // onCreate on.
        this.viewCache = new LinkedHashMap<>();
        // Only the factory is built here; nothing runs until viewModelLazy is first read.
        ProfileActions viewModelFactory = new ProfileActions(this, 0);
        viewModelLazy = LazyKt.lazy(viewModelFactory);
    }

    @Override
    public final void onIconSelected(Drawable selectedIcon) {
        // A null icon fails here with an exception, before any state changes.
        PreconditionsUtil.checkNotNullParam(selectedIcon, "selectedIcon");
        this.getViewModel().getClass();
        // Picture type 0 marks the picture string itself as the image. onCreate then decodes it
        // instead of showing the custom icon used for types 1 to 8, and confirmDiscardOrFinish
        // compares the string rather than the type alone.
        this.getViewModel().loadingState = 0;
        this.getViewModel().getClass();
        // If the drawable cannot be turned into a bitmap, the type is already 0 but the picture
        // string and the photo view stay as they were; the buttons are still refreshed.
        Bitmap bitmap = UiUtils.drawableToBitmap(selectedIcon);
        if (bitmap != null) {
            // A null encoding leaves the previous profileName in place, so the stored picture
            // string is never cleared by a failed conversion.
            String string = UiUtils.encodeBitmapBase64(bitmap, 0.0F);
            if (string != null) {
                this.getViewModel().profileName = string;
            }

            ImageView imageView = (ImageView) this.findCachedView(ViewIds.profile_photo);
            PreconditionsUtil.checkNotNullWithSuffix(imageView, "profile_photo");
            UiUtils.loadImage(imageView, bitmap);
        }

        // Keeps the add and edit buttons in step with the form after the picture change.
        this.updateButtonsEnabled();
    }

    // Asks for the camera permission first; the chooser opens once it is granted.
    @Override
    public final void onIconReset() {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the camera permission is held.
        // Request code 1048 is the value onRequestPermissionsResult checks before it opens the
        // chooser itself.
        if (this.checkSelfPermission("android.permission.CAMERA") != 0) {
            this.requestPermissions(new String[]{"android.permission.CAMERA"}, 1048);
        } else {
            this.openPictureChooser(false);
        }
    }

    // Shows a confirmation dialog when the form differs from the saved profile, otherwise closes the screen.
    public final void confirmDiscardOrFinish() {
        UserListViewModel viewModel = this.getViewModel();
        String valueOf = String.valueOf(((KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name)).getText());
        MixedItemAdapter operators = this.profileUserAdapter;
        Bitmap currentPhotoBitmap = null;
        if (operators == null) {
            PreconditionsUtil.throwLateinitError("profileUserAdapter");
            throw null;
        }

        // The selected users are the values of the adapter's groups map, copied into a list so
        // they can be sorted below without touching the map.
        List selectedUserIds = CollectionsKt.toList(((Map) operators.groups).values());
        viewModel.getClass();
        Profile savedProfile = viewModel.profile;
        boolean anyChanged;
        // The labelled blocks decide anyChanged. Every "break result" sets false, meaning nothing
        // changed. Every failed check, and "break changed", falls through to the assignment of
        // true. A null saved profile, as for a new profile, fails the first check, so leaving an
        // unsaved new profile always asks for confirmation.
        result:
        {
            changed:
            {
                // The name is compared first; any difference, including extra spaces, counts as a
                // change.
                if (savedProfile != null && PreconditionsUtil.equalsNullable(valueOf, savedProfile.getName())) {
                    // The current and saved id lists are each sorted before equalsNullable
                    // compares them. A saved user list of null never equals the non-null current
                    // list, so it counts as a change.
                    List currentSortedSelectedUsers = CollectionsKt.sortedWith(selectedUserIds, new ItemComparator(14));
                    Profile profile = viewModel.profile;
                    PreconditionsUtil.checkNotNull(profile);
                    List<Long> sortedSelectedUsers = profile.getUsers();
                    if (PreconditionsUtil.equalsNullable(currentSortedSelectedUsers, sortedSelectedUsers != null ? CollectionsKt.sortedWith(sortedSelectedUsers, new ItemComparator(15)) : null)) {
                        // selectedIndex holds the dog count and currentPosition the bike count, as
                        // loaded in onCreate. A saved count of null counts as a change.
                        int dogCount = viewModel.selectedIndex;
                        profile = viewModel.profile;
                        PreconditionsUtil.checkNotNull(profile);
                        Integer dogs = profile.getDogs();
                        if (dogs != null && dogCount == dogs.intValue()) {
                            int bikeCount = viewModel.currentPosition;
                            profile = viewModel.profile;
                            PreconditionsUtil.checkNotNull(profile);
                            Integer bicycles = profile.getBicycles();
                            if (bicycles != null && bikeCount == bicycles.intValue()) {
                                // loadingState holds the current picture type, compared with the
                                // saved one.
                                int pictureType = viewModel.loadingState;
                                profile = viewModel.profile;
                                PreconditionsUtil.checkNotNull(profile);
                                Integer savedPictureType = profile.getPictureType();
                                if (savedPictureType != null && pictureType == savedPictureType.intValue()) {
                                    int currentPictureType = viewModel.loadingState;
                                    // When the shared picture type is neither 0 nor 99, only the
                                    // type matters and the picture string is not compared. For
                                    // example, a saved and current type of 3 counts as unchanged.
                                    // Types 0 and 99 fall through to the picture checks below.
                                    if (currentPictureType != 0 && currentPictureType != 99) {
                                        profile = viewModel.profile;
                                        PreconditionsUtil.checkNotNull(profile);
                                        Integer firstPictureType = profile.getPictureType();
                                        if (firstPictureType == null || firstPictureType.intValue() != 0) {
                                            profile = viewModel.profile;
                                            PreconditionsUtil.checkNotNull(profile);
                                            Integer secondPictureType = profile.getPictureType();
                                            if (secondPictureType == null || secondPictureType.intValue() != 99) {
                                                anyChanged = false;
                                                break result;
                                            }
                                        }
                                    }

                                    // For a master profile the picture is compared with the
                                    // account photo, because onCreate loaded it from that file.
                                    profile = viewModel.profile;
                                    PreconditionsUtil.checkNotNull(profile);
                                    if (profile.getMaster() != null) {
                                        profile = viewModel.profile;
                                        PreconditionsUtil.checkNotNull(profile);
                                        Boolean master = profile.getMaster();
                                        PreconditionsUtil.checkNotNull(master);
                                        if (master) {
                                            Account account = viewModel.account;
                                            // With no account photo and no picture string there is
                                            // nothing to compare, so the form counts as unchanged.
                                            if ((account != null ? account.getPhoto() : null) == null && viewModel.profileName == null) {
                                                anyChanged = false;
                                                break result;
                                            }

                                            Account photoAccount = viewModel.account;
                                            if (photoAccount != null) {
                                                // The account photo is a file path; the bitmap is
                                                // decoded only when the file exists.
                                                File file = new File(String.valueOf(photoAccount.getPhoto()));
                                                if (file.exists()) {
                                                    currentPhotoBitmap = BitmapFactory.decodeFile(file.getPath());
                                                }
                                            }

                                            // A change is reported only when the photo file
                                            // decodes and its Base64 encoding differs from
                                            // profileName. A missing or unreadable file counts as
                                            // unchanged.
                                            if (currentPhotoBitmap != null && !PreconditionsUtil.equalsNullable(String.valueOf(UiUtils.encodeBitmapBase64(currentPhotoBitmap, 0.0F)), viewModel.profileName)) {
                                                break changed;
                                            }

                                            anyChanged = false;
                                            break result;
                                        }
                                    }

                                    profile = viewModel.profile;
                                    PreconditionsUtil.checkNotNull(profile);
                                    if (profile.getMaster() != null) {
                                        profile = viewModel.profile;
                                        PreconditionsUtil.checkNotNull(profile);
                                        Boolean masterProfile = profile.getMaster();
                                        PreconditionsUtil.checkNotNull(masterProfile);
                                        if (masterProfile) {
                                            anyChanged = false;
                                            break result;
                                        }
                                    }

                                    profile = viewModel.profile;
                                    PreconditionsUtil.checkNotNull(profile);
                                    // For a profile that is not a master profile, the saved
                                    // picture string is compared directly with the current one.
                                    if (PreconditionsUtil.equalsNullable(profile.getPicture(), viewModel.profileName)) {
                                        anyChanged = false;
                                        break result;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached by any mismatch above, by "break changed", or when the saved profile is
            // null.
            anyChanged = true;
        }

        if (anyChanged) {
            // The dialog gets two ProfileClickListener callbacks bound to this activity plus the
            // two strings. It is kept in permissionDialog before it is shown.
            ProfileClickListener discardListener = new ProfileClickListener(this, 0);
            ProfileClickListener stayListener = new ProfileClickListener(this, 1);
            String string = this.getString(R.string.profile_not_save);
            PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.profile_not_save)");
            String string2 = this.getString(R.string.go_back_and_not_save);
            PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(R.string.go_back_and_not_save)");
            (this.permissionDialog = new DeleteProfileDialog(this, discardListener, stayListener, string, string2, null, null, 224)).show();
        } else {
            // When nothing differs from the baseline, the screen closes with no prompt.
            this.finish();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request 1047 returns a chosen user id; any other request with
        // RESULT_OK is treated as a picture result whose bitmap the view model already holds.
        if (resultCode == -1 && requestCode == 1047) {
            Long id;
            if (data != null) {
                // getLongExtra yields -1 when "userId" is missing, and the id > 0 test below
                // filters that out, along with a null intent.
                id = data.getLongExtra("userId", -1L);
            } else {
                id = null;
            }

            if (id != null && id > 0L) {
                MixedItemAdapter operators = this.profileUserAdapter;
                if (operators == null) {
                    PreconditionsUtil.throwLateinitError("profileUserAdapter");
                    throw null;
                }

                long userId = id;
                ((Map) operators.groups).put(userId, userId);
                // Redraws every row so the new selection shows in the list.
                operators.notifyDataSetChanged();
            }
        } else if (resultCode == -1) {
            this.getViewModel().getClass();
            ImageView photoView = (ImageView) this.findCachedView(ViewIds.profile_photo);
            PreconditionsUtil.checkNotNullWithSuffix(photoView, "profile_photo");
            // The photo view is loaded from contextualExecutor.bitmap before that bitmap is
            // encoded; a null bitmap is passed through to loadImage as is.
            UiUtils.loadImage(photoView, this.getViewModel().contextualExecutor.bitmap);
            UserListViewModel viewModel = this.getViewModel();
            Bitmap photo = viewModel.contextualExecutor.bitmap;
            // As in onIconSelected, type 0 marks the picture string as the image to use.
            viewModel.loadingState = 0;
            String encodedPhoto;
            if (photo != null) {
                encodedPhoto = UiUtils.encodeBitmapBase64(photo, 0.0F);
            } else {
                encodedPhoto = null;
            }

            if (encodedPhoto != null) {
                viewModel.profileName = encodedPhoto;
            }

            // The bitmap is cleared once used, so a later result that brings no new bitmap shows
            // null instead of this one again.
            viewModel.contextualExecutor.bitmap = null;
            this.updateButtonsEnabled();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findCachedView call. Lookups made earlier return null, and those
        // are not cached.
        this.setContentView(R.layout.activity_add_edit_extra_profile);
        UiUtils uiUtils = UiUtils.INSTANCE;
        KeyboardEditText nameInput = (KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name);
        PreconditionsUtil.checkNotNullWithSuffix(nameInput, "et_entry_profile_name");
        UiUtils.setupMultilineInput(nameInput, 6);
        ImageView backButton = (ImageView) this.findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix(backButton, "iv_back");
        // Back, add, add-users, save and delete go through setDebouncedClickListener, while the
        // edit icon and the four dog and bike counter buttons get plain OnClickListeners.
        UiUtils.setDebouncedClickListener(backButton, new ProfileActions(this, 2));
        ((ImageView) this.findCachedView(ViewIds.iv_edit_profile)).setOnClickListener(new ProfileClickListener(this, 2));
        Button addProfileButton = (Button) this.findCachedView(ViewIds.bt_add_profile);
        PreconditionsUtil.checkNotNullWithSuffix(addProfileButton, "bt_add_profile");
        UiUtils.setDebouncedClickListener(addProfileButton, new ProfileActions(this, 3));
        ((ImageView) this.findCachedView(ViewIds.iv_add_dog)).setOnClickListener(new ProfileClickListener(this, 3));
        ((ImageView) this.findCachedView(ViewIds.iv_subtract_dog)).setOnClickListener(new ProfileClickListener(this, 4));
        ((Button) this.findCachedView(ViewIds.iv_add_bike)).setOnClickListener(new ProfileClickListener(this, 5));
        ((Button) this.findCachedView(ViewIds.iv_subtract_bike)).setOnClickListener(new ProfileClickListener(this, 6));
        LinearLayout addUsersButton = (LinearLayout) this.findCachedView(ViewIds.add_users);
        PreconditionsUtil.checkNotNullWithSuffix(addUsersButton, "add_users");
        UiUtils.setDebouncedClickListener(addUsersButton, new ProfileActions(this, 4));
        Button editProfileSaveButton = (Button) this.findCachedView(ViewIds.bt_edit_profile);
        PreconditionsUtil.checkNotNullWithSuffix(editProfileSaveButton, "bt_edit_profile");
        UiUtils.setDebouncedClickListener(editProfileSaveButton, new ProfileActions(this, 5));
        Button deleteButton = (Button) this.findCachedView(ViewIds.bt_delete_profile);
        PreconditionsUtil.checkNotNullWithSuffix(deleteButton, "bt_delete_profile");
        UiUtils.setDebouncedClickListener(deleteButton, new ProfileActions(this, 1));
        // The same nine buttons get touch listeners; findCachedView hands back the instances
        // cached above.
        View[] views = new View[]{(ImageView) this.findCachedView(ViewIds.iv_back), (Button) this.findCachedView(ViewIds.bt_add_profile), (ImageView) this.findCachedView(ViewIds.iv_add_dog), (ImageView) this.findCachedView(ViewIds.iv_subtract_dog), (Button) this.findCachedView(ViewIds.iv_add_bike), (Button) this.findCachedView(ViewIds.iv_subtract_bike), (LinearLayout) this.findCachedView(ViewIds.add_users), (Button) this.findCachedView(ViewIds.bt_edit_profile), (Button) this.findCachedView(ViewIds.bt_delete_profile)};
        UiUtils.setTouchListeners(views);
        TextView profileNameEditText = (KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name);
        PreconditionsUtil.checkNotNullWithSuffix(profileNameEditText, "et_entry_profile_name");
        // Watches the name field as the user types.
        profileNameEditText.addTextChangedListener(new SearchTextWatcher(this, profileNameEditText, 2));
        UserListViewModel profileViewModel = this.getViewModel();
        profileViewModel.getClass();
        ProfileIconLoader iconLoader = new ProfileIconLoader(profileViewModel, this, null);
        // The icon loader is handed to CoroutineLauncher.launch with AppDispatchers.background as
        // its dispatcher.
        CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.background), null, new PostJourneyBlock(iconLoader, null), 3);
        int defaultFlag = KeyboardEditText.DEFAULT_FLAG;
        KeyboardEditText[] profileEntryEditTexts = new KeyboardEditText[1];
        KeyboardEditText entryEditText = (KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name);
        PreconditionsUtil.checkNotNullWithSuffix(entryEditText, "et_entry_profile_name");
        profileEntryEditTexts[0] = entryEditText;
        // Only the name field is attached to the keyboard handling.
        CtaConverter.attachKeyboard(this, profileEntryEditTexts);
        Button addProfileStateButton = (Button) this.findCachedView(ViewIds.bt_add_profile);
        PreconditionsUtil.checkNotNullWithSuffix(addProfileStateButton, "bt_add_profile");
        // The add button starts disabled; updateButtonsEnabled enables it once the name is
        // non-empty.
        UiUtils.setButtonState(uiUtils, addProfileStateButton, this, false, 0, 0, false, 28);
        LiveData userQuery = this.getViewModel().userQuery;
        w0_2 userQueryCallback = new w0_2(this, 18);
        // Both observers take the activity as lifecycle owner, so updates arrive only while it is
        // active.
        userQuery.observe(this, new ObserverWrapper(userQueryCallback, 6));
        this.getViewModel().usersLiveDataAlias.e(this, new ResultDispatcher(this, 18));
        NestedScrollView scrollView = (NestedScrollView) this.findCachedView(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullWithSuffix(scrollView, "scroll_view");
        RelativeLayout wholeViewAppBar = (RelativeLayout) this.findCachedView(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullWithSuffix(wholeViewAppBar, "whole_view_app_bar");
        this.attachNestedScrollListener(scrollView, wholeViewAppBar);
        // A null extra means a new profile is being created; a non-null one means editing, and it
        // becomes the baseline below.
        Profile profileExtra = (Profile) this.getIntent().getParcelableExtra("profile");
        Profile masterProfile = this.getViewModel().profile;
        // This reads the view model's profile before the intent's profile is stored into it
        // further down. When that profile is a master profile, the user list is narrowed to users
        // whose master flag is TRUE.
        if (masterProfile != null ? PreconditionsUtil.equalsNullable(masterProfile.getMaster(), Boolean.TRUE) : false) {
            UserListViewModel masterViewModel = this.getViewModel();
            Iterable allUsers = this.getViewModel().users;
            ArrayList masterUsers = new ArrayList<>();
            for (Object user : allUsers) {
                if (PreconditionsUtil.equalsNullable(((User) user).getMaster(), Boolean.TRUE)) {
                    masterUsers.add(user);
                }
            }

            masterViewModel.getClass();
            masterViewModel.users = masterUsers;
        }

        List users = this.getViewModel().users;
        RecyclerView usersList = (RecyclerView) this.findCachedView(ViewIds.users_list);
        Account account = this.getViewModel().account;
        MixedItemAdapter userAdapter;
        // The adapter is built only when the account is known. With a null account, checkNotNull
        // below throws, so the account must be loaded before this point.
        if (account != null) {
            Context context = usersList.getContext();
            PreconditionsUtil.checkNotNullWithSuffix(context, "context");
            TypedArray defaultPictures = usersList.getContext().getResources().obtainTypedArray(R.array.user_default_picture);
            PreconditionsUtil.checkNotNullWithSuffix(defaultPictures, "context.resources.obtain\u2026ray.user_default_picture)");
            userAdapter = new MixedItemAdapter(users, account, context, defaultPictures, this);
        } else {
            userAdapter = null;
        }

        PreconditionsUtil.checkNotNull(userAdapter);
        this.profileUserAdapter = userAdapter;
        // When the list exists, the adapter gets it and the view model keeps the same list as its
        // users.
        if (users != null) {
            userAdapter.setOperators(users);
            UserListViewModel usersViewModel = this.getViewModel();
            usersViewModel.getClass();
            usersViewModel.users = users;
        }

        MixedItemAdapter listAdapter = this.profileUserAdapter;
        if (listAdapter == null) {
            PreconditionsUtil.throwLateinitError("profileUserAdapter");
            throw null;
        }

        usersList.setAdapter(listAdapter);
        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) this.findCachedView(ViewIds.users_list)).setLayoutManager(layoutManager);
        ((RecyclerView) this.findCachedView(ViewIds.users_list)).setNestedScrollingEnabled(true);
        ((RecyclerView) this.findCachedView(ViewIds.users_list)).setHasFixedSize(true);
        CalendarUtils.setupList(1, (RecyclerView) this.findCachedView(ViewIds.users_list));
        // Create mode sets the create title; edit mode sets its title further down, depending on
        // the profile.
        if (profileExtra == null) {
            ((TextView) this.findCachedView(ViewIds.txt_app_bar)).setText(this.getString(R.string.create_extra_profile));
        }

        UserListViewModel profileViewModel2 = this.getViewModel();
        ImageView profilePhoto = (ImageView) this.findCachedView(ViewIds.profile_photo);
        PreconditionsUtil.checkNotNullWithSuffix(profilePhoto, "profile_photo");
        View addProfileView = (Button) this.findCachedView(ViewIds.bt_add_profile);
        PreconditionsUtil.checkNotNullWithSuffix(addProfileView, "bt_add_profile");
        View deleteProfileButton = (Button) this.findCachedView(ViewIds.bt_delete_profile);
        PreconditionsUtil.checkNotNullWithSuffix(deleteProfileButton, "bt_delete_profile");
        View editPanel = (ConstraintLayout) this.findCachedView(ViewIds.edit_panel);
        PreconditionsUtil.checkNotNullWithSuffix(editPanel, "edit_panel");
        TextView appBarTitle = (TextView) this.findCachedView(ViewIds.txt_app_bar);
        PreconditionsUtil.checkNotNullWithSuffix(appBarTitle, "txt_app_bar");
        View editProfileIcon = (ImageView) this.findCachedView(ViewIds.iv_edit_profile);
        PreconditionsUtil.checkNotNullWithSuffix(editProfileIcon, "iv_edit_profile");
        View addUsersLayout = (LinearLayout) this.findCachedView(ViewIds.add_users);
        PreconditionsUtil.checkNotNullWithSuffix(addUsersLayout, "add_users");
        View placeHolder = this.findCachedView(ViewIds.place_holder);
        PreconditionsUtil.checkNotNullWithSuffix(placeHolder, "place_holder");
        View addBikeLayout = (LinearLayout) this.findCachedView(ViewIds.add_bike);
        PreconditionsUtil.checkNotNullWithSuffix(addBikeLayout, "add_bike");
        View addedDog = (LinearLayout) this.findCachedView(ViewIds.added_dog);
        PreconditionsUtil.checkNotNullWithSuffix(addedDog, "added_dog");
        View infoPanel = (ConstraintLayout) this.findCachedView(ViewIds.info_panel);
        PreconditionsUtil.checkNotNullWithSuffix(infoPanel, "info_panel");
        View editProfileButton = (Button) this.findCachedView(ViewIds.bt_edit_profile);
        PreconditionsUtil.checkNotNullWithSuffix(editProfileButton, "bt_edit_profile");
        profileViewModel2.getClass();
        String picture;
        if (profileExtra != null) {
            // An edited profile must carry a picture type; checkNotNull throws on null. The type
            // becomes the current loadingState.
            Integer pictureType = profileExtra.getPictureType();
            PreconditionsUtil.checkNotNull(pictureType);
            profileViewModel2.loadingState = pictureType;
            picture = profileExtra.getPicture();
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. Edit mode hides the add button and
            // shows the edit panel.
            addProfileView.setVisibility(8);
            editPanel.setVisibility(0);
            // Storing the profile here makes it the baseline that confirmDiscardOrFinish compares
            // against.
            profileViewModel2.profile = profileExtra;
            // A master profile hides the user, bike, dog, info, add and delete parts and shows the
            // save button. Its picture is replaced by the account photo, encoded to Base64, when
            // that file exists and decodes.
            if (profileExtra.getMaster() != null && profileExtra.getMaster()) {
                addUsersLayout.setVisibility(8);
                placeHolder.setVisibility(8);
                addProfileView.setVisibility(8);
                addBikeLayout.setVisibility(8);
                addedDog.setVisibility(8);
                infoPanel.setVisibility(8);
                appBarTitle.setText(this.getString(R.string.edit_main_profile));
                deleteProfileButton.setVisibility(8);
                editProfileIcon.setVisibility(8);
                editProfileButton.setVisibility(0);
                Account photoAccount = profileViewModel2.account;
                Bitmap photo;
                if (photoAccount != null) {
                    File file = new File(String.valueOf(photoAccount.getPhoto()));
                    if (file.exists()) {
                        photo = BitmapFactory.decodeFile(file.getPath());
                    } else {
                        photo = null;
                    }
                } else {
                    photo = null;
                }

                if (photo != null) {
                    picture = UiUtils.encodeBitmapBase64(photo, 0.0F);
                }
            } else if (picture != null && picture.length() != 0) {
                appBarTitle.setText(this.getString(R.string.edit_profile));
            }

            Integer savedPictureType = profileExtra.getPictureType();
            PreconditionsUtil.checkNotNull(savedPictureType);
            int pictureTypeValue = savedPictureType;
            // Types 1 to 8 show the custom icon as the photo background and store its encoding as
            // the picture string. For example, type 3 shows the icon, while type 0, 9 or 99
            // decodes the stored Base64 picture into the photo view.
            if (1 <= pictureTypeValue && pictureTypeValue < 9) {
                Drawable customIcon = this.getDrawable(R.drawable.custom_profile_icon);
                profilePhoto.setBackground(customIcon);
                Integer customPictureType = profileExtra.getPictureType();
                PreconditionsUtil.checkNotNull(customPictureType);
                profileViewModel2.loadingState = customPictureType;
                if (customIcon != null) {
                    Bitmap bitmap = UiUtils.drawableToBitmap(customIcon);
                    PreconditionsUtil.checkNotNull(bitmap);
                    String encodedIcon = UiUtils.encodeBitmapBase64(bitmap, 0.0F);
                    if (encodedIcon != null) {
                        profileViewModel2.profileName = encodedIcon;
                    }
                }
            } else {
                UiUtils imageUtils = UiUtils.INSTANCE;
                // With no picture string, loadImage receives null.
                UiUtils.loadImage(profilePhoto, picture != null ? imageUtils.decodeBase64Bitmap(picture) : null);
            }

            // A non-null stored picture overrides profileName even after the type 1 to 8 branch
            // stored the icon's encoding, so the saved string wins when it exists.
            if (picture != null) {
                profileViewModel2.profileName = picture;
            }
        } else {
            // Reads the picture types already used by saved profiles to pick a free one.
            ProfileDao2 profileDao = (ProfileDao2) profileViewModel2.addEditExtraProfileRepository.profileDao;
            profileDao.getClass();
            // The statement binds no arguments. It is released together with the cursor in the
            // finally block, even if reading a row fails.
            RoomStatement statement = RoomStatement.acquire(0, "SELECT pictureType from profile");
            profileDao.database.checkQueryAllowed();
            Cursor cursor = DbUtil.query(profileDao.database, statement, false);
            ArrayList usedPictureTypes;
            try {
                int cursorCount = cursor.getCount();
                usedPictureTypes = new ArrayList<>(cursorCount);
                while (cursor.moveToNext()) {
                    // A null pictureType is kept as a null entry, so the list has one element per
                    // saved profile.
                    usedPictureTypes.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                }
            } finally {
                cursor.close();
                statement.release();
            }

            // The slot returned for the used types becomes the new profile's picture type a few
            // lines below.
            int selectedProfileIndex = UiUtils.pickUnusedSlot(usedPictureTypes);
            TypedArray profileDefaultPictures = this.getResources().obtainTypedArray(R.array.profile_default_picture);
            PreconditionsUtil.checkNotNullWithSuffix(profileDefaultPictures, "context.resources.obtain\u2026.profile_default_picture)");
            profileDefaultPictures.recycle();
            Drawable userProfileIcon = this.getDrawable(R.drawable.custom_profile_icon);
            // A new profile always shows the custom icon, and its encoding becomes the starting
            // picture string.
            profilePhoto.setBackground(userProfileIcon);
            profileViewModel2.loadingState = selectedProfileIndex;
            if (userProfileIcon != null) {
                Bitmap bitmap = UiUtils.drawableToBitmap(userProfileIcon);
                PreconditionsUtil.checkNotNull(bitmap);
                picture = UiUtils.encodeBitmapBase64(bitmap, 0.0F);
                if (picture != null) {
                    profileViewModel2.profileName = picture;
                }
            }
        }

        // Edit mode copies the stored name, counts and users into the form from the profile stored
        // in the view model above.
        if (profileExtra != null) {
            TextView nameView = (KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name);
            Profile nameProfile = this.getViewModel().profile;
            nameView.setText(nameProfile != null ? nameProfile.getName() : null);
            UserListViewModel dogsViewModel = this.getViewModel();
            Profile dogsProfile = this.getViewModel().profile;
            Integer dogs;
            if (dogsProfile != null) {
                dogs = dogsProfile.getDogs();
            } else {
                dogs = null;
            }

            // A stored profile must have a dog count; checkNotNull throws on null.
            PreconditionsUtil.checkNotNull(dogs);
            dogsViewModel.selectedIndex = dogs;
            // At a count of 99 the add button is disabled and dimmed to half opacity, so the count
            // cannot go higher from here.
            if (this.getViewModel().selectedIndex == 99) {
                ((ImageView) this.findCachedView(ViewIds.iv_add_dog)).setEnabled(false);
                ((ImageView) this.findCachedView(ViewIds.iv_add_dog)).setAlpha(0.5F);
            }

            int dogCount = this.getViewModel().selectedIndex;
            String addDogTitle = this.getString(R.string.add_dog);
            PreconditionsUtil.checkNotNullWithSuffix(addDogTitle, "getString(R.string.add_dog)");
            String dogTitle = this.getString(R.string.dog);
            PreconditionsUtil.checkNotNullWithSuffix(dogTitle, "getString(R.string.dog)");
            String dogsTitle = this.getString(R.string.dogs);
            PreconditionsUtil.checkNotNullWithSuffix(dogsTitle, "getString(R.string.dogs)");
            String manyDogsTitle = this.getString(R.string.many_dog);
            PreconditionsUtil.checkNotNullWithSuffix(manyDogsTitle, "getString(\n             \u2026ng.many_dog\n            )");
            TextView dogLabel = (TextView) this.findCachedView(ViewIds.tv_add_dog);
            PreconditionsUtil.checkNotNullWithSuffix(dogLabel, "tv_add_dog");
            ImageView subtractDogButton = (ImageView) this.findCachedView(ViewIds.iv_subtract_dog);
            PreconditionsUtil.checkNotNullWithSuffix(subtractDogButton, "iv_subtract_dog");
            // Sets the dog label text from the count and the four strings, along with the subtract
            // button.
            UiUtils.updateCountLabel(dogCount, addDogTitle, dogTitle, dogsTitle, manyDogsTitle, dogLabel, subtractDogButton);
            UserListViewModel bikesViewModel = this.getViewModel();
            Profile bikesProfile = this.getViewModel().profile;
            Integer bicycles;
            if (bikesProfile != null) {
                bicycles = bikesProfile.getBicycles();
            } else {
                bicycles = null;
            }

            PreconditionsUtil.checkNotNull(bicycles);
            bikesViewModel.currentPosition = bicycles;
            // The bike counter follows the same rule as dogs: 99 disables and dims the add button.
            if (this.getViewModel().currentPosition == 99) {
                ((Button) this.findCachedView(ViewIds.iv_add_bike)).setEnabled(false);
                ((Button) this.findCachedView(ViewIds.iv_add_bike)).setAlpha(0.5F);
            }

            int bikeCount = this.getViewModel().currentPosition;
            String addBikeTitle = this.getString(R.string.add_bike);
            PreconditionsUtil.checkNotNullWithSuffix(addBikeTitle, "getString(R.string.add_bike)");
            String bikeTitle = this.getString(R.string.bike);
            PreconditionsUtil.checkNotNullWithSuffix(bikeTitle, "getString(R.string.bike)");
            String bikesTitle = this.getString(R.string.bikes);
            PreconditionsUtil.checkNotNullWithSuffix(bikesTitle, "getString(R.string.bikes)");
            String manyBikesTitle = this.getString(R.string.many_bikes);
            PreconditionsUtil.checkNotNullWithSuffix(manyBikesTitle, "getString(R.string.many_bikes)");
            TextView bikeLabel = (TextView) this.findCachedView(ViewIds.tv_add_bike);
            PreconditionsUtil.checkNotNullWithSuffix(bikeLabel, "tv_add_bike");
            Button subtractBikeButton = (Button) this.findCachedView(ViewIds.iv_subtract_bike);
            PreconditionsUtil.checkNotNullWithSuffix(subtractBikeButton, "iv_subtract_bike");
            UiUtils.updateCountLabel(bikeCount, addBikeTitle, bikeTitle, bikesTitle, manyBikesTitle, bikeLabel, subtractBikeButton);
            Profile usersProfile = this.getViewModel().profile;
            // Saved user ids are put into the adapter's groups map as key and value, which marks
            // them selected. A null or empty list adds nothing.
            if ((usersProfile != null ? usersProfile.getUsers() : null) != null) {
                Profile savedUsersProfile = this.getViewModel().profile;
                Collection savedUsers;
                if (savedUsersProfile != null) {
                    savedUsers = savedUsersProfile.getUsers();
                } else {
                    savedUsers = null;
                }

                PreconditionsUtil.checkNotNull(savedUsers);
                if (!savedUsers.isEmpty()) {
                    Profile userIdsProfile = this.getViewModel().profile;
                    List<Long> userIds;
                    if (userIdsProfile != null) {
                        userIds = userIdsProfile.getUsers();
                    } else {
                        userIds = null;
                    }

                    PreconditionsUtil.checkNotNull(userIds);
                    for (Number number : userIds) {
                        long userId = number.longValue();
                        MixedItemAdapter groupsAdapter = this.profileUserAdapter;
                        if (groupsAdapter == null) {
                            PreconditionsUtil.throwLateinitError("profileUserAdapter");
                            throw null;
                        }

                        ((Map) groupsAdapter.groups).put(userId, userId);
                    }
                }
            }

            MixedItemAdapter selectionAdapter = this.profileUserAdapter;
            if (selectionAdapter == null) {
                PreconditionsUtil.throwLateinitError("profileUserAdapter");
                throw null;
            }

            Map mixedItemGroups = (Map) selectionAdapter.groups;
            PreconditionsUtil.checkNotNullParam(mixedItemGroups, "<set-?>");
            selectionAdapter.groups = mixedItemGroups;
            Profile masterCheckProfile = this.getViewModel().profile;
            // For a master profile, the adapter is narrowed to users whose master flag is TRUE.
            if (masterCheckProfile != null ? PreconditionsUtil.equalsNullable(masterCheckProfile.getMaster(), Boolean.TRUE) : false) {
                MixedItemAdapter masterAdapter = this.profileUserAdapter;
                if (masterAdapter == null) {
                    PreconditionsUtil.throwLateinitError("profileUserAdapter");
                    throw null;
                }

                Iterable viewModelUsers = this.getViewModel().users;
                ArrayList masterOnlyUsers = new ArrayList<>();
                for (Object user : viewModelUsers) {
                    if (PreconditionsUtil.equalsNullable(((User) user).getMaster(), Boolean.TRUE)) {
                        masterOnlyUsers.add(user);
                    }
                }

                masterAdapter.setOperators(masterOnlyUsers);
            }
        }

        // With no baseline profile, the name field gets focus with the cursor at the end of any
        // text. The posted UiPostAction runs later from the view's message queue, after onCreate
        // returns.
        if (this.getViewModel().profile == null) {
            ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name)).requestFocus();
            EditText nameEditText = (KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name);
            CharSequence currentText = ((KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name)).getText();
            nameEditText.setSelection(currentText != null ? currentText.length() : 0);
            View nameInputView = (KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name);
            PreconditionsUtil.checkNotNullWithSuffix(nameInputView, "et_entry_profile_name");
            nameInputView.post(new UiPostAction(nameInputView, 5));
        }

        UiUtils buttonUtils = UiUtils.INSTANCE;
        Button editStateButton = (Button) this.findCachedView(ViewIds.bt_edit_profile);
        PreconditionsUtil.checkNotNullWithSuffix(editStateButton, "bt_edit_profile");
        // The save button is set disabled last, after the name field was filled, so an edit opens
        // with save off until updateButtonsEnabled runs again.
        UiUtils.setButtonState(buttonUtils, editStateButton, this, false, 0, 0, false, 28);
    }

    /**
     * Looks up the cache first and falls back to findViewById. It returns null for an id missing
     * from the layout, and that null is not stored.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }

        return view;
    }

    /** A user row of the profile was checked or unchecked: the buttons follow the form again. */
    public final void onUserSelectionChanged() {
        updateButtonsEnabled();
    }

    /**
     * Only the name decides the button state. For example, "Family" enables both add and save,
     * while "" disables both. The picture, counts and users play no part here.
     */
    public final void updateButtonsEnabled() {
        String name = String.valueOf(((KeyboardEditText) this.findCachedView(ViewIds.et_entry_profile_name)).getText());
        boolean hasName = name.length() > 0;
        UiUtils uiUtils;
        Button button;
        if (hasName) {
            uiUtils = UiUtils.INSTANCE;
            button = (Button) this.findCachedView(ViewIds.bt_add_profile);
            PreconditionsUtil.checkNotNullWithSuffix(button, "bt_add_profile");
            UiUtils.setButtonState(uiUtils, button, this, true, 0, 0, false, 28);
            button = (Button) this.findCachedView(ViewIds.bt_edit_profile);
            PreconditionsUtil.checkNotNullWithSuffix(button, "bt_edit_profile");
            UiUtils.setButtonState(uiUtils, button, this, true, 0, 0, false, 28);
        } else {
            uiUtils = UiUtils.INSTANCE;
            button = (Button) this.findCachedView(ViewIds.bt_add_profile);
            PreconditionsUtil.checkNotNullWithSuffix(button, "bt_add_profile");
            UiUtils.setButtonState(uiUtils, button, this, false, 0, 0, false, 28);
            Button editButton = (Button) this.findCachedView(ViewIds.bt_edit_profile);
            PreconditionsUtil.checkNotNullWithSuffix(editButton, "bt_edit_profile");
            UiUtils.setButtonState(uiUtils, editButton, this, false, 0, 0, false, 28);
        }
    }

    /**
     * The first call runs the factory given to viewModelLazy; later calls return that same view
     * model.
     */
    public final UserListViewModel getViewModel() {
        return (UserListViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Back never closes the screen directly; it goes through the same change check, which
        // either prompts or finishes.
        this.confirmDiscardOrFinish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PreconditionsUtil.checkNotNullParam(permissions, "permissions");
        PreconditionsUtil.checkNotNullParam(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1048 is the code sent by onIconReset, and 0 is PERMISSION_GRANTED. A denial, or an empty
        // result from a cancelled request, does nothing.
        if (requestCode == 1048 && grantResults.length > 0 && grantResults[0] == 0) {
            this.openPictureChooser(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; clearing it lets the window take
        // touches again each time the screen resumes.
        this.getWindow().clearFlags(16);
    }
}
