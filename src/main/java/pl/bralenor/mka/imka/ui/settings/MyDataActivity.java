/*
 * Shows the signed-in account's personal data read from the view model's Account, and lets the
 * user copy or edit some fields. onCreate first wires the click, long-click and touch listeners,
 * then fills each field when the account is present. Optional values such as email, address,
 * vehicle registration, card guid, parking PIN and tax number are shown or hidden depending on
 * whether they are empty. Shared error, response and tax-number LiveData on the base view model
 * are observed last.
 */
package pl.bralenor.mka.imka.ui.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.payments.MyDataAction;
import app.payments.MyDataClickListener;
import app.payments.MyDataLongClickListener;
import app.payments.MyDataResultHandler;
import app.planner.ObserverWrapper;
import app.dispatch.ResultDispatcher;
import app.ui.UiUtils;
import app.viewmodels.MyDataViewModel;

import ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;
import compat.Lock;

import proto.PreconditionsUtil;

import strings.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.ui.BasedActivity;

public final class MyDataActivity extends BasedActivity {
    public static final int $r8$clinit = 0;
    /**
     * Maps a view id to the View already found for it, so repeated lookups skip findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * The view model is built by the selector-0 action on the first getViewModel call and is
     * shared after that.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new MyDataAction(this, 0));

    /**
     * Returns the cached view or searches the layout. Only non-null results are cached, so an id
     * that is absent is searched again each time and returns null.
     */
    public final View findCachedViewById(final int n) {
        final Map viewCache = this.viewCache;
        View viewById = (View)viewCache.get(n);
        if (viewById == null) {
            viewById = this.findViewById(n);
            if (viewById != null) {
                viewCache.put(n, (Object)viewById);
            }
            else {
                viewById = null;
            }
        }
        return viewById;
    }

