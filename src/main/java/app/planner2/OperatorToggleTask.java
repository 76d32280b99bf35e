/*
 * Click callback for an operator row: invoke() flips the item's selection through
 * OperatorViewHolder2.toggleSelection and returns Unit. It is a Kotlin function of no arguments,
 * hence arity 0 in the Lambda constructor.
 */
package app.planner2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.entity.OperatorsItem;

public final class OperatorToggleTask extends Lambda implements Function0 {
    /**
     * MultiTypeScheduleAdapter sets this to 0 for the row view and to 1 for the checkbox.
     */
    public final int mode;
    public final OperatorViewHolder2 holder;
    public final OperatorsItem item;

    public OperatorToggleTask(OperatorViewHolder2 holder, OperatorsItem item, int i) {
        super(0);
        this.mode = i;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // All four branches make the same call, so mode 0 and mode 1 behave identically.
        switch (this.mode) {
            case 0:
                switch (this.mode) {
                    case 0:
                        OperatorViewHolder2.toggleSelection(this.holder, this.item);
                        return Unit.INSTANCE;
                    default:
                        OperatorViewHolder2.toggleSelection(this.holder, this.item);
                        return Unit.INSTANCE;
                }
            default:
                switch (this.mode) {
                    case 0:
                        OperatorViewHolder2.toggleSelection(this.holder, this.item);
                        return Unit.INSTANCE;
                    default:
                        OperatorViewHolder2.toggleSelection(this.holder, this.item);
                        return Unit.INSTANCE;
                }
        }
    }
}
