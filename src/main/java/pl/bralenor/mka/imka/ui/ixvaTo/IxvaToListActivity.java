/*
 * Shows a list screen that is built around a location passed in the launching intent. onCreate
 * stores that location in the lazily created view model, hands it to the list adapter, wires
 * debounced clicks on the back, scan and photo views, and observes the view model's list and error
 * sources. When the network check passes, it also starts loading parking data and parking stats
 * into the repository's stores. A returning result can lead to checkPaymentMethod, which opens the
 * ticket payment screen when a transfer payment method is stored, or otherwise asks for one under
 * request code 1014 and checks again once that request returns OK.
 */
package pl.bralenor.mka.imka.ui.ixvaTo;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import com.google.zxing.integration.android.IntentResult;
import androidx.core.widget.NestedScrollView;
import app.planner.ObserverWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackDispatcher;
import app.callbacks.IxvaToCallback;
import callbacks.ViewClickCallback;
import app.ixvato.viewmodel.IxvaToListViewModel;
import app.storage.PaymentMethodDaoImpl;
import app.ui.UiUtils;
import app.ui.adapter.MultiViewTypeAdapter;

import adapter.ProfileSelectionListener;

import api.ImkaApi;

import com.journeyapps.barcodescanner.ScanContract;

import ids.ViewIds;

import network.NetworkChecker;

import profile.ParkingRepository;

import com.google.zxing.integration.android.IntentIntegrator;

import app.vision.ComparisonHelpers;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.NoSetPaymentMethodForTypeActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class IxvaToListActivity extends BasedActivity implements ProfileSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps view ids to views already found; a view is stored only when the lookup is non-null, so
     * an id missing from the layout is looked up again on each call.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * The view model is not built at construction; it is created on the first getViewModel call
     * and reused after that.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewClickCallback(this, 0));
    public MultiViewTypeAdapter adapter;
    /**
     * Built at construction from a ScanContract and a CallbackDispatcher bound to this activity,
     * so it exists before onCreate runs.
     */
    public final ActivityResultLauncher activityResultLauncher = l2(new CallbackDispatcher(this, 0), new ScanContract());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_and_drive_list);

        // If the launching intent has no "location" extra this is null, and that null is passed on
        // to the view model and the adapter.
        Location intentLocation = getIntent().getParcelableExtra("location");

        getViewModel().location = intentLocation;
        // Reads the location back from the view model, so the adapter gets the same value that was
        // just stored.
        adapter = new MultiViewTypeAdapter(this, getViewModel().location);
        ((RecyclerView) findCachedView(ViewIds.park_and_drive_list)).setAdapter(adapter);

        // In LinearLayoutManager, 1 means vertical, so the list scrolls top to bottom and is not
        // reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) findCachedView(ViewIds.park_and_drive_list)).setLayoutManager(linearLayoutManager);

        UiUtils.setDebouncedClickListener((ImageView) findCachedView(ViewIds.iv_back), new ViewClickCallback(this, 1));

        UiUtils.setDebouncedClickListener((RelativeLayout) findCachedView(ViewIds.rel_start_scanning), new ViewClickCallback(this, 2));

        UiUtils.setDebouncedClickListener((ImageView) findCachedView(ViewIds.iv_photo), new ViewClickCallback(this, 3));

        // Binds the header photo view to the view model's profile.
        observeProfile(getViewModel(), (ImageView) findCachedView(ViewIds.iv_photo), true);

        (getViewModel().listSource).e(this, new ObserverWrapper(new IxvaToCallback(this, 1), 26));

        // Links the scroll view's movement to the app bar container.
        attachNestedScrollListener((NestedScrollView) findCachedView(ViewIds.scroll_view), (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar));

        (getViewModel().errorMsg).e(this, new ObserverWrapper(new IxvaToCallback(this, 0), 26));

        UiUtils.setTouchListeners(
                (ImageView) findCachedView(ViewIds.iv_back),
                (RelativeLayout) findCachedView(ViewIds.rel_start_scanning),
                (ImageView) findCachedView(ViewIds.iv_photo)
        );

        // The fetches below start only when NetworkChecker reports success; otherwise onCreate
        // starts no loading.
        if(NetworkChecker.checkNetwork(this, false, false, 4))
        {
            IxvaToListViewModel viewModel = getViewModel();
            ImkaApi api = viewModel.httpServices;
            AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
            ParkingRepository repository = viewModel.repository;
            // Parking data goes to the repository's parking DAO and shared preferences, and the
            // stats call after it writes to the separate stats DAO.
            ComparisonHelpers.loadParkingData(api, authorizeApplication, this, repository.parkingDao, repository.sharedPreferences);
            ComparisonHelpers.loadParkingStats(viewModel.httpServices, viewModel.authorizeApplication, this, viewModel.repository.parkingStatsDao);
        }
    }


    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Parsed before the request code is checked; the result is null or has null contents for
        // requests the scanner did not start, which the else branch relies on.
        IntentResult result = IntentIntegrator.parseActivityResult(i, i2, intent);
        super.onActivityResult(i, i2, intent);
        boolean resultOk = false;

        // 1014 is the request started in checkPaymentMethod when no transfer method exists. An OK
        // result runs the check again, which can reopen that screen if one is still missing. For
        // any other request, a parsed result with non-null contents counts as success.
        if (i == 1014) {
            resultOk = i2 == Activity.RESULT_OK;
        } else if (result != null && (String) result.getContents() != null) {
            resultOk = true;
        }

        if (resultOk) {
            checkPaymentMethod();
        }
    }

    public final void checkPaymentMethod() {
        IxvaToListViewModel viewModel = getViewModel();
        int value = PaymentMethod.TRANSFER.getValue();
        // Looks up a stored method of the transfer type; a non-null hit means the user can go
        // straight to buying a ticket.
        if (((PaymentMethodDaoImpl) viewModel.repository.paymentMethodDao).findPaymentMethodByType(value) != null) {
            startActivityOf(IxvaToPaymentForTicketActivity.class);
        } else {
            // The 1014 code is what onActivityResult matches to re-run this check after the user
            // returns OK.
            startActivityForResult(new Intent(this, NoSetPaymentMethodForTypeActivity.class), 1014);
        }
    }

    /**
     * Example: the first call for iv_photo runs findViewById and caches the view, and every later
     * call returns that cached view without searching the layout.
     */
    public final View findCachedView(int i) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final IxvaToListViewModel getViewModel() {
        return (IxvaToListViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the header photo on each resume so it matches the current profile.
        loadProfilePicture((ImageView) findCachedView(ViewIds.iv_photo), getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        // Stores the chosen profile's id as the current one, then reloads the header photo.
        getViewModel().saveCurrentProfile(profile.getId());
        loadProfilePicture((ImageView) findCachedView(ViewIds.iv_photo), getViewModel(), this, true);
    }
}
