package app.dispatch2;

import kotlin.jvm.functions.Function1;

import pl.bralenor.mka.imka.entity.TrainStop;

/**
 * The key the train-stop list is sorted by: the stop's name.
 */
public final class StopOrderSelector implements Function1 {
    public static final StopOrderSelector INSTANCE = new StopOrderSelector();

    @Override
    public final Object invoke(Object stop) {
        return ((TrainStop) stop).getName();
    }
}
