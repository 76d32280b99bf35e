/*
 * Handles single-value results delivered to the journey details screen: journey ids, journeys,
 * transport location lists and error messages. invoke casts its argument according to caseId and
 * forwards it to one of three handlers, each of which switches on caseId again. The journey
 * handler for caseId 0 compares the new stages with the stored plannerJourney to decide whether
 * the map must be cleared and redrawn, refreshes the stage list and labels, and stores the
 * journey. caseId 4 records the active journey and either resumes the time tick or falls back to
 * periodic refresh. The id and error handlers unblock the progress overlay, reload data when the
 * network is available, or reset the journey state.
 */
package app.planner;

import android.app.Dialog;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.i0_2;

import app.dialog.InfoDialog;
import app.planner3.PlannerJourneyDetailsViewModel;
import app.wizard.JourneyUtils;
import cj.ViewIds;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.NetworkChecker;
import proto.PreconditionsUtil;
import com.google.android.gms.maps.GoogleMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.planner.PlannerJourneyDetailsActivity;

/**
 * Single-argument callback for the journey details screen. caseId picks the behaviour, and every
 * call returns Unit.INSTANCE. The caseId must match the argument type that invoke casts to, or
 * the cast throws ClassCastException.
 */
public final class PlannerJourneyCallback extends Lambda implements Function1 {
    // Selects which of the activity's callbacks this instance performs.
    public final int caseId;
    /**
     * Screen whose view model, map, dialogs and fields are read and written by every case.
     */
    public final PlannerJourneyDetailsActivity activity;

    /**
     * The Long is used only by caseIds 1 and 2; for 8, 9 and the default it just triggers a
     * reload, yet invoke still casts it to Long, so a value of another type throws.
     */
    public final void onJourneyIdReceived(Long l) {
        switch (caseId) {
            case 1:
                PlannerJourneyDetailsViewModel plannerViewModel = activity.getPlannerViewModel();
                // Stores the id without marking it active or touching the UI.
                plannerViewModel.journeyId = l;
                return;
            case 2:
                // Unblocks the overlay, marks the id as active, redraws the start button, disposes
                // the transport location request and starts the time tick.
                activity.unBlockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
                activity.getPlannerViewModel().setActiveJourneyId(l);
                activity.updateStartButton();
                Disposable transportRequest = activity.getPlannerViewModel().transportRequest;
                if (transportRequest != null) {
                    transportRequest.dispose();
                }
                activity.scheduleTimeTick();
                return;
            case 8:
                // Offline, the status reload is skipped and nothing else happens.
                if (NetworkChecker.isNetworkAvailable(activity, false, false, 4)) {
                    activity.getPlannerViewModel().loadJourneyStatus(activity);
                    return;
                }
                return;
            case 9:
                if (NetworkChecker.isNetworkAvailable(activity, false, false, 4)) {
                    activity.getPlannerViewModel().loadJourneyDetails(activity);
                    return;
                }
                return;
            default:
                // caseIds 10 and above, and negative ones, land here: online the transport
                // locations are fetched, offline refreshMarkerPositions runs instead.
                if (NetworkChecker.isNetworkAvailable(activity, false, false, 4)) {
                    activity.getPlannerViewModel().loadTransportLocations(activity);
                    return;
                }
                PlannerJourneyDetailsActivity.refreshMarkerPositions(activity);
                return;
        }
    }

