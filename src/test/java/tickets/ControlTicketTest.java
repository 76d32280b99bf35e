package tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitStarted;
import static support.Screens.read;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

import app.device.CtaConverter;
import app.storage.TicketDao;
import backend.BackendStandIn;
import viewmodel.DefaultViewModelProviderFactory;
import viewmodel.TicketsViewModel;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.TicketsId;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import viewmodel.DefaultViewModelProviderFactory;

/**
 * A bought ticket shown to a controller: the account's tickets come from the backend stand-in
 * through the main screen's tickets request, which stores them on the device, and the control
 * screen opens with their ids as the main screen opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlTicketTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-17");
        app = (App) RuntimeEnvironment.getApplication();
        awaitStarted(submitFullVersionCode(app, backend.issueFullVersionCode(LOGIN)));
        // The activation's own tickets request (an empty list) comes back before the test stores its tickets.
        support.Backends.awaitRequests();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aMonthlyTicketShowsItsValidityAndItsCode() throws Exception {
        JsonObject issued = backend.issueTicket(LOGIN, "1", "Monthly ticket", "99.00", 30 * 24 * 60);
        // The ticket's descriptions, as the backend sends them with a ticket.
        JsonObject descriptions = new JsonObject();
        descriptions.addProperty("CONTRACT_TYPE", "30-day ticket");
        descriptions.addProperty("ATTRIBUTES", "All lines");
        descriptions.addProperty("ZONE", "Zone 1");
        descriptions.addProperty("DISCOUNT", "Normal fare");
        issued.add("descriptionsMap", descriptions);
        long id = issued.get("id").getAsLong();
        TicketDao ticketDao = (TicketDao) app.component.moduleTwentySix.get();
        storeTickets(ticketDao);
        await(() -> read(ticketDao::getAllTickets).size() == 1);
        // The main screen opens the control screen with the ids the tickets have on the device.
        Ticket stored = (Ticket) read(ticketDao::getAllTickets).get(0);
        assertEquals("C-" + id, stored.getContractId());

        // The activation's operators are stored too, which the page reads for the ticket's operator.
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        await(() -> !factory.create(viewmodel.TicketsViewModel.class).operators.isEmpty());
        Intent intent = new Intent(app, ControlTicketActivity.class)
                .putExtra("tickets_id", new TicketsId(Collections.singletonList(stored.getId())));
        ControlTicketActivity screen = Robolectric.buildActivity(ControlTicketActivity.class, intent).setup().visible().get();
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getItemCount());
        await(() -> pages.getChildCount() == 1);
        View page = pages.getChildAt(0);

        SimpleDateFormat sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        SimpleDateFormat shown = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
        assertEquals("30-day ticket", text(page, R.id.tv_ticket_contract_type));
        assertEquals("All lines", text(page, R.id.tv_ticket_attribute));
        assertEquals("Zone 1", text(page, R.id.zone_name));
        assertEquals(shown.format(sent.parse(issued.get("validFromDate").getAsString())), text(page, R.id.tv_valid_from));
        assertEquals(shown.format(sent.parse(issued.get("validToDate").getAsString())), text(page, R.id.tv_valid_to));

        // The code the controller scans: the ticket's contract and the device's card, signed.
        View qr = page.findViewById(R.id.qr_code);
        await(() -> qr.getBackground() instanceof BitmapDrawable);
        String code = decode(((BitmapDrawable) qr.getBackground()).getBitmap());
        TicketsViewModel viewModel = screen.getViewModel();
        assertTrue(code, code.contains(",C-" + id + ","));
        assertTrue(code, code.contains("  " + viewModel.authorizeApplication.getCardId() + ","));
    }

    /** The main screen's tickets request, which stores the reply's tickets on the device. */
    private void storeTickets(TicketDao ticketDao) {
        DefaultViewModelProviderFactory factory = (DefaultViewModelProviderFactory) app.component.mainViewModelProvider.get();
        TicketsViewModel viewModel = factory.create(TicketsViewModel.class);
        CtaConverter.requestTickets(viewModel.httpServices, viewModel.authorizeApplication, app, ticketDao, new c0_2(),
                (SharedPreferences) app.component.moduleTwenty.get(), new c0_2(), new c0_2(),
                (app.storage.UpdateTicketsDao) app.component.moduleTwentyNine.get(), true);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
