package wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backends.startBackend;
import static support.Backends.stopBackend;
import static support.Screens.await;
import static support.Screens.tap;
import static support.Screens.texts;
import static support.Screens.awaitNext;
import static support.Screens.click;
import static support.Screens.latestDialog;
import static support.Screens.open;
import static support.Screens.read;
import static support.Screens.submitFullVersionCode;
import static support.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.discount.sheet.DiscountBottomSheet;
import app.stops.wizard.OperatorNextStepJob;
import backend.BackendStandIn;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;
import pl.bralenor.mka.imka.ui.wizard.ChosePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;
import pl.bralenor.mka.imka.ui.wizard.newTicket.NewTicketWizardActivity;

/**
 * A single ticket bought through the wizard's screens from the main screen, against the backend
 * stand-in, on an app activated by the full version's code. The ticket tile opens the shopping
 * wizard; the organizer and the ticket kind are tapped on the new-ticket screens, the discount is
 * chosen on the discount screen (ChooseDiscountsActivity), and the wizard opens the payment screen. There the user pays: the method picker
 * (ChangePaymentMethodWizzardActivity) opens and the wallet's row is tapped there; the wizard's summary step buys the ticket and the waiting screen reports it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardScreensTest {
    private static final String LOGIN = "marta.full";
    private BackendStandIn backend;
    private App app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        backend = startBackend("device-13s");
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        stopBackend(backend);
    }

    @Test
    public void aStudentTicketPaidFromTheWalletIsListedAndShownToTheController() {
        ChosePaymentTypeActivity payment = paymentStep(1000);
        assertEquals("3.00 PLN", text(payment, R.id.tv_price));
        // Paying with no method chosen opens the method picker; the wallet is chosen there.
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        assertEquals("1", picker.getStringExtra("operator_id"));
        CDMWizzardStepResponse methods = picker.getParcelableExtra("item");
        chooseTheWallet(payment, picker, item(methods, "TPURSE").getLabel());
        assertEquals(item(methods, "TPURSE").getLabel(), text(payment, R.id.bt_change_payment_method));

        click(payment, R.id.bt_pay);
        // The summary step buys the ticket from the wallet; the waiting screen shows it paid.
        Intent waiting = started(payment, ".ui.payment.WaitingForPaymentResultActivity");
        assertTrue(waiting.getBooleanExtra("is_pay_by_purse", false));
        Activity paid = open(waiting);
        click(paid, R.id.bt_exit);
        // The wallet and the tickets are reloaded before the waiting screen closes.
        await(paid::isFinishing);
        shadowOf(payment).receiveResult(waiting, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        assertTrue(payment.isFinishing());
        assertEquals(Long.valueOf(700), backend.account(LOGIN).wallets.get("1"));

        // Back on the main screen: the ticket is among the active ones, the wallet shows 7.00.
        MainActivity again = main;
        RecyclerView tickets = again.findViewById(R.id.list_tickets);
        await(() -> laidOut(tickets) == 1);
        RecyclerView wallets = again.findViewById(R.id.list_wallets);
        await(() -> wallets.getAdapter() != null && laidOut(wallets) > 0);
        assertTrue(walletTexts(wallets).toString(), walletTexts(wallets).stream().anyMatch(t -> t.contains("7.00") || t.contains("7,00")));

        // The ticket tapped opens the control screen: its kind and discount, validity and code.
        await(() -> laidOut(tickets) == 1);
        tickets.getChildAt(0).performClick();
        Intent control = started(again, ".ui.tickets.ControlTicketActivity");
        ControlTicketActivity shown = Robolectric.buildActivity(ControlTicketActivity.class, control).setup().visible().get();
        RecyclerView pages = (RecyclerView) ((ViewPager2) shown.findViewById(R.id.view_pager)).getChildAt(0);
        await(() -> pages.getChildCount() == 1);
        View page = pages.getChildAt(0);
        JsonObject bought = backend.account(LOGIN).tickets.get(0);
        SimpleDateFormat sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        SimpleDateFormat dates = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
        assertEquals(dates.format(parse(sent, bought.get("validFromDate").getAsString())), text(page, R.id.tv_valid_from));
        assertEquals(dates.format(parse(sent, bought.get("validToDate").getAsString())), text(page, R.id.tv_valid_to));
        assertEquals("60-minute ticket, Student", text(page, R.id.tv_ticket_contract_type));
        // The code the controller scans carries the ticket's contract.
        View qr = page.findViewById(R.id.qr_code);
        await(() -> qr.getBackground() instanceof BitmapDrawable);
        String scanned = decode(((BitmapDrawable) qr.getBackground()).getBitmap());
        assertTrue(scanned, scanned.contains("," + bought.get("contractId").getAsString() + ","));
    }

    private static String decode(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new AztecReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static java.util.Date parse(SimpleDateFormat format, String date) {
        try {
            return format.parse(date);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aWalletShortOfThePriceShowsTheAppsMessage() {
        ChosePaymentTypeActivity payment = paymentStep(250);
        click(payment, R.id.bt_pay);
        Intent picker = started(payment, ".ui.wizard.ChangePaymentMethodWizzardActivity");
        CDMWizzardStepResponse methods = picker.getParcelableExtra("item");
        chooseTheWallet(payment, picker, item(methods, "TPURSE").getLabel());
        int before = ShadowDialog.getShownDialogs().size();
        click(payment, R.id.bt_pay);

        await(() -> ShadowDialog.getShownDialogs().size() > before && latestDialog().isShowing());
        Dialog refused = latestDialog();
        assertEquals(app.getString(R.string.business_error), ((TextView) refused.findViewById(R.id.dialog_txt)).getText().toString());
        assertEquals(Long.valueOf(250), backend.account(LOGIN).wallets.get("1"));
        assertTrue(backend.account(LOGIN).tickets.isEmpty());
    }

    /**
     * From the main screen's ticket tile to the payment step of a 60-minute ticket with the student
     * discount at the first organizer, with this much (in grosz) in the organizer's wallet.
     */
    private ChosePaymentTypeActivity paymentStep(long wallet) {
        String code = backend.issueFullVersionCode(LOGIN);
        backend.topUpWallet(LOGIN, "1", wallet);
        main = (MainActivity) awaitNext(submitFullVersionCode(app, code));
        // The discount step lists the discounts the main screen stores at its start (getDiscounts).
        await(() -> read(() -> main.getMapViewModel().mainRepository.discountDao.findByIds(1, Arrays.asList("1", "2"))).size() == 2);
        click(main, R.id.buy_ticket);
        ShoppingWizardActivity shop = (ShoppingWizardActivity) open(started(main, ".ui.wizard.ShoppingWizardActivity"));
        // A single ticket's wizard starts with the organizer, as the organizer's tab screen asks for
        // it (OperatorTypeSelectionActivity is not built yet).
        new OperatorNextStepJob(shop.getViewModel(), TransactionType.SINGLE_TICKET, shop, new c0_2(), null).invoke(null);
        NewTicketWizardActivity organizers = (NewTicketWizardActivity) open(started(shop, ".ui.wizard.newTicket.NewTicketWizardActivity"));
        NewTicketWizardActivity kinds = (NewTicketWizardActivity) open(started(tap(organizers, R.id.items_list, "City Bus Company tickets"),
                ".ui.wizard.newTicket.NewTicketWizardActivity"));
        // The discount screen: the hint about the favourite star is read and closed; the normal fare
        // comes chosen (one ticket at its price). In the operator's discounts, opened from the edit
        // button, the normal fare is unticked and the student discount ticked; saved, its row
        // replaces the normal one and is confirmed.
        ChooseDiscountsActivity discounts = (ChooseDiscountsActivity) open(started(tap(kinds, R.id.items_list, "60-minute ticket"),
                ".ui.wizard.ChooseDiscountsActivity"));
        Dialog hint = latestDialog();
        assertTrue(hint.isShowing());
        click(hint, R.id.bt_ok);
        assertFalse(hint.isShowing());
        RecyclerView chosen = discounts.findViewById(R.id.items_list);
        await(() -> laidOut(chosen) == 1 && texts(chosen.getChildAt(0)).startsWith("Normal|"));
        assertEquals("Normal|6.00 PLN|1|", texts(chosen.getChildAt(0)));
        click(discounts, R.id.edit);
        DiscountBottomSheet sheet = (DiscountBottomSheet) discounts.getSupportFragmentManager().findFragmentByTag("discount");
        tap(sheet.requireView(), R.id.discounts_list, "Normal");
        tap(sheet.requireView(), R.id.discounts_list, "Student");
        sheet.requireView().findViewById(R.id.bt_save_discount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> laidOut(chosen) == 1 && texts(chosen.getChildAt(0)).startsWith("Student|"));
        assertEquals("Student|3.00 PLN|1|", texts(chosen.getChildAt(0)));
        // The row's count taken down to none leaves nothing to confirm; one ticket again turns confirm on.
        View row = chosen.getChildAt(0);
        row.findViewById(R.id.subtract_ticket).performClick();
        assertFalse(discounts.findViewById(R.id.bt_confirm).isEnabled());
        row.findViewById(R.id.add_ticket).performClick();
        assertEquals("Student|3.00 PLN|1|", texts(row));
        click(discounts, R.id.bt_confirm);
        return (ChosePaymentTypeActivity) open(started(discounts, ".ui.wizard.ChosePaymentTypeActivity"));
    }

    /**
     * On the method picker the payment screen opened, taps the wallet's row and the choice button;
     * the picker's answer goes back to the payment screen.
     */
    private static void chooseTheWallet(Activity payment, Intent picker, String label) {
        Activity methods = open(picker);
        assertFalse(methods.findViewById(R.id.bt_choice_method).isEnabled());
        tap(methods, R.id.payment_methods_list, label);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(methods, R.id.bt_choice_method);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(methods.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(methods).getResultCode());
        shadowOf(payment).receiveResult(picker, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
    }

    /** Waits for the screen to start the named one (screens started earlier may be queued ahead of it). */
    private static Intent started(Activity from, String name) {
        AtomicReference<Intent> found = new AtomicReference<>();
        await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(name)) {
                found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** The rows a list shows once laid out on the screen. */
    private static int laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    private static List<String> walletTexts(RecyclerView wallets) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < wallets.getChildCount(); i++) {
            View row = wallets.getChildAt(i);
            texts.add(text(row, R.id.tv_wallet_name) + " " + text(row, R.id.tv_wallet_cash));
        }
        return texts;
    }

    private static CDMWizzardStepResponse last(List<CDMWizzardStepResponse> steps) {
        return steps.get(steps.size() - 1);
    }

    private static CDMWizzardStepItemResponse item(CDMWizzardStepResponse step, String value) {
        assertNotNull(step);
        for (CDMWizzardStepItemResponse item : step.getItems()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        throw new AssertionError("no " + value + " in step " + step.getLevel());
    }
}
