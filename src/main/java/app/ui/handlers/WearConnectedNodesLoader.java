/*
 * Coroutine that asks the Wearable node client for the currently connected nodes and collects
 * their ids into a set. It blocks on the returned task with Tasks.await, which throws
 * IllegalStateException on the main thread, so it must run on a background dispatcher. Task
 * failures and interrupts are logged under the activity's TAG, and the coroutine still completes
 * with Unit.
 */
package app.ui.handlers;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.wearable.internal.zzfw;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pl.bralenor.mka.imka.ui.WearActivity;

public final class WearConnectedNodesLoader extends eh.f_2 implements kh.p_2 {
    public final WearActivity activity;

    public WearConnectedNodesLoader(WearActivity wearActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = wearActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WearConnectedNodesLoader(this.activity, continuation);
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        // b binds a fresh instance to the given scope and continuation, runs it to completion at
        // once and returns Unit.
        WearConnectedNodesLoader wearConnectedNodesLoader = (WearConnectedNodesLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        wearConnectedNodesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        WearActivity wearActivity = this.activity;
        int i = WearActivity.DEFAULT_FLAG_VALUE;
        HashSet hashSet = new HashSet();
        Context applicationContext = wearActivity.getApplicationContext();
        // The node client is taken from the application context rather than from the activity
        // itself.
        com.google.android.gms.tasks.Task task = com.google.android.gms.wearable.Wearable.getNodeClient(applicationContext).getConnectedNodes();
        // Collects the ids of the connected nodes
        try {
            Iterator it = ((List) com.google.android.gms.tasks.Tasks.await(task)).iterator();
            while (it.hasNext()) {
                // Each Node is cast to zzfw to read its id, and the HashSet keeps one copy of any
                // duplicate id.
                hashSet.add(((zzfw) ((com.google.android.gms.wearable.Node) it.next())).getId());
            }
        } catch (ExecutionException e) {
            Log.e(wearActivity.TAG, "Task failed: " + e);
        } catch (InterruptedException e) {
            Log.e(wearActivity.TAG, "Interrupt occurred: " + e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
