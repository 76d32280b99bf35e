/*
 * Fills the wizard's line selection list from ChooseLineViewModel.stepHistory2 and makes the list
 * visible. It finds the item with the longest label and uses it to choose between a one-column
 * list and a three-column grid. It stores a WizardStepAdapter on the activity and attaches that
 * same adapter to the RecyclerView with the matching layout manager. LoadLinesContinuation
 * launches it once items have been picked.
 */
package app.wizard.callbacks;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import app.stops.wizard.ChooseLineViewModel;
import app.transport.wizard.LineListener;
import app.transport.wizard.WizardStepAdapter;
import kotlin.Unit;
import app.vision.GeneralUtils;

import java.util.ArrayList;
import java.util.Iterator;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

public final class StepItemsSetup extends SuspendLambdaBase implements Function1 {
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final BaseWizardActivity activity;
    public final LineListener stepCallback;
    public final ChooseLineViewModel viewModel;

    public StepItemsSetup(ConstraintLayout constraintLayout, RecyclerView recyclerView, Continuation continuation, LineListener listener, BaseWizardActivity baseWizardActivity, ChooseLineViewModel chooseLineViewModel) {
        super(1, continuation);
        this.layout = constraintLayout;
        this.recyclerView = recyclerView;
        this.activity = baseWizardActivity;
        this.stepCallback = listener;
        this.viewModel = chooseLineViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a fresh copy synchronously with Unit as the resumed value and returns Unit.
        StepItemsSetup setup = (StepItemsSetup) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new StepItemsSetup(this.layout, this.recyclerView, continuation, this.stepCallback, this.activity, this.viewModel);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // 0 is View.VISIBLE; both the container and the list are shown before they are filled.
        this.layout.setVisibility(0);
        this.recyclerView.setVisibility(0);
        Iterator it = this.viewModel.stepHistory2.iterator();
        Object obj2;
        // Keeps the first item with the greatest label length, since only a strictly longer label
        // replaces it; an empty list leaves null.
        if (!it.hasNext()) {
            obj2 = null;
        } else {
            obj2 = it.next();
            if (it.hasNext()) {
                // String.valueOf turns a null label into "null", so it counts as four characters.
                int length = String.valueOf(((CDMWizzardStepItemResponse) obj2).getLabel()).length();
                do {
                    Object next2 = it.next();
                    int length2 = String.valueOf(((CDMWizzardStepItemResponse) next2).getLabel()).length();
                    if (length < length2) {
                        obj2 = next2;
                        length = length2;
                    }
                } while (it.hasNext());
            }
        }
        CDMWizzardStepItemResponse longestItem = (CDMWizzardStepItemResponse) obj2;
        // Labels longer than 5 characters get a single column, shorter ones a three column grid
        int nrColumns;
        // For example, labels "12", "105" and "N21" give a longest length of 3 and a three-column
        // grid, while "Airport bus" (11) gives one column. A null item or an empty list also gives
        // three columns.
        if (longestItem != null && String.valueOf(longestItem.getLabel()).length() > 5) {
            nrColumns = 1;
        } else {
            nrColumns = 3;
        }
        ArrayList stepItems = this.viewModel.stepHistory2;
        // The adapter is told whether the grid is used through nrColumns > 1.
        this.activity.setSelectionAdapter(new WizardStepAdapter(stepItems, this.stepCallback, this.activity, 1, null, null, null, null, null, null, nrColumns > 1, 2032));
        // Reading the adapter back from the activity keeps the attached adapter the same object
        // the activity holds.
        this.recyclerView.setAdapter(this.activity.getSelectionAdapter());
        LinearLayoutManager linearLayoutManager;
        if (nrColumns > 1) {
            linearLayoutManager = new GridLayoutManager(null, nrColumns);
        } else {
            this.recyclerView.getContext();
            // 1 is the vertical orientation, not reversed.
            linearLayoutManager = new LinearLayoutManager(null, 1, false);
        }
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setHasFixedSize(true);
        return Unit.INSTANCE;
    }
}
