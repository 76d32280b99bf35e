/*
 * Lists the user's favourite tickets and lets one be reused by replaying its saved wizard state.
 * onCreate wires the back and photo buttons, profile observation, the scroll-linked app bar and a
 * RecyclerView fed from the view model's operators and favouriteTickets. It then observes
 * ticketFlow and ticketsLiveData through FavouriteTicketListUpdate handlers. applyFavouriteTicket
 * copies a ticket's steps, operator, wallet id, responses and request into the shared
 * FavouriteTicketsViewModel and sends a goFavouriteStep call whose outcome goes to a
 * ServiceCallback. Every method reaches that single view model through getViewModel.
 */
package pl.bralenor.mka.imka.ui;

import app.work.WorkUtils;

import app.beacon.FavouriteTicketsViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.c0_2;
import app.planner.ObserverWrapper;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import app.wizard.JourneyUtils;

import list.ListOwner;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;
import java.util.List;

import adapter.ProfileSelectionListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ticket.GoFavouriteStepRequest;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

import app.ui.handlers.FavouriteTicketListSetup;
import app.ui.handlers.FavouriteTicketListUpdate;

import app.ui.UiUtils;

import app.storage.FavouriteTicketDao;

import app.api.callback.ServiceCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import views.ViewIds;

import app.ui.adapter.MultiViewTypeAdapter;

import api.ImkaApi;

import app.billing.RequestSigner;

import network.NetworkChecker;

public final class FavouriteTicketListActivity extends BaseWizardActivity implements ProfileSelectionListener, ListOwner {
   public static final int zeroCode = 0;
   /**
    * Null until onCreate builds it together with the list.
    */
   public MultiViewTypeAdapter ticketAdapter;
   public LinkedHashMap viewCache;
   /**
    * Resolved on the first getViewModel call, so onCreate, onResume, applyFavouriteTicket and
    * onProfileSelected all share one view model instance.
    */
   public final Lazy viewModelLazy;

   public FavouriteTicketListActivity() {
      viewCache = new LinkedHashMap<>();
      viewModelLazy = LazyKt.lazy(new FavouriteTicketListSetup(this, 0));
   }