    /**
     * Puts text on the system clipboard as plain text, then shows s2 as a short toast (duration 0
     * is LENGTH_SHORT). The text must not be null. When the clipboard service is unavailable,
     * nothing is copied but the toast still appears.
     */
    public final void copyToClipboard(final String s, final String s2) {
        PreconditionsUtil.checkNotNullParam((Object)s, "text");
        final Object lock = Lock.lock;
        final ClipboardManager clipboardManager = (ClipboardManager)ContextCompat.getSystemService((Context)this, ClipboardManager.class);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText((CharSequence)"", (CharSequence)s));
        }
        Toast.makeText((Context)this, (CharSequence)s2, 0).show();
    }

    public final MyDataViewModel getViewModel() {
        return (MyDataViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_my_data);

        // Starts as "no tax number" and is cleared only when the account holds a non-empty NIP
        // further down; it decides whether edit_nip is filled.
        boolean b = true;

        final TextInputEditText textInputEditText = (TextInputEditText)this.findCachedViewById(ViewIds.edit_email_for_payment);
        PreconditionsUtil.checkNotNullWithSuffix((Object)textInputEditText, "edit_email_for_payment");
        // Selectors 1 and 2 tell apart the payment-email and back-button actions built from the
        // same action class.
        UiUtils.setDebouncedClickListener((View)textInputEditText, new MyDataAction(this, 1));
        final ImageView imageView = (ImageView)this.findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullWithSuffix((Object)imageView, "iv_back");
        UiUtils.setDebouncedClickListener((View)imageView, new MyDataAction(this, 2));
        ((TextView)this.findCachedViewById(ViewIds.account_nr_text)).setOnLongClickListener((View.OnLongClickListener)new MyDataLongClickListener(this, 0));
        ((TextView)this.findCachedViewById(ViewIds.app_nr_text)).setOnLongClickListener((View.OnLongClickListener)new MyDataLongClickListener(this, 1));
        ((TextInputEditText)this.findCachedViewById(ViewIds.edit_nip)).setOnClickListener((View.OnClickListener)new MyDataClickListener(this, 0));
        UiUtils.setTouchListeners((ImageView)this.findCachedViewById(ViewIds.iv_back), (RelativeLayout)this.findCachedViewById(ViewIds.layout_edit_email));
        // When there is no account, every field below keeps its layout default and only the scroll
        // and observer setup runs.
        final Account account = this.getViewModel().account;
        if (account != null) {
            final String email = account.getEmail();
            int n;
            // A null or empty email hides both the label and the value (visibility 8 is GONE)
            // rather than showing a blank row.
            if (email == null || StringUtils.isEmpty(email)) {
                n = 1;
            }
            else {
                n = 0;
            }
            if (n != 0) {
                ((TextView)this.findCachedViewById(ViewIds.mail_address)).setVisibility(8);
                ((TextView)this.findCachedViewById(ViewIds.mail)).setVisibility(8);
            }
            else {
                ((TextView)this.findCachedViewById(ViewIds.mail_address)).setText((CharSequence)account.getEmail());
            }
            ((TextView)this.findCachedViewById(ViewIds.account_nr_text)).setText((CharSequence)account.getNrAccount());
            ((TextView)this.findCachedViewById(ViewIds.app_nr_text)).setText((CharSequence)account.getNrApp());
            ((TextView)this.findCachedViewById(ViewIds.full_address)).setText((CharSequence)account.getAdress());
            // full_address was just set to the raw address. The formatted address then either
            // replaces it or, when it comes out null or empty, hides the value and its label.
            final String formatAddress = UiUtils.formatAddress(account);
            int n2;
            if (formatAddress == null || StringUtils.isEmpty(formatAddress)) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            final TextView textView = (TextView)this.findCachedViewById(ViewIds.full_address);
            if (n2 != 0) {
                textView.setVisibility(8);
                ((TextView)this.findCachedViewById(ViewIds.address)).setVisibility(8);
            }
            else {
                textView.setText((CharSequence)UiUtils.formatAddress(account));
            }
            ((TextView)this.findCachedViewById(ViewIds.name_account)).setText((CharSequence)account.getNameSurname());
            final ImageView imageView2 = (ImageView)this.findCachedViewById(ViewIds.iv_photo_account);
            PreconditionsUtil.checkNotNullWithSuffix((Object)imageView2, "iv_photo_account");
            UiUtils.loadAccountPhoto(account, imageView2, (Context)this, R.drawable.ic_no_photo);
            // The vehicle row is shown only when the list exists, is non-empty and holds a
            // matching entry; otherwise its visibility is left as the layout set it.
            if (account.getVehicles() != null) {
                final Collection vehicles = account.getVehicles();
                PreconditionsUtil.checkNotNull(vehicles);
                if (!vehicles.isEmpty()) {
                    final Iterable vehicles2 = account.getVehicles();
                    PreconditionsUtil.checkNotNull(vehicles2);
                    final Iterator iterator = vehicles2.iterator();
                    VehiclesItem vehiclesItem;
                    // First vehicle entry that holds a registration number.
                    while (true) {
                        final boolean hasNext = iterator.hasNext();
                        // Reset on every pass, so running out of entries leaves null. Example:
                        // null, then type "X", then type "REG_NUM" selects the third entry; no
                        // "REG_NUM" entry leaves the row untouched.
                        vehiclesItem = null;
                        if (!hasNext) {
                            break;
                        }
                        final Object next = iterator.next();
                        final VehiclesItem vehiclesItem2 = (VehiclesItem)next;
                        boolean b2;
                        // A null element is skipped instead of being dereferenced.
                        if (((VehiclesItem)next) != null && PreconditionsUtil.equalsNullable(vehiclesItem2.getType(), "REG_NUM")) {
                            b2 = true;
                        }
                        else {
                            b2 = false;
                        }
                        if (b2) {
                            vehiclesItem = (VehiclesItem)next;
                            break;
                        }
                    }
                    if (vehiclesItem != null) {
                        ((TextView)this.findCachedViewById(ViewIds.vehicle_nr)).setVisibility(0);
                        ((TextView)this.findCachedViewById(ViewIds.vehicle_nr_text)).setVisibility(0);
                        final TextView textView2 = (TextView)this.findCachedViewById(ViewIds.vehicle_nr_text);
                        textView2.setText((CharSequence)vehiclesItem.getNr());
                    }
                }
            }
            final String kkguid = account.getKKGuid();
            int n3;
            // The card row is made visible (0 is VISIBLE) and filled only for a non-empty guid. It
            // is never hidden here, so an empty guid keeps the layout's visibility.
            if (kkguid == null || kkguid.length() == 0) {
                n3 = 1;
            }
            else {
                n3 = 0;
            }
            if (n3 == 0) {
                ((TextView)this.findCachedViewById(ViewIds.kk_nr)).setVisibility(0);
                ((TextView)this.findCachedViewById(ViewIds.kk_nr_text)).setVisibility(0);
                ((TextView)this.findCachedViewById(ViewIds.kk_nr_text)).setText((CharSequence)account.getKKGuid());
            }
            final String parkingPin = account.getParkingPin();
            int n4;
            // Same rule as the card row: the PIN row is revealed and filled only for a non-empty
            // value.
            if (parkingPin == null || parkingPin.length() == 0) {
                n4 = 1;
            }
            else {
                n4 = 0;
            }
            if (n4 == 0) {
                ((TextView)this.findCachedViewById(ViewIds.pin_nr)).setVisibility(0);
                ((TextView)this.findCachedViewById(ViewIds.pin_nr_text)).setVisibility(0);
                ((TextView)this.findCachedViewById(ViewIds.pin_nr_text)).setText((CharSequence)account.getParkingPin());
            }
            final TextInputEditText textInputEditText2 = (TextInputEditText)this.findCachedViewById(ViewIds.edit_email_for_payment);
            // Read again from the view model; a null account there leaves the payment email field
            // empty.
            final Account account2 = this.getViewModel().account;
            String paymentEmail;
            if (account2 == null) {
                paymentEmail = null;
            }
            else {
                paymentEmail = account2.getPaymentEmail();
            }
            ((TextView)textInputEditText2).setText((CharSequence)paymentEmail);
            final String nip = account.getNip();
            // Any non-empty NIP clears the flag, and the text is then shown through formatNip.
            if (nip != null && nip.length() != 0) {
                b = false;
            }
            if (!b) {
                ((TextView)this.findCachedViewById(ViewIds.edit_nip)).setText((CharSequence)UiUtils.formatNip(account.getNip()));
            }
        }
        final NestedScrollView nestedScrollView = (NestedScrollView)this.findCachedViewById(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullWithSuffix((Object)nestedScrollView, "scroll_view");
        final RelativeLayout relativeLayout = (RelativeLayout)this.findCachedViewById(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullWithSuffix((Object)relativeLayout, "whole_view_app_bar");
        this.attachNestedScrollListener(nestedScrollView, relativeLayout);
        // Selector 21 picks the dispatcher's handling of error messages for this screen.
        this.getBaseViewModel().errorMsg.observe(this, new ResultDispatcher(this, 21));

        // Response data and tax-number results each get a separate handler, told apart by
        // selectors 0 and 1.
        this.getBaseViewModel().responseData.observe(this, new ObserverWrapper(new MyDataResultHandler(this, 0), 16));
        this.getBaseViewModel().nip.observe(this, new ObserverWrapper(new MyDataResultHandler(this, 1), 16));
    }
}
