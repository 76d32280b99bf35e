/*
 * Prepares ticket data for a planned journey. On creation it indexes all stored operators by id.
 * fillViewModel turns one ticket group's history of wizard step responses into a flat list of
 * StepValue entries and a next-step request, and hands both to a CdmWizardViewModel.
 * matchSelectedGroups and collectOtherTicketGroups read the journey field, which must be set
 * beforehand; with a null journey the first leaves the selection unchanged and the second returns
 * an empty list. A ticket group belongs to the journey's own route when its start and target stop
 * names equal the journey's first and last stop names.
 */
package app.planner3;

import androidx.lifecycle.c0_2;

import proto.PreconditionsUtil;

import app.beacon.PurchaseViewModel;
import app.planner.repository.OperatorProfileRepository;
import api.ImkaApi;
import app.storage.OperatorDao;
import app.ui.DateUtils;
import strings.StringUtils;
import kotlin.collections.CollectionsKt;
import app.wizard.WizardUtils;
import app.stops.wizard.CdmWizardViewModel;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;
import pl.bralenor.mka.imka.response.planner.BuyTicketsGroupsItem;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.OperatorGroupsItem;
import pl.bralenor.mka.imka.response.planner.StagePlace;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * Passes the same repository and API to PurchaseViewModel that it also keeps in its own fields.
 */
public final class JourneyTicketSelector extends PurchaseViewModel {
    public final OperatorProfileRepository plannerRepository;
    public final ImkaApi httpServices24;
    public Disposable ticketState;
    public String operatorLabel;
    /**
     * Journey that both matching methods examine; every read of it is null-guarded, so a missing
     * journey counts as having no ticket groups.
     */
    public Journey journey;
    /**
     * Set only by matchSelectedGroups: it stays null or keeps its old value until at least one
     * route match is found, then holds the ex match before the buy match.
     */
    public ArrayList<BuyTicketsGroupsItem> selectedTickets;
    /**
     * Operators keyed by id, built once in the constructor from the DAO's full list.
     */
    public final LinkedHashMap<String, OperatorsItem> operators;
    public long lastQueryId = -1;
    public c0_2 resultLiveData = new c0_2();

    public JourneyTicketSelector(OperatorProfileRepository plannerRepository,
            ImkaApi httpServices24) {
        super(plannerRepository, httpServices24);
        // The checks run after the super call because Java requires that call first, so
        // PurchaseViewModel receives the arguments before they are checked here.
        PreconditionsUtil.checkNotNullParam(plannerRepository, "plannerTicketsForJourneyRepository");
        PreconditionsUtil.checkNotNullParam(httpServices24, "httpServices");
        this.plannerRepository = plannerRepository;
        this.httpServices24 = httpServices24;

        // Loads every stored operator through the repository's DAO, once per instance.
        ArrayList<OperatorsItem> operators = ((OperatorDao) plannerRepository.operatorDao).getAllOperators();
        int capacity = PreconditionsUtil.mapCapacity(CollectionsKt.collectionSizeOrDefault(operators, 10));
        // the map starts with room for at least 16 entries
        LinkedHashMap<String, OperatorsItem> linkedHashMap = new LinkedHashMap<String, OperatorsItem>(
                capacity < 16 ? 16 : capacity);
        // Keys keep the DAO's order. If two operators share an id, the later one replaces the
        // value, but the key keeps its first position.
        for (OperatorsItem operator : operators) {
            linkedHashMap.put(operator.getId(), operator);
        }
        this.operators = linkedHashMap;
    }

