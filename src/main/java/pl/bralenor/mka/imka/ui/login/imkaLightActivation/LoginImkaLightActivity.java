/*
 * Offers four sign-in controls and carries out the Facebook path. onCreate creates the Facebook
 * CallbackManager, binds debounced navigator actions to the controls and subscribes to the
 * FacebookViewModel's event bus, its live data and the Registry component stream.
 * loginWithFacebook reuses a current access token to load the profile or else starts a permission
 * request, whose result onActivityResult feeds back through the same CallbackManager.
 * openNextActivity passes the Facebook account and activation request on to the next screen, and
 * onDestroy disposes the kept subscriptions.
 */
package pl.bralenor.mka.imka.ui.login.imkaLightActivation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.facebook.AccessToken;
import com.facebook.login.b0_2;

import io.reactivex.disposables.Disposable;

import app.sdk.AppSupport;

import kotlin.collections.CollectionsKt;

import app.activation.FacebookViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import com.facebook.login.r_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.dispatch.ResultDispatcher;

import app.ui.UiUtils;

import com.facebook.internal.CallbackManagerImpl;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.facebook.CallbackManager;

import app.holder.Registry;

import app.rx.ObserverAdapter;

import activation.ui.LoginImkaLightFacebookHandler;
import activation.ui.LoginImkaLightNavigator;

import ids.ViewIds;

import network.NetworkChecker;

