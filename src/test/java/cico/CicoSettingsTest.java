package cico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import support.Screens;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.SplashScreenActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;

/**
 * The check-in settings, from the account settings' CICO entry: CICO switched on and trips
 * confirmed with biometrics, saved to the backend; the screen opened again reads the saved
 * confirmation back after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class CicoSettingsTest {
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-37");
        app = (App) RuntimeEnvironment.getApplication();
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("iga.cico"));
        awaitStarted(full);
        // Drains the intents recorded so far, so the later getNextStartedActivity on the account
        // screen returns the intent from its own click.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aChangedConfirmationIsSavedAndReadBack() {
        CICOSettingsActivity settings = openFromAccountSettings();
        assertFalse(((Switch) settings.findViewById(R.id.switch_cico)).isChecked());
        // Save starts off, before anything has been changed.
        assertFalse(settings.findViewById(R.id.bt_save).isEnabled());

        settings.findViewById(R.id.switch_cico).performClick();
        // Runs the posted main-thread work, so the options list is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = settings.findViewById(R.id.cico_settings);
        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(3, options.getAdapter().getItemCount());
        // Of the three rows, position 1 carries the biometrics description.
        View biometrics = row(options, 1);
        assertEquals(settings.getString(R.string.use_biometrics_to_start_end_trip), Screens.text(biometrics, R.id.tv_description));
        biometrics.performClick();
        // Moves the looper clock on by a second, so work that was posted with a delay runs before
        // save is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(settings, R.id.bt_save);

        // The backend takes them; the screen then says the function needs an updated app, and its
        // button closes the screen.
        Dialog said = Screens.awaitDialog();
        assertEquals(settings.getString(R.string.update_app_to_use_functionality), Screens.text(said.getWindow().getDecorView(), R.id.dialog_txt));
        // Once the notice is up, the switch reads unchecked again.
        assertFalse(((Switch) settings.findViewById(R.id.switch_cico)).isChecked());

        // A restart: the launcher opens the main screen again; the screen opened again reads the
        // saved confirmation from the app's store.
        Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Each awaited screen is the one the previous screen started, until the launcher chain
        // reaches the main screen.
        while (!(screen instanceof MainActivity)) {
            screen = Screens.awaitNext(screen);
        }
        // Builds a new screen on each poll, because the stored settings arrive asynchronously. The
        // null check comes first because the type is boxed, and comparing a null value with 1
        // would unbox it and throw.
        await(() -> {
            CICOSettingsActivity again = Robolectric.buildActivity(CICOSettingsActivity.class).setup().get();
            return again.getViewModel().currentSettings.getCicoAuthorizationType() != null
                    && again.getViewModel().currentSettings.getCicoAuthorizationType() == 1;
        });
        // Waits for the store before clicking, so the arriving settings cannot reset the list
        // after the switch is turned on.
        CICOSettingsActivity again = loaded(Robolectric.buildActivity(CICOSettingsActivity.class).setup().get());
        again.findViewById(R.id.switch_cico).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1's radio button being checked is the saved biometrics choice, read back.
        assertTrue(((RadioButton) row(again.findViewById(R.id.cico_settings), 1).findViewById(R.id.rb_choice)).isChecked());
    }

    private CICOSettingsActivity openFromAccountSettings() {
        AccountSettingsActivity account = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(account, R.id.history_cico);
        Intent opened = shadowOf(account).getNextStartedActivity();
        assertEquals(CICOSettingsActivity.class.getName(), opened.getComponent().getClassName());
        CICOSettingsActivity settings = (CICOSettingsActivity) Screens.open(opened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits for the stored settings before the caller reads the switch.
        return loaded(settings);
    }

    /** Waits until the screen has its stored settings from the app's database (they reset its switch's list). */
    private static CICOSettingsActivity loaded(CICOSettingsActivity settings) {
        // A one-element array, so the lambda can set a flag that is then read by the wait.
        boolean[] arrived = {false};
        // Any emission counts as arrival, even a null value.
        settings.getViewModel().settingsStore.observeForever(value -> arrived[0] = true);
        await(() -> arrived[0]);
        return settings;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at a fixed 1000 by 2000 makes it bind rows; without
        // layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
