/*
 * Wraps a one-shot suspend block that hides the video time panel, as a coroutine lambda whose only
 * argument is a continuation. invoke builds a fresh instance bound to the same player through
 * create, then runs its body at once with Unit. The body passes the incoming result to
 * throwIfFailed and then makes the panel invisible.
 */
package wl;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.coroutines.Continuation;
import coroutines.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;

import app.vision.GeneralUtils;

import views.ViewIds;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

public final class TimePanelHideContinuation extends SuspendLambdaBase implements Function1 {
    public final VideoActivityExoPlayer player;

    public TimePanelHideContinuation(VideoActivityExoPlayer videoActivityExoPlayer, Continuation continuation) {
        super(1, continuation);
        this.player = videoActivityExoPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        VideoActivityExoPlayer videoActivityExoPlayer = this.player;
        int defaultValue = VideoActivityExoPlayer.defaultValue;
        ((ConstraintLayout) videoActivityExoPlayer.findCachedViewById(ViewIds.time_panel)).setVisibility(4);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TimePanelHideContinuation(this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance per call keeps each run tied to the continuation passed in, while the
        // player is carried over from this one.
        TimePanelHideContinuation timePanelHideContinuation = (TimePanelHideContinuation) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        timePanelHideContinuation.invokeSuspend(unit);
        return unit;
    }
}
