/*
 * Builds a main-looper Handler whose messages are asynchronous and wraps it once into MainHandler;
 * any exception while building leaves MainHandler null.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
public val MainHandler: HandlerWrapper? = runCatching { HandlerWrapper(createMainHandler(Looper.getMainLooper())) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createMainHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
} else {
    // Before API 28, the hidden constructor is used with async set to true; if it is missing, a
    // plain Handler with synchronous messages is used instead.
    try {
        val ctor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java
        )

        ctor.newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {
        Handler(looper)
    }
}
