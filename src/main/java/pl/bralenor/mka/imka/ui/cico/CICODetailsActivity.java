/*
 * Runs the CICO start screen. onCreate wires debounced clicks on the back, arrows and photo icons
 * through CICODetailsDispatcher selectors, observes the view model's result LiveData, shows the
 * slide caption, and hands the slide_to_confirm SeekBar to SlideBarController, whose completed
 * slide reaches onSlideChanged. The stored authorization type then decides whether
 * loadBeaconCourse runs at once or a biometric prompt comes first, with its outcome handled in
 * onResult. loadBeaconCourse builds a BeaconEntityExt from a fixed JSON course and replaces the
 * store's beacon rows with it. The view model is created lazily, and views are remembered by
 * findCachedViewById.
 */
package pl.bralenor.mka.imka.ui.cico;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import app.viewmodel.CICODetailsViewModel;

import provider.ValueSource;

import proto.PreconditionsUtil;

import java.util.Date;
import java.util.LinkedHashMap;

import adapter.ProfileSelectionListener;

import ids.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay;
import pl.bralenor.mka.imka.enum_.CICOActionType;
import pl.bralenor.mka.imka.enum_.CustomerCICOAuthorizationTypeEnum;
import pl.bralenor.mka.imka.response.cico.CICOBeaconCourseResponse;
import pl.bralenor.mka.imka.response.cico.CourseData;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.dispatch.ResultDispatcher;

import app.ui.SlideBarController;
import app.ui.SlideBarListener;
import app.ui.UiUtils;

import com.google.gson.Gson;

import app.di3.CicoStore;

import auth.AuthCallback;
import auth.BiometricAuthCallback;

import app.cico.CICODetailsDispatcher;

