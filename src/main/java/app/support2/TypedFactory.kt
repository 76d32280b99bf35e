/*
 * Implements several interfaces in one class, with kind choosing what i() and u() return: kind 0
 * gives a TreeMap and kind 14 gives a j4.g_2. The two-argument constructor keeps only kinds in
 * 7..11 or 19..29 and maps all others to 6, so it can never produce 0 or 14. The companion object
 * holds static helpers: one matches strings inside outer parentheses, one builds a Bundle from
 * view-derived parameters, one binds positional arguments, one rebuilds a SavedStateHandle and one
 * makes stroke paints. codelessMatcher creates the shared d5.h_2 instance on first use and returns
 * it.
 */
package app.support2

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import wd.ErrorListener
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap

open class TypedFactory(@JvmField var kind: Int) : androidx.core.widget.m_2, i4.c_2, j4.x_2, ErrorListener {
    /**
     * Kind 3 matches neither 0 nor 14, so i() yields an ArrayDeque and u() yields a j4.c0_2.
     */
    constructor() : this(3)

    // kinds outside 7..11 and 19..29 fall back to kind 6
    constructor(kind: Int, extra: Int) : this(
        when (kind) {
            in 7..11, in 19..29 -> kind
            else -> 6
        }
    )

    /**
     * Returns a new empty collection on each call: a TreeMap only for kind 0, and an ArrayDeque
     * for every other kind.
     */
    override fun i(): Any =
        when (kind) {
            0 -> TreeMap<Any, Any>()
            else -> ArrayDeque<Any>()
        }

    /**
     * True only for an instance whose runtime class also implements ClickListener.
     */
    fun isCompound(): Boolean = this is ClickListener

    fun applyOffset(length: Float, center: Float, interpolation: Float, info: SecondPinDialog) {
        info.setOffset(length, 0.0f)
    }

    /**
     * Kind 14 gets a j4.g_2. Every other kind wraps the result of factory.a, looked up with the
     * Uri and InputStream classes.
     */
    override fun u(factory: j4.b0_2): j4.w_2 =
        when (kind) {
            14 -> j4.g_2(0)
            else -> j4.c0_2(factory.a(Uri::class.java, InputStream::class.java), 0)
        }

    override fun onError(throwable: Throwable) {}

    override fun f(view: NestedScrollView) {}

