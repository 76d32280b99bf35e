package mainscreen;

import static org.junit.Assert.assertEquals;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.awaitNext;
import static support.Screens.submitFullVersionCode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.ui.MainActivity;

/** After the full version's activation the main screen lists the account's tickets and wallets from the stored data. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-12");
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void theMainScreenListsTheAccountsTickets() {
        String code = backend.issueFullVersionCode("marek.full");
        backend.issueTicket("marek.full", "1", "Single ticket 20 min", "4.00", 20);
        backend.issueTicket("marek.full", "2", "Day ticket", "15.50", 24 * 60);

        MainActivity screen = openMainScreen(code);

        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.list_tickets)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.active_tickets).getVisibility());
        RecyclerView wallets = screen.findViewById(R.id.list_wallets);
        await(() -> wallets.getAdapter() != null && wallets.getAdapter().getItemCount() > 0);
        assertEquals(3, wallets.getAdapter().getItemCount());
    }

    @Test
    public void aTicketWhoseTransactionWasNotFoundIsNotListed() {
        String code = backend.issueFullVersionCode("marek.full");
        String kept = backend.issueTicket("marek.full", "1", "Single ticket 20 min", "4.00", 20).get("contractId").getAsString();
        backend.issueTicket("marek.full", "2", "Day ticket", "15.50", 24 * 60).addProperty("transactionStatus", "NOT_FOUND");

        MainActivity screen = openMainScreen(code);

        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.list_tickets)).getAdapter().getItemCount());
        assertEquals(1, screen.getMapViewModel().tickets.size());
        assertEquals(kept, ((Ticket) screen.getMapViewModel().tickets.get(0)).getContractId());
    }

    /** Activates the full version with the code, opens the main screen it starts and waits for its ticket list. */
    private static MainActivity openMainScreen(String code) {
        MainActivity screen = (MainActivity) awaitNext(submitFullVersionCode(RuntimeEnvironment.getApplication(), code));
        RecyclerView tickets = screen.findViewById(R.id.list_tickets);
        await(() -> tickets.getAdapter().getItemCount() > 0);
        return screen;
    }
}
