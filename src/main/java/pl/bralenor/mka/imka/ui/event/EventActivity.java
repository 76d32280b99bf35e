/*
 * Shows one event's details taken from intent extras. The screen switches between a lone buy
 * button and a ticket panel with a counter, depending on whether a non-empty ticket list was
 * passed. Each click target gets its own EventActivityTask with a distinct index. Index 0 lazily
 * builds the EventDetailsViewModel that holds the event, category and ticket list.
 * loadProductsToPurchase sends a signed request for the stored event, and its results and errors
 * arrive through the same two view model streams that onCreate observes. openControlTicket passes
 * the ids of the stored tickets to ControlTicketActivity.
 */
package pl.bralenor.mka.imka.ui.event;

import app.work.WorkUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.o_2;

import app.ui.adapter.SponsorsAndMinutesAdapter;

import event.viewmodel.EventDetailsViewModel;

import app.billing.RequestSigner;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import adapter.ProfileSelectionListener;

import views.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.TicketsId;
import pl.bralenor.mka.imka.entity.event.Category;
import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.entity.event.EventUtils;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.event.GetProductsEventToPurchaseRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.tickets.ControlTicketActivity;

import app.ui.CardConstants;
import app.ui.UiUtils;

import com.google.gson.Gson;

import app.ticket2.EventActivityTask;
import app.ticket2.EventResultObserver;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import network.NetworkChecker;

import app.api.callback.ApiCallback;

