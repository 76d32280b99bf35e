/*
 * Runs the actions of the extra-profile editor as one no-argument function whose integer kind
 * picks the action. Kind 0 builds the screen's UserListViewModel. The other kinds open the delete
 * confirmation, pass back navigation to the activity, open the user editor, or send a profile. To
 * send, they build a Profile from the name field, the view model's counters and the user adapter,
 * then queue it as a signed add or update request that AddProfileCallback answers.
 */
package app.profile.listeners;

import app.ui.adapter.MixedItemAdapter;
import api.ImkaApi;
import app.api.callback.AddProfileCallback;
import app.billing.RequestSigner;
import app.db.ProfileDao;
import app.dialog.DeleteProfileDialog;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.profile.vm.UserListViewModel;
import app.ui.ids.ViewIds;
import kotlin.collections.CollectionsKt;
import app.work.WorkUtils;
import androidx.lifecycle.ViewModelProvider;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.PreconditionsUtil;

import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

public final class ProfileActions extends Lambda implements Function0 {
	/**
	 * Chooses the action: 0 view model, 1 delete dialog, 2 discard-or-finish, 3 add profile, 4
	 * open user editor, any other value update profile.
	 */
	public final int kind;
	public final AddEditExtraProfileActivity activity;

	/**
	 * Only kind 0 returns a real value, the activity-scoped view model; every other kind runs
	 * runAction and returns Unit.INSTANCE to fit the Function0 contract.
	 */
	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				BasedActivity activity = this.activity;
				return (UserListViewModel)new ViewModelProvider(activity, activity.getViewModelFactory()).get(UserListViewModel.class);
			}
			case 1:
				runAction();
				return Unit.INSTANCE;
			case 2:
				runAction();
				return Unit.INSTANCE;
			case 3:
				runAction();
				return Unit.INSTANCE;
			case 4:
				runAction();
				return Unit.INSTANCE;
			default:
				runAction();
				return Unit.INSTANCE;
		}
	}

	/**
	 * Holds the side-effecting kinds; kind 0 has no case here and would land in the update branch,
	 * so it must only go through invoke.
	 */
	public final void runAction() {
		int kind = this.kind;
		String nullName = null;
		switch (kind) {
			case 1: {
				AddEditExtraProfileActivity activity = this.activity;
				int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
				activity.getClass();
				// Kind 7 is the confirm button, which sends the delete request; kind 8 reaches
				// that listener's default branch and only closes the dialog.
				ProfileClickListener yesListener = new ProfileClickListener(activity, 7);
				ProfileClickListener noListener = new ProfileClickListener(activity, 8);
				String deletingProfileText = activity.getString(R.string.deleting_profile);
				PreconditionsUtil.checkNotNullWithSuffix(deletingProfileText, "getString(R.string.deleting_profile)");
				Object[] os = new Object[1];
				Profile profile = activity.getViewModel().profile;
				// Without a loaded profile the message is formatted with a null name instead of
				// failing.
				os[0] = profile != null ? profile.getName() : nullName;
				String deleteProfileInfoText = activity.getString(R.string.delete_profile_info, os);
				// The dialog is stored in activity.permissionDialog, where the confirm listener
				// finds it and dismisses it.
				PreconditionsUtil.checkNotNullWithSuffix(deleteProfileInfoText, "getString(\n             \u2026ofile?.name\n            )");
				(activity.permissionDialog = new DeleteProfileDialog(activity, yesListener, noListener, deletingProfileText, deleteProfileInfoText, null, null, 224)).show();
				return;
			}
			case 2: {
				AddEditExtraProfileActivity activity = this.activity;
				int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
				activity.confirmDiscardOrFinish();
				return;
			}
			case 3: {
				AddEditExtraProfileActivity activity = this.activity;
				int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
				activity.blockUI((RelativeLayout)activity.findCachedView(ViewIds.progressbar_profile));
				UserListViewModel viewModel = activity.getViewModel();
				String profileNameText = String.valueOf(((KeyboardEditText)activity.findCachedView(ViewIds.et_entry_profile_name)).getText());
				MixedItemAdapter adapter = activity.profileUserAdapter;
				if (adapter == null) {
					// An unset adapter raises the lateinit error; throw null is never reached and
					// only tells the compiler that the branch ends.
					PreconditionsUtil.throwLateinitError("profileUserAdapter");
					throw null;
				}
				// The users are the values of the adapter's groups map, copied into a new list so
				// later changes to the map do not alter the profile being sent.
				List userList = CollectionsKt.toList(((Map)adapter.groups).values());
				viewModel.getClass();
				String profileName = viewModel.profileName;
				String nameOrNull = profileName != null ? profileName : null;
				Boolean master = Boolean.FALSE;
				Integer selectedIndex = viewModel.selectedIndex;
				Integer currentPosition = viewModel.currentPosition;
				Integer loadingState = viewModel.loadingState;
				// A new profile always has id 0 and master false; e.g. name Home with
				// selectedIndex 2 and currentPosition 1 gives Profile(0, Home, false, 2, 1, users,
				// loadingState, profileName).
				Profile profile = new Profile(0L, profileNameText, master, selectedIndex, currentPosition, userList, loadingState, nameOrNull);
				AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
				ImkaApi httpServices = viewModel.httpServices;
				ProfileDao profileDao = viewModel.addEditExtraProfileRepository.profileDao;
				c0_2 errorMsg = viewModel.usersLiveData;
				PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
				PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
				PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
				PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
				String profileJson = new Gson().toJson(profile);
				RequestSigner signer = RequestSigner.defaultInstance;
				String keyComms = String.valueOf(authorizeApplication.getKeyComms());
				RequestName addProfile = RequestName.addProfile;
				// The same JSON string serves as the body and goes into the signed authorize URL
				// together with the keyComms value; AddProfileCallback gets mode 0 here and 1 in
				// the update branch.
				WorkUtils.createApiCall(authorizeApplication, addProfile, profileJson, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, profileJson, "requestTemp", signer, addProfile, profileJson, keyComms), httpServices)
				.enqueue(new AddProfileCallback(activity, errorMsg, profile, profileDao, 0));
				return;
			}
			case 4: {
				AddEditExtraProfileActivity activity = this.activity;
				int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
				// 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, set as both flags and mask,
				// so the window ignores touches while the user editor starts.
				activity.getWindow().setFlags(16, 16);
				// The result comes back to the activity's onActivityResult under request code
				// 1047.
				activity.startActivityForResult(new Intent(activity, AddEditUserActivity.class), 1047);
				return;
			}
			// Any kind not matched above, normally 5, updates the loaded profile; it keeps that
			// profile's id and master flag.
			default: {
				AddEditExtraProfileActivity activity = this.activity;
				int defaultIndex = AddEditExtraProfileActivity.DEFAULT_INDEX;
				activity.blockUI((RelativeLayout)activity.findCachedView(ViewIds.progressbar_profile));
				UserListViewModel viewModel = activity.getViewModel();
				String profileNameText = String.valueOf(((KeyboardEditText)activity.findCachedView(ViewIds.et_entry_profile_name)).getText());
				MixedItemAdapter adapter = activity.profileUserAdapter;
				if (adapter == null) {
					PreconditionsUtil.throwLateinitError("profileUserAdapter");
					throw null;
				}
				List userList = CollectionsKt.toList(((Map)adapter.groups).values());
				viewModel.getClass();
				String profileName = viewModel.profileName;
				String nameOrNull = profileName != null ? profileName : null;
				Profile existingProfile = viewModel.profile;
				// A null profile fails this check, so the update path works only after a profile
				// has been loaded into the view model.
				PreconditionsUtil.checkNotNull(existingProfile);
				long id = existingProfile.getId();
				Profile masterProfile = viewModel.profile;
				PreconditionsUtil.checkNotNull(masterProfile);
				Boolean master = masterProfile.getMaster();
				Integer selectedIndex = viewModel.selectedIndex;
				Integer currentPosition = viewModel.currentPosition;
				Integer loadingState = viewModel.loadingState;
				Profile profile = new Profile(id, profileNameText, master, selectedIndex, currentPosition, userList, loadingState, nameOrNull);
				AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
				ImkaApi httpServices = viewModel.httpServices;
				ProfileDao profileDao = viewModel.addEditExtraProfileRepository.profileDao;
				c0_2 errorMsg = viewModel.usersLiveData;
				PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
				PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
				PreconditionsUtil.checkNotNullParam(profileDao, "profileDao");
				PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
				String profileJson;
				// The master profile is sent without its picture.
				if (PreconditionsUtil.equalsNullable(profile.getMaster(), Boolean.TRUE)) {
					Profile profileCopy = profile.copy();
					profileCopy.setPicture(null);
					profileJson = new Gson().toJson(profileCopy);
				} else {
					profileJson = new Gson().toJson(profile);
				}
				RequestSigner signer = RequestSigner.defaultInstance;
				String keyComms = String.valueOf(authorizeApplication.getKeyComms());
				RequestName updateProfile = RequestName.updateProfile;
				// Signed and queued the same way as the add branch, but with
				// RequestName.updateProfile.
				WorkUtils.createApiCall(authorizeApplication, updateProfile, profileJson, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, profileJson, "requestTemp", signer, updateProfile, profileJson, keyComms), httpServices)
				.enqueue(new AddProfileCallback(activity, errorMsg, profile, profileDao, 1));
				return;
			}
		}
	}

	public ProfileActions(AddEditExtraProfileActivity activity, int kind) {
		super(0);
		this.kind = kind;
		this.activity = activity;
	}
}
