package free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendStandIn;
import viewmodel.DefaultViewModelProviderFactory;

import app.rallevex.viewmodel.DistributionViewModel;
import app.vision.RalleVexRequests;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.response.ticket.GetRalleVexDistributionResponse;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

/**
 * Free tickets: the offers the stand-in holds
 * (getRalleVexDistribution, as the wizard and the special notifications fetch them), one taken
 * (the offer's sheet, lockFreeTicket, its video played to the end, confirmFreeTicket), shown among
 * the harvested tickets and validated (validateFreeTicket).
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTicketTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-21");
        app = (App) RuntimeEnvironment.getApplication();
        Activity full = submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN));
        awaitStarted(full);
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @After
    public void stop() {
        stopBackend(backend);
    }


    @Test
    public void takeOne() {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        DistributionViewModel vm = factory.create(DistributionViewModel.class);
        c0_2 state = new c0_2();
        RalleVexRequests.fetchRalleVexDistribution(vm.httpServices, vm.authorizeApplication, app, vm.errorMsg, null, null, state);
        await(() -> state.d() != null);
        ArrayList list = (ArrayList) ((GetRalleVexDistributionResponse) state.d()).getData().getDistributions();
        Intent intent = new Intent(app, RalleVexActivity.class).putParcelableArrayListExtra("free_tickets", list);
        RalleVexActivity offers = Robolectric.buildActivity(RalleVexActivity.class, intent).setup().visible().get();
        RecyclerView rows = offers.findViewById(R.id.rv_tickets_to_get);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Weekend ride", text(row, R.id.tv_name));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(offers.ticketState);
        View sheetView = offers.ticketState.getView();
        assertNotNull(sheetView);
        assertEquals("Weekend ride", text(sheetView, R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheetView.findViewById(R.id.layout_watch_movie).performClick();
        Intent video = awaitStarted(offers);
        assertEquals(VideoActivityExoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(2, backend.freeTicketsLeft(11));
        VideoActivityExoPlayer player = Robolectric.buildActivity(VideoActivityExoPlayer.class, video).setup().visible().get();
        Intent after = null;
        for (int i = 0; i < 100 && after == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try { Thread.sleep(50); } catch (InterruptedException e) { }
            after = shadowOf(player).getNextStartedActivity();
        }
        assertNotNull(after);
        // The video ended: confirmFreeTicket gave the ticket, the screen answered OK and opened the waiting screen.
        assertEquals(pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        RalleVexHarvestedActivity harvested = Robolectric.buildActivity(RalleVexHarvestedActivity.class,
                new Intent(app, RalleVexHarvestedActivity.class).putExtra("go_to_last", true)).setup().visible().get();
        await(() -> harvested.ralleVexHarvestedAdapter.getItemCount() == 1);
        assertEquals(2, backend.freeTicketsLeft(11));
        androidx.viewpager2.widget.ViewPager2 pager = harvested.findViewById(R.id.view_pager);
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 1080, 1920);
        View page = inner.getLayoutManager().findViewByPosition(0);
        assertEquals("Single ride", text(page, R.id.tv_ticket_contract_type));
        org.robolectric.shadows.ShadowDialog.reset();
        page.findViewById(R.id.bt_validity).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.app.Dialog confirm = latestDialog();
        confirm.findViewById(R.id.dialog_btn_yes).performClick();
        Intent waiting = awaitStarted(harvested);
        assertEquals(pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity.class.getName(), waiting.getComponent().getClassName());
    }
}
