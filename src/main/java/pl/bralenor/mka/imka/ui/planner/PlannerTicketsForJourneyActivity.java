/*
 * Lists the tickets available for one planned journey. onCreate copies the journey, its id and a
 * target address from the intent into a JourneyTicketSelector. It then splits the tickets into
 * other groups and a whole-route selection, binds each to its own PlannerDetailsAdapter and hides
 * sections that have nothing to show. A CdmWizardViewModel becomes the wizard's view model and
 * receives the operator id when a stage is tapped. While the screen is started, a repeating
 * 60-second timer kept in the selector's ticketState runs; it is disposed in onStop and onDestroy
 * and replaced on each resume.
 */
package pl.bralenor.mka.imka.ui.planner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import app.view.ScrollChangedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.facebook.login.r_2;

import io.reactivex.disposables.Disposable;

import app.planner.ObserverWrapper;
import app.planner.TicketsForJourneyAction;
import app.planner.TicketsJourneyHandler;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import app.planner2.PlannerDetailsAdapter;
import app.ticket.holder.TicketListener;

import adapter.ProfileSelectionListener;

import app.planner3.JourneyTicketSelector;

import app.callbacks2.JourneyStageCallback;

import app.stops.wizard.CdmWizardViewModel;

import app.ui.UiUtils;

import app.res.ViewIds;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

public final class PlannerTicketsForJourneyActivity extends BaseWizardActivity implements ProfileSelectionListener, TicketListener, JourneyStageCallback {
   /**
    * Maps view id to view, filled lazily by findViewCached.
    */
   public LinkedHashMap viewCache15 = new LinkedHashMap();
   public PlannerDetailsAdapter ticketsAdapter;
   /**
    * Built by action 1 of TicketsForJourneyAction on first access. The route model uses action 0,
    * and the back and photo clicks use 2 and 3.
    */
   public final Lazy journeyViewModel = LazyKt.lazy(new TicketsForJourneyAction(this, 1));
   public PlannerDetailsAdapter wholeRouteAdapter;
   public final Lazy routeViewModel = LazyKt.lazy(new TicketsForJourneyAction(this, 0));

   public final CdmWizardViewModel getRouteViewModel() {
      return (CdmWizardViewModel)this.routeViewModel.getValue();
   }

   public final JourneyTicketSelector getJourneyViewModel() {
      return (JourneyTicketSelector)this.journeyViewModel.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_planner_tickets_for_journey);
      int backId = ViewIds.iv_back;
      ImageView backView = (ImageView)this.findViewCached(backId);
      PreconditionsUtil.checkNotNullWithSuffix(backView, "iv_back");
      UiUtils.setDebouncedClickListener(backView, new TicketsForJourneyAction(this, 2));
      int photoId = ViewIds.iv_photo;
      ImageView photoView = (ImageView)this.findViewCached(photoId);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      UiUtils.setDebouncedClickListener(photoView, new TicketsForJourneyAction(this, 3));
      // Assigned to the viewModel field from the base wizard class, so that code works on this
      // screen's route model.
      this.viewModel = this.getRouteViewModel();
      String targetAddress = this.getIntent().getStringExtra("targetLocationAddress");
      this.getJourneyViewModel().operatorLabel = targetAddress;
      this.getJourneyViewModel().journey = (Journey)this.getIntent().getParcelableExtra("journey");
      // -1 when the intent carries no journeyId.
      this.getJourneyViewModel().lastQueryId = this.getIntent().getLongExtra("journeyId", -1L);
      Journey journey = this.getJourneyViewModel().journey;
      // The journey extra may be missing, in which case findStopsName is skipped and both adapters
      // get a null currency.
      if (journey != null) {
         journey.findStopsName();
      }

      this.getJourneyViewModel().matchSelectedGroups();
      ArrayList otherGroups = this.getJourneyViewModel().collectOtherTicketGroups();
      boolean empty = otherGroups.isEmpty();
      int wholeRouteVisibility = 8;
      View routeLabel;
      int routeVisibility;
      // The route label is hidden (8) when there are no other ticket groups and shown (0)
      // otherwise.
      if (empty) {
         routeLabel = (TextView)this.findViewCached(ViewIds.tv_route);
         routeVisibility = 8;
      } else {
         routeLabel = (TextView)this.findViewCached(ViewIds.tv_route);
         routeVisibility = 0;
      }

      routeLabel.setVisibility(routeVisibility);
      int ticketsId = ViewIds.rv_tickets;
      Journey currentJourney;
      ((RecyclerView)this.findViewCached(ticketsId))
            .setAdapter(this.ticketsAdapter = new PlannerDetailsAdapter(otherGroups, this, this, (currentJourney = this.getJourneyViewModel().journey) != null ? currentJourney.getCurrency() : null));
      // Vertical orientation (1). The setOrientation call repeats the value given to the
      // constructor.
      LinearLayoutManager ticketsLayoutManager = new LinearLayoutManager(null, 1, false);
      ticketsLayoutManager.setOrientation(1);
      ((RecyclerView)this.findViewCached(ticketsId)).setLayoutManager(ticketsLayoutManager);
      ArrayList selectedTickets = this.getJourneyViewModel().selectedTickets;
      Journey selectedJourney;
      // With no selected tickets there is no whole-route adapter: the list gets a null adapter and
      // its section stays GONE.
      this.wholeRouteAdapter = selectedTickets != null
            ? new PlannerDetailsAdapter(selectedTickets, this, this, (selectedJourney = this.getJourneyViewModel().journey) != null ? selectedJourney.getCurrency() : null, true)
            : null;
      int wholeRouteTicketsId = ViewIds.rv_tickets_whole_route;
      ((RecyclerView)this.findViewCached(wholeRouteTicketsId)).setAdapter(this.wholeRouteAdapter);
      LinearLayoutManager wholeRouteLayoutManager = new LinearLayoutManager(null, 1, false);
      wholeRouteLayoutManager.setOrientation(1);
      ((RecyclerView)this.findViewCached(wholeRouteTicketsId)).setLayoutManager(wholeRouteLayoutManager);
      View wholeRouteView;
      // wholeRouteVisibility starts at 8 and becomes 0 only in this branch.
      if (this.getJourneyViewModel().selectedTickets != null) {
         wholeRouteView = (ConstraintLayout)this.findViewCached(ViewIds.whole_route);
         wholeRouteVisibility = 0;
      } else {
         wholeRouteView = (ConstraintLayout)this.findViewCached(ViewIds.whole_route);
      }

