/*
 * Drives a slide-to-confirm screen for starting or stopping CICO around a lazily built
 * CICOInformationViewModel. onCreate copies the beacon, cost, profile name and currency from the
 * launching Intent into the view model. It then shows either the start layout with the maximum
 * cost or the stopping layout, and sets up a two-page pager with route and tariff tabs.
 * SlideBarController wraps the SeekBar with this activity as listener, and onSlideChanged either
 * runs performCicoAction, which calls BiometricHelper with a BiometricAuthCallback, or acts at
 * once when needsAuthentication() is true. onResult moves the bar and labels to the next state on
 * success or restores them on failure; a stop that goes through publishes a timestamp on
 * Registry.components and closes the screen.
 */
package pl.bralenor.mka.imka.ui.cico;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.biometric.s_2;
import androidx.fragment.app.FragmentManager;

import app.cico.CICOInformationDispatcher;
import app.cico.CICOPagerAdapter;
import app.cico.sheets.BusRouteFragment;
import app.cico.sheets.CicoRouteSheet;
import app.holder.Registry;
import app.ui.SlideBarController;
import app.ui.SlideBarListener;
import app.ui.UiUtils;
import app.values.OffsetValue;
import app.vision.TextSpanUtils;
import auth.AuthCallback;
import auth.BiometricAuthCallback;
import app.viewmodel.CICOInformationViewModel;
import provider.ValueSource;
import views.ViewIds;
import proto.BuildFlags;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.material.tabs.TabLayout;

import java.util.Date;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.enum_.CICOActionType;
import pl.bralenor.mka.imka.enum_.CustomerCICOAuthorizationTypeEnum;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.viewPager.ViewPagerNoSwipe;

public final class CICOInformationActivity extends BasedActivity implements SlideBarListener, AuthCallback {
    /**
     * Lazy holder for CICOInformationViewModel; getInformationViewModel gets the same instance on
     * every call after the first one builds it.
     */
    public final Lazy viewModel;

    public LinkedHashMap viewCache;

    /**
     * Built in onCreate and null until then; onResult and showStoppingState null-check it before
     * setting isActive.
     */
    public SlideBarController slideController;

    public final CICOInformationViewModel getInformationViewModel() {
        return (CICOInformationViewModel) viewModel.getValue();
    }

