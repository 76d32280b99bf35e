package actions;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.TrainStop;

import text.StringUtils;

/**
 * The stop search of the train stop lists (PlannerDetailsAdapter.filterStops): kind 3 filters the
 * "all" section and kind 4 the "last" section by the same rule. A stop matches when its name holds
 * the query, ignoring case; a null stop or name never matches.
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
        TrainStop stop = (TrainStop) item;
        String name = stop != null ? stop.getName() : null;
        return name != null && StringUtils.contains(name, query, true);
    }
}