      wholeRouteView.setVisibility(wholeRouteVisibility);
      ((NestedScrollView)this.findViewCached(ViewIds.scroll_view)).getViewTreeObserver()
            .addOnScrollChangedListener(new ScrollChangedListener(this, 4));
      JourneyTicketSelector journeyViewModel = this.getJourneyViewModel();
      ImageView profilePhoto = (ImageView)this.findViewCached(photoId);
      PreconditionsUtil.checkNotNullWithSuffix(profilePhoto, "iv_photo");
      this.observeProfile(journeyViewModel, profilePhoto, true);
      UiUtils.setTouchListeners((ImageView)this.findViewCached(backId), (ImageView)this.findViewCached(photoId));
      LiveData resultLiveData = this.getJourneyViewModel().resultLiveData;
      TicketsJourneyHandler resultHandler = new TicketsJourneyHandler(this, 0);
      // The result LiveData is observed with this activity as lifecycle owner, so updates stop
      // when the activity is destroyed.
      resultLiveData.observe(this, new ObserverWrapper(resultHandler, 5));
   }

   @Override
   public final void onResume() {
      super.onResume();
      JourneyTicketSelector viewModel = this.getJourneyViewModel();
      // Refreshes the ticket state every minute on the main thread
      Observable ticker = Observable.timer(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).repeat();
      TicketsJourneyHandler tickHandler = new TicketsJourneyHandler(this, 1);
      // Any earlier subscription is disposed before the new one is stored, so repeated resumes
      // never leave two timers running.
      if (viewModel.ticketState != null) {
         viewModel.ticketState.dispose();
      }
      // timer(60 s).repeat() emits once, completes and resubscribes. The first tick therefore
      // comes 60 s after resume and then every 60 s, on the main thread.
      viewModel.ticketState = ticker.subscribe(new r_2(tickHandler, 17));
      ImageView photoView = (ImageView)this.findViewCached(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      this.loadProfilePicture(photoView, this.getJourneyViewModel(), this, true);
   }

   @Override
   public final void onDestroy() {
      // The field is not cleared after dispose, so onResume may later dispose this same object
      // again before replacing it.
      Disposable ticketState = this.getJourneyViewModel().ticketState;
      if (ticketState != null) {
         ticketState.dispose();
      }

      super.onDestroy();
   }

   @Override
   public final void onStop() {
      // Stopping ends the ticking, and the next onResume starts a fresh timer.
      Disposable ticketState = this.getJourneyViewModel().ticketState;
      if (ticketState != null) {
         ticketState.dispose();
      }

      super.onStop();
   }

   // Looks up views by id and caches the results
   public final View findViewCached(int id) {
      LinkedHashMap cache = this.viewCache15;
      View view = (View)cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   @Override
   public final void onProfileSelected(Profile profile) {
      PreconditionsUtil.checkNotNullParam(profile, "profile");
      this.getJourneyViewModel().saveCurrentProfile(profile.getId());
      ImageView photoView = (ImageView)this.findViewCached(ViewIds.iv_photo);
      PreconditionsUtil.checkNotNullWithSuffix(photoView, "iv_photo");
      this.loadProfilePicture(photoView, this.getJourneyViewModel(), this, true);
   }

   @Override
   public final void onJourneyStageSelected(JourneyStage journeyStage) {
      // WAIT and WALK stages are ignored entirely: no operator id is set and no dialog is shown.
      if (!PreconditionsUtil.equalsNullable(journeyStage.getTransportType(), "WAIT") && !PreconditionsUtil.equalsNullable(journeyStage.getTransportType(), "WALK")) {
         // String.valueOf on a null Long yields the text "null", so a stage without an operator
         // stores that string.
         this.getRouteViewModel().operatorId = String.valueOf(journeyStage.getOperator());
         JourneyTicketSelector viewModel = this.getJourneyViewModel();
         Long operator = journeyStage.getOperator();
         String operatorName;
         // The name is "" when the stage has no operator, when the operators map has no entry for
         // its key, or when that entry's view name is null. For example, operator 7 is looked up
         // under key "7".
         if (operator == null) {
            operatorName = "";
         } else {
            OperatorsItem operatorItem = (OperatorsItem)viewModel.operators.get(operator.toString());
            if (operatorItem != null) {
               operatorName = operatorItem.getViewName();
               if (operatorName == null) {
                  operatorName = "";
               }
            } else {
               operatorName = "";
            }
         }

         // Shows the resolved operator name and the stage's route in the base info dialog, with
         // the OK string as its button label.
         this.showInfoDialog(this, operatorName, journeyStage.getRoute(), null, this.getString(R.string.ok));
      }

   }
}
