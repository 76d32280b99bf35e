// Parts of JourneyUtils.kt that R8 merged from library classes whose own copies the served libraries
// hold: protobuf's message-info factory, Gson's builder, okio's ByteString, Facebook's view-hierarchy
// text collection. Moved here unchanged, with the imports only they use; kept out of the build.

// ---- imports ----
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.ui.ExcludedClass
import ca.c_2
import d4.m_2
import app.ticket.ui.g_2
import ea.a7_2
import ea.y6_2
import f4.c0_2
import app.vision.eb_2
import app.vision.yb_2
import app.proto2.f1_2
import app.proto2.g1_2
import app.proto2.o0_2
import j4.b0_2
import j4.d0_2
import j4.w_2
import java.lang.reflect.Type
import java.util.HashMap
import java.util.Locale
import ki.i_2
import pl.bralenor.mka.imka.enum_.TripStageStatusEnum
import pl.bralenor.mka.imka.response.planner.Journey
import pl.bralenor.mka.imka.response.planner.JourneyStage
import pl.bralenor.mka.imka.response.planner.StagePlace
import app.bridge2.s1_2
import app.bridge2.u1_2
import ud.z_2
import wd.f_2

// ---- class header ----
class JourneyUtils : xa.a_2, g1_2, j4.x_2, p4.a_2, s1_2 {

// ---- class members ----
    /**
     * This always returns null, whatever the request.
     */
    override fun f(request: xa.h_2?): Any? {
        val handle = c_2.k
        return null
    }

    override fun c(messageType: Class<*>): f1_2 {
        // Any subclass of o0_2 is accepted. Other types throw IllegalArgumentException, and
        // failures while reading the default instance are wrapped in RuntimeException.
        if (!o0_2::class.java.isAssignableFrom(messageType)) {
            throw IllegalArgumentException("Unsupported message type: " + messageType.name)
        }
        try {
            val defaultInstance: o0_2 =
                o0_2.f(messageType.asSubclass(o0_2::class.java))
            return defaultInstance.n(null, 3) as f1_2
        } catch (e: Exception) {
            throw RuntimeException("Unable to get message info for " + messageType.name, e)
        }
    }
    override fun d(messageType: Class<*>): Boolean {
        val isGeneratedMessage: Boolean = o0_2::class.java.isAssignableFrom(messageType)
        return isGeneratedMessage
    }

    /**
     * d0_2.a is returned for every factory.
     */
    override fun u(factory: b0_2): w_2 {
        return d0_2.a
    }
    /**
     * The input is returned unchanged and options are ignored.
     */
    override fun n(input: c0_2?, options: m_2?): c0_2? {
        return input
    }
    override fun b(): Any {
        val instanceX = u1_2.a
        y6_2.g.b()
        // This throws ClassCastException if a7_2.l.b() does not yield a Long.
        return a7_2.l.b() as Long
    }