    /**
     * Synchronized on this instance, so two fills cannot interleave. The method walks every
     * history response, builds StepValues in order and writes the results into the given view
     * model. The view model's operator and step fields are assigned even when the history is
     * empty, which leaves an empty steps list.
     */
    public final synchronized void fillViewModel(
            BuyTicketsGroupsItem wizardUtils,
            CdmWizardViewModel operatorTypeSelectionViewModel
    ) {
        // Only the view model is checked; a null wizardUtils fails with a NullPointerException at
        // its first getter call.
        PreconditionsUtil.checkNotNullParam(operatorTypeSelectionViewModel, "operatorTypeSelectionViewModel");
        ArrayList<StepValue> steps = new ArrayList<>();
        Iterable operatorGroups = wizardUtils.getOperatorGroups();
        // Takes the operator of the first group whose operator is non-null. For groups [null,
        // {operator=null}, {operator=7}] the result is "7"; with no such group it stays null.
        String operatorId = null;
        if (operatorGroups != null) {
            Iterator groupIterator = operatorGroups.iterator();
            while (groupIterator.hasNext()) {
                OperatorGroupsItem group = (OperatorGroupsItem) groupIterator.next();
                if ((group != null ? group.getOperator() : null) != null) {
                    operatorId = group.getOperator().toString();
                    break;
                }
            }
        }

        // The history is a list of lists. Each non-null response in each inner list is handled in
        // order, and null lists or responses are skipped.
        Iterable stepsGroupedByLevel = wizardUtils.getHistoryStepResponses();
        if (stepsGroupedByLevel != null) {
            for (Object step : stepsGroupedByLevel) {
                Iterable responses = (List) step;
                if (responses != null) {
                    for (Object responseElement : responses) {
                        CDMWizzardStepResponse response = (CDMWizzardStepResponse) responseElement;
                        if (response != null) {
                            ArrayList<CDMWizzardStepItemResponse> linesList;
                            // For a LINE level, every non-null item of the response is collected
                            // and passed to its StepValue as the line list.
                            if (response.getLevel() != null && StringUtils.matches(response.getLevel(), "LINE", true)) {
                                linesList = new ArrayList<>();
                                Iterable responseItems = response.getItems();
                                if (responseItems != null) {
                                    for (Object itemElement : responseItems) {
                                        CDMWizzardStepItemResponse stepItem = (CDMWizzardStepItemResponse) itemElement;
                                        if (stepItem != null) {
                                            linesList.add(stepItem);
                                        }
                                    }
                                }
                            } else {
                                // Any other level leaves the line list null. Route definition
                                // levels also have their STOP items relabelled before any
                                // StepValue is built.
                                linesList = null;
                                if ((response.getLevel() != null && StringUtils.matches(response.getLevel(), "SKA_ROUTE_DEFINITION", true)) || (response.getLevel() != null && StringUtils.matches(
                                        response.getLevel(),
                                        "CARRIER_ROUTE_DEFINITION",
                                        true
                                ))) {
                                    Iterable responseItems = response.getItems();
                                    if (responseItems != null) {
                                        for (Object itemElement : responseItems) {
                                            CDMWizzardStepItemResponse stepItem = (CDMWizzardStepItemResponse) itemElement;
                                            // Only items whose value matches STOP and that carry
                                            // nested steps are relabelled. STOP_1 gets the start
                                            // stop's name and STOP_2 the target stop's name, or
                                            // null when that stop is missing.
                                            if ((stepItem != null && (stepItem.getValue() != null && StringUtils.matches(
                                                    stepItem.getValue(),
                                                    "STOP",
                                                    true
                                            ))) && stepItem.getSteps() != null) {
                                                Iterable stepRequests = stepItem.getSteps();
                                                Iterator stepIterator = stepRequests.iterator();
                                                while (stepIterator.hasNext()) {
                                                    CDMWizzardStepItemRequest stepRequest = (CDMWizzardStepItemRequest) stepIterator.next();

                                                    if (stepRequest.getLevel() != null && StringUtils.matches(
                                                            stepRequest.getLevel(),
                                                            "STOP_2",
                                                            true
                                                    )) {
                                                        stepRequest.setLabel(wizardUtils.getTargetStop() == null ? null : wizardUtils.getTargetStop()
                                                                .getName());
                                                    } else if (stepRequest.getLevel() != null && StringUtils.matches(
                                                            stepRequest.getLevel(),
                                                            "STOP_1",
                                                            true
                                                    )) {
                                                        stepRequest.setLabel(wizardUtils.getStartStop() == null ? null : wizardUtils.getStartStop()
                                                                .getName());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Most fields of the StepValue come from the response's first item; an
                            // empty or null item list makes them all null.
                            CDMWizzardStepItemResponse firstItem = response.getItems() != null && !response.getItems()
                                    .isEmpty() ? response.getItems().get(0) : null;
                            // The second and third arguments swap by level. For SUBSCRIPTION they
                            // are the first item's label and its value converted to dd-MM-yyyy.
                            // For any other level they are the response title and the first item's
                            // label.
                            steps.add(new StepValue(
                                    response.getLevel(),
                                    (PreconditionsUtil.equalsNullable(
                                            response.getLevel(),
                                            LevelType.SUBSCRIPTION.getValue()
                                    ) ? (firstItem == null ? null : firstItem.getLabel()) : response.getTitle()),
                                    (!PreconditionsUtil.equalsNullable(
                                            response.getLevel(),
                                            LevelType.SUBSCRIPTION.getValue()
                                    ) ? (firstItem == null ? null : firstItem.getLabel()) : (firstItem == null ? null : (firstItem
                                            .getValue() == null ? null : DateUtils.convertDateFormat(
                                            firstItem.getValue(),
                                            "dd-MM-yyyy", null,
                                            4
                                    )))),
                                    (firstItem == null ? null : firstItem.getDescription()),
                                    (firstItem == null ? null : firstItem.getContractValue()),
                                    operatorId,
                                    null,
                                    linesList,
                                    (firstItem == null ? null : firstItem.getPrice()),
                                    null,
                                    (firstItem == null ? null : firstItem.getSubtitle())
                            ));

                            // A route definition response adds one more StepValue per nested step
                            // request. A response with two items of three steps each therefore
                            // adds 1 + 6 entries. The relabelling above runs first, so these
                            // entries carry the stop names. This test uses equalsNullable, not
                            // StringUtils.matches.
                            if (PreconditionsUtil.equalsNullable(
                                    response.getLevel(),
                                    "SKA_ROUTE_DEFINITION"
                            ) || PreconditionsUtil.equalsNullable(
                                    response.getLevel(),
                                    LevelType.CARRIER_ROUTE_DEFINITION.getValue()
                            )) {
                                Iterable responseItems = response.getItems();
                                if (responseItems != null) {
                                    for (Object itemElement : responseItems) {
                                        CDMWizzardStepItemResponse stepItem = (CDMWizzardStepItemResponse) itemElement;
                                        if (stepItem != null && stepItem.getSteps() != null) {
                                            Iterable stepRequests = stepItem.getSteps();
                                            Iterator stepIterator = stepRequests.iterator();

                                            while (stepIterator.hasNext()) {
                                                CDMWizzardStepItemRequest stepRequest = (CDMWizzardStepItemRequest) stepIterator.next();
                                                // Level, value and label come from the nested
                                                // request. Description, contract value, price and
                                                // subtitle come from the response's first item,
                                                // which exists because the loop has found at least
                                                // one item.
                                                steps.add(new StepValue(
                                                        stepRequest.getLevel(),
                                                        stepRequest.getValue(),
                                                        stepRequest.getLabel(),
                                                        response.getItems().get(0) == null ? null : response.getItems()
                                                                .get(0)
                                                                .getDescription(),
                                                        (response.getItems().get(0) == null ? null : response.getItems()
                                                                .get(0)
                                                                .getContractValue()),
                                                        operatorId,
                                                        null,
                                                        null,
                                                        (response.getItems().get(0) == null ? null : response.getItems()
                                                                .get(0)
                                                                .getPrice()),
                                                        null,
                                                        (response.getItems().get(0) == null ? null : response.getItems()
                                                                .get(0)
                                                                .getSubtitle())
                                                ));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Both the operator id and the pending step receive the same operator id.
        operatorTypeSelectionViewModel.operatorId = operatorId;
        operatorTypeSelectionViewModel.pendingStep = operatorId;
        operatorTypeSelectionViewModel.operatorSteps = steps;
        // The next-step request is built only when the history is non-empty and its first inner
        // list is non-null; otherwise the view model gets null.
        CDMWizzardNextStepRequest nextStepRequest =
                wizardUtils.getHistoryStepResponses() != null && !wizardUtils.getHistoryStepResponses().isEmpty()
                        && wizardUtils.getHistoryStepResponses()
                        .get(0) != null ? WizardUtils.notifier.buildNextStepRequest(wizardUtils.getHistoryStepResponses()) : null;
        operatorTypeSelectionViewModel.nextStepRequest3 = nextStepRequest;
        if (nextStepRequest != null) {
            // The request carries the ticket group's operator groups, cast to ArrayList, alongside
            // the history it was built from.
            nextStepRequest.setPlannerOperatorGroups((ArrayList) wizardUtils.getOperatorGroups());
        }
    }

    /**
     * Finds the first ex group and the first buy group that sit on the journey's route. When at
     * least one is found, selectedTickets is replaced with a new list: the ex match first, then
     * the buy match. When neither is found, selectedTickets is left as it was.
     */
    public final void matchSelectedGroups() {
        BuyTicketsGroupsItem buyMatch;
        BuyTicketsGroupsItem exMatch;
        Iterable<BuyTicketsGroupsItem> exTicketsGroups;
        // A null journey or a null ex group list counts as no ex match.
        if (this.journey == null || (exTicketsGroups = this.journey.getExTicketsGroups()) == null) {
            exMatch = null;
        } else {
            Object exCandidate;
            Iterator exIterator = exTicketsGroups.iterator();

            // The loop stops at the first group whose start and target stop names both equal the
            // journey's first and last stop names. If it runs out of groups, the candidate is
            // null. A null group or stop compares as a null name.
            while (true) {
                if (!exIterator.hasNext()) {
                    exCandidate = null;
                    break;
                }

                exCandidate = exIterator.next();
                BuyTicketsGroupsItem group = (BuyTicketsGroupsItem) exCandidate;
                if (PreconditionsUtil.equalsNullable(
                        group != null ? group.getStartStop() != null ? group.getStartStop()
                                .getName() : null : null, this.journey != null ? this.journey
                                .getFirstStopName() : null
                ) && PreconditionsUtil.equalsNullable(
                        group != null ? group.getTargetStop() != null ? group.getTargetStop()
                                .getName() : null : null,
                        this.journey != null ? this.journey.getLastStopName() : null
                )) {
                    break;
                }
            }

            exMatch = (BuyTicketsGroupsItem) exCandidate;
        }

        // Buy groups are searched the same way, independently of the ex result.
        Iterable<BuyTicketsGroupsItem> buyTicketsGroups = this.journey != null ? this.journey.getBuyTicketsGroups() : null;
        if (buyTicketsGroups != null) {
            Object buyCandidate;
            Iterator buyIterator = buyTicketsGroups.iterator();

            while (true) {
                if (!buyIterator.hasNext()) {
                    buyCandidate = null;
                    break;
                }

                buyCandidate = buyIterator.next();
                BuyTicketsGroupsItem group = (BuyTicketsGroupsItem) buyCandidate;
                if (PreconditionsUtil.equalsNullable(
                        group != null ? group.getStartStop() != null ? group.getStartStop()
                                .getName() : null : null, this.journey != null ? this.journey
                                .getFirstStopName() : null
                ) && PreconditionsUtil.equalsNullable(
                        group != null ? group.getTargetStop() != null ? group.getTargetStop()
                                .getName() : null : null,
                        this.journey != null ? this.journey.getLastStopName() : null
                )) {
                    break;
                }
            }

            buyMatch = (BuyTicketsGroupsItem) buyCandidate;
        } else {
            buyMatch = null;
        }

        // For example, an ex match with no buy match gives a one-element list, and two matches
        // give [ex, buy].
        if (exMatch != null || buyMatch != null) {
            this.selectedTickets = new ArrayList();
            if (exMatch != null) {
                this.selectedTickets.add(exMatch);
            }

            if (buyMatch != null) {
                ArrayList<BuyTicketsGroupsItem> tickets = this.selectedTickets;
                if (tickets != null) {
                    tickets.add(buyMatch);
                }
            }
        }

    }

    /**
     * Collects the ticket groups other than the route match: first the buy groups, then the ex
     * groups. A group is kept only when it is non-null, has a non-empty offerStepResponse and is
     * not the first route-matching group of its own list. With buy groups [A on route with offers,
     * B with offers, C without offers], the result is [B].
     */
    public final ArrayList collectOtherTicketGroups() {
        ArrayList other = new ArrayList();
        Iterable<BuyTicketsGroupsItem> buyTicketsGroups = this.journey != null ? this.journey.getBuyTicketsGroups() : null;
        if (buyTicketsGroups != null) {
            Iterator buyIterator = buyTicketsGroups.iterator();

            while (buyIterator.hasNext()) {
                BuyTicketsGroupsItem buy = (BuyTicketsGroupsItem) buyIterator.next();

                // The route match is searched again for every outer element, always over the same
                // list. The first match, or null, serves as the group to exclude.
                Object selectedMatch = null;
                Iterable<BuyTicketsGroupsItem> matchGroups = this.journey != null ? this.journey.getBuyTicketsGroups() : null;
                if (matchGroups != null) {
                    for (Iterator matchIterator = matchGroups.iterator(); matchIterator.hasNext(); ) {
                        Object matchElement = matchIterator.next();
                        BuyTicketsGroupsItem group = (BuyTicketsGroupsItem) matchElement;
                        if (PreconditionsUtil.equalsNullable(
                                group != null ? group.getStartStop() != null ? group.getStartStop()
                                        .getName() : null : null,
                                this.journey != null ? this.journey.getFirstStopName() : null
                        ) && PreconditionsUtil.equalsNullable(
                                group != null ? group.getTargetStop() != null ? group.getTargetStop()
                                        .getName() : null : null,
                                this.journey != null ? this.journey.getLastStopName() : null
                        )) {
                            selectedMatch = matchElement;
                            break;
                        }
                    }
                }

                BuyTicketsGroupsItem candidate = (BuyTicketsGroupsItem) selectedMatch;
                if (buy != null) {
                    Collection offerStepResponse = buy.getOfferStepResponse();
                    // A group is excluded when equalsNullable reports it equal to the route match.
                    // A null match excludes nothing, so every group with offers is kept.
                    if (offerStepResponse != null && !offerStepResponse.isEmpty() && !PreconditionsUtil.equalsNullable(
                            buy,
                            candidate
                    )) {
                        other.add(buy);
                    }
                }
            }
        }

        // Ex groups are filtered by the same rule against their own list's route match and are
        // appended after the buy groups.
        buyTicketsGroups = this.journey != null ? this.journey.getExTicketsGroups() : null;
        if (buyTicketsGroups != null) {
            Iterator exIterator = buyTicketsGroups.iterator();

            while (exIterator.hasNext()) {
                BuyTicketsGroupsItem ex = (BuyTicketsGroupsItem) exIterator.next();

                Object selectedMatch = null;
                Iterable<BuyTicketsGroupsItem> matchGroups = this.journey != null ? this.journey.getExTicketsGroups() : null;
                if (matchGroups != null) {
                    for (Iterator matchIterator = matchGroups.iterator(); matchIterator.hasNext(); ) {
                        Object matchElement = matchIterator.next();
                        BuyTicketsGroupsItem group = (BuyTicketsGroupsItem) matchElement;
                        if (PreconditionsUtil.equalsNullable(
                                group != null ? group.getStartStop() != null ? group.getStartStop()
                                        .getName() : null : null,
                                this.journey != null ? this.journey.getFirstStopName() : null
                        ) && PreconditionsUtil.equalsNullable(
                                group != null ? group.getTargetStop() != null ? group.getTargetStop()
                                        .getName() : null : null,
                                this.journey != null ? this.journey.getLastStopName() : null
                        )) {
                            selectedMatch = matchElement;
                            break;
                        }
                    }
                }

                BuyTicketsGroupsItem candidate = (BuyTicketsGroupsItem) selectedMatch;
                if (ex != null) {
                    Collection offerStepResponse = ex.getOfferStepResponse();
                    if (offerStepResponse != null && !offerStepResponse.isEmpty() && !PreconditionsUtil.equalsNullable(
                            ex,
                            candidate
                    )) {
                        other.add(ex);
                    }
                }
            }
        }

        // Always returns a new list, which is empty when the journey or both group lists are null.
        return other;
    }
}
