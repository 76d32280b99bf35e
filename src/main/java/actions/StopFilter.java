package actions;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.TrainStop;

import text.StringUtils;

/**
 * The stop search of the train stop lists (PlannerDetailsAdapter.filterStops): kind 3 filters the
 * "all" section and kind 4 the "last" section by the same rule. A stop matches when its name holds
 * the query, ignoring case; a null stop or name never matches. Kind 5 is the line search of the
 * wizard's line lists (WizardStepAdapter.filter): a step item matches when its label holds the query
 * by the same rule.
 */
public final class StopFilter implements Function1<Object, Boolean> {
    public final String query;
    public final int kind;

    public StopFilter(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        if (kind == 5) {
            CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) item;
            String label = step != null ? step.getLabel() : null;
            return label != null && StringUtils.contains(label, query, true);
        }
        TrainStop stop = (TrainStop) item;
        String name = stop != null ? stop.getName() : null;
        return name != null && StringUtils.contains(name, query, true);
    }
}
