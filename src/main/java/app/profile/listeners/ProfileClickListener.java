/*
 * Handles clicks on the extra-profile editor's buttons and dialogs, with the integer kind choosing
 * the action. Most kinds change the activity's view model and views directly. They dismiss the
 * permission dialog, open the icon sheet, or step the counters selectedIndex and currentPosition
 * between 0 and 99 and refresh their labels and buttons. Kind 7 confirms a deletion by sending a
 * signed deleteProfile request that MultiModeCallback answers.
 */
package app.profile.listeners;

import api.ImkaApi;
import app.api.callback.MultiModeCallback;
import app.billing.RequestSigner;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.discount.sheet.ProfileIconSheet;
import app.profile.vm.UserListViewModel;
import app.calrilor.ProfileDaoBundle;
import app.ui.UiUtils;
import app.ui.ids.ViewIds;
import app.work.WorkUtils;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.c0_2;

import proto.PreconditionsUtil;

import org.json.JSONObject;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
	/**
	 * 0 closes the dialog and finishes, 2 opens the icon sheet, 3 and 4 step selectedIndex up and
	 * down, 5 and 6 step currentPosition up and down, 7 confirms the delete; 1 and every other
	 * value only close the dialog.
	 */
	public final int kind;
	public final AddEditExtraProfileActivity activity;

	@Override
	public final void onClick(View view) {
		// Every branch runs inside this try so that kind 7's JSONObject.put, which declares a
		// checked exception, compiles in an onClick that may not declare one.
		try {
			switch (kind) {
				case 0: {
					AddEditExtraProfileActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					activity.dismissPermissionDialog();
					activity.finish();
					return;
				}
				case 1: {
					BasedActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					activity.dismissPermissionDialog();
					return;
				}
				case 2: {
					AddEditExtraProfileActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					int defaultValue = ProfileIconSheet.DEFAULT_VALUE;
					TypedArray icons = activity.getViewModel().icons;
					// The icon array must already be in the view model; otherwise the lateinit
					// error is thrown and throw null is never reached.
					if (icons == null) {
						PreconditionsUtil.throwLateinitError("iconArray");
						throw null;
					}
					ProfileIconSheet profileIconSheet = new ProfileIconSheet();
					profileIconSheet.activity = activity;
					// The activity serves as both the sheet's host and its listener; the sheet is
					// shown under the fragment tag edit.
					profileIconSheet.listener = activity;
					profileIconSheet.userIconsArray = icons;
					profileIconSheet.show(activity.getSupportFragmentManager(), "edit");
					return;
				}
				case 3: {
					AddEditExtraProfileActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					// Adds one only below 99, so the counter never exceeds 99; e.g. 98 becomes 99,
					// the label is redrawn from the four singular and plural strings, and the
					// check below then disables the add button.
					if (activity.getViewModel().selectedIndex < 99) {
						activity.getViewModel().getClass();
						activity.getViewModel().selectedIndex++;
						int count = activity.getViewModel().selectedIndex;
						String addDogText = activity.getString(R.string.add_dog);
						PreconditionsUtil.checkNotNullWithSuffix(addDogText, "getString(R.string.add_dog)");
						String dogText = activity.getString(R.string.dog);
						PreconditionsUtil.checkNotNullWithSuffix(dogText, "getString(R.string.dog)");
						String dogsText = activity.getString(R.string.dogs);
						PreconditionsUtil.checkNotNullWithSuffix(dogsText, "getString(R.string.dogs)");
						String manyDogsText = activity.getString(R.string.many_dog);
						PreconditionsUtil.checkNotNullWithSuffix(manyDogsText, "getString(\n             \u2026any_dog\n                )");
						TextView tvAddDog = (TextView) activity.findCachedView(ViewIds.tv_add_dog);
						PreconditionsUtil.checkNotNullWithSuffix(tvAddDog, "tv_add_dog");
						ImageView ivSubtractDog = (ImageView) activity.findCachedView(ViewIds.iv_subtract_dog);
						PreconditionsUtil.checkNotNullWithSuffix(ivSubtractDog, "iv_subtract_dog");
						UiUtils.updateCountLabel(count, addDogText, dogText, dogsText, manyDogsText, tvAddDog, ivSubtractDog);
					}
					// Checked after the increment, so both reaching 99 and clicking again at 99
					// leave the add button disabled and dimmed to half opacity.
					if (activity.getViewModel().selectedIndex == 99) {
						int ivAddDog = ViewIds.iv_add_dog;
						((ImageView) activity.findCachedView(ivAddDog)).setEnabled(false);
						((ImageView) activity.findCachedView(ivAddDog)).setAlpha(0.5F);
					}
					// Called on every click, including one that hits a limit and changes nothing.
					activity.updateButtonsEnabled();
					return;
				}
				case 4: {
					AddEditExtraProfileActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					// Subtracts one only above 0, so the counter never goes negative; any step
					// down, e.g. from 99 to 98, re-enables the add button at full opacity. At 0
					// only updateButtonsEnabled runs.
					if (activity.getViewModel().selectedIndex > 0) {
						activity.getViewModel().selectedIndex--;
						activity.getViewModel().getClass();
						int ivAddDog = ViewIds.iv_add_dog;
						((ImageView) activity.findCachedView(ivAddDog)).setEnabled(true);
						((ImageView) activity.findCachedView(ivAddDog)).setAlpha(1.0F);
						int count = activity.getViewModel().selectedIndex;
						String addDogText = activity.getString(R.string.add_dog);
						PreconditionsUtil.checkNotNullWithSuffix(addDogText, "getString(R.string.add_dog)");
						String dogText = activity.getString(R.string.dog);
						PreconditionsUtil.checkNotNullWithSuffix(dogText, "getString(R.string.dog)");
						String dogsText = activity.getString(R.string.dogs);
						PreconditionsUtil.checkNotNullWithSuffix(dogsText, "getString(R.string.dogs)");
						String manyDogsText = activity.getString(R.string.many_dog);
						PreconditionsUtil.checkNotNullWithSuffix(manyDogsText, "getString(\n             \u2026any_dog\n                )");
						TextView tvAddDog = (TextView) activity.findCachedView(ViewIds.tv_add_dog);
						PreconditionsUtil.checkNotNullWithSuffix(tvAddDog, "tv_add_dog");
						ImageView ivSubtractDog = (ImageView) activity.findCachedView(ViewIds.iv_subtract_dog);
						PreconditionsUtil.checkNotNullWithSuffix(ivSubtractDog, "iv_subtract_dog");
						UiUtils.updateCountLabel(count, addDogText, dogText, dogsText, manyDogsText, tvAddDog, ivSubtractDog);
					}
					activity.updateButtonsEnabled();
					return;
				}
				case 5: {
					AddEditExtraProfileActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					// Same cap of 99 as the selectedIndex branch, using the bike strings and
					// views; here the add and subtract controls are Buttons, not ImageViews, and
					// at 99 the add-bike button is disabled and dimmed.
					if (activity.getViewModel().currentPosition < 99) {
						activity.getViewModel().getClass();
						activity.getViewModel().currentPosition++;
						int count = activity.getViewModel().currentPosition;
						String addBikeText = activity.getString(R.string.add_bike);
						PreconditionsUtil.checkNotNullWithSuffix(addBikeText, "getString(R.string.add_bike)");
						String bikeText = activity.getString(R.string.bike);
						PreconditionsUtil.checkNotNullWithSuffix(bikeText, "getString(R.string.bike)");
						String bikesText = activity.getString(R.string.bikes);
						PreconditionsUtil.checkNotNullWithSuffix(bikesText, "getString(R.string.bikes)");
						String manyBikesText = activity.getString(R.string.many_bikes);
						PreconditionsUtil.checkNotNullWithSuffix(manyBikesText, "getString(R.string.many_bikes)");
						TextView tvAddBike = (TextView) activity.findCachedView(ViewIds.tv_add_bike);
						PreconditionsUtil.checkNotNullWithSuffix(tvAddBike, "tv_add_bike");
						Button ivSubtractBike = (Button) activity.findCachedView(ViewIds.iv_subtract_bike);
						PreconditionsUtil.checkNotNullWithSuffix(ivSubtractBike, "iv_subtract_bike");
						UiUtils.updateCountLabel(count, addBikeText, bikeText, bikesText, manyBikesText, tvAddBike, ivSubtractBike);
					}
					if (activity.getViewModel().currentPosition == 99) {
						int ivAddBike = ViewIds.iv_add_bike;
						((Button) activity.findCachedView(ivAddBike)).setEnabled(false);
						((Button) activity.findCachedView(ivAddBike)).setAlpha(0.5F);
					}
					activity.updateButtonsEnabled();
					return;
				}
				case 6: {
					AddEditExtraProfileActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					// Same floor of 0 as for selectedIndex; e.g. 1 becomes 0, the add-bike button
					// is re-enabled and the label is redrawn for the count 0.
					if (activity.getViewModel().currentPosition > 0) {
						activity.getViewModel().currentPosition--;
						activity.getViewModel().getClass();
						int ivAddBike = ViewIds.iv_add_bike;
						((Button) activity.findCachedView(ivAddBike)).setEnabled(true);
						((Button) activity.findCachedView(ivAddBike)).setAlpha(1.0F);
						int count = activity.getViewModel().currentPosition;
						String addBikeText = activity.getString(R.string.add_bike);
						PreconditionsUtil.checkNotNullWithSuffix(addBikeText, "getString(R.string.add_bike)");
						String bikeText = activity.getString(R.string.bike);
						PreconditionsUtil.checkNotNullWithSuffix(bikeText, "getString(R.string.bike)");
						String bikesText = activity.getString(R.string.bikes);
						PreconditionsUtil.checkNotNullWithSuffix(bikesText, "getString(R.string.bikes)");
						String manyBikesText = activity.getString(R.string.many_bikes);
						PreconditionsUtil.checkNotNullWithSuffix(manyBikesText, "getString(R.string.many_bikes)");
						TextView tvAddBike = (TextView) activity.findCachedView(ViewIds.tv_add_bike);
						PreconditionsUtil.checkNotNullWithSuffix(tvAddBike, "tv_add_bike");
						Button ivSubtractBike = (Button) activity.findCachedView(ViewIds.iv_subtract_bike);
						PreconditionsUtil.checkNotNullWithSuffix(ivSubtractBike, "iv_subtract_bike");
						UiUtils.updateCountLabel(count, addBikeText, bikeText, bikesText, manyBikesText, tvAddBike, ivSubtractBike);
					}
					activity.updateButtonsEnabled();
					return;
				}
				case 7: {
					AddEditExtraProfileActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					// A null profile means there is nothing to delete: the overlay stays hidden,
					// the dialog is still dismissed and no request is sent.
					Profile profile = activity.getViewModel().profile;
					// When a profile is loaded, the progress overlay blocks input before the
					// confirm dialog is closed and the request is sent.
					if (profile != null) {
						activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar_profile));
					}
					// The dialog was stored by the delete action in ProfileActions; it may be
					// null, so it is dismissed only when present.
					Dialog dialog = activity.permissionDialog;
					if (dialog != null) {
						dialog.dismiss();
					}
					if (profile != null) {
						UserListViewModel viewModel = activity.getViewModel();
						viewModel.getClass();
						AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
						ImkaApi httpServices = viewModel.httpServices;
						// The bundle supplies both the profile DAO and the current-profile DAO,
						// which go to the callback together with the deleted profile.
						ProfileDaoBundle profileDaoBundle = viewModel.addEditExtraProfileRepository;
						ProfileDao profileDao = profileDaoBundle.profileDao;
						CurrentProfileDao currentProfileDao = profileDaoBundle.currentProfileDao;
						c0_2 errorMsg = viewModel.usersLiveData;
						PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
						PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
						PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
						PreconditionsUtil.checkNotNullParam(currentProfileDao, "currentProfileDao");
						PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
						// The body is a single-key object, e.g. {"profileId":12} for a profile
						// with id 12.
						JSONObject object = new JSONObject();
						object.put("profileId", profile.getId());
						String json = object.toString();
						PreconditionsUtil.checkNotNullWithSuffix(json, "userIdJson.toString()");
						RequestSigner signer = RequestSigner.defaultInstance;
						String keyComms = String.valueOf(authorizeApplication.getKeyComms());
						RequestName deleteProfile = RequestName.deleteProfile;
						// Unlike add and update, this uses buildAuthorizeUrl without the
						// requestTemp arguments; MultiModeCallback gets mode 5.
						WorkUtils.createApiCall(authorizeApplication, deleteProfile, json, WorkUtils.buildAuthorizeUrl(authorizeApplication, signer, deleteProfile, json, keyComms), httpServices)
									 .enqueue(new MultiModeCallback(activity, errorMsg, profile, profileDao, currentProfileDao, 5));
					}
					return;
				}
				// Kind 8, the delete dialog's cancel button, and any other unmatched kind only
				// close the dialog, like kind 1.
				default: {
					BasedActivity activity = this.activity;
					int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
					PreconditionsUtil.checkNotNullParam(activity, "this$0");
					activity.dismissPermissionDialog();
					return;
				}
			}
		} catch (Throwable throwable) {
			// sneakyThrow always throws the caught throwable itself, so this throw never executes
			// and only ends the statement for the compiler.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The activity is checked for null only when a click is handled, under the name this$0.
	 */
	public ProfileClickListener(AddEditExtraProfileActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	// Rethrows a checked exception (e.g. from JSONObject.put) without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
