/*
 * Fans one TotalCaptureResult out to every action in a CaptureActionGroup and acts as a single
 * action itself. process calls each delegate in list order and joins their PendingResults with
 * FutureChains.allOf, then transforms the joined result with IndexedFunction(2) on
 * ExecutorProvider's direct executor. needsResult is true as soon as any delegate needs a result,
 * and finish is passed on to every delegate.
 */
package app.dispatch;

import android.hardware.camera2.TotalCaptureResult;

import app.concurrent.PendingResult;
import app.executors.ExecutorProvider;
import app.media.IndexedFunction;
import app.vision.FutureChains;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeCaptureAction implements ListUpdateNotifier {
    public final CaptureActionGroup delegates;

    public CompositeCaptureAction(CaptureActionGroup delegates) {
        this.delegates = delegates;
    }

    @Override
    public final PendingResult process(TotalCaptureResult result) {
        ArrayList<PendingResult> taskList = new ArrayList<>();

        // The group's actions are cast to ArrayList, so any other list type fails here with
        // ClassCastException.
        ArrayList<ListUpdateNotifier> delegates = (ArrayList<ListUpdateNotifier>) this.delegates.actions;
        Iterator<ListUpdateNotifier> iterator = delegates.iterator();

        while (iterator.hasNext()) {
            taskList.add(iterator.next().process(result));
        }

        return FutureChains.transform(FutureChains.allOf(taskList), new IndexedFunction(2), ExecutorProvider.directExecutor());
    }

    @Override
    public final boolean needsResult() {
        Iterator<ListUpdateNotifier> iterator = ((ArrayList<ListUpdateNotifier>) this.delegates.actions).iterator();

        ListUpdateNotifier delegate;
        // Stops at the first delegate that needs a result; an empty group returns false.
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            delegate = iterator.next();
        } while (!delegate.needsResult());

        return true;
    }

    @Override
    public final void finish() {
        Iterator<ListUpdateNotifier> iterator = ((ArrayList<ListUpdateNotifier>) this.delegates.actions).iterator();

        while (iterator.hasNext()) {
            iterator.next().finish();
        }
    }
}
