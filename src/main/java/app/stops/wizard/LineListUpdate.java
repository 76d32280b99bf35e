/*
 * Records a picked line at the top of ChooseLineViewModel's recent lists, as a one-argument
 * suspend block. It edits the model's lineList and stepHistory2 in place. Any earlier entry with
 * the same value is removed from each list, the last entry is dropped when a list is at its cap,
 * and the pick is inserted at index 0. Nothing changes while the model's operatorId is null.
 * invoke runs a fresh copy bound to the given continuation.
 */
package app.stops.wizard;

import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Iterator;

import app.coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.Line;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public final class LineListUpdate extends SuspendLambdaBase implements Function1 {
    public final CDMWizzardStepItemResponse stepItem;
    public final ChooseLineViewModel viewModel;

    public LineListUpdate(ChooseLineViewModel viewModel, CDMWizzardStepItemResponse stepItem, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.stepItem = stepItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        GeneralUtils.throwIfFailed(obj);
        if (this.viewModel.operatorId != null) {
            Iterator it = this.viewModel.lineList.iterator();
            do {
                boolean hasNext = it.hasNext();
                if (!hasNext) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
            } while (!PreconditionsUtil.equalsNullable(((Line) obj2) != null ? ((Line) obj2).getId() : null, this.stepItem.getValue()));
            Line line = (Line) obj2;
            if (line != null) {
                int indexOf = this.viewModel.lineList.indexOf(line);
                this.viewModel.lineList.remove(indexOf);
            }

            CDMWizzardStepItemResponse previousItem = null;
            Iterator it2 = this.viewModel.stepHistory2.iterator();
            while (it2.hasNext()) {
                CDMWizzardStepItemResponse candidate = (CDMWizzardStepItemResponse) it2.next();
                if (PreconditionsUtil.equalsNullable(candidate.getValue(), this.stepItem.getValue())) {
                    previousItem = candidate;
                    break;
                }
            }
            if (previousItem != null) {
                int indexOf2 = this.viewModel.stepHistory2.indexOf(previousItem);
                this.viewModel.stepHistory2.remove(indexOf2);
            }

            // Checked after the duplicate is removed, so picking a line again never forces a drop.
            // 100 lines without the pick lose the last one and grow back to 100; 100 lines that
            // include it shrink to 99 and return to 100.
            if (this.viewModel.lineList.size() == 100) {
                ArrayList arrayList = this.viewModel.lineList;
                arrayList.remove(arrayList.size() - 1);
            }

            // Same cap rule for the step history, at six items.
            if (this.viewModel.stepHistory2.size() == 6) {
                ArrayList arrayList2 = this.viewModel.stepHistory2;
                arrayList2.remove(arrayList2.size() - 1);
            }
            ArrayList arrayList3 = this.viewModel.lineList;
            String value = this.stepItem.getValue();
            PreconditionsUtil.checkNotNull(value);

            String operatorId = this.viewModel.operatorId;
            PreconditionsUtil.checkNotNull(operatorId);
            // The new line starts with index 0; the loop below gives every line its actual
            // position.
            arrayList3.add(0, new Line(value, operatorId, 0));

            // renumber the non-null lines from the top
            int i2 = 0;
            for (Object line2 : this.viewModel.lineList) {
                if (line2 != null) {
                    ((Line) line2).setInx(i2);
                    i2++;
                }
            }

            ArrayList arrayList4 = this.viewModel.stepHistory2;
            arrayList4.add(0, this.stepItem);

        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LineListUpdate(this.viewModel, this.stepItem, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LineListUpdate) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
