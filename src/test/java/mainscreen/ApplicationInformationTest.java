package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.storage.AccountDao2;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.ui.ApplicationInformationActivity;

/** Application information shows the stored account: the light version's name and the app number. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInformationTest {
    @Test
    public void showsTheStoredAccount() {
        App app = (App) RuntimeEnvironment.getApplication();
        AccountDao2 accounts = (AccountDao2) app.component.scopedFour.get();
        accounts.insertAccount(new Account(null, null, null, null, "Ewa Nowak", new ArrayList<>(), null, null, null, 0,
                null, null, "ewa@example.org", null, "700000001", null, null, null, true, true, null, null, false, "ewa@example.org", null));
        ApplicationInformationActivity screen = Robolectric.buildActivity(ApplicationInformationActivity.class).setup().get();
        assertEquals(app.getString(R.string.imka_light), ((TextView) screen.findViewById(R.id.app_name)).getText().toString());
        assertEquals("700000001", ((TextView) screen.findViewById(R.id.imka_app_nr)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.imka_version)).getText().toString().endsWith("2.1.22"));
        screen.findViewById(R.id.iv_back).performClick();
    }
}
