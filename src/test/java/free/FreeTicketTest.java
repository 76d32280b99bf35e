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

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexActivity;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;

/**
 * Free tickets from the main screen: the ticket tile opens the shopping wizard, whose free-tickets
 * panel fetches the offers the stand-in holds (getRalleVexDistribution) and opens them; one taken
 * (the offer's sheet, lockFreeTicket, its video played to the end, confirmFreeTicket), among the
 * account's tickets and the harvested ones, and validated (validateFreeTicket). The offers carry no
 * count the app shows (DistributionsItem has none): the count left is the stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeTicketTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-21");
        // The main screen's special notification, not tested here, would start over any screen
        // (the ticket tile's shopping wizard is taken as the next started).
        backend.withdrawSpecialNotifications();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }


    @Test
    public void takeOne() {
        RalleVexActivity offers = openOffers();
        RecyclerView rows = offers.findViewById(R.id.rv_tickets_to_get);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("Weekend ride", text(row, R.id.tv_name));
        assertEquals("Tram day", text(row(rows, 1), R.id.tv_name));
        assertEquals(3, backend.freeTicketsLeft(11));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(offers.ticketState);
        View sheetView = offers.ticketState.getView();
        assertNotNull(sheetView);
        assertEquals("Weekend ride", text(sheetView, R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheetView.findViewById(R.id.layout_watch_movie).performClick();
        Intent video = awaitScreen(offers, VideoActivityExoPlayer.class);
        assertEquals(VideoActivityExoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(2, backend.freeTicketsLeft(11));
        VideoActivityExoPlayer player = Robolectric.buildActivity(VideoActivityExoPlayer.class, video).setup().visible().get();
        Intent after = awaitScreen(player, WaitingForPaymentResultActivity.class);
        assertNotNull(after);
        // The video ended: confirmFreeTicket gave the ticket, the screen answered OK and opened the waiting screen.
        assertEquals(WaitingForPaymentResultActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        RalleVexHarvestedActivity harvested = Robolectric.buildActivity(RalleVexHarvestedActivity.class,
                new Intent(app, RalleVexHarvestedActivity.class).putExtra("go_to_last", true)).setup().visible().get();
        await(() -> harvested.ralleVexHarvestedAdapter.getItemCount() == 1);
        assertEquals(2, backend.freeTicketsLeft(11));
        assertTrue(backend.account(LOGIN).tickets.stream().anyMatch(t -> "Weekend ride".equals(t.get("description").getAsString())));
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
        Intent waiting = awaitScreen(harvested, WaitingForPaymentResultActivity.class);
        assertEquals(WaitingForPaymentResultActivity.class.getName(), waiting.getComponent().getClassName());
    }

    /** Two videos, the last shorter than the screen's 1-second poll: watched to the end, the ticket is confirmed. */
    @Test
    public void anOfferOfTwoVideosWatchedToItsEnd() {
        RalleVexActivity offers = openOffers();
        View sheetView = openSheet(offers, row(offers.findViewById(R.id.rv_tickets_to_get), 1));
        sheetView.findViewById(R.id.layout_watch_movie).performClick();
        Intent video = awaitScreen(offers, VideoActivityExoPlayer.class);
        VideoActivityExoPlayer player = Robolectric.buildActivity(VideoActivityExoPlayer.class, video).setup().visible().get();
        assertNotNull(awaitScreen(player, WaitingForPaymentResultActivity.class));
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertTrue(backend.account(LOGIN).tickets.stream().anyMatch(t -> "Tram day".equals(t.get("description").getAsString())));
    }

    @Test
    public void anOfferWithNoneLeftAndAVideoLeftBeforeItsEndGiveNoTicket() {
        backend.setFreeTicketsLeft(12, 0);
        RalleVexActivity offers = openOffers();
        RecyclerView rows = offers.findViewById(R.id.rv_tickets_to_get);
        View sheetView = openSheet(offers, row(rows, 1));
        org.robolectric.shadows.ShadowDialog.reset();
        sheetView.findViewById(R.id.layout_watch_movie).performClick();
        java.util.concurrent.atomic.AtomicReference<android.app.Dialog> refused = new java.util.concurrent.atomic.AtomicReference<>();
        await(() -> {
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && texts(shown.getWindow().getDecorView()).contains(app.getString(R.string.notice))) {
                    refused.set(shown);
                }
            }
            return refused.get() != null;
        });
        assertFalse(startedScreens(offers).contains(VideoActivityExoPlayer.class.getName()));
        assertEquals(0, backend.freeTicketsLeft(12));
        // The refusal's message is shown (the stand-in's code 8 mapped by the app).
        // The app's message for the refusal (code 8) under the notice title.
        assertTrue(texts(refused.get().getWindow().getDecorView()).contains(app.getString(R.string.business_error)));
        refused.get().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The video left before its end: the screen stops and finishes, nothing is confirmed.
        sheetView = openSheet(offers, row(rows, 0));
        sheetView.findViewById(R.id.layout_watch_movie).performClick();
        Intent video = awaitScreen(offers, VideoActivityExoPlayer.class);
        assertEquals(2, backend.freeTicketsLeft(11));
        org.robolectric.android.controller.ActivityController<VideoActivityExoPlayer> player =
                Robolectric.buildActivity(VideoActivityExoPlayer.class, video).setup().visible();
        player.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(player.get().isFinishing());
        assertFalse(startedScreens(player.get()).contains(WaitingForPaymentResultActivity.class.getName()));
        assertNotEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
        assertTrue(backend.account(LOGIN).tickets.isEmpty());
    }

    /** From the main screen: the ticket tile opens the shopping wizard, whose free-tickets panel fetches the offers. */
    private RalleVexActivity openOffers() {
        Activity main = awaitNext(submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN)));
        assertEquals(pl.bralenor.mka.imka.ui.MainActivity.class, main.getClass());
        Activity wizard = next(click(main, R.id.buy_ticket));
        assertEquals(pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity.class, wizard.getClass());
        click(wizard, R.id.free_tickets_control);
        Intent offers = awaitScreen(wizard, RalleVexActivity.class);
        return (RalleVexActivity) Robolectric.buildActivity(RalleVexActivity.class, offers).setup().visible().get();
    }

    /** Waits until the named screen is started; screens started meanwhile by others (Robolectric keeps one list for the app) are passed over. */
    private static Intent awaitScreen(Activity from, Class<?> screen) {
        // The looper's clock moves on as the video plays (ExoPlayer's renderers run on it).
        for (int i = 0; i < 300; i++) {
            for (Intent started = shadowOf(from).getNextStartedActivity(); started != null; started = shadowOf(from).getNextStartedActivity()) {
                if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** The screens started since the last look (Robolectric keeps one list for the whole app). */
    private static java.util.List<String> startedScreens(Activity any) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Intent started = shadowOf(any).getNextStartedActivity(); started != null; started = shadowOf(any).getNextStartedActivity()) {
            names.add(started.getComponent() == null ? started.getAction() : started.getComponent().getClassName());
        }
        return names;
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> all = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            all.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static View openSheet(RalleVexActivity offers, View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return offers.ticketState.getView();
    }
}