    /**
     * caseId 6 accepts a null errorMsg and then only unblocks the overlay; the default (caseId 7)
     * calls getCode directly, so errorMsg must be non-null there.
     */
    public final void onErrorReceived(ErrorMsg errorMsg) {
        SmartCityRuleEnum ruleEnum;

        switch (caseId) {
            case 6:
                activity.unBlockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
                if (errorMsg != null) {
                    ruleEnum = errorMsg.getRuleEnum();
                    // This rule resets the screen's journey state instead of reporting an error.
                    if (ruleEnum == SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_NO_ACTIVE_JOURNEY) {
                        activity.resetJourneyState();
                        return;
                    } else if (ruleEnum == SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_ACTIVE_JOURNEY) {
                        PlannerDetailsClickListener yesListener = new PlannerDetailsClickListener(activity, 6);
                        PlannerDetailsClickListener noListener = new PlannerDetailsClickListener(activity, 7);
                        String string = activity.getString(R.string.another_journey_is_active);
                        String string2 = activity.getString(R.string.do_you_want_to_replace_the_current_journey);
                        BasedActivity.showYesNoDialog(activity, yesListener, noListener, string, string2, null, null, false, 112);
                        return;
                    } else {
                        activity.handleError(errorMsg, null);
                        return;
                    }
                }
                return;
            default:
                // Only codes 0 and 8 have an effect; any other code is ignored, with no unblocking
                // or reporting.
                if (errorMsg.getCode() == 0) {
                    PlannerJourneyDetailsActivity.refreshMarkerPositions(activity);
                    return;
                } else if (errorMsg.getCode() == 8) {
                    activity.resetJourneyState();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * caseId 0 refreshes the displayed journey and the default (caseId 4) handles the
     * active-journey result; both accept a null journey.
     */
    public final void onJourneyReceived(Journey journey) {
        boolean routeChanged;

        PlannerJourneyDetailsActivity plannerJourneyDetailsActivity;
        switch (caseId) {
            case 0:
                plannerJourneyDetailsActivity = activity;
                boolean journeyInvalid = false;
                // A stage whose route, transport, stops or geometry differs means the map must be redrawn.
                routeChanged = false;
                if (journey != null) {
                    List<JourneyStage> stages = journey.getStages();
                    if (stages != null) {
                        // Stages are paired by position with the stored plannerJourney. A stored
                        // list of a different length counts as a changed route, and no stage is
                        // compared.
                        // The loop stops at the first differing stage.
                        Journey storedJourney = plannerJourneyDetailsActivity.plannerJourney;
                        if (storedJourney != null && storedJourney.getStages() != null
                                && storedJourney.getStages().size() != stages.size()) {
                            routeChanged = true;
                        }
                        // Example: stored stages [A,B,C] and new [A,B',C], where B' has a
                        // different route, mismatch at index 1, so routeChanged becomes true and
                        // the loop stops there. With stored [A,B] and new [A,B,C], the size check
                        // sets it first and the loop exits on its first pass.
                        for (IndexedValue indexedStage : CollectionsKt.withIndex(stages)) {
                            if (routeChanged) {
                                break;
                            }
                            int index = indexedStage.getIndex();
                            JourneyStage journeyStage = (JourneyStage) indexedStage.getValue();
                            Journey journey2 = plannerJourneyDetailsActivity.plannerJourney;
                            // If plannerJourney was never set and the new journey has at least one
                            // stage, the lateinit error is thrown here; an empty stage list skips
                            // the loop and never reaches it.
                            if (journey2 != null) {
                                JourneyStage journeyStage2 = (JourneyStage) journey2.getStages().get(index);
                                if (!(PreconditionsUtil.equalsNullable(journeyStage.getRoute(), journeyStage2.getRoute())
                                        && PreconditionsUtil.equalsNullable(journeyStage.getTransportType(), journeyStage2.getTransportType())
                                        && PreconditionsUtil.equalsNullable(journeyStage.getIntermediateStops(), journeyStage2.getIntermediateStops())
                                        && PreconditionsUtil.equalsNullable(journeyStage.getPathGeometry(), journeyStage2.getPathGeometry()))) {
                                    routeChanged = true;
                                    break;
                                }
                            } else {
                                PreconditionsUtil.throwLateinitError("plannerJourney");
                                throw null;
                            }
                        }
                    }
                }
                // The view model's journey is replaced even when journey is null.
                plannerJourneyDetailsActivity.getPlannerViewModel().journey = journey;
                if (journey != null && journey.checkIfJourneyIsInvalid()) {
                    journeyInvalid = true;
                }
                if (journeyInvalid) {
                    // Any previous helper dialog is dismissed before the outdated notice replaces
                    // it, so helperState holds only one dialog; the notice is made non-cancelable,
                    // so the back key cannot close it.
                    Dialog dialog = plannerJourneyDetailsActivity.helperState;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String string = plannerJourneyDetailsActivity.getString(R.string.journey_outdated);
                    String string2 = plannerJourneyDetailsActivity.getString(R.string.journey_outdated_info);
                    plannerJourneyDetailsActivity.helperState = new InfoDialog(plannerJourneyDetailsActivity, string, string2, null, null, false, 56);
                    Dialog dialog2 = plannerJourneyDetailsActivity.helperState;
                    if (dialog2 != null) {
                        dialog2.setCancelable(false);
                    }
                    Dialog dialog3 = plannerJourneyDetailsActivity.helperState;
                    if (dialog3 != null) {
                        dialog3.show();
                    }
                }
                if (journey != null) {
                    List<JourneyStage> journeyStages = journey.getStages();
                    if (journeyStages != null) {
                        // The stages adapter is refilled from the new stages through
                        // JourneyUtils.insertWaitStages; a missing adapter throws the lateinit
                        // error.
                        i0_2 adapter = plannerJourneyDetailsActivity.stagesAdapter;
                        if (adapter != null) {
                            ((List) adapter.h).clear();
                            JourneyUtils.insertWaitStages(journeyStages, (List) adapter.h);
                            adapter.d();
                        } else {
                            PreconditionsUtil.throwLateinitError("plannerJourneyDetailsAdapter");
                            throw null;
                        }
                    }
                }
                if ((journey != null ? journey.getStages() : null) != null) {
                    Journey journey3 = plannerJourneyDetailsActivity.getPlannerViewModel().journey;
                    if (journey3 != null) {
                        journey3.setStages(journey.getStages());
                    }
                    // plannerJourney takes the new journey before the redraw below, so the started
                    // check there reads the new journey.
                    plannerJourneyDetailsActivity.plannerJourney = journey;
                }
                if (routeChanged) {
                    GoogleMap currentMap = plannerJourneyDetailsActivity.googleMap;
                    if (currentMap != null) {
                        // The map and routePoints are both cleared so the redraw starts empty;
                        // drawing is skipped while googleMap is null, but routePoints is still
                        // emptied.
                        currentMap.clear();
                    }
                    plannerJourneyDetailsActivity.routePoints.clear();
                    plannerJourneyDetailsActivity = activity;
                    GoogleMap googleMap = plannerJourneyDetailsActivity.googleMap;
                    if (googleMap != null) {
                        plannerJourneyDetailsActivity.drawJourneyRoutes(googleMap);
                    }
                    Journey currentJourney = activity.plannerJourney;
                    if (currentJourney != null) {
                        // Transport markers are placed again only for a started journey, using the
                        // view model's stages.
                        if (currentJourney.getStarted()) {
                            PlannerJourneyDetailsActivity.updateTransportMarkers(activity, activity.getPlannerViewModel().stages);
                        }
                    } else {
                        PreconditionsUtil.throwLateinitError("plannerJourney");
                        throw null;
                    }
                }
                // Also stores a journey whose stages are null, which the assignment above skipped.
                if (journey != null) {
                    activity.plannerJourney = journey;
                }
                // Duration and arrival labels are refreshed on every call, including for a null
                // journey.
                activity.showJourneyDuration();
                activity.updateArrivalLabels();
                return;
            default:
                activity.unBlockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
                // A pending restart clears the flag before sending the replace request, so the
                // next journey result is handled normally instead of repeating it; the rest of the
                // update is skipped.
                if (activity.getPlannerViewModel().restartJourney) {
                    activity.getPlannerViewModel().restartJourney = false;
                    activity.sendReplaceJourneyRequest();
                    return;
                }
                // The transport request and other subscriptions are stopped before the handler
                // decides how to follow the new active journey.
                Disposable transportRequest = activity.getPlannerViewModel().transportRequest;
                if (transportRequest != null) {
                    transportRequest.dispose();
                }
                activity.cancelSubscriptions();
                // activeJourney is what PlannerJourneyAction's choose button checks to decide
                // between sending a journey and asking to replace one.
                activity.getPlannerViewModel().activeJourney = journey;
                if (journey != null) {
                    PlannerJourneyDetailsViewModel plannerViewModel = activity.getPlannerViewModel();
                    // journeyId is reloaded from shared preferences, or -1 when no id is saved,
                    // before isSameJourney runs.
                    plannerViewModel.journeyId = plannerViewModel.baseRepository.sharedPreferences.getLong("journeyId", -1L);
                    // If the active journey matches this screen's journey, the screen adopts it,
                    // marks the id active and resumes the time tick; otherwise its own journey is
                    // marked not started, markers are cleared and periodic refresh starts.
                    if (activity.getPlannerViewModel().isSameJourney(journey, activity)) {
                        activity.getPlannerViewModel().journey = journey;
                        activity.getPlannerViewModel().setActiveJourneyId(activity.getPlannerViewModel().journeyId);
                        activity.scheduleTimeTick();
                    } else {
                        Journey journey4 = activity.getPlannerViewModel().journey;
                        if (journey4 != null) {
                            journey4.setStarted(false);
                        }
                        activity.clearMarkers();
                        activity.startPeriodicRefresh();
                    }
                } else {
                    // With no active journey, the same fallback runs as for a different journey:
                    // markers cleared, journey not started, periodic refresh started.
                    activity.clearMarkers();
                    Journey journey5 = activity.getPlannerViewModel().journey;
                    if (journey5 != null) {
                        journey5.setStarted(false);
                    }
                    activity.startPeriodicRefresh();
                }
                // The start button is redrawn after every branch except the restart path above.
                activity.updateStartButton();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Each caseId casts obj to the type its handler needs: Journey for 0 and 4, List for 3,
        // ErrorMsg for 6 and 7, and Long for all others; caseId 5 ignores obj.
        switch (caseId) {
            case 0:
                onJourneyReceived((Journey) obj);
                break;
            case 1:
                onJourneyIdReceived((Long) obj);
                break;
            case 2:
                onJourneyIdReceived((Long) obj);
                break;
            case 3:
                PlannerJourneyDetailsActivity.updateTransportMarkers(activity, (List) obj);
                break;
            case 4:
                onJourneyReceived((Journey) obj);
                break;
            case 5:
                // Unblocks the overlay and resets the journey state whatever value arrives.
                activity.unBlockUI((RelativeLayout) activity.findViewByIdCached(ViewIds.progressbar));
                activity.resetJourneyState();
                break;
            case 6:
                onErrorReceived((ErrorMsg) obj);
                break;
            case 7:
                onErrorReceived((ErrorMsg) obj);
                break;
            case 8:
                onJourneyIdReceived((Long) obj);
                break;
            case 9:
                onJourneyIdReceived((Long) obj);
                break;
            default:
                onJourneyIdReceived((Long) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    public PlannerJourneyCallback(PlannerJourneyDetailsActivity plannerJourneyDetailsActivity, int i2) {
        // super(1) declares the single-argument arity that Function1 requires.
        super(1);
        this.caseId = i2;
        this.activity = plannerJourneyDetailsActivity;
    }
}
