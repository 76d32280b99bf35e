package sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.submitFullVersionCode;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;

/**
 * The check-in/check-out connection search, on an app activated by the full version's code: the
 * text typed is searched half a second after the last edit and the lines and stops found are
 * listed; the line chosen opens the line screen with that line and its routes.
 */
@RunWith(RobolectricTestRunner.class)
public class CicoFindConnectionTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-23");
        App app = (App) RuntimeEnvironment.getApplication();
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode("ewa.cico"));
        awaitStarted(full);
        // The main screen the activation opens is not followed here.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aTypedNameListsTheConnectionsAndTheLineChosenOpensItsScreen() {
        CICOFindConnectionActivity screen = Robolectric.buildActivity(CICOFindConnectionActivity.class).setup().get();
        Screens.type(screen, R.id.edit_query, "R1");
        RecyclerView found = screen.findViewById(R.id.rv_search_result_list);
        await(() -> found.getAdapter().getItemCount() == 1 && found.findViewHolderForAdapterPosition(0) != null);
        assertEquals("R1", ((TextView) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = awaitStarted(screen);
        assertEquals("pl.bralenor.mka.imka.ui.cico.CICOLineActivity", opened.getComponent().getClassName());
        Line line = opened.getParcelableExtra("line");
        assertNotNull(line);
        assertEquals("R1", line.getName());
        assertEquals(2, line.getRoutes().size());
    }
}