public final class LoginImkaLightActivity extends BasedActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Created in onCreate; requestFacebookPermissions registers its handler on it, and
     * onActivityResult casts it to CallbackManagerImpl, so it must stay that type and exist before
     * either runs.
     */
    public CallbackManager callbackManager;
    /**
     * The Registry component subscription, disposed in onDestroy.
     */
    public Disposable disposable;
    public LinkedHashMap _$_findViewCache;
    /**
     * Built lazily by navigator code 0 on first getValue; codes 1 to 4 are the click actions.
     */
    public final Lazy viewModel;
    /**
     * Every entry is disposed in onDestroy.
     */
    public final ArrayList<Disposable> disposables;

    public LoginImkaLightActivity() {
        _$_findViewCache = new LinkedHashMap<>();
        viewModel = LazyKt.lazy(new LoginImkaLightNavigator(this, 0));
        disposables = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_imka_light_activity);
        this.callbackManager = new CallbackManagerImpl();
        ImageView iv_back_light = (ImageView) _$_findCachedViewById(ViewIds.iv_back_light);
        UiUtils.setDebouncedClickListener(iv_back_light, new LoginImkaLightNavigator(this, 1));
        Button btn_authorize_by_mka = (Button) _$_findCachedViewById(ViewIds.btn_authorize_by_mka);
        UiUtils.setDebouncedClickListener(btn_authorize_by_mka, new LoginImkaLightNavigator(this, 2));
        Button btn_authorize_by_email = (Button) _$_findCachedViewById(ViewIds.btn_authorize_by_email);
        UiUtils.setDebouncedClickListener(btn_authorize_by_email, new LoginImkaLightNavigator(this, 3));
        Button btn_authorize_by_facebook = (Button) _$_findCachedViewById(ViewIds.btn_authorize_by_facebook);
        UiUtils.setDebouncedClickListener(btn_authorize_by_facebook, new LoginImkaLightNavigator(this, 4));
        // Bus events are produced on the io scheduler but handled on the main thread, so their
        // handler can touch views.
        getViewModel().bus.events.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new r_2(this, 4));
        getViewModel().liveData.observe(this, new ResultDispatcher(this, 12));
        // The returned Disposable is kept so onDestroy can end this subscription and the stream
        // does not keep a destroyed activity alive.
        this.disposable = Registry.components.subscribeWith(new ObserverAdapter(this, 5));
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back_light), (Button) _$_findCachedViewById(ViewIds.btn_authorize_by_mka), (Button) _$_findCachedViewById(ViewIds.btn_authorize_by_email), (Button) _$_findCachedViewById(ViewIds.btn_authorize_by_facebook));
    }

    /** The view cache under the name the app's event observer (app.rx.ObserverAdapter) reads it by. */
    public final View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    /**
     * Signs out of Facebook when the Graph API refused the signed-in token as no longer authorized
     * (error 190, sub-error 458, as the event observer checks), so that the next tap signs in anew
     * instead of reusing that token. Written from its caller.
     */
    public final void resetFacebookLogin() {
        b0_2.j.j().logOut();
    }

    public final View _$_findCachedViewById(int id) {
        LinkedHashMap viewCache = this._$_findViewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final FacebookViewModel getViewModel() {
        return (FacebookViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so no handler runs against a
        // torn-down activity.
        Iterator<Disposable> it = this.disposables.iterator();
        while (it.hasNext()) {
            it.next().dispose();
        }
        Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        super.onDestroy();
    }

    public static final void loginWithFacebook(LoginImkaLightActivity loginImkaLightActivity) {
        // The static method locks on the activity instance, the same monitor as the synchronized
        // requestFacebookPermissions; the nested call re-enters that lock, and Java monitors are
        // reentrant.
        synchronized (loginImkaLightActivity) {
            // Offline, the button stays enabled and no progress view is shown.
            if (NetworkChecker.isOnline$default(loginImkaLightActivity, false, false, 6)) {
                ((Button) loginImkaLightActivity._$_findCachedViewById(ViewIds.btn_authorize_by_facebook)).setEnabled(false);
                RelativeLayout progressbar_facebook = (RelativeLayout) loginImkaLightActivity._$_findCachedViewById(ViewIds.progressbar_facebook);
                // 0 is View.VISIBLE; the progress view is shown and then passed to blockUI.
                progressbar_facebook.setVisibility(0);
                RelativeLayout progressbar_facebook2 = (RelativeLayout) loginImkaLightActivity._$_findCachedViewById(ViewIds.progressbar_facebook);
                loginImkaLightActivity.blockUI(progressbar_facebook2);
                UiUtils uiUtils = UiUtils.INSTANCE;
                AccessToken accessToken = AppSupport.getCurrentAccessToken();
                // A token counts as usable only when it is non-null and not expired.
                boolean valid = accessToken != null && !accessToken.isExpired();
                if (!valid) {
                    loginImkaLightActivity.requestFacebookPermissions();
                } else {
                    // A usable token already exists, so no new login is needed
                    uiUtils.loadFacebookProfile(loginImkaLightActivity, loginImkaLightActivity.getViewModel().bus);
                }
            }
        }
    }

    public final synchronized void requestFacebookPermissions() {
        b0_2 instance = b0_2.j.j();
        // Asks for the email, public_profile and user_friends permissions, then registers a
        // LoginImkaLightFacebookHandler on the CallbackManager created in onCreate.
        instance.e(this, CollectionsKt.listOf(new String[]{"email", "public_profile", "user_friends"}));
        CallbackManager loginCallbacks = this.callbackManager;
        instance.h(loginCallbacks, new LoginImkaLightFacebookHandler(this));
    }

    public final void openNextActivity(Class<?> cls, ActivationStep activationStep) {
        RelativeLayout progressbar_facebook = (RelativeLayout) _$_findCachedViewById(ViewIds.progressbar_facebook);
        // Hides the Facebook progress view blocked in loginWithFacebook before leaving the screen.
        unBlockUI(progressbar_facebook);
        Intent intent = new Intent(this, cls);
        intent.putExtra("facebook_account", getViewModel().facebookAccount);
        // A null step leaves the step extra out, so the next screen sees no step rather than a
        // null name.
        if (activationStep != null) {
            intent.putExtra("step", activationStep.name());
        }
        intent.putExtra("activate_application_request", getViewModel().activationRequest);
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager loginCallbacks = this.callbackManager;
        ((CallbackManagerImpl) loginCallbacks).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
