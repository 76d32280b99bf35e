/*
 * Runs the ticket selection screen for one event: Intent extras seed a BuyTicketViewModel, whose
 * selected tickets list backs a vertical RecyclerView through MultiViewTypeAdapter. The confirm
 * button starts disabled, and updateConfirmButton enables it only while the adapter reports
 * tickets with a count. The profile photo in the header loads on every resume and after each
 * profile pick, and onDestroy starts a repository call on the io scheduler. BuyEventTicketsTask
 * takes selector 0 for the lazy view model and 1 to 3 for the back, photo and confirm clicks.
 */
package pl.bralenor.mka.imka.ui.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import com.facebook.login.r_2;

import app.discount.sheet.ClickActionHandler;

import app.ui.adapter.MultiViewTypeAdapter;

import ids.ViewIds;

import io.reactivex.android.schedulers.AndroidSchedulers;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import callables.RepositoryCallable;

import adapter.ProfileSelectionListener;

import app.repository2.TicketRepository;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.event.Category;
import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.dispatch.ResultDispatcher;

import app.ui.UiUtils;

import io.reactivex.schedulers.Schedulers;

import actions.ActionErrorHandler;

import app.ticket2.BuyEventTicketsTask;

import event.viewmodel.BuyTicketViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BuyEventTicketsActivity extends BasedActivity implements ClickActionHandler, ProfileSelectionListener {

    public final Lazy viewModelLazy;

    public MultiViewTypeAdapter ticketForEventAdapter;

    public LinearLayoutManager linearLayoutManager;

    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final int defaultFlag = 0;

    public BuyEventTicketsActivity() {
        viewModelLazy = LazyKt.lazy(new BuyEventTicketsTask(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_event_tickets);

        // Confirm starts disabled; only updateConfirmButton turns it on, once the adapter holds
        // tickets.
        UiUtils.setButtonState(UiUtils.INSTANCE, (Button)this.findCachedView(ViewIds.bt_confirm), this, false, 0, 0, false, 28);
        // The view model's tickets data is given this activity and a ResultDispatcher built with
        // selector 7.
        getViewModel().ticketsLiveData.e(this, new ResultDispatcher(this,7));

        ArrayList tickets = getIntent().getParcelableArrayListExtra("tickets");
        // A missing extra gives null, which fails the instanceof test, so tickets stays null.
        if (!(tickets instanceof ArrayList)){
            tickets = null;
        }
        ArrayList ticketsEvent = getIntent().getParcelableArrayListExtra("tickets_event");
        if (!(ticketsEvent instanceof ArrayList)){
            ticketsEvent = null;
        } else {
            // This must happen before the adapter is built below, because the adapter takes
            // whatever list selectedTickets holds at that moment; with no extra, the view model
            // keeps its own value.
            this.getViewModel().selectedTickets = ticketsEvent;
        }

        if (tickets != null && !tickets.isEmpty()){
            this.getViewModel();
        }

        Event event = getIntent().getParcelableExtra("event");

        // Without an event extra, currentEvent and the title view are left unchanged.
        if (event != null) {
            this.getViewModel().currentEvent = event;

            TextView eventName = (TextView)this.findCachedView(ViewIds.event_name);

            eventName.setText(event.getTitle());
        }

        Category eventCategory = getIntent().getParcelableExtra("event_category");
        if (eventCategory != null) {
            this.getViewModel();

        }

        NestedScrollView scrollView = (NestedScrollView)this.findCachedView(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullExpressionValue(scrollView, "scroll_view");
        RelativeLayout appBar = (RelativeLayout)this.findCachedView(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullExpressionValue(appBar, "whole_view_app_bar");
        this.attachNestedScrollListener(scrollView, appBar);
        ImageView backButton = (ImageView)this.findCachedView(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(backButton, "iv_back");
        UiUtils.setDebouncedClickListener(backButton, new BuyEventTicketsTask(this,1));
        ImageView photo = (ImageView)this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(photo, "iv_photo");
        UiUtils.setDebouncedClickListener(photo, new BuyEventTicketsTask(this,2));
        Button confirmButton = (Button)this.findCachedView(ViewIds.bt_confirm);
        PreconditionsUtil.checkNotNullExpressionValue(confirmButton, "bt_confirm");
        UiUtils.setDebouncedClickListener(confirmButton, new BuyEventTicketsTask(this,3));
        RecyclerView ticketList = (RecyclerView)this.findCachedView(ViewIds.tickets_for_event_list);
        // The adapter is kept in a field because updateConfirmButton reads its ticket counts
        // later.
        ticketList.setAdapter(this.ticketForEventAdapter = new MultiViewTypeAdapter(this.getViewModel().selectedTickets,this,this));
        // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps items in normal order;
        // setOrientation below sets the same vertical direction again.
        this.linearLayoutManager = new LinearLayoutManager(null, 1, false);
        LinearLayoutManager layoutManager = this.linearLayoutManager;

        layoutManager.setOrientation(1);
        ticketList = (RecyclerView)this.findCachedView(ViewIds.tickets_for_event_list);
        ticketList.setNestedScrollingEnabled(true);
        ticketList = (RecyclerView)this.findCachedView(ViewIds.tickets_for_event_list);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip a full layout pass on updates.
        ticketList.setHasFixedSize(true);
        ticketList = (RecyclerView)this.findCachedView(ViewIds.tickets_for_event_list);
        layoutManager = this.linearLayoutManager;
        // Reports a lateinit error if the manager field is null at this point.
        if (layoutManager == null) {
            PreconditionsUtil.throwLateinitError("linearLayoutManager");
        }

        ticketList.setLayoutManager(layoutManager);
        UiUtils.setTouchListeners(new View[]{(View)this.findCachedView(ViewIds.iv_back), (View)this.findCachedView(ViewIds.iv_photo), (View)this.findCachedView(ViewIds.bt_confirm)});
        BuyTicketViewModel viewModel = this.getViewModel();
        ImageView photoView = (ImageView)this.findCachedView(ViewIds.iv_photo);
        PreconditionsUtil.checkNotNullExpressionValue(photoView, "iv_photo");
        // The same view model and photo view go to the base class helpers here and again in
        // onResume and onProfileSelected.
        this.observeProfile(viewModel, photoView, true);


    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView photo = (ImageView)this.findCachedView(ViewIds.iv_photo);
        // This runs on every resume, including the first one right after onCreate, so the photo is
        // loaded at least once without a profile selection.
        loadProfilePicture(photo,this.getViewModel(),this,true);
    }

    @Override
    public final void onDestroy() {
        TicketRepository ticketRepository = getViewModel().buyEventTicketsRepository;
        // RepositoryCallable selector 2 runs on the io scheduler and delivers its result on the
        // main thread, and r_2 is built with the shared ActionErrorHandler for the subscription.
        Observable ticker = Observable.fromCallable(new RepositoryCallable(ticketRepository, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ActionErrorHandler errorHandler = ActionErrorHandler.INSTANCE;
        ticker.subscribe(new r_2(errorHandler, 1));
        super.onDestroy();
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        PreconditionsUtil.checkNotNullParam(profile, "profile");
        // The id is saved to the view model before the photo reload, which is also given the view
        // model.
        getViewModel().saveCurrentProfile(profile.getId());
        ImageView photo = (ImageView)findCachedView(ViewIds.iv_photo);
        loadProfilePicture(photo,getViewModel(),this,true);
    }


    public final void updateConfirmButton() {
        MultiViewTypeAdapter adapter = this.ticketForEventAdapter;
        if (adapter == null) {
            PreconditionsUtil.throwLateinitError("ticketForEventAdapter");
        }

        // Any entry from getTicketsWithCount enables confirm and an empty list disables it; the
        // adapter must already exist, so this works only after onCreate has built it.
        boolean hasTickets = !adapter.getTicketsWithCount().isEmpty();
        if (hasTickets) {
            UiUtils.setButtonState(UiUtils.INSTANCE, (Button)this.findCachedView(ViewIds.bt_confirm), this, true, 0, 0, false, 28);
        } else {
            UiUtils.setButtonState(UiUtils.INSTANCE, (Button)this.findCachedView(ViewIds.bt_confirm), this, false, 0, 0, false, 28);
        }

    }

    public final View findCachedView(int id) {
        View view;
        if ((view = (View)this.viewCache.get(id)) == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            this.viewCache.put(id, view);
        }

        return view;
    }

    public final BuyTicketViewModel getViewModel() {
        return (BuyTicketViewModel)this.viewModelLazy.getValue();
    }
}
