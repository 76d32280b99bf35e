/*
 * Shows and edits one saved planner location: an address, a name and an icon, with save and remove
 * buttons and the current profile's photo. onCreate copies the intent's location and flag into the
 * view model, fills the address labels, name field and icon grid, and gives each control a
 * numbered PlannerSavedLocationAction. Address picks come back through onActivityResult and icon
 * taps through onIconSelected. Both write into the view model's current saved location, set
 * editMode and recheck the save button. Views are fetched through an id-keyed cache, and editMode
 * decides whether leaving asks for confirmation first.
 */
package pl.bralenor.mka.imka.ui.planner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.b_2;

import app.ui.adapter.MultiTypeAdapter2;

import app.planner.PlannerSavedLocationAction;
import app.planner.PlannerSavedLocationClickListener;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;
import java.util.List;

import app.planner2.SavedLocationIconListener;

import adapter.ProfileSelectionListener;

import app.dialog.DeleteProfileDialog;

import app.device.CtaConverter;

import app.planner3.SavedLocationIconViewModel;

import app.ui.UiUtils;

import app.ui.handlers.ImeActionListener;

import app.res.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.SavedLocationIconItem;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class PlannerSavedLocationActivity extends BasedActivity implements ProfileSelectionListener, SavedLocationIconListener {
   /**
    * Maps view id to view. findViewCached fills it lazily, and entries stay for the activity's
    * lifetime.
    */
   public LinkedHashMap viewCache = new LinkedHashMap();
   /**
    * Built by action 0 of PlannerSavedLocationAction on the first getValue call. Within this class
    * that call is the getLocationViewModel in onCreate.
    */
   public final Lazy locationViewModel = LazyKt.lazy(new PlannerSavedLocationAction(this, 0));
   /**
    * Assigned in onCreate. The null checks before each use raise the lateinit error if it is read
    * before then.
    */
   public MultiTypeAdapter2 iconAdapter;
   /** Read by the screen's actions before each of them runs (its value is not used). */
   public static final int REQUEST_CODE_PLACE_PICKER = 1013;

   /**
    * Every access to the view model in this class goes through this cast of the lazy value, so all
    * callers share one instance.
    */
   public final SavedLocationIconViewModel getLocationViewModel() {
      return (SavedLocationIconViewModel)this.locationViewModel.getValue();
   }

   @Override
   public final void onProfileSelected(Profile profile) {
      PreconditionsUtil.checkNotNullParam(profile, "profile");
      // The chosen profile id is stored before the photo is reloaded, so loadProfilePicture works
      // from the new profile.
      this.getLocationViewModel().saveCurrentProfile(profile.getId());
      ImageView photoView = (ImageView)this.findViewCached(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      this.loadProfilePicture(photoView, this.getLocationViewModel(), this, true);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_planner_saved_location);
      // The extra may be absent. In that case the address labels stay in their layout state and
      // the view model's existing current saved location is used below.
      PlannerSavedLocation location = (PlannerSavedLocation)this.getIntent().getParcelableExtra("location");
      // Falls back to false when the extra is missing.
      boolean isTargetLocation = this.getIntent().getBooleanExtra("is_target_location", false);
      this.getLocationViewModel().hasLocation = isTargetLocation;
      // Visibility 0 is VISIBLE and 8 is GONE: with a location, the street and city labels replace
      // the choose-address prompt.
      if (location != null) {
         this.getLocationViewModel().currentSavedLocation = location;
         int streetId = ViewIds.tv_address_street;
         ((TextView)this.findViewCached(streetId)).setVisibility(0);
         int cityId = ViewIds.tv_address_city;
         ((TextView)this.findViewCached(cityId)).setVisibility(0);
         ((TextView)this.findViewCached(ViewIds.tv_choose_address)).setVisibility(8);
         ((TextView)this.findViewCached(streetId)).setText(location.getAddress());
         ((TextView)this.findViewCached(cityId)).setText(location.getCity());
      }

      ImageView backView = (ImageView)this.findViewCached(ViewIds.iv_back);
      PreconditionsUtil.checkNotNullWithSuffix(backView, "iv_back");
      // The second argument selects the behaviour. This class uses 0 for the view model and 1 to 6
      // for the back arrow, photo, address row, save button, remove button and name field.
      UiUtils.setDebouncedClickListener(backView, new PlannerSavedLocationAction(this, 1));
      int photoId = ViewIds.iv_photo;
      ImageView photoView = (ImageView)this.findViewCached(photoId);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      UiUtils.setDebouncedClickListener(photoView, new PlannerSavedLocationAction(this, 2));
      LinearLayout addressLayout = (LinearLayout)this.findViewCached(ViewIds.layout_address);
      PreconditionsUtil.checkNotNullWithSuffix(addressLayout, "layout_address");
      UiUtils.setDebouncedClickListener(addressLayout, new PlannerSavedLocationAction(this, 3));
      Button saveButton = (Button)this.findViewCached(ViewIds.bt_save_location);
      PreconditionsUtil.checkNotNullWithSuffix(saveButton, "bt_save_location");
      UiUtils.setDebouncedClickListener(saveButton, new PlannerSavedLocationAction(this, 4));
      Button removeButton = (Button)this.findViewCached(ViewIds.bt_remove_location);
      PreconditionsUtil.checkNotNullWithSuffix(removeButton, "bt_remove_location");
      UiUtils.setDebouncedClickListener(removeButton, new PlannerSavedLocationAction(this, 5));
      int entryNameId = ViewIds.entry_name;
      KeyboardEditText nameEntry = (KeyboardEditText)this.findViewCached(entryNameId);
      PreconditionsUtil.checkNotNullWithSuffix(nameEntry, "entry_name");
      UiUtils.setDebouncedClickListener(nameEntry, new PlannerSavedLocationAction(this, 6));
      ((KeyboardEditText)this.findViewCached(entryNameId)).setOnEditorActionListener(new ImeActionListener(this, 5));
      int iconsRecyclerId = ViewIds.recycler_locations_icons;
      RecyclerView iconsRecycler = (RecyclerView)this.findViewCached(iconsRecyclerId);
      // The adapter wraps the view model's icon list, with this activity passed as the callback,
      // so taps reach onIconSelected.
      this.iconAdapter = new MultiTypeAdapter2(this.getLocationViewModel().iconItems, this);
      iconsRecycler.setAdapter(this.iconAdapter);
      // Four spans, so icons fill rows of four. For example, 10 icons lay out as rows of 4, 4 and
      // 2.
      GridLayoutManager layoutManager = new GridLayoutManager(null, 4);
      ((RecyclerView)this.findViewCached(iconsRecyclerId)).setLayoutManager(layoutManager);
      ((ImageView)this.findViewCached(photoId)).setClipToOutline(true);
      ((KeyboardEditText)this.findViewCached(entryNameId)).setText(this.getLocationViewModel().getCurrentSavedLocation().getName());
      // Marks only the items whose icon type equals the stored icon id. With an id of -1 that no
      // item matches, nothing is shown selected.
      for (SavedLocationIconItem item : (List<SavedLocationIconItem>)this.getLocationViewModel().iconItems) {
         item.setSelected(item.getIconType() == this.getLocationViewModel().getCurrentSavedLocation().getIconId());
      }

      // The adapter was assigned a few lines above, so this check passes here. The same check
      // guards onIconSelected.
      MultiTypeAdapter2 adapter = this.iconAdapter;
      if (adapter == null) {
         PreconditionsUtil.throwLateinitError("plannerSavedLocationsIconAdapter");
         throw null;
      }

      adapter.setItems(this.getLocationViewModel().iconItems);
      SavedLocationIconViewModel viewModel = this.getLocationViewModel();
      ImageView profilePhoto = (ImageView)this.findViewCached(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(profilePhoto, "iv_photo");
      this.observeProfile(viewModel, profilePhoto, true);
      TextView nameText = (KeyboardEditText)this.findViewCached(ViewIds.entry_name);
      PreconditionsUtil.checkNotNullWithSuffix(nameText, "entry_name");
      // Watches name edits from this point on, after the initial text is in place.
      nameText.addTextChangedListener(new t2_2(this, 19));
      View[] touchViews = new View[]{(ImageView)this.findViewCached(ViewIds.iv_back), (ImageView)this.findViewCached(ViewIds.iv_photo),
            (LinearLayout)this.findViewCached(ViewIds.layout_address), (Button)this.findViewCached(ViewIds.bt_save_location),
            (Button)this.findViewCached(ViewIds.bt_remove_location), (KeyboardEditText)this.findViewCached(ViewIds.entry_name)};

      // Attach the shared touch feedback to every interactive view
      for (int index = 0; index < touchViews.length; ++index) {
         // A null entry, for a view the layout lacks, is skipped. Each present view gets its own
         // touch listener, created while holding the UiUtils.INSTANCE lock.
         View touchView = touchViews[index];
         if (touchView != null) {
            synchronized (UiUtils.INSTANCE) {
               touchView.setOnTouchListener(new b_2(touchView, 3));
            }
         }
      }

      // attachKeyboard takes an array, so the single name field is wrapped in a one-element array.
      KeyboardEditText[] keyboardTexts = new KeyboardEditText[1];
      KeyboardEditText keyboardText = (KeyboardEditText)this.findViewCached(ViewIds.entry_name);
      PreconditionsUtil.checkNotNullWithSuffix(keyboardText, "entry_name");
      keyboardTexts[0] = keyboardText;
      CtaConverter.attachKeyboard(this, keyboardTexts);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 1013 equals REQUEST_CODE_PLACE_PICKER. Results with any other request code, or with no
      // data, are ignored, and so is a result whose plannerLocation extra is missing.
      if (requestCode == 1013 && data != null) {
         PlannerLocation plannerLocation = (PlannerLocation)data.getParcelableExtra("plannerLocation");
         if (plannerLocation != null) {
            int streetId = ViewIds.tv_address_street;
            ((TextView)this.findViewCached(streetId)).setVisibility(0);
            int cityId = ViewIds.tv_address_city;
            ((TextView)this.findViewCached(cityId)).setVisibility(0);
            ((TextView)this.findViewCached(ViewIds.tv_choose_address)).setVisibility(8);
            ((TextView)this.findViewCached(streetId)).setText(plannerLocation.getAddress());
            ((TextView)this.findViewCached(cityId)).setText(plannerLocation.getCity());
            // Address, city and coordinates are copied into the current saved location, so the
            // model matches the labels just shown.
            this.getLocationViewModel().getCurrentSavedLocation().setAddress(plannerLocation.getAddress());
            this.getLocationViewModel().getCurrentSavedLocation().setCity(plannerLocation.getCity());
            this.getLocationViewModel().getCurrentSavedLocation().setLatitude(plannerLocation.getLatitude());
            this.getLocationViewModel().getCurrentSavedLocation().setLongitude(plannerLocation.getLongitude());
            // This must run after the street label's text is set, because updateSaveButton reads
            // that label to decide.
            this.updateSaveButton();
            // From here, leaving through back or the arrow shows the confirmation dialog.
            this.getLocationViewModel().editMode = true;
         }
      }

   }

   @Override
   public final void onIconSelected(int iconId) {
      // An icon tap counts as an edit even when it reselects the current icon.
      this.getLocationViewModel().editMode = true;
      this.getLocationViewModel().getCurrentSavedLocation().setIconId(iconId);
      // Single selection: exactly the items whose type equals iconId are marked, and all others
      // are cleared.
      for (SavedLocationIconItem item : (List<SavedLocationIconItem>)this.getLocationViewModel().iconItems) {
         item.setSelected(item.getIconType() == iconId);
      }

      MultiTypeAdapter2 adapter = this.iconAdapter;
      if (adapter == null) {
         PreconditionsUtil.throwLateinitError("plannerSavedLocationsIconAdapter");
         throw null;
      }

      // The whole list is handed to the adapter again so that the changed selection flags are
      // redrawn.
      adapter.setItems(this.getLocationViewModel().iconItems);
      this.updateSaveButton();
   }

   @Override
   public final void onResume() {
      super.onResume();
      ImageView photoView = (ImageView)this.findViewCached(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      // The photo is reloaded on every resume, which picks up profile changes made while another
      // screen was in front.
      this.loadProfilePicture(photoView, this.getLocationViewModel(), this, true);
   }

   @Override
   public final void onBackPressed() {
      // The system back key and the back arrow both go through confirmExit.
      this.confirmExit();
   }

   /** The back arrow, as the screen's actions call it: back with the same confirmation. */
   public final void onBackClick() {
      this.confirmExit();
   }

   /** The profile photo, as the screen's actions call it: the profile list. */
   public final void observeViewModel(SavedLocationIconViewModel viewModel, BasedActivity activity, ProfileSelectionListener listener) {
      this.showProfileListDialog(viewModel, activity, listener);
   }

   /** The view with this id, under the name the screen's actions look views up by. */
   public final View findViewByIdCached(int id) {
      return this.findViewCached(id);
   }

   // Looks up views by id and caches the results
   public final View findViewCached(int id) {
      LinkedHashMap cache = this.viewCache;
      // The id is boxed to an Integer key.
      View view = (View)cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         // A failed lookup is not cached, so a missing id is searched again on every call.
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   public final void confirmExit() {
      // With no edits the screen closes at once. Otherwise a dialog with the go-back title and
      // message is shown and kept in permissionDialog.
      if (this.getLocationViewModel().editMode) {
         // The two listeners are given to the dialog in the same order as the left and stay labels
         // below.
         PlannerSavedLocationClickListener leaveAction = new PlannerSavedLocationClickListener(this, 0);
         PlannerSavedLocationClickListener stayAction = new PlannerSavedLocationClickListener(this, 1);
         String title = this.getString(R.string.planner_saved_place_go_back);
         PreconditionsUtil.checkNotNullWithSuffix(title, "getString(R.string.planner_saved_place_go_back)");
         String message = this.getString(R.string.go_back_and_not_save);
         PreconditionsUtil.checkNotNullWithSuffix(message, "getString(R.string.go_back_and_not_save)");
         String leaveLabel = this.getString(R.string.left_dialog);
         PreconditionsUtil.checkNotNullWithSuffix(leaveLabel, "getString(R.string.left_dialog)");
         String stayLabel = this.getString(R.string.stay_dialog);
         PreconditionsUtil.checkNotNullWithSuffix(stayLabel, "getString(R.string.stay_dialog)");
         (this.permissionDialog = new DeleteProfileDialog(this, leaveAction, stayAction, title, message, leaveLabel, stayLabel, 128)).show();
      } else {
         this.finish();
      }

   }

   // Enables the save button only when an address, a name and an icon are set
   public final void updateSaveButton() {
      CharSequence streetText = ((TextView)this.findViewCached(ViewIds.tv_address_street)).getText();
      PreconditionsUtil.checkNotNullWithSuffix(streetText, "tv_address_street.text");
      UiUtils utils;
      Button saveButton;
      boolean enabled;
      // Needs a non-empty street label, a non-empty name and an icon id of at least 0. For
      // example, street "X", name "Home" and icon 2 enable the button, while icon -1 or an empty
      // name disables it.
      if (streetText.length() > 0
            && String.valueOf(((KeyboardEditText)this.findViewCached(ViewIds.entry_name)).getText()).length() > 0
            && this.getLocationViewModel().getCurrentSavedLocation().getIconId() > -1) {
         utils = UiUtils.INSTANCE;
         saveButton = (Button)this.findViewCached(ViewIds.bt_save_location);
         PreconditionsUtil.checkNotNullWithSuffix(saveButton, "bt_save_location");
         enabled = true;
      } else {
         utils = UiUtils.INSTANCE;
         saveButton = (Button)this.findViewCached(ViewIds.bt_save_location);
         PreconditionsUtil.checkNotNullWithSuffix(saveButton, "bt_save_location");
         enabled = false;
      }

      // Both branches pass the same utils and button. Only the enabled flag differs.
      UiUtils.setButtonState$default(utils, saveButton, this, enabled, 0, 0, false, 28);
   }
}