   // Replays the stored wizard steps of a favourite ticket and asks the server for the next step.
   public final void applyFavouriteTicket(FavouriteTicket ticket) {
      // When the device is reported offline the method returns at once, without blocking the UI or
      // sending a request.
      if (NetworkChecker.isOnline(this, false, false, 6)) {
         blockUI((RelativeLayout) findCachedView(ViewIds.progressbar));
         getViewModel().stepValues.clear();
         FavouriteTicketsViewModel viewModel = getViewModel();
         // Both lists are emptied before refilling, so steps and responses from a previously
         // applied ticket cannot mix with this one.
         viewModel.stepValues.clear();
         viewModel.responseSteps.clear();
         List<StepValue> valueSteps = ticket.getValueSteps();
         // A null list of value steps leaves stepValues empty.
         if (valueSteps != null) {
            viewModel.stepValues.addAll(valueSteps);
         }

         viewModel.operatorId = ticket.getOperatorId();
         viewModel.pendingStep = ticket.getWalletId();
         viewModel.responseSteps.addAll(ticket.getResponse());
         CDMWizzardNextStepRequest request = ticket.getRequest();
         viewModel.nextStepRequest = request;
         ImkaApi httpServices = viewModel.getHttpServices();
         AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
         // This check runs after the view model fields have already been overwritten with this
         // ticket's data.
         PreconditionsUtil.checkNotNull(request);
         c0_2 responseData = viewModel.responseData;
         c0_2 errorMsg = viewModel.errorMsg;
         RequestName requestName = RequestName.goFavouriteStep;
         FavouriteTicketDao favouriteTicketDao = viewModel.favouriteTicketRepository.favouriteTickets;
         c0_2 requestState = viewModel.ticketsLiveData;
         // The body holds the ticket's request together with its saved responses, serialised to
         // JSON.
         String body = JourneyUtils.toJson2(new GoFavouriteStepRequest(request, ticket.getResponse()));
         // The same body string is given both to the call and to the builder of the authorize URL,
         // together with the application's comms key. The callback receives the error and response
         // holders, the ticket DAO and ticketsLiveData, which onCreate observes.
         WorkUtils.createApiCall(authorizeApplication, requestName, body, WorkUtils.buildAuthorizeUrl(authorizeApplication, RequestSigner.DEFAULT, requestName, body, String.valueOf(authorizeApplication.getKeyComms())), httpServices)
               .enqueue(new ServiceCallback(this, errorMsg, ticket, favouriteTicketDao, requestState, httpServices, authorizeApplication, request, responseData));
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_favourite_ticket_list);
      ImageView backView = (ImageView) findCachedView(ViewIds.iv_back);
      PreconditionsUtil.checkNotNullWithSuffix(backView, "iv_back");
      UiUtils.setDebouncedClickListener(backView, new FavouriteTicketListSetup(this, 1));
      ImageView photoView = (ImageView) findCachedView(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      UiUtils.setDebouncedClickListener(photoView, new FavouriteTicketListSetup(this, 2));
      FavouriteTicketsViewModel viewModel = getViewModel();
      // Same cached view as photoView above, so this lookup does not search the layout again.
      ImageView profilePhotoView = (ImageView) findCachedView(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(profilePhotoView, "iv_photo");
      observeProfile(viewModel, profilePhotoView, true);
      NestedScrollView scrollView = (NestedScrollView) findCachedView(ViewIds.scroll_view);
      PreconditionsUtil.checkNotNullWithSuffix(scrollView, "scroll_view");
      RelativeLayout appBar = (RelativeLayout) findCachedView(ViewIds.whole_view_app_bar);
      PreconditionsUtil.checkNotNullWithSuffix(appBar, "whole_view_app_bar");
      attachNestedScrollListener(scrollView, appBar);
      ((RecyclerView) findCachedView(ViewIds.favourite_ticket_list)).setAdapter(ticketAdapter = new MultiViewTypeAdapter(UiUtils.prepareItems(this, getViewModel().operators), this, getViewModel().favouriteTickets));
      // Orientation 1 is vertical, and items are not laid out in reverse.
      LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
      ((RecyclerView) findCachedView(ViewIds.favourite_ticket_list)).setLayoutManager(layoutManager);
      ((RecyclerView) findCachedView(ViewIds.favourite_ticket_list)).setNestedScrollingEnabled(true);
      ((RecyclerView) findCachedView(ViewIds.favourite_ticket_list)).setHasFixedSize(true);
      // The change duration is zeroed and then the animator is removed altogether, so item changes
      // are not animated.
      ItemAnimator itemAnimator = ((RecyclerView) findCachedView(ViewIds.favourite_ticket_list)).getItemAnimator();
      if (itemAnimator != null) {
         itemAnimator.setChangeDuration(0L);
      }

      ((RecyclerView) findCachedView(ViewIds.favourite_ticket_list)).setItemAnimator(null);
      // Reflects only the list's state at creation: for example, an empty favouriteTickets list
      // shows the placeholder.
      setPlaceholderVisible(getViewModel().favouriteTickets.isEmpty());
      BaseWizardActivity.bindViewModel(this, getViewModel(), (RelativeLayout) findCachedView(ViewIds.progressbar));
      LiveData ticketFlow = getViewModel().ticketFlow;
      FavouriteTicketListUpdate ticketFlowUpdate = new FavouriteTicketListUpdate(this, 0);
      // LiveData.observe with this activity as owner ties both observers to its lifecycle.
      ticketFlow.observe(this, new ObserverWrapper(ticketFlowUpdate, 14));
      UiUtils.setTouchListeners((ImageView) findCachedView(ViewIds.iv_back), (ImageView) findCachedView(ViewIds.iv_photo));
      LiveData ticketsLiveData = getViewModel().ticketsLiveData;
      FavouriteTicketListUpdate ticketsUpdate = new FavouriteTicketListUpdate(this, 1);
      ticketsLiveData.observe(this, new ObserverWrapper(ticketsUpdate, 14));
   }

   // Looks a view up by id and caches it once found.
   @Override
   public final View findCachedView(int id) {
      LinkedHashMap cache = viewCache;
      View view = (View) cache.get(id);
      // Misses are not cached, so an id with no matching view is searched again on every call.
      if (view == null) {
         view = findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      ImageView photoView = (ImageView) findCachedView(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      // Runs on every resume, so the profile picture is reloaded each time the screen returns to
      // the foreground.
      loadProfilePicture(photoView, getViewModel(), this, true);
   }

   @Override
   public final void onProfileSelected(Profile profile) {
      PreconditionsUtil.checkNotNullParam(profile, "profile");
      // Only the profile id is passed on to be saved as the current profile.
      getViewModel().saveCurrentProfile(profile.getId());
   }

   /**
    * Switches between VISIBLE and GONE, so a hidden placeholder takes no layout space.
    */
   public final void setPlaceholderVisible(boolean visible) {
      View placeholder;
      int visibility;
      if (visible) {
         placeholder = (RelativeLayout) findCachedView(ViewIds.favourite_place_holder);
         visibility = View.VISIBLE;
      } else {
         placeholder = (RelativeLayout) findCachedView(ViewIds.favourite_place_holder);
         visibility = View.GONE;
      }

      placeholder.setVisibility(visibility);
   }

   public final FavouriteTicketsViewModel getViewModel() {
      // The first call creates the view model through FavouriteTicketListSetup, and later calls
      // return that same instance.
      return (FavouriteTicketsViewModel) viewModelLazy.getValue();
   }
}
