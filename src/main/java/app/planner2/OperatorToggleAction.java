/*
 * Captures an operator holder, a transport type and a mode integer as a no-argument Kotlin
 * function. Invoking it flips that type's selection through OperatorViewHolder.toggleSelection and
 * returns Unit.
 */
package app.planner2;

import pl.bralenor.mka.imka.entity.planner.PlannerTransportType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OperatorToggleAction extends Lambda implements Function0 {
    /**
     * Read only to pick a branch in invoke.
     */
    public final int mode;
    public final OperatorViewHolder owner;
    public final PlannerTransportType type;

    public OperatorToggleAction(OperatorViewHolder operatorViewHolder, PlannerTransportType plannerTransportType, int mode) {
        super(0);
        this.mode = mode;
        this.owner = operatorViewHolder;
        this.type = plannerTransportType;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Every branch of both switch levels makes the same toggleSelection call with the same
        // arguments. Whatever mode holds, each invoke flips the selection exactly once. For
        // example, modes 0 and 5 both turn a selected type into an unselected one.
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        OperatorViewHolder.toggleSelection(this.owner, this.type);
                        break;
                    default:
                        OperatorViewHolder.toggleSelection(this.owner, this.type);
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (mode) {
                    case 0:
                        OperatorViewHolder.toggleSelection(this.owner, this.type);
                        break;
                    default:
                        OperatorViewHolder.toggleSelection(this.owner, this.type);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
