/*
 * Hosts the ticket-shopping screen: it shows organizers in two vertical lists, wires seven toolbar
 * and panel controls, and starts step loading for a chosen transaction type. A lazily created
 * OrganizatorViewModel holds the shared state. onCreate seeds it from the "title" and "location"
 * extras, then observes its defaultAccount, organizatorsQuery and organizatorsData LiveData. Each
 * network action checks connectivity first, and only then blocks the UI behind the progress bar
 * and calls the view model. onLocationUpdated hands organizatorsData to its request, so the result
 * lands in a value the screen already observes. Views are fetched through a per-activity cache.
 */
package pl.bralenor.mka.imka.ui.wizard;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wizard.callbacks.ShoppingWizardAction;
import app.wizard.callbacks.ShoppingWizardLambda;

import adapter.AdapterListener;
import app.ui.adapter.MultiViewTypeAdapter;

import calendar.CalendarUtils;

import network.NetworkChecker;

import kotlin.collections.CollectionsKt;
import java.util.List;

import ids.ViewIds;

import java.util.LinkedHashMap;

import app.wallet.recharge.ForwardingObserver;

import app.vision.RalleVexRequests;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.TransactionType;

import adapter.ProfileSelectionListener;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.stops.wizard.OrganizatorViewModel;

public final class ShoppingWizardActivity extends BaseWizardActivity implements AdapterListener, ProfileSelectionListener {
    public static final int DEFAULT_CODE = 0;
    public MultiViewTypeAdapter closerOperatorAdapter;
    public MultiViewTypeAdapter operatorAdapter;
    public MultiViewTypeAdapter busCarriersAdapter;
    /**
     * Created on the first getViewModel() call, so the view model is not built until onCreate or a
     * later caller asks for it; case 7 of ShoppingWizardAction supplies it.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ShoppingWizardAction(this, 7));
    /**
     * View cache for findCachedView, keyed by view id; it only ever holds views that were actually
     * found.
     */
    public LinkedHashMap viewCache29 = new LinkedHashMap();

    /**
     * Configures one organizer list with a vertical LinearLayoutManager (orientation 1, not
     * reversed), nested scrolling kept on so it scrolls with the enclosing NestedScrollView, and a
     * fixed size. The adapter is set before the layout manager, and CalendarUtils.setupList then
     * applies its own setup with argument 1.
     */
    public static void setupRecyclerView(RecyclerView view, MultiViewTypeAdapter adapter) {
        view.setAdapter(adapter);
        view.setLayoutManager(new LinearLayoutManager(null, 1, false));
        view.setNestedScrollingEnabled(true);
        view.setHasFixedSize(true);
        CalendarUtils.setupList(1, view);
    }

    /**
     * Entry point that starts a transaction with the view model's current validationState and the
     * flag cleared. It passes through the same light-account and connectivity checks as
     * proceedWithTransaction.
     */
    public static void launchTransaction(ShoppingWizardActivity activity, TransactionType type) {
        activity.proceedWithTransaction(type, activity.getViewModel().validationState, false);
    }

    public final OrganizatorViewModel getViewModel() {
        return (OrganizatorViewModel) this.viewModelLazy.getValue();
    }

    /** The view model under the name the organizer tile's click (ItemClickAction case 3) reads it by. */
    public final OrganizatorViewModel getViewModel$aplication__notHuaweiRelease() {
        return getViewModel();
    }

