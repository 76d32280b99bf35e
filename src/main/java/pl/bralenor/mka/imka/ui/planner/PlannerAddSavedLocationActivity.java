/*
 * Edits one saved planner place: the user picks an address on another screen, types a name and
 * chooses an icon, and the add button is enabled only when all three are present. State lives in a
 * lazily created view model whose savedLocation, selectedIconIndex, iconItems and isLocationSet
 * fields are filled by onActivityResult and onIconSelected. Each of those two paths ends in
 * updateSaveButton, so the button follows the current input. Views are looked up through
 * findCachedView, which needs onCreate to have set the content view first. Leaving goes through
 * confirmExit, which asks for confirmation once isLocationSet is true and otherwise finishes at
 * once.
 */
package pl.bralenor.mka.imka.ui.planner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.t2_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MultiTypeAdapter2;

import app.planner.AddLocationAction;
import app.planner.SavedLocationClickListener;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;
import java.util.List;

import app.planner2.SavedLocationIconListener;

import adapter.ProfileSelectionListener;

import app.dialog.DeleteProfileDialog;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.SavedLocationIconItem;
import pl.bralenor.mka.imka.entity.planner.PlannerLocation;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import app.ui.handlers.ImeActionListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.planner3.PlannerSavedLocationViewModel;

import views.ViewIds;

public final class PlannerAddSavedLocationActivity extends BasedActivity implements ProfileSelectionListener, SavedLocationIconListener {
    public static final int FLAGS;
    /** Read by the screen's actions before each of them runs (its value is not used). */
    public static final int defaultValue = 0;
    /**
     * The factory built in the constructor creates the view model on the first getViewModel call,
     * and every later access returns that same instance.
     */
    public final Lazy viewModelLazy;
    /**
     * Assigned in onCreate; onIconSelected throws a lateinit error if it runs before that.
     */
    public MultiTypeAdapter2 iconAdapter;
    /**
     * Maps a view id to its View so repeated lookups skip findViewById; only findCachedView fills
     * it, and it holds found views only.
     */
    public LinkedHashMap viewCache;

    static {
        FLAGS = 0;
    }

    public PlannerAddSavedLocationActivity() {
        super();
        this.viewCache = new LinkedHashMap();
        final AddLocationAction viewModelFactory = new AddLocationAction(this, 0);
        this.viewModelLazy = LazyKt.lazy(viewModelFactory);
    }

