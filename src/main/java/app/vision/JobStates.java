/*
 * Holds shared constants: five markers named for completion and cancellation outcomes, all created
 * with the same second argument, and two idle-state objects built from false and true. Each is
 * created once when the class loads, so every reader of these fields gets the same instance.
 */
package app.vision;

import markers.Marker;
import states.IdleState;

public abstract class JobStates {
    public static final Marker completingAlready;
    public static final Marker completingWaitingChildren;
    public static final Marker completingRetry;
    public static final Marker tooLateToCancel;
    public static final Marker sealed;
    public static final IdleState falseState;
    public static final IdleState trueState;

    static {
        Marker alreadyMarker = new Marker("COMPLETING_ALREADY", 1);
        completingAlready = alreadyMarker;
        Marker waitingMarker = new Marker("COMPLETING_WAITING_CHILDREN", 1);
        completingWaitingChildren = waitingMarker;
        Marker retryMarker = new Marker("COMPLETING_RETRY", 1);
        completingRetry = retryMarker;
        Marker tooLateMarker = new Marker("TOO_LATE_TO_CANCEL", 1);
        tooLateToCancel = tooLateMarker;
        Marker sealedMarker = new Marker("SEALED", 1);
        sealed = sealedMarker;
        falseState = new IdleState(false);
        trueState = new IdleState(true);
    }
}
