package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.opened;
import static support.Screens.read;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;
import backend.BackendStandIn;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;
import pl.bralenor.mka.imka.ui.settings.AccountSettingsActivity;

/**
 * Application information, from the main screen's settings after a full-version activation: the
 * app's name and the app number the backend sends with the account (GetAccountData).
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInformationTest {
    @Test
    public void showsTheAppNumberTheBackendSends() throws Exception {
        BackendStandIn backend = startBackend("device-42");
        try {
            App app = (App) RuntimeEnvironment.getApplication();
            // awaitNext hands back the screen that submitting the issued code starts, which is the
            // main screen here.
            Activity main = awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode("ewa.full")));
            // Taken from the stored application at index 0 after activation, so the expected
            // number is whatever the activation stored.
            String cardId = read(() -> ((AuthorizeApplicationDao2) app.component.scopedFive.get()).getApplication(0)).getCardId();
            // The main screen has loaded the account.
            AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
            await(() -> read(accounts::getAccount) != null);
            // Advances the main looper's clock by a second so work the main screen has delayed
            // runs before the settings click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity settings = opened(click(main, R.id.settings_view), AccountSettingsActivity.class);
            // The same pause before the click on the information entry.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Activity information = opened(click(settings, R.id.app_info), ApplicationInformationActivity.class);
            assertEquals(app.getString(R.string.app_name), text(information, R.id.app_name));
            assertEquals(cardId, text(information, R.id.imka_app_nr));
            // Only the end is compared, so any text in front of the version number is allowed.
            assertTrue(text(information, R.id.imka_version).endsWith("2.1.22"));
        } finally {
            stopBackend(backend);
        }
    }
}