import converters.IntegerListConverter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CICODetailsActivity extends BasedActivity implements ProfileSelectionListener, SlideBarListener, AuthCallback {

    /**
     * Assigned in onCreate. onResult's failure branch needs it and raises a lateinit error if it
     * is still null.
     */
    public SlideBarController seekBarUtil;

    public final Lazy lazyViewModel;
    
    public CICODetailsActivity() {
        // Selector 0 makes the dispatcher the view model initializer; onCreate uses selectors 1 to
        // 3 for the three icon clicks.
        CICODetailsDispatcher initializer = new CICODetailsDispatcher(this, 0);

        this.lazyViewModel = LazyKt.lazy(initializer);
    }

    /**
     * Formats the slide_to_start_cico caption with the selected profile's name, or with the
     * main_profile string when no profileDisplay is set. For example, a profile named "Work" gives
     * the format the argument "Work".
     */
    public final void showSlideToStartText() {
        TextView textView = (TextView)findCachedViewById(ViewIds.tv_start_cico);
        String string;

        if (getViewModel().profileDisplay != null) {
            Object[] objectArgs2 = new Object[1];
            ProfileDisplay profileDisplay = getViewModel().profileDisplay;

            Profile profile;
            String name;

            // profileDisplay is read again and checked for null a second time. A display that has
            // no profile passes null as the format argument instead of falling back to
            // main_profile.
            if (profileDisplay != null && (profile = profileDisplay.getProfile()) != null) {
                name = profile.getName();
            } else {
                name = null;
            }

            objectArgs2[0] = name;

            string = getString(R.string.slide_to_start_cico, objectArgs2);
            // The check rejects a null getString result; the second argument is only the text put
            // into the failure message.
            PreconditionsUtil.checkNotNullWithSuffix(string, "{\n            getString(\u2026e\n            )\n        }");
        } else {
            Object[] objectArgs = {
                    getString(R.string.main_profile)
            };
            String string2 = getString(R.string.slide_to_start_cico, objectArgs);
            PreconditionsUtil.checkNotNullWithSuffix(string2, "{\n            getString(\u2026)\n            )\n        }");
            string = string2;
        }
        textView.setText(string);
    }

    /**
     * Parses a fixed course response, stores it as the only beacon entity with check-in stop 2,
     * check-out and next stop 7, and the current time as check-in time. If the response carries no
     * course, only fetchInitSettings runs and nothing is written.
     */
    public final void loadBeaconCourse() {
        CICODetailsViewModel viewModel = getViewModel();
        viewModel.getClass();
        // Gson maps the JSON into CICOBeaconCourseResponse. getData can return null, which the
        // next lines turn into a null course.
        CICOBeaconCourseResponse mock2 = (CICOBeaconCourseResponse) new Gson().fromJson("{\"result\":{\"code\":0},\"data\":{\"course\":{\"stopList\":[{\"departureTime\":\"16:12\",\"name\":\"Krak\u00f3w G\u0142\u00f3wny\",\"id\":2},{\"departureTime\":\"16:18\",\"name\":\"Krak\u00f3w Batowice\",\"id\":22},{\"departureTime\":\"16:23\",\"name\":\"Zast\u00f3w\",\"id\":59},{\"departureTime\":\"16:26\",\"name\":\"Baran\u00f3wka\",\"id\":10},{\"departureTime\":\"16:29\",\"name\":\"\u0141uczyce\",\"id\":38},{\"departureTime\":\"16:32\",\"name\":\"Goszcza\",\"id\":17},{\"departureTime\":\"16:35\",\"name\":\"Nied\u017awied\u017a\",\"id\":40},{\"departureTime\":\"16:39\",\"name\":\"S\u0142omniki Miasto\",\"id\":47},{\"departureTime\":\"16:41\",\"name\":\"S\u0142omniki\",\"id\":46},{\"departureTime\":\"16:44\",\"name\":\"Smrok\u00f3w\",\"id\":48},{\"departureTime\":\"16:48\",\"name\":\"Szczepanowice\",\"id\":53},{\"departureTime\":\"16:51\",\"name\":\"Kamie\u0144czyce\",\"id\":19},{\"departureTime\":\"16:54\",\"name\":\"Miech\u00f3w\",\"id\":39},{\"departureTime\":\"16:58\",\"name\":\"Dziad\u00f3wki\",\"id\":16},{\"departureTime\":\"17:02\",\"name\":\"Tunel\",\"id\":9},{\"departureTime\":\"17:06\",\"name\":\"Koz\u0142\u00f3w\",\"id\":6},{\"departureTime\":\"17:11\",\"name\":\"Klimont\u00f3w\",\"id\":7},{\"departureTime\":\"17:16\",\"name\":\"S\u0119dzisz\u00f3w\",\"id\":8}],\"tickets\":[{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":true,\"price\":\"80.00\",\"discount\":5,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"1\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"53.60\",\"discount\":201,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"72\",\"operatorId\":1},{\"id\":\"38\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"0.00\",\"discount\":207,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"77\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"39.20\",\"discount\":203,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"67\",\"operatorId\":1},{\"id\":\"99\",\"operatorId\":1},{\"id\":\"63\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"4.00\",\"discount\":206,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"79\",\"operatorId\":1},{\"id\":\"84\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"17.60\",\"discount\":204,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"73\",\"operatorId\":1},{\"id\":\"78\",\"operatorId\":1},{\"id\":\"83\",\"operatorId\":1},{\"id\":\"87\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"40.80\",\"discount\":301,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"80\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"50.40\",\"discount\":202,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"57\",\"operatorId\":1},{\"id\":\"71\",\"operatorId\":1},{\"id\":\"74\",\"operatorId\":1},{\"id\":\"75\",\"operatorId\":1},{\"id\":\"82\",\"operatorId\":1},{\"id\":\"85\",\"operatorId\":1},{\"id\":\"88\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"5.60\",\"discount\":205,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"95\",\"operatorId\":1}]},{\"ticketTypeCategory\":\"PERSONS_TRANSPORT\",\"normalTicket\":false,\"price\":\"56.00\",\"discount\":1701,\"currency\":\"PLN\",\"discountRights\":[{\"id\":\"39\",\"operatorId\":1}]}],\"iconType\":\"TRAIN\",\"lineName\":\"SKA2\",\"tariffId\":134,\"id\":105946,\"routeName\":\"Krak\u00f3w G\u0142\u00f3wny - Miech\u00f3w - S\u0119dzisz\u00f3w\"}}}", CICOBeaconCourseResponse.class);
        BeaconEntityExt dbBeaconCourse = new BeaconEntityExt();
        // The relation is fixed at 1 for every entity written here.
        dbBeaconCourse.setRelation(1L);
        CourseData data = mock2.getData();
        dbBeaconCourse.setCourse(data != null ? data.getCourse() : null);
        if (dbBeaconCourse.getCourse() == null) {
            CICODetailsViewModel.fetchInitSettings();
            throw null;
        }
        dbBeaconCourse.setNextStop((long) 7);
        // The store is taken from the view model resolved at the top of the method, so no second
        // lazy lookup is needed.
        CicoStore store = viewModel.store;
        store.getClass();
        dbBeaconCourse.setCiStopId(2L);
        // Check-in time is epoch milliseconds taken when the entity is built, just before it is
        // stored.
        dbBeaconCourse.setCiTime(new Date().getTime());
        dbBeaconCourse.setCoStopId(7L);
        // deleteAll runs before insert, so the table holds only the entity just built.
        store.beaconEntityExtDao.deleteAll();
        store.beaconEntityExtDao.insert(dbBeaconCourse);
        CICODetailsViewModel.fetchInitSettings();
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cico_details);
        ImageView imageView = (ImageView) findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix(imageView, "iv_back");
        // All three icons use debounced listeners, so rapid repeated taps are filtered before they
        // reach the dispatcher.
        UiUtils.setDebouncedClickListener(imageView, new CICODetailsDispatcher(this, 1));
        ImageView imageView2 = (ImageView) findCachedViewById(ViewIds.ic_arrows);
        PreconditionsUtil.checkNotNullWithSuffix(imageView2, "ic_arrows");
        UiUtils.setDebouncedClickListener(imageView2, new CICODetailsDispatcher(this, 2));
        ImageView imageView3 = (ImageView) findCachedViewById(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(imageView3, "iv_photo");
        UiUtils.setDebouncedClickListener(imageView3, new CICODetailsDispatcher(this, 3));
        // Observing with this activity as lifecycle owner means results are delivered only while
        // the activity is active; selector 4 picks the handling inside ResultDispatcher.
        getViewModel()._resultLiveData.observe(this, new ResultDispatcher(this, 4));
        // The caption is set before the slider is wired, so it is already showing when the user
        // can start sliding.
        showSlideToStartText();
        SeekBar seekBar = (SeekBar) findCachedViewById(ViewIds.slide_to_confirm);
        PreconditionsUtil.checkNotNullWithSuffix(seekBar, "slide_to_confirm");
        // This activity fills both remaining arguments; as the SlideBarListener it receives
        // onSlideChanged when the slide changes state.
        this.seekBarUtil = new SlideBarController(seekBar, this, this);
        UiUtils.setTouchListeners((ImageView) findCachedViewById(ViewIds.iv_back),
                (ImageView) findCachedViewById(ViewIds.ic_arrows));
    }

    /**
     * Saves the chosen profile id through the view model, then reloads the photo so the image
     * follows the new selection.
     */
    @Override
    public final void onProfileSelected(Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        getViewModel().saveCurrentProfile(profile.getId());
        ImageView profileImage = (ImageView) findCachedViewById(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(profileImage, "iv_photo");
        loadProfilePicture(profileImage, getViewModel(), this, true);
    }

    /**
     * Only z true is handled; false leaves the screen unchanged.
     */
    @Override
    public final void onSlideChanged(boolean z) {
        if (z) {
            // When the provider has no value, the type falls back to the NONE value, so a missing
            // setting means no biometric step.
            Object valueOrNull = ((ValueSource) getViewModel().store.authTypeProvider).getValue();
            if (valueOrNull == null) {
                valueOrNull = Integer.valueOf(CustomerCICOAuthorizationTypeEnum.NONE.getValue());
            }
            boolean z2 = true;
            // Biometrics are used only for the two BIOMETRIC_START_END types, and only when
            // canAuthenticate returns 0 (BIOMETRIC_SUCCESS). For example, BIOMETRIC_START_END on a
            // device with no enrolled biometrics gives a nonzero result, so z2 stays true.
            if ((PreconditionsUtil.equalsNullable(valueOrNull, Integer.valueOf(CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END.getValue()))
                    || PreconditionsUtil.equalsNullable(valueOrNull, Integer.valueOf(CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END_CONFIRM_PAY.getValue())))
                    && BiometricManager.from(this).canAuthenticate() == 0) {
                z2 = false;
            }
            // Without biometric authorization the course is loaded right away.
            if (z2) {
                loadBeaconCourse();
                throw null;
            }
            // Before the prompt opens, the thumb shows the start icon and the start controls are
            // hidden, so the user cannot slide again while authenticating.
            SeekBar seekBar = (SeekBar) findCachedViewById(ViewIds.slide_to_confirm);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cico_start, getTheme());
            PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
            seekBar.setThumb(drawable);
            CICOActionType action = CICOActionType.START_CICO;
            setStartControlsVisible(false);
            // The callback carries this activity and the START_CICO action so the outcome can be
            // matched to the step that asked for it.
            biometric.BiometricHelper.authenticate(this, new BiometricAuthCallback(this, action), true, null);
        }
    }

    /**
     * On success the thumb switches to the stop icon and the course is loaded. On failure the
     * slide controller is re-enabled, progress is reset to 3, the start controls are shown again
     * and the start icon is restored.
     */
    @Override
    public final void onResult(boolean result, CICOActionType action) {
        if (result) {
            SeekBar sSeekBar = (SeekBar) findCachedViewById(ViewIds.slide_to_confirm);
            if (sSeekBar != null) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_cico_stop, getTheme());
                PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                sSeekBar.setThumb(drawable);
            }
            loadBeaconCourse();
            throw null;
        } else {
            SlideBarController slideBarController = this.seekBarUtil;
            if (slideBarController != null) {
                // Setting isActive back to true lets the controller react to a new slide after a
                // failed or cancelled authentication.
                slideBarController.isActive = true;
                ((SeekBar)findCachedViewById(ViewIds.slide_to_confirm)).setProgress(3);
                setStartControlsVisible(true);

                SeekBar sSeekBar2 = (SeekBar) findCachedViewById(ViewIds.slide_to_confirm);
                if (sSeekBar2 != null) {
                    Drawable drawable2 = getResources().getDrawable(R.drawable.ic_cico_start, getTheme());
                    PreconditionsUtil.checkNotNullWithSuffix(drawable2, "{\n            context.re\u2026 context.theme)\n        }");
                    sSeekBar2.setThumb(drawable2);
                }
            } else {
                PreconditionsUtil.throwLateinitError("seekBarUtil");
                throw null;
            }
        }
    }

    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Same lookup as elsewhere: ids are boxed as keys, and a missing view is not cached, so each
     * later call searches the layout again.
     */
    public final View findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View)linkedHashMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * The first call runs the CICODetailsDispatcher initializer; every later call returns that
     * same view model.
     */
    public final CICODetailsViewModel getViewModel() {
        return (CICODetailsViewModel)lazyViewModel.getValue();
    }

    public final void setStartControlsVisible(boolean z) {
        // 0 is View.VISIBLE and 8 is View.GONE. All three views follow z the same way, so false
        // hides the caption, the start arrow and tv_max_const.
        int i = z ? 0 : 8;
        ((TextView)findCachedViewById(ViewIds.tv_start_cico)).setVisibility(i);
        ((ImageView)findCachedViewById(ViewIds.iv_arrow_start)).setVisibility(i);
        ((TextView)findCachedViewById(ViewIds.tv_max_const)).setVisibility(!z ? 8 : 0);
    }

    /**
     * The photo is reloaded on every resume, so a profile changed on another screen shows up when
     * the user returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImageView profileImage = (ImageView) findCachedViewById(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullWithSuffix(profileImage, "iv_photo");
        loadProfilePicture(profileImage, getViewModel(), this, true);

    }

    public static final int NO_VALUE = 0;
}