    public CICOInformationActivity() {
        super();
        viewCache = new LinkedHashMap();
        viewModel = LazyKt.lazy(new CICOInformationDispatcher(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_i_c_o_informations);

        int slide_to_confirm = ViewIds.slide_to_confirm;
        SeekBar seekBar = (SeekBar) findCachedView(slide_to_confirm);
        BuildFlags.checkNotNullWithSuffix(seekBar, "slide_to_confirm");
        // The SeekBar must be found first; the activity fills both remaining constructor
        // arguments.
        slideController = new SlideBarController(seekBar, this, this);

        // Launch extras are copied into the view model before anything reads them. A missing cost
        // becomes 0.0, and a missing beacon, profile name or currency becomes null.
        getInformationViewModel().beacon = (BeaconEntityExt) (Object) getIntent().getParcelableExtra("beacon");
        getInformationViewModel().cost = getIntent().getDoubleExtra("cost", Double.valueOf(0.0d).doubleValue());
        getInformationViewModel().profileName = getIntent().getStringExtra("profile_name");
        CICOInformationViewModel informationViewModel = getInformationViewModel();
        getIntent().getIntExtra("tickets_count", 0);
        informationViewModel.getClass();

        getInformationViewModel().currency = getIntent().getStringExtra("currency");
        BeaconEntityExt beaconEntity = getInformationViewModel().beacon;
        // A beacon with a ciStopId opens straight in the stopping layout; a null beacon or a null
        // ciStopId shows the start layout with the maximum cost.
        if ((beaconEntity != null ? beaconEntity.getCiStopId() : null) != null) {
            showStoppingState(false);
        } else {
            // The cost goes through String.valueOf first, so 4.5 becomes "4.5" before formatCash.
            // The label joins max_cost, the amount and the currency with spaces, and the " amount
            // currency" tail is passed along with the bold StyleSpan.
            String formatCash = UiUtils.formatCash(String.valueOf(getInformationViewModel().cost));
            String string = getString(R.string.max_cost);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            int tv_max_const = ViewIds.tv_max_const;
            TextView textView = (TextView) findCachedView(tv_max_const);
            BuildFlags.checkNotNull(textView);
            TextSpanUtils.setSpannedText(textView, string + " " + formatCash + " " + getInformationViewModel().currency, " " + formatCash + " " + getInformationViewModel().currency, styleSpan, 12);
            int tv_start_cico = ViewIds.tv_start_cico;
            TextView textView2 = (TextView) findCachedView(tv_start_cico);
            // The profile name is the format argument of slide_to_start_cico.
            String string2 = getString(R.string.slide_to_start_cico, getInformationViewModel().profileName);
            textView2.setText(string2);
        }
        int viewpager = ViewIds.viewpager;
        ViewPagerNoSwipe viewPagerNoSwipe = (ViewPagerNoSwipe) findCachedView(viewpager);
        BuildFlags.checkNotNullWithSuffix(viewPagerNoSwipe, "viewpager");

        FragmentManager supportFragmentManager = r2();
        BuildFlags.checkNotNullWithSuffix(supportFragmentManager, "supportFragmentManager");
        // Page order follows the addFragment calls, route first and tariff second;
        // setupWithViewPager then links the TabLayout to this pager.
        CICOPagerAdapter cICOPagerAdapter = new CICOPagerAdapter(supportFragmentManager);
        BusRouteFragment busRouteFragment = new BusRouteFragment();
        String route = getString(R.string.route);
        BuildFlags.checkNotNullWithSuffix(route, "getString(R.string.route)");
        cICOPagerAdapter.addFragment(busRouteFragment, route);
        CicoRouteSheet cicoRouteSheet = new CicoRouteSheet();
        String tariff = getString(R.string.tariff);
        BuildFlags.checkNotNullWithSuffix(tariff, "getString(R.string.tariff)");
        cICOPagerAdapter.addFragment(cicoRouteSheet, tariff);
        viewPagerNoSwipe.setAdapter(cICOPagerAdapter);
        ((TabLayout) findCachedView(ViewIds.tabs)).setupWithViewPager((ViewPagerNoSwipe) findCachedView(viewpager));
        ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        BuildFlags.checkNotNullWithSuffix(iv_back, "iv_back");
        // Back uses dispatcher argument 1; argument 0 built the view model.
        UiUtils.setDebouncedClickListener(iv_back, new CICOInformationDispatcher(this, 1));
        ImageView iv_back2 = (ImageView) findCachedView(ViewIds.iv_back);
        UiUtils.setTouchListeners(iv_back2);
    }

    /**
     * z picks the action: true is START_CICO and false is STOP_CICO. When needsAuthentication() is
     * false, the thumb switches to that action's icon and performCicoAction runs. When it is true,
     * a start goes to showStoppingState(true), and a stop publishes the current time on
     * Registry.components and finishes, both without performCicoAction.
     */
    @Override
    public final void onSlideChanged(boolean z) {
        CICOActionType cICOActionType;
        if (z) {
            if (needsAuthentication()) {
                showStoppingState(true);
                return;
            }
            int slide_to_confirm = ViewIds.slide_to_confirm;
            SeekBar seekBar = (SeekBar) findCachedView(slide_to_confirm);
            int i = R.drawable.ic_cico_start;
            Drawable drawable = getResources().getDrawable(i, getTheme());
            BuildFlags.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
            seekBar.setThumb(drawable);
            cICOActionType = CICOActionType.START_CICO;
        } else if (needsAuthentication()) {
            long time = new Date().getTime();
            Registry.components.onNext(new OffsetValue(time));
            finish();
            return;
        } else {
            int slide_to_confirm2 = ViewIds.slide_to_confirm;
            SeekBar seekBar2 = (SeekBar) findCachedView(slide_to_confirm2);
            int i2 = R.drawable.ic_cico_stop;
            Drawable drawable2 = getResources().getDrawable(i2, getTheme());
            BuildFlags.checkNotNullWithSuffix(drawable2, "{\n            context.re\u2026 context.theme)\n        }");
            seekBar2.setThumb(drawable2);
            cICOActionType = CICOActionType.STOP_CICO;
        }
        performCicoAction(cICOActionType);
    }


    /**
     * z is the success flag for cICOActionType. On success after START, the thumb turns to the
     * stop icon and the stopping layout is shown. On success after STOP, the start thumb and
     * labels return and the screen closes. Any other action type does nothing on success.
     */
    @Override
    public final void onResult(boolean z, CICOActionType cICOActionType) {
        if (z) {
            if (cICOActionType == CICOActionType.START_CICO) {
                int slide_to_confirm = ViewIds.slide_to_confirm;
                SeekBar seekBar = (SeekBar) findCachedView(slide_to_confirm);
                int i = R.drawable.ic_cico_stop;
                Drawable drawable = getResources().getDrawable(i, getTheme());
                BuildFlags.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                seekBar.setThumb(drawable);
                showStoppingState(true);
                return;
            } else if (cICOActionType == CICOActionType.STOP_CICO) {
                int slide_to_confirm2 = ViewIds.slide_to_confirm;
                SeekBar seekBar2 = (SeekBar) findCachedView(slide_to_confirm2);
                int i2 = R.drawable.ic_cico_start;
                Drawable drawable2 = getResources().getDrawable(i2, getTheme());
                BuildFlags.checkNotNullWithSuffix(drawable2, "{\n            context.re\u2026 context.theme)\n        }");
                seekBar2.setThumb(drawable2);
                // The start labels are shown again before finish().
                setStartCicoVisible(true);
                // The current time in milliseconds goes out as an OffsetValue on
                // Registry.components before finish(), as on the stop path of onSlideChanged.
                long time = new Date().getTime();
                Registry.components.onNext(new OffsetValue(time));
                finish();
                return;
            } else {
                return;
            }
        }
        // A failed start restores the start layout: the controller is made active again, progress
        // goes to 3, and the start labels and start thumb come back.
        CICOActionType cICOActionType2 = CICOActionType.START_CICO;
        if (cICOActionType == cICOActionType2) {
            SlideBarController slideBarController = slideController;
            if (slideBarController != null) {
                slideBarController.isActive = true;
            }
            int slide_to_confirm3 = ViewIds.slide_to_confirm;
            SeekBar seekBar3 = (SeekBar) findCachedView(slide_to_confirm3);
            int i3 = 3;
            seekBar3.setProgress(i3);
            setStartCicoVisible(true);
            int slide_to_confirm4 = ViewIds.slide_to_confirm;
            SeekBar seekBar4 = (SeekBar) findCachedView(slide_to_confirm4);
            int i5 = R.drawable.ic_cico_start;
            Drawable drawable3 = getResources().getDrawable(i5, getTheme());
            BuildFlags.checkNotNullWithSuffix(drawable3, "{\n            context.re\u2026 context.theme)\n        }");
            seekBar4.setThumb(drawable3);
            return;
        }
        // A failed stop restores the stopping layout with the values showStoppingState(false) uses
        // (controller inactive, progress 89, stop thumb) and shows the end labels again.
        CICOActionType cICOActionType3 = CICOActionType.STOP_CICO;
        if (cICOActionType == cICOActionType3) {
            SlideBarController slideBarController2 = slideController;
            if (slideBarController2 != null) {
                slideBarController2.isActive = false;
            }
            int slide_to_confirm5 = ViewIds.slide_to_confirm;
            SeekBar seekBar5 = (SeekBar) findCachedView(slide_to_confirm5);
            int i6 = 89;
            seekBar5.setProgress(i6);
            setEndCicoVisible(true);
            int slide_to_confirm6 = ViewIds.slide_to_confirm;
            SeekBar seekBar6 = (SeekBar) findCachedView(slide_to_confirm6);
            int i8 = R.drawable.ic_cico_stop;
            Drawable drawable4 = getResources().getDrawable(i8, getTheme());
            BuildFlags.checkNotNullWithSuffix(drawable4, "{\n            context.re\u2026 context.theme)\n        }");
            seekBar6.setThumb(drawable4);
        }
    }

    /**
     * Sets the start text, start arrow and max-cost text together to 0 (View.VISIBLE) or 8
     * (View.GONE); performCicoAction hides them and the failed-start branch of onResult shows them
     * again.
     */
    public final void setStartCicoVisible(boolean z) {
        int i;
        TextView textView = (TextView) findCachedView(ViewIds.tv_start_cico);
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        textView.setVisibility(i);

        ImageView imageView = (ImageView) findCachedView(ViewIds.iv_arrow_start);
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        imageView.setVisibility(i);

        TextView textView2 = (TextView) findCachedView(ViewIds.tv_max_const);
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        textView2.setVisibility(i);
    }

    /**
     * Same VISIBLE/GONE toggle for the end arrow and end text.
     */
    public final void setEndCicoVisible(boolean z) {
        int i;
        ImageView imageView = (ImageView) findCachedView(ViewIds.iv_arrow_end);
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        imageView.setVisibility(i);

        TextView textView = (TextView) findCachedView(ViewIds.tv_end_cico);
        if (z) {
            i = 0;
        } else {
            i = 8;
        }
        textView.setVisibility(i);
    }

    // True when no biometric authorization type is set or the device cannot authenticate,
    // so the slide action is carried out without a biometric prompt.
    public final boolean needsAuthentication() {
        Object authorizationType = ((ValueSource) getInformationViewModel().authorizationType.source).getValue();
        // A missing authorization type counts as NONE.
        if (authorizationType == null) {
            authorizationType = Integer.valueOf(CustomerCICOAuthorizationTypeEnum.NONE.getValue());
        }
        // Worked through: NONE, or any value other than the two biometric types, makes the first
        // operand true, so the result is true and s_2.c(this).a() is never called.
        // BIOMETRIC_START_END or BIOMETRIC_START_END_CONFIRM_PAY make it false, and the result is
        // then true only if s_2.c(this).a() is non-zero.
        return (BuildFlags.equalsNullable(authorizationType, Integer.valueOf(CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END.getValue())) ? false
                : !BuildFlags.equalsNullable(authorizationType, Integer.valueOf(CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END_CONFIRM_PAY.getValue())))
                || s_2.c(this).a() != 0;
    }

    /**
     * Hides the labels of the action about to run, then calls BiometricHelper.authenticate with a
     * BiometricAuthCallback that carries this activity and the action type. The failure branches
     * of onResult show the hidden labels again. Any other action type hides nothing but still
     * starts authentication.
     */
    public final void performCicoAction(CICOActionType cICOActionType) {
        if (cICOActionType == CICOActionType.STOP_CICO) {
            setEndCicoVisible(false);
        } else if (cICOActionType == CICOActionType.START_CICO) {
            setStartCicoVisible(false);
        }
        biometric.BiometricHelper.authenticate(this, new BiometricAuthCallback(this, cICOActionType), true, null);
    }

    /**
     * Paints the whole seek-bar panel with the violet state background and swaps the labels to the
     * stop set: the start text, start arrow and max cost are hidden, and the end arrow and end
     * text are shown.
     */
    public final void showStoppingState(boolean z) {
        int whole_seek_bar_panel = ViewIds.whole_seek_bar_panel;
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(whole_seek_bar_panel);
        int i = R.drawable.bt_state_violet;
        Drawable drawable = getResources().getDrawable(i, getTheme());
        BuildFlags.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
        relativeLayout.setBackground(drawable);
        TextView textView = (TextView) findCachedView(ViewIds.tv_start_cico);
        textView.setVisibility(8);
        ImageView imageView = (ImageView) findCachedView(ViewIds.iv_arrow_end);
        imageView.setVisibility(0);
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.iv_arrow_start);
        imageView2.setVisibility(8);
        TextView textView2 = (TextView) findCachedView(ViewIds.tv_end_cico);
        textView2.setVisibility(0);
        TextView textView3 = (TextView) findCachedView(ViewIds.tv_max_const);
        textView3.setVisibility(8);
        new Date().getTime();
        if (z) {
            getInformationViewModel().getClass();
            // Reading the beaconEntity property here always throws.
            BuildFlags.throwUninitializedProperty("beaconEntity");
            throw null;
        }
        // With z false, the bar ends at progress 89 with the controller inactive and the stop
        // thumb; the failed-stop branch of onResult restores these same values.
        int slide_to_confirm = ViewIds.slide_to_confirm;
        SeekBar seekBar = (SeekBar) findCachedView(slide_to_confirm);
        seekBar.setProgress(89);
        SlideBarController slideBarController = slideController;
        if (slideBarController != null) {
            slideBarController.isActive = false;
        }
        SeekBar seekBar2 = (SeekBar) findCachedView(slide_to_confirm);
        int i3 = R.drawable.ic_cico_stop;
        Drawable drawable2 = getResources().getDrawable(i3, getTheme());
        BuildFlags.checkNotNullWithSuffix(drawable2, "{\n            context.re\u2026 context.theme)\n        }");
        seekBar2.setThumb(drawable2);
    }

    /**
     * Cached id lookup: a miss falls back to findViewById and only non-null results are stored.
     * Several callers here cast and use the result without a null check, so each id they pass must
     * exist in the layout.
     */
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = viewCache;
        View findViewById = (View) linkedHashMap.get(Integer.valueOf(id));
        if (findViewById == null) {
            findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(id), findViewById);
        }
        return findViewById;
    }
}