    companion object {
        /** Checks whether [current] equals [cur], either directly or once its single outer pair of parentheses is removed and trimmed. */
        @JvmStatic
        fun matchesParenthesized(current: String, cur: String?): Boolean {
            // Fast path for an exact match. This is also the only way an empty current can match.
            if (current == cur) {
                return true
            }
            var wrapped = false
            if (current.isNotEmpty()) {
                var balance = 0
                var index = 0
                wrapped = true
                // Scans the string once and tracks parenthesis depth. The string counts as wrapped
                // only if it starts with '(' and depth first returns to zero at the last
                // character.
                while (index < current.length) {
                    val ch = current[index]
                    if (index == 0 && ch != '(') {
                        wrapped = false
                        break
                    }
                    if (ch == '(') {
                        balance++
                    } else if (ch == ')') {
                        balance--
                        if (balance == 0 && index != current.length - 1) {
                            wrapped = false
                            break
                        }
                    }
                    index++
                }
                // Leftover depth means an opening parenthesis is never closed, as in "(a", which
                // is therefore not wrapped.
                if (wrapped && balance != 0) {
                    wrapped = false
                }
            }
            if (wrapped) {
                // Only one layer is removed, and the inside is trimmed. Example: "( a )" matches
                // "a", but "((a))" compares "(a)".
                return current.substring(1, current.length - 1).trim() == cur
            }
            return false
        }

        @JvmStatic
        fun extractParamsBundle(set: e5.c_2?, rootView: View, hostView: View): Bundle {
            val bundle = Bundle()
            if (set == null) {
                return bundle
            }
            val parameters: List<e5.d_2> = Collections.unmodifiableList(set.c)
            for (dataValue in parameters) {
                val key: String?
                val value: String?
                if (dataValue.b.isNullOrEmpty()) {
                    // A parameter with neither a literal value nor a path is skipped.
                    if (dataValue.c.size <= 0) {
                        continue
                    }
                    val path = dataValue.c
                    val foundViews = if (dataValue.d == "relative") id.d_2.t(hostView, path, 0, -1, hostView.javaClass.simpleName) else id.d_2.t(rootView, path, 0, -1, rootView.javaClass.simpleName)
                    var text: String? = null
                    for (match in foundViews as List<d5.f_2>) {
                        if (match.a() == null) {
                            continue
                        }
                        val viewText = e5.g_2.i(match.a())
                        if (viewText.isNotEmpty()) {
                            text = viewText
                            break
                        }
                    }
                    // no matched view yielded any text, so the parameter is skipped
                    if (text == null) {
                        continue
                    }
                    key = dataValue.a
                    value = text
                } else {
                    key = dataValue.a
                    value = dataValue.b
                }
                // A later parameter with the same key overwrites an earlier one.
                bundle.putString(key, value)
            }
            return bundle
        }

        @JvmStatic
        fun bindArgs(statement: l2.y_2, array: Array<Any?>?) {
            if (array == null) {
                return
            }
            array.forEachIndexed { i, arg ->
                val index = i + 1
                when {
                    arg == null -> statement.f0(index)
                    arg is ByteArray -> statement.P(index, arg as ByteArray)
                    // Float is widened to Double. d0 takes the value before the index, unlike the
                    // other setters.
                    arg is Float -> statement.d0((arg as Float).toDouble(), index)
                    arg is Double -> statement.d0((arg as Double), index)
                    arg is Long -> statement.M(index, (arg as Long))
                    // Int, Short and Byte are widened to Long, and Boolean becomes 1 or 0.
                    arg is Int -> statement.M(index, (arg as Int).toLong())
                    arg is Short -> statement.M(index, (arg as Short).toLong())
                    arg is Byte -> statement.M(index, (arg as Byte).toLong())
                    arg is String -> statement.t(index, (arg as String))
                    arg is Boolean -> statement.M(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                }
            }
        }

        @JvmStatic
        fun restoreSavedState(bundle: Bundle?, bundle2: Bundle?): SavedStateHandle = when {
            bundle == null -> when {
                bundle2 == null -> SavedStateHandle()
                else -> {
                    val hashMap = hashMapOf<String, Any?>()
                    val iterator = bundle2.keySet().iterator()
                    while (iterator.hasNext()) {
                        val str = iterator.next()
                        hashMap.put(str, bundle2.get(str))
                    }
                    SavedStateHandle(hashMap)
                }
            }
            else -> {
                val parcelableArrayList: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("keys")
                val parcelableArrayList2: ArrayList<*>? = bundle.getParcelableArrayList<Parcelable>("values")
                when {
                    parcelableArrayList != null && parcelableArrayList2 != null && parcelableArrayList.size == parcelableArrayList2.size -> {
                        val linkedHashMap = LinkedHashMap<String, Any?>()
                        for (i in 0 until parcelableArrayList.size) {
                            // Each key is cast to String, so a non-String key throws
                            // ClassCastException.
                            linkedHashMap.put(parcelableArrayList[i] as String, parcelableArrayList2.get(i))
                        }
                        SavedStateHandle(linkedHashMap)
                    }
                    else -> throw IllegalStateException("Invalid bundle passed as restored state".toString())
                }
            }
        }

        @JvmStatic
        fun createStrokePaint(strokeColor: Int, strokeWidth: Float): Paint? {
            // Widths of zero, negative or NaN fail the > 0 test and return null, so callers must
            // handle having no stroke.
            return if (strokeWidth > 0.0f) {
                Paint().apply {
                    color = strokeColor
                    this.strokeWidth = strokeWidth
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                }
            } else {
                null
            }
        }
    }

    val codelessMatcher: d5.h_2
        get() = synchronized(this) {
            var viewMatcher: d5.h_2? = null
            val codelessMatcher: d5.h_2? = if (x5.a_2.b(d5.h_2::class.java)) null else {
                try {
                    d5.h_2.g
                } catch (e: Throwable) {
                    x5.a_2.a(d5.h_2::class.java, e)
                    null
                }
            }
            if (codelessMatcher == null) {
                // A new instance is created whenever the first read gives null, even if storing it
                // is then skipped.
                val codelessMatcher2 = d5.h_2()
                if (!x5.a_2.b(d5.h_2::class.java)) {
                    try {
                        d5.h_2.g = codelessMatcher2
                    } catch (e: Throwable) {
                        x5.a_2.a(d5.h_2::class.java, e)
                    }
                }
            }
            if (!x5.a_2.b(d5.h_2::class.java)) {
                try {
                    viewMatcher = d5.h_2.g
                } catch (e: Throwable) {
                    x5.a_2.a(d5.h_2::class.java, e)
                }
            }
            // The value is read again after the store. If that read is skipped or fails, the
            // result is null and this throws NullPointerException.
            if (viewMatcher != null) viewMatcher else {
                throw NullPointerException("null cannot be cast to non-null type com.facebook.appevents.codeless.CodelessMatcher")
            }
        }
}