import app.widgets.SpacingItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EventActivity extends BasedActivity implements ProfileSelectionListener {

    public static final int defaultValue = 0;

    /**
     * Lazy computes the view model once, on the first getViewModel call, and then returns that
     * same instance, so every method here shares one view model.
     */
    public final Lazy viewModelHolder = LazyKt.lazy(new EventActivityTask(this, 0));

    /**
     * Maps view ids to views already found, so repeated findCachedView calls for the same id skip
     * findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_event);
        ((ImageView) findCachedView(ViewIds.iv_event_photo)).setClipToOutline(true);
        RelativeLayout ticketInfoPanel = (RelativeLayout) findCachedView(ViewIds.ticket_info_panel);
        PreconditionsUtil.checkNotNullExpressionValue(ticketInfoPanel, "ticket_info_panel");
        // Each clickable view gets an EventActivityTask with its own index (1 to 7), so the index
        // alone chooses which action a click runs.
        UiUtils.setDebouncedClickListener(ticketInfoPanel, new EventActivityTask(this, 1));
        ImageView iv_ticket_end = (ImageView) findCachedView(ViewIds.iv_ticket_end);
        PreconditionsUtil.checkNotNullExpressionValue(iv_ticket_end, "iv_ticket_end");
        UiUtils.setDebouncedClickListener(iv_ticket_end, new EventActivityTask(this, 2));
        Button bt_show_tickets = (Button) findCachedView(ViewIds.bt_show_event_tickets);
        PreconditionsUtil.checkNotNullExpressionValue(bt_show_tickets, "bt_show_event_tickets");
        UiUtils.setDebouncedClickListener(bt_show_tickets, new EventActivityTask(this, 3));
        Button bt_buy_ticket = (Button) findCachedView(ViewIds.bt_buy_ticket);
        PreconditionsUtil.checkNotNullExpressionValue(bt_buy_ticket, "bt_buy_ticket");
        UiUtils.setDebouncedClickListener(bt_buy_ticket, new EventActivityTask(this, 4));
        Button bt_buy_another_ticket = (Button) findCachedView(ViewIds.bt_buy_another_tickets);
        PreconditionsUtil.checkNotNullExpressionValue(bt_buy_another_ticket, "bt_buy_another_tickets");
        UiUtils.setDebouncedClickListener(bt_buy_another_ticket, new EventActivityTask(this, 5));
        ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back, "iv_back");
        UiUtils.setDebouncedClickListener(iv_back, new EventActivityTask(this, 6));
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        UiUtils.setDebouncedClickListener(iv_photo, new EventActivityTask(this, 7));
        EventDetailsViewModel profileViewModel = getViewModel();
        ImageView iv_photo2 = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo2, "iv_photo");
        // Binds the profile avatar to the view model's profile data; onResume and
        // onProfileSelected reload the same ImageView later.
        observeProfile(profileViewModel, iv_photo2, true);
        UiUtils.setTouchListeners(
                (RelativeLayout) findCachedView(ViewIds.ticket_info_panel),
                (ImageView) findCachedView(ViewIds.iv_ticket_end),
                (Button) findCachedView(ViewIds.bt_show_event_tickets),
                (Button) findCachedView(ViewIds.bt_buy_ticket),
                (Button) findCachedView(ViewIds.bt_buy_another_tickets),
                (ImageView) findCachedView(ViewIds.iv_back),
                (ImageView) findCachedView(ViewIds.iv_photo));
        // Both observers watch the view model objects that loadProductsToPurchase hands to
        // ApiCallback, so a product response or error from that request lands here.
        getViewModel().eventLiveData.e(this, new EventResultObserver(this,1));
        getViewModel().errorMsg.e(this, new EventResultObserver(this,0));
        Object parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("tickets");
        // The instanceof check also rejects a missing extra, because null is never an instance, so
        // a null or empty list both take the buy-only branch.
        if ((parcelableArrayListExtra instanceof ArrayList) && !((ArrayList) parcelableArrayListExtra).isEmpty()) {
            EventDetailsViewModel viewModel = getViewModel();
            ArrayList list = (ArrayList) parcelableArrayListExtra;
            // The list is stored before the counter is set because the text and its size are read
            // back from the view model. For example, 100 tickets shows "100" at 18, while 99 shows
            // "99" at 22. Visibility 0 is VISIBLE and 8 is GONE.
            viewModel.ticketList = list;
            ((Button) findCachedView(ViewIds.bt_buy_another_tickets)).setVisibility(0);
            ((Button) findCachedView(ViewIds.bt_show_event_tickets)).setVisibility(0);
            ((Button) findCachedView(ViewIds.bt_buy_ticket)).setVisibility(8);
            ((RelativeLayout) findCachedView(ViewIds.ticket_info_panel)).setVisibility(0);
            ((ImageView) findCachedView(ViewIds.iv_ticket_end)).setVisibility(0);
            ((TextView) findCachedView(ViewIds.tv_ticket_counter)).setTextSize(getViewModel().ticketList.size() > 99 ? 18.0f : 22.0f);
            ((TextView) findCachedView(ViewIds.tv_ticket_counter)).setText(String.valueOf(getViewModel().ticketList.size()));
        } else {
            ((Button) findCachedView(ViewIds.bt_buy_another_tickets)).setVisibility(8);
            ((Button) findCachedView(ViewIds.bt_show_event_tickets)).setVisibility(8);
            ((RelativeLayout) findCachedView(ViewIds.ticket_info_panel)).setVisibility(8);
            ((ImageView) findCachedView(ViewIds.iv_ticket_end)).setVisibility(8);
            ((Button) findCachedView(ViewIds.bt_buy_ticket)).setVisibility(0);
        }
        // Without an event extra the view model's event stays unset, and loadProductsToPurchase
        // will then end in an exception instead of sending a request.
        Event event = (Event) getIntent().getParcelableExtra("event");
        if (event != null) {
            // A null isTicketed counts as ticketed. Only an explicit false hides the buy button
            // and the bottom panel.
            if (event.isTicketed() != null && !event.isTicketed()) {
                ((Button) findCachedView(ViewIds.bt_buy_ticket)).setVisibility(8);
                ((LinearLayout) findCachedView(ViewIds.bottom_panel)).setVisibility(8);
            }
            EventDetailsViewModel viewModel2 = getViewModel();
            // This stored event is the one whose id loadProductsToPurchase later sends.
            viewModel2.event = event;
            List cardSchemes = CardConstants.cardSchemes;
            String s = "https://app.example/images2" + event.getPhoto();
            // Glide loads the image address built from the event's photo path into this view,
            // caching all variants on disk. The same address feeds the blurred background below.
            ImageView iv_event_photo = (ImageView) findCachedView(ViewIds.iv_event_photo);
            PreconditionsUtil.checkNotNullExpressionValue(iv_event_photo, "iv_event_photo");
            ((o_2) com.bumptech.glide.b_2.g(iv_event_photo.getContext()).m().B(s).d(DiskCacheStrategy.ALL)).x(iv_event_photo);
            // A drawable already carried by the event is reused as the background. Only when it is
            // absent is a blurred background built from the photo address.
            if (event.getDrawable() == null) {
                RelativeLayout test = (RelativeLayout) findCachedView(ViewIds.test);
                PreconditionsUtil.checkNotNullExpressionValue(test, "test");
                UiUtils.loadBlurBackground(this, s, test, event);
            } else {
                ((RelativeLayout) findCachedView(ViewIds.test)).setBackground(event.getDrawable());
            }
            ((TextView) findCachedView(ViewIds.tv_event_name)).setText(event.getTitle());
            ((TextView) findCachedView(ViewIds.tv_info_desc)).setText(event.getDescription());
            ((TextView) findCachedView(ViewIds.tv_organizer_name)).setText(event.getOrganizator());
            ((TextView) findCachedView(ViewIds.tv_event_where)).setText(event.getLocalization());
            EventUtils eventUtils = EventUtils.INSTANCE;
            TextView tv_event_time = (TextView) findCachedView(ViewIds.tv_event_time);
            PreconditionsUtil.checkNotNullExpressionValue(tv_event_time, "tv_event_time");
            TextView tv_event_time_end = (TextView) findCachedView(ViewIds.tv_event_time_end);
            PreconditionsUtil.checkNotNullExpressionValue(tv_event_time_end, "tv_event_time_end");
            // displayEventTime fills both the start and the end time views from the one event.
            eventUtils.displayEventTime(event, this, tv_event_time, tv_event_time_end);
            List sponsors = event.getSponsors();
            // The sponsor list and its title are made visible only for a non-empty list. Otherwise
            // both keep whatever visibility the layout gives them.
            if (sponsors != null && !sponsors.isEmpty()) {
                ((RecyclerView) findCachedView(ViewIds.sponsors_list)).setVisibility(0);
                ((TextView) findCachedView(ViewIds.tv_sponsors_title)).setVisibility(0);
                // The grid manager set after the linear one is the one that stays in effect, so
                // sponsors show in three columns with SpacingItemDecoration(20) between items.
                SponsorsAndMinutesAdapter adapter = new SponsorsAndMinutesAdapter(this, event.getSponsors());
                LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
                layoutManager.setOrientation(1);
                ((RecyclerView) findCachedView(ViewIds.sponsors_list)).setLayoutManager(layoutManager);
                ((RecyclerView) findCachedView(ViewIds.sponsors_list)).setNestedScrollingEnabled(true);
                ((RecyclerView) findCachedView(ViewIds.sponsors_list)).setHasFixedSize(true);
                ((RecyclerView) findCachedView(ViewIds.sponsors_list)).setLayoutManager(new GridLayoutManager(null, 3));
                ((RecyclerView) findCachedView(ViewIds.sponsors_list)).addItemDecoration(new SpacingItemDecoration(20));
                ((RecyclerView) findCachedView(ViewIds.sponsors_list)).setAdapter(adapter);
            }
        }
        Category category = (Category) getIntent().getParcelableExtra("event_category");
        // The category is stored only when the extra is present, so a missing extra leaves the
        // view model's category unchanged.
        if (category != null) {
            EventDetailsViewModel viewModel3 = getViewModel();
            viewModel3.category = category;
        }
    }

    // Looks up a view by id and caches it for later lookups.
    public final View findCachedView(int i) {
        // A cache miss falls through to findViewById.
        View view = (View) viewCache.get(i);
        if (view != null) {
            return view;
        }
        View e = findViewById(i);
        // A missing view is not cached, so later calls for that id search the layout again and can
        // find it once it exists.
        if (e == null) {
            return null;
        }
        viewCache.put(i, e);
        return e;
    }

    public final EventDetailsViewModel getViewModel() {
        return (EventDetailsViewModel) viewModelHolder.getValue();
    }

    @Override
    public final void onResume() {
        // The picture is reloaded on every resume, so returning from another screen shows the
        // profile currently saved.
        super.onResume();
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        loadProfilePicture(iv_photo, getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // The id is saved before the reload, so the picture load that follows runs after the
        // selection is stored.
        getViewModel().saveCurrentProfile(profile.getId());
        ImageView iv_photo = (ImageView) findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(iv_photo, "iv_photo");
        loadProfilePicture(iv_photo, getViewModel(), this, true);
    }

    public static final void loadProductsToPurchase(EventActivity activity) {
        // Without a network the method returns at once: the UI is not blocked and no request is
        // made.
        if (NetworkChecker.isNetworkAvailable(activity, false, false, 6)) {
            // The progress bar blocks the UI before the request is built. Nothing in this method
            // unblocks it.
            activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
            EventDetailsViewModel viewModel = activity.getViewModel();
            AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
            Event event = viewModel.event;
            if (event != null) {
                c0_2 eventTicketListResponse = viewModel.eventLiveData;
                c0_2 errorMsgLiveData = viewModel.errorMsg;

                PreconditionsUtil.checkNotNullParam(viewModel.httpServices, "httpServices");
                PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
                PreconditionsUtil.checkNotNullParam(eventTicketListResponse, "eventTicketListResponse");
                PreconditionsUtil.checkNotNullParam(errorMsgLiveData, "_errorMsg");

                // The request body is the JSON form of a request holding only the event id.
                GetProductsEventToPurchaseRequest request = new GetProductsEventToPurchaseRequest(event.getId());
                String body = new Gson().toJson(request);
                RequestSigner requestSigner = RequestSigner.INSTANCE;

                String signature = String.valueOf(authorizeApplication.getKeyComms());

                RequestName requestName = RequestName.GetProductsEventToPurchase;

                // The signed address combines the application authorization, the JSON body, the
                // request name and the signature string. The same request name and body then go
                // into createApiCall.
                String requestAddress = WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, body, "requestTemp", requestSigner, requestName, body, signature);

                // ApiCallback index 5 receives the error stream and the event stream, so the
                // response is delivered through the view model rather than returned here.
                WorkUtils.createApiCall(authorizeApplication, requestName, body, requestAddress, viewModel.httpServices)
                        .enqueue(new ApiCallback(activity, errorMsgLiveData, eventTicketListResponse, 5));
            } else {
                // A null event means onCreate got no event extra. The helper call and the throw
                // after it make the method end in an exception.
                PreconditionsUtil.throwUninitializedPropertyAccessException("event");
                throw null;
            }
        }
    }

    public static final void openControlTicket(EventActivity activity) {
        Intent intent = new Intent(activity, ControlTicketActivity.class);
        ArrayList<Long> arrayList = new ArrayList<>();
        // Ids are collected in list order, and repeated tickets add repeated ids. An empty list
        // sends an empty TicketsId.
        Iterator it = activity.getViewModel().ticketList.iterator();
        while (it.hasNext()) {
            Ticket ticket = (Ticket) it.next();
            arrayList.add(Long.valueOf(ticket.getId()));
        }
        intent.putExtra("tickets_id", new TicketsId(arrayList));
        activity.startActivity(intent);
    }

}