    fun collectViewText(view: View): ArrayList<String>? {

        if (x5.a_2.b(this)) return null

        try {
            val accessText = ArrayList<String>()
            // EditText extends TextView, so it must be checked first. Text in an EditText is never
            // collected.
            if (view is EditText) {
                return accessText
            }
            if (view is TextView) {
                val text = view.text.toString()
                // Only texts of 1 to 99 characters are kept, lowercased with the default locale.
                if (!text.isEmpty() && text.length < 100) {
                    accessText.add(text.lowercase(Locale.getDefault()))
                }

                return accessText
            }

            for (childView: View in g_2.a(view)) {
                // A null from any child throws here and is caught below, so the whole call returns
                // null.
                accessText.addAll(collectViewText(childView)!!)
            }
            return accessText

        } catch (th: Throwable) {
            x5.a_2.a(this, th)
            return null
        }
    }

// ---- companion members ----
        @JvmStatic
        fun decodeHex(hex: String): i_2 {
            // An odd length throws IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result: ByteArray = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // The first character of each pair gives the upper four bits, so a 6-character
                // string yields 3 bytes.
                val d1: Int = yb_2.a(hex[i * 2]) shl 4
                val d2: Int = yb_2.a(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }

            return i_2(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): i_2 {
            val byteString = i_2(s.toByteArray(Charsets.UTF_8))
            // The source string is stored in g alongside its bytes.
            byteString.g = s
            return byteString
        }

        @JvmStatic
        fun containsAnyKey(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {

            if (x5.a_2.b(JourneyUtils::class.java)) return false
            try {
                for (indicator in indicators) {
                    var matched = false
                    if (!x5.a_2.b(primary)) {
                        try {
                            for (key in keys) {
                                // The match is a case-sensitive substring test. The first
                                // indicator that contains any key returns true, and empty lists
                                // give false.
                                if (indicator.contains(key, false)) {
                                    matched = true
                                    break
                                }
                            }
                        } catch (th: Throwable) {
                            x5.a_2.a(primary, th)
                        }
                    }
                    if (matched) {
                        return true
                    }
                }
                return false
            } catch (th: Throwable) {
                x5.a_2.a(JourneyUtils::class.java, th)
                return false
            }
        }

        @JvmStatic
        fun toJson(request: Any): String {
            var builder = f_2.r
            val fieldNamingPolicy = z_2.DEFAULT
            val objectToNumberStrategy = ud.h_2.IDENTITY
            val serializeNulls = HashMap<Type, Nothing>()
            val factories = ArrayList<Nothing>()
            val HtmlSafe = ArrayList<Nothing>()
            val name = arrayOf(ExcludedClass())

            // Every strategy goes into both the serialization and the deserialization list of a fresh copy.
            for (i in name.indices) {
                val strategy = name[i]
                val excluder = builder.clone()
                // The lists are copied before the strategy is added, so f_2.r keeps its own lists
                // unchanged.
                val serializationStrategies = ArrayList(builder.b)
                excluder.b = serializationStrategies
                serializationStrategies.add(strategy)
                val deserializationStrategies = ArrayList(builder.g)
                excluder.g = deserializationStrategies
                deserializationStrategies.add(strategy)
                builder = excluder
            }

            // Both factory lists are reversed before they are joined. Here both are empty.
            val size = factories.size
            val allFactories = ArrayList<Nothing>(HtmlSafe.size + size + 3)
            allFactories.addAll(factories)
            Collections.reverse(allFactories)
            val hierarchyFactories = ArrayList(HtmlSafe)
            Collections.reverse(hierarchyFactories)
            allFactories.addAll(hierarchyFactories)

            val client = n_2(builder, objectToNumberStrategy, serializeNulls, true, fieldNamingPolicy, allFactories).i(request)

            return client
        }

        @JvmStatic
        fun wrapBytes(bytes: ByteArray): i_2 {
            var own = i_2.t
            val length = bytes.size
            eb_2.d(bytes.size, 0, length)
            // The result holds a copy, so later changes to bytes do not reach it.
            var own2 = bytes.copyOfRange(0, length + 0)

            return i_2(own2)
        }

        @JvmStatic
        fun collectSiblingTexts(view: View): ArrayList<String>? {

            if (x5.a_2.b(JourneyUtils::class.java)) return null

            try {
            val accessText = ArrayList<String>()

            val container: ViewGroup? = g_2.h(view)
            if (container != null) {
                for (sibling: View in g_2.a(container)) {
                    // Views are compared by identity, so only the view itself is left out.
                    if (view !== sibling) {
                        accessText.addAll(primary.collectViewText(sibling)!!)
                    }
                }
            }

                return accessText

            } catch (th: Throwable) {
                x5.a_2.a(JourneyUtils::class.java, th)
                return null
            }
        }

        @JvmStatic
        fun collectViewKeywords(view: View): ArrayList<String>? {

            if (x5.a_2.b(JourneyUtils::class.java)) return null

            try {
                val accessText = ArrayList<String>()

                accessText.add(g_2.g(view))

                val tag: Any? = view.tag
                if (tag != null) {
                    accessText.add(tag.toString())
                }

                val description = view.contentDescription
                if (description != null) {
                    accessText.add(description.toString())
                }

                try {
                    if (view.id != View.NO_ID) {
                        // getResourceName gives "package:type/entry", and only the entry after the
                        // slash is kept.
                        val resourceName = view.resources.getResourceName(view.id)
                        val parts = resourceName.split("/".toRegex()).toTypedArray()
                        if (parts.size == 2) {
                            accessText.add(parts[1])
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                }

                val keyWords = ArrayList<String>()
                for (keyword in accessText) {
                    // Here keywords of up to 100 characters are kept, one more than in
                    // collectViewText.
                    if (keyword.isNotEmpty() && keyword.length <= 100) {
                        keyWords.add(keyword.lowercase(Locale.getDefault()))
                    }
                }
                return keyWords
            } catch (th: Throwable) {
                x5.a_2.a(JourneyUtils::class.java, th)
                return null
            }
        }