    /**
     * Clears the view model's pendingItems first, even when the call returns early. Integrated
     * tickets, packets and prolongations are refused for light accounts, and a null account counts
     * as not light and passes. Every other type skips the account check entirely.
     */
    public final void proceedWithTransaction(TransactionType type, c0_2 state, boolean flag) {
        this.getViewModel().pendingItems.clear();
        if (type == TransactionType.INTEGRATED_TICKET || type == TransactionType.PACKET
                || type == TransactionType.PROLONG_TICKET) {
            Account account = this.getViewModel().account;
            // Light accounts cannot buy these ticket types
            if (account != null ? account.isLight() : false) {
                this.showNotImkaLightDialog();
                return;
            }
        }

        // Without a connection nothing else happens. The UI is blocked only once the request is
        // about to be made, so a failed check never leaves the progress bar covering the screen.
        if (NetworkChecker.checkConnection(this, false, false, 6)) {
            this.blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar));
            this.getViewModel().loadOperatorSteps(type, this, state, flag);
        }
    }

    /**
     * Requests the organizer distribution near the given point. A null location sends null
     * longitude and latitude rather than failing, and the result goes into organizatorsData, which
     * onCreate observes.
     */
    public final void onLocationUpdated(Location location) {
        if (NetworkChecker.checkConnection(this, false, false, 6)) {
            this.blockUI((RelativeLayout) this.findCachedView(ViewIds.progressbar));
            OrganizatorViewModel viewModel = this.getViewModel();
            RalleVexRequests.fetchRalleVexDistribution(viewModel.getHttpServices(), viewModel.authorizeApplication, this, viewModel.errorMsg,
                    location != null ? Double.valueOf(location.getLongitude()) : null,
                    location != null ? Double.valueOf(location.getLatitude()) : null, (c0_2) viewModel.organizatorsData);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_shopping_wizard);
        // Binding comes right after setContentView, so the progress bar view can be found; before
        // the content view is set, findViewById returns null.
        BaseWizardActivity.bindViewModel(this, this.getViewModel(), (RelativeLayout) this.findCachedView(ViewIds.progressbar));
        // The "title" extra is stored as trainStops; SpeedUpTicketPurchaseActivity fills this
        // extra from its ticketId. A missing extra leaves null.
        this.getViewModel().trainStops = this.getIntent().getStringExtra("title");
        // The location extra may be absent, in which case the view model holds null.
        Location location = (Location) this.getIntent().getParcelableExtra("location");
        this.getViewModel().location = location;
        // Both adapters start from the same empty list and are filled later. The activity is
        // passed as both the adapter listener and the profile-selection listener.
        List defaultLocation = CollectionsKt.emptyList();
        this.operatorAdapter = new MultiViewTypeAdapter(defaultLocation, this, this);
        this.closerOperatorAdapter = new MultiViewTypeAdapter(defaultLocation, this, this);
        RecyclerView organizersList = (RecyclerView) this.findCachedView(ViewIds.organizers_list);
        // Closer operators go into organizers_list, and the remaining ones go into
        // list_other_cities.
        setupRecyclerView(organizersList, this.closerOperatorAdapter);
        RecyclerView otherCitiesList = (RecyclerView) this.findCachedView(ViewIds.list_other_cities);
        setupRecyclerView(otherCitiesList, this.operatorAdapter);
        int iv_back = ViewIds.iv_back;
        ImageView backButton = (ImageView) this.findCachedView(iv_back);
        // Each control gets a debounced listener. The second argument selects which
        // ShoppingWizardAction case runs: 0 to 6 here, while 7 is taken by the view model factory.
        UiUtils.setDebouncedClickListener(backButton, new ShoppingWizardAction(this, 0));
        int iv_photo = ViewIds.iv_photo;
        ImageView photoButton = (ImageView) this.findCachedView(iv_photo);
        UiUtils.setDebouncedClickListener(photoButton, new ShoppingWizardAction(this, 1));
        int free_tickets_control = ViewIds.free_tickets_control;
        LinearLayout ralleVex = (LinearLayout) this.findCachedView(free_tickets_control);
        UiUtils.setDebouncedClickListener(ralleVex, new ShoppingWizardAction(this, 2));
        int integrated_ticket_panel_control = ViewIds.integrated_ticket_panel_control;
        LinearLayout integratedTicket = (LinearLayout) this.findCachedView(integrated_ticket_panel_control);
        UiUtils.setDebouncedClickListener(integratedTicket, new ShoppingWizardAction(this, 3));
        int packets_panel_control = ViewIds.packets_panel_control;
        LinearLayout packets = (LinearLayout) this.findCachedView(packets_panel_control);
        UiUtils.setDebouncedClickListener(packets, new ShoppingWizardAction(this, 4));
        int ticket_extension = ViewIds.ticket_extension;
        LinearLayout ticketExtension = (LinearLayout) this.findCachedView(ticket_extension);
        UiUtils.setDebouncedClickListener(ticketExtension, new ShoppingWizardAction(this, 5));
        int extra_ticket = ViewIds.extra_ticket;
        LinearLayout extraTicket = (LinearLayout) this.findCachedView(extra_ticket);
        UiUtils.setDebouncedClickListener(extraTicket, new ShoppingWizardAction(this, 6));
        // Touch feedback for the same seven controls that received click listeners above.
        UiUtils.setTouchListeners((ImageView) this.findCachedView(iv_back), (ImageView) this.findCachedView(iv_photo),
                (LinearLayout) this.findCachedView(free_tickets_control),
                (LinearLayout) this.findCachedView(integrated_ticket_panel_control),
                (LinearLayout) this.findCachedView(packets_panel_control),
                (LinearLayout) this.findCachedView(ticket_extension), (LinearLayout) this.findCachedView(extra_ticket));
        NestedScrollView scrollView = (NestedScrollView) this.findCachedView(ViewIds.scroll_view);
        RelativeLayout appBar = (RelativeLayout) this.findCachedView(ViewIds.app_bar_view);
        // Ties the app bar to the scroll position of the nested scroll view.
        this.attachNestedScrollListener(scrollView, appBar);
        OrganizatorViewModel viewModel = this.getViewModel();
        ImageView photo = (ImageView) this.findCachedView(iv_photo);
        // The flag is fixed to true on this screen, while StopSelectActivity passes its
        // isFirstStep value instead.
        this.observeProfile(viewModel, photo, true);
        LiveData statusLiveData = this.getViewModel().defaultAccount;
        ShoppingWizardLambda statusCallback = new ShoppingWizardLambda(this, 1);
        // All three observers use the activity as lifecycle owner, so their callbacks run only
        // while it is started and are removed when it is destroyed. Each one wraps its callback in
        // a ForwardingObserver with the same second argument, 9.
        statusLiveData.observe(this, new ForwardingObserver(statusCallback, 9));
        LiveData organizatorsQuery = this.getViewModel().organizatorsQuery;
        ShoppingWizardLambda queryCallback = new ShoppingWizardLambda(this, 3);
        organizatorsQuery.observe(this, new ForwardingObserver(queryCallback, 9));
        LiveData organizatorsData = this.getViewModel().organizatorsData;
        ShoppingWizardLambda dataCallback = new ShoppingWizardLambda(this, 2);
        organizatorsData.observe(this, new ForwardingObserver(dataCallback, 9));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView photo = (ImageView) this.findCachedView(ViewIds.iv_photo);
        // Reloads the profile picture on every resume, not only at creation.
        this.loadProfilePicture(photo, this.getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        // The chosen profile id is saved first, then the picture is reloaded with the same
        // arguments as in onResume.
        this.getViewModel().saveCurrentProfile(profile.getId());
        ImageView photo = (ImageView) this.findCachedView(ViewIds.iv_photo);
        this.loadProfilePicture(photo, this.getViewModel(), this, true);
    }

    // Looks up a view by id and caches the views that were found
    @Override
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache29;
        View view = (View) cache.get(id);
        // A cache miss falls through to findViewById. Views that are not found are not cached, so
        // every later call for that id searches the hierarchy again; for example, a layout without
        // iv_photo returns null on each call.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
