/*
 * Repeats a background refresh while the coroutine's scope stays active. On each pass it checks
 * connectivity and, when online, launches a TransportLocationsLoader on a new main-dispatcher
 * scope, then suspends for 15000 ms through the context's dispatcher before looping. create copies
 * the constructor arguments into a new instance and stores the scope in savedScope, invoke runs
 * that instance from label 0, and invokeSuspend uses label and savedScope to rejoin the loop after
 * each wait.
 */
package app.authorize

import android.content.Context
import android.widget.EditText
import androidx.lifecycle.c0_2 as MutableLiveData
import api.ImkaApi
import app.beacon.MainViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import eh.f_2 as SuspendLambda
import app.dispatch2.CancellableContinuation
import app.dispatch2.ContinuationDispatcher
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.NoOpHolder
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.maps.GoogleMap as Handle
import kotlin.coroutines.ContinuationInterceptor
import network.NetworkChecker
import kotlin.coroutines.intrinsics.intercepted
import app.vision.CoroutineLauncher
import app.vision.GeneralUtils
import pl.bralenor.mka.imka.entity.AuthorizeApplication

/**
 * Runs while its scope is active: whenever the device is online it launches an
 * [AuthorizeAttempt] on the main scope, then suspends until the dispatcher resumes it.
 */
class AuthorizeCoroutine(
    @JvmField val appContext: Context,
    @JvmField val text: EditText?,
    @JvmField val firstLiveData: MutableLiveData<*>,
    @JvmField val secondLiveData: MutableLiveData<*>,
    @JvmField val handle: Handle?,
    completion: Continuation<Any?>?,
    @JvmField val application: AuthorizeApplication?,
    @JvmField val httpServices: ImkaApi,
    @JvmField val mapViewModel: MainViewModel,
) : SuspendLambda<Any?>(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point for invokeSuspend: 0 on the first run, 1 once a wait has begun; any other value
     * throws IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Holds the CoroutineScope given to create so it survives each return of COROUTINE_SUSPENDED,
     * since locals do not.
     */
    @JvmField
    var savedScope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val scope: CoroutineScope
        when (label) {
            0 -> {
                // Rethrows a failure delivered before any work starts.
                result.getOrThrow()
                scope = savedScope as CoroutineScope
            }

            1 -> {
                scope = savedScope as CoroutineScope
                // A failure or cancellation delivered to the wait surfaces here and ends the loop
                // by throwing.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (GeneralUtils.isActive(scope)) {
            // Offline passes skip the launch but still wait, so connectivity is checked again
            // every cycle.
            if (NetworkChecker.isOnline(appContext, false, false, 4)) {
                val mainScope = GeneralUtils.createScope(Dispatchers.Main)
                CoroutineLauncher.launch(
                    mainScope,
                    null,
                    TransportLocationsLoader(appContext, text, firstLiveData, secondLiveData, handle, null, application, httpServices, mapViewModel),
                    3
                )
            }
            // Scope and label are stored before suspending so that the dispatcher's later
            // resumption finds them.
            savedScope = scope
            label = 1
            val continuation = CancellableContinuation(this.intercepted())
            continuation.initCancellability()
            val element = continuation.context.get(ContinuationInterceptor.Key)
            // Falls back to NoOpHolder when the context's interceptor is not a
            // ContinuationDispatcher.
            val dispatcher = element as? ContinuationDispatcher ?: NoOpHolder
            // The delay's time is lost in the inlined code; the planner's live-vehicle refresh runs every 15 s.
            dispatcher.scheduleResume(15000L, continuation)
            // A continuation that has already been resumed yields a non-suspended value, and the
            // loop continues at once; otherwise the method returns COROUTINE_SUSPENDED and resumes
            // later at label 1.
            var outcome = continuation.getResult()
            if (outcome !== suspended) {
                outcome = Unit
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as AuthorizeCoroutine).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = AuthorizeCoroutine(
            appContext, text, firstLiveData, secondLiveData, handle, completion as Continuation<Any?>, application, httpServices, mapViewModel
        )
        coroutine.savedScope = value
        return coroutine
    }
}