    /**
     * isLocationSet becomes true after an address is returned or an icon is picked. An untouched
     * screen therefore finishes without a dialog, while one with input shows a dialog built from
     * the two listeners (selectors 0 and 1) and four string resources. The dialog is stored in
     * permissionDialog before it is shown.
     */
    public final void confirmExit() {
        if (getViewModel().isLocationSet) {
            SavedLocationClickListener accept = new SavedLocationClickListener(this, 0);
            SavedLocationClickListener cancel = new SavedLocationClickListener(this, 1);
            final String string = this.getString(R.string.planner_saved_place_go_back);
            PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.planner_saved_place_go_back)");
            final String string2 = this.getString(R.string.go_back_and_not_save);
            PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(R.string.go_back_and_not_save)");
            final String string3 = this.getString(R.string.left_dialog);
            PreconditionsUtil.checkNotNullWithSuffix(string3, "getString(R.string.left_dialog)");
            final String string4 = this.getString(R.string.stay_dialog);
            PreconditionsUtil.checkNotNullWithSuffix(string4, "getString(R.string.stay_dialog)");
            final DeleteProfileDialog dialog = new DeleteProfileDialog(this, accept, cancel, string, string2, string3, string4, 128);
            (this.permissionDialog = dialog).show();
        } else {
            this.finish();
        }
    }

    /**
     * Example: street "Main St", name "Home" and selectedIconIndex 2 give true. An empty street
     * skips the name read and leaves false. A name with selectedIconIndex -1 also gives false,
     * because -1 means no icon has been chosen yet.
     */
    public final void updateSaveButton() {
        final TextView tv_address_street = (TextView) this.findCachedView(ViewIds.tv_address_street);
        PreconditionsUtil.checkNotNullWithSuffix(tv_address_street.getText(), "tv_address_street.text");
        boolean b = false;
        if (tv_address_street.getText().length() > 0) {
            final CharSequence entryName = ((EditText) this.findCachedView(ViewIds.entry_name)).getText();
            PreconditionsUtil.checkNotNullWithSuffix(entryName, "entry_name.text");
            b = entryName.length() > 0 && this.getViewModel().selectedIconIndex > -1;
        }
        final UiUtils instance = UiUtils.INSTANCE;
        final Button button = (Button) this.findCachedView(ViewIds.bt_add_saved_location);
        PreconditionsUtil.checkNotNullWithSuffix(button, "bt_add_saved_location");
        // Only the computed enabled state varies; the other arguments are the same ones onCreate
        // uses to disable the button.
        UiUtils.setButtonState$default(instance, button, this, b, 0, 0, false, 28);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1013 with a non-null Intent. The result code is not checked,
        // so any returned Intent that carries a "plannerLocation" extra is applied.
        if (requestCode == 1013 && data != null) {
            final PlannerLocation plannerLocation = (PlannerLocation) data.getParcelableExtra("plannerLocation");
            if (plannerLocation != null) {
                ((TextView) this.findCachedView(ViewIds.tv_address_street)).setVisibility(View.VISIBLE);
                ((TextView) this.findCachedView(ViewIds.tv_address_city)).setVisibility(View.VISIBLE);
                ((TextView) this.findCachedView(ViewIds.tv_choose_address)).setVisibility(View.GONE);
                ((TextView) this.findCachedView(ViewIds.tv_address_street)).setText(plannerLocation.getAddress());
                ((TextView) this.findCachedView(ViewIds.tv_address_city)).setText(plannerLocation.getCity());
                // The same savedLocation object in the view model receives address, city, latitude
                // and longitude, separately from the text shown in the views above.
                this.getViewModel().savedLocation.setAddress(plannerLocation.getAddress());
                this.getViewModel().savedLocation.setCity(plannerLocation.getCity());
                this.getViewModel().savedLocation.setLatitude(plannerLocation.getLatitude());
                this.getViewModel().savedLocation.setLongitude(plannerLocation.getLongitude());
                // Runs after the street text has been set, so a returned address can enable the
                // button when a name and an icon are already present.
                this.updateSaveButton();
                // Set after the button update; from here on, leaving the screen shows the
                // confirmation dialog.
                this.getViewModel().isLocationSet = true;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findCachedView call. Before the layout is set, findViewById finds
        // nothing, and misses are not cached, so earlier lookups would return null.
        this.setContentView(R.layout.activity_planner_add_saved_location);
        // The "is_target_location" extra, false when absent, goes into the view model's isSaving
        // flag.
        this.getViewModel().isSaving = this.getIntent().getBooleanExtra("is_target_location", false);
        final UiUtils instance = UiUtils.INSTANCE;
        ImageView imageView = (ImageView) this.findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_back");
        // Each clickable view gets a debounced listener from the same action class, told apart by
        // selectors 1 to 5.
        UiUtils.setDebouncedClickListener(imageView, new AddLocationAction(this, 1));
        imageView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_photo");
        UiUtils.setDebouncedClickListener(imageView, new AddLocationAction(this, 2));
        final LinearLayout linearLayout = (LinearLayout) this.findCachedView(ViewIds.layout_address);
        PreconditionsUtil.checkNotNullWithSuffix(linearLayout, "layout_address");
        UiUtils.setDebouncedClickListener(linearLayout, new AddLocationAction(this, 3));
        final Button button = (Button) this.findCachedView(ViewIds.bt_add_saved_location);
        PreconditionsUtil.checkNotNullWithSuffix(button, "bt_add_saved_location");
        UiUtils.setDebouncedClickListener(button, new AddLocationAction(this, 4));
        final EditText editText = (EditText) this.findCachedView(ViewIds.entry_name);
        PreconditionsUtil.checkNotNullWithSuffix(editText, "entry_name");
        UiUtils.setDebouncedClickListener(editText, new AddLocationAction(this, 5));
        ((EditText) this.findCachedView(ViewIds.entry_name)).setOnEditorActionListener(new ImeActionListener(this, 4));
        final PlannerSavedLocationViewModel viewModel = this.getViewModel();
        final ImageView imageView2 = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView2, "iv_photo");
        this.observeProfile(viewModel, imageView2, true);
        ((RecyclerView) this.findCachedView(ViewIds.recycler_locations_icons)).setAdapter(this.iconAdapter = new MultiTypeAdapter2(this.getViewModel().iconItems, this));
        // Four icons per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 4);
        ((RecyclerView) this.findCachedView(ViewIds.recycler_locations_icons)).setLayoutManager(gridLayoutManager);
        final Button button2 = (Button) this.findCachedView(ViewIds.bt_add_saved_location);
        PreconditionsUtil.checkNotNullWithSuffix(button2, "bt_add_saved_location");
        // The button starts disabled; the calls to updateSaveButton in onActivityResult and
        // onIconSelected change it afterwards.
        UiUtils.setButtonState$default(instance, button2, this, false, 0, 0, false, 28);
        final EditText editText2 = (EditText) this.findCachedView(ViewIds.entry_name);
        PreconditionsUtil.checkNotNullWithSuffix(editText2, "entry_name");
        editText2.addTextChangedListener(new t2_2(this, 17));
        final ImageView imageView3 = (ImageView) this.findCachedView(ViewIds.iv_back);
        final ImageView imageView4 = (ImageView) this.findCachedView(ViewIds.iv_photo);
        final LinearLayout linearLayout2 = (LinearLayout) this.findCachedView(ViewIds.layout_address);
        final Button button3 = (Button) this.findCachedView(ViewIds.bt_add_saved_location);
        final EditText editText3 = (EditText) this.findCachedView(ViewIds.entry_name);
        UiUtils.setTouchListeners(imageView3, imageView4, linearLayout2, button3, editText3);
    }

    @Override
    public final void onIconSelected(int iconId) {
        this.getViewModel().isLocationSet = true;
        this.getViewModel().selectedIconIndex = iconId;
        for (SavedLocationIconItem savedLocationIconItem : (List<SavedLocationIconItem>) this.getViewModel().iconItems) {
            savedLocationIconItem.setSelected(savedLocationIconItem.getIconType() == iconId);
        }
        // Copies the index stored just above into savedLocation's icon id.
        this.getViewModel().savedLocation.setIconId(this.getViewModel().selectedIconIndex);
        final MultiTypeAdapter2 iconAdapter = this.iconAdapter;
        if (iconAdapter == null) {
            PreconditionsUtil.throwLateinitError("plannerSavedLocationsIconAdapter");
            throw null;
        }
        // The list whose flags were just changed in place is passed to the adapter again.
        iconAdapter.setItems(this.getViewModel().iconItems);
        this.updateSaveButton();
    }

    // Looks a view up by id once and keeps it in the cache
    public final View findCachedView(int id) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A miss is not stored, so an id absent from the layout is searched again on every
            // call and returns null each time.
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final PlannerSavedLocationViewModel getViewModel() {
        return (PlannerSavedLocationViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back handling. With input present, the dialog is shown instead of
        // finishing.
        this.confirmExit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final ImageView imageView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_photo");
        // Runs on every resume, so the picture matches the current profile each time the screen
        // returns to the front.
        this.loadProfilePicture(imageView, this.getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(final Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // Saves the chosen profile id, then reloads the picture with the same call onResume uses.
        this.getViewModel().saveCurrentProfile(profile.getId());
        final ImageView imageView = (ImageView) this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_photo");
        this.loadProfilePicture(imageView, this.getViewModel(), this, true);
    }
}
