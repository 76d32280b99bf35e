// Parts of TicketUiHelper.kt that R8 merged from library classes whose own copies the served libraries
// hold: Facebook's sensitive-view checks, protobuf's UTF-8 check, ExoPlayer's load-error retry policy.
// Moved here unchanged, with the imports only they use; kept out of the build.

// ---- imports ----
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import androidx.recyclerview.widget.s0_2
import callbacks.Callback2
import events.EventCallback
import flags.FlagSupplier
import loading.WaitingPaymentParkingHolder
import mapping.Marker
import parsing.NetworkIOException
import payment.PaymentUtilsHolder
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps
import pl.bralenor.mka.imka.enum_.LevelType
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse
import preferences.PreferencesProvider
import preferences.UserPreferences
import proto.ProtoMessage
import retry.RetryPolicy
import safety.CrashShield
import transport.ApiException
import transport.ConnectionException
import transport.HttpException
import transport.TransportException
import app.ui.UiUtils
import java.io.FileNotFoundException
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// ---- class header ----
class TicketUiHelper() : Marker, EventCallback, Callback2, FlagSupplier {

// ---- class members ----

    constructor(ignored: Any?) : this()

    fun isValidCardNumber(viewCard: TextView): Boolean {
        if (CrashShield.isDisabled(this)) return false
        try {
            val clearedCardNumber = viewCard.getString()
                .replace(Pattern.compile("\\s").toRegex(), "")
            if (clearedCardNumber.length !in 12..19) return false
            var sum = 0
            var doubleIt = false
            // Luhn checksum, starting from the last digit.
            for (i in clearedCardNumber.length - 1 downTo 0) {
                val digitChar = clearedCardNumber[i]
                if (!digitChar.isDigit()) return false
                val num = digitChar.digitToInt()
                if (doubleIt) {
                    val dubNum = num * 2
                    sum +=
                        if (dubNum > 9) 1 + (dubNum % 10)
                        else dubNum
                } else {
                    sum += num
                }
                doubleIt = !doubleIt
            }
            return sum % 10 == 0
        } catch (e: Throwable) {
            CrashShield.recordFailure(this, e)
            return false
        }
    }

    private fun isPassword(view: TextView): Boolean {
        if (CrashShield.isDisabled(this)) return false
        return try {
            view.inputType == 128 || view.transformationMethod is PasswordTransformationMethod
        } catch (e: Throwable) {
            CrashShield.recordFailure(this, e)
            false
        }
    }

    private fun isPersonName(view: TextView): Boolean {
        if (CrashShield.isDisabled(this)) return false
        return try {
            view.inputType == 96
        } catch (e: Throwable) {
            CrashShield.recordFailure(this, e)
            false
        }
    }

    private fun isPostalAddress(view: TextView): Boolean {
        if (CrashShield.isDisabled(this)) return false
        return try {
            view.inputType == 112
        } catch (e: Throwable) {
            CrashShield.recordFailure(this, e)
            false
        }
    }

    private fun isPhoneNumber(view: TextView): Boolean {
        if (CrashShield.isDisabled(this)) return false
        return try {
            view.inputType == 3
        } catch (e: Throwable) {
            CrashShield.recordFailure(this, e)
            false
        }
    }

    private fun isEmail(view: TextView): Boolean {
        if (CrashShield.isDisabled(this)) return false
        return try {
            if (view.inputType == 32) {
                true
            } else {
                val text = view.getString()
                if (text == null || text.isEmpty()) false
                else Patterns.EMAIL_ADDRESS.matcher(text).matches()
            }
        } catch (e: Throwable) {
            CrashShield.recordFailure(this, e)
            false
        }
    }

    fun getColumnCount(type: Int): Int {
        return if (type == 7) 6 else 3
    }

    override fun getCacheTimeout(): Any {
        // Fails fast when the preferences provider is missing.
        UserPreferences.provider.get() as PreferencesProvider
        return PreferencesProvider.cacheTimeout.get() as Long
    }

    override fun extractStringOrEmpty(value: Any): Any {
        return ((value as Wrapper).value as String?) ?: ""
    }


// ---- companion members ----

        @JvmStatic
        fun isValidUtf8(input: ByteArray, offset: Int, length: Int): Boolean {
            return scanUtf8(input, offset, length) == 0
        }

        /**
         * Returns 0 for well-formed UTF-8, -1 for a malformed sequence and another
         * non-zero value when the input ends inside a multi-byte sequence.
         */
        private fun scanUtf8(bytes: ByteArray, startIndex: Int, endIndex: Int): Int {
            var index = startIndex
            while (index < endIndex && bytes[index] >= 0) {
                index++
            }
            while (index < endIndex) {
                val byte1 = bytes[index++].toInt()
                if (byte1 >= 0) {
                    continue
                }
                if (byte1 < -32) {
                    if (index >= endIndex) {
                        return byte1
                    }
                    if (byte1 < -62 || bytes[index++] > -65) {
                        return -1
                    }
                    continue
                }
                if (byte1 < -16) {
                    if (index < endIndex - 1) {
                        val byte2 = bytes[index++].toInt()
                        if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96) ||
                            bytes[index++] > -65
                        ) {
                            return -1
                        }
                        continue
                    }
                } else if (index < endIndex - 2) {
                    val byte2 = bytes[index++].toInt()
                    if (byte2 > -65 || (((byte1 shl 28) + (byte2 + 112)) shr 30) != 0 ||
                        bytes[index++] > -65 || bytes[index++] > -65
                    ) {
                        return -1
                    }
                    continue
                }
                // The input ends inside a three- or four-byte sequence.
                val lead = bytes[index - 1].toInt()
                return when (endIndex - index) {
                    0 -> if (lead > -12) -1 else lead
                    1 -> {
                        val byte2 = bytes[index].toInt()
                        if (lead > -12 || byte2 > -65) -1 else lead xor (byte2 shl 8)
                    }
                    2 -> {
                        val byte2 = bytes[index].toInt()
                        val byte3 = bytes[index + 1].toInt()
                        if (lead > -12 || byte2 > -65 || byte3 > -65) -1
                        else lead xor (byte2 shl 8) xor (byte3 shl 16)
                    }
                    else -> throw AssertionError()
                }
            }
            return 0
        }

        @JvmStatic
        fun clearPendingFlag(message: Any?) {
            val flag = (message as ProtoMessage).pendingFlag
            if (flag.active) {
                flag.active = false
            }
        }

        @JvmStatic
        fun isSensitiveView(view: View?): Boolean {
            if (CrashShield.isDisabled(TicketUiHelper::class.java)) return false
            try {
                if (view is TextView) {
                    if (defaultInstance.isPassword(view) ||
                        defaultInstance.isValidCardNumber(view) ||
                        defaultInstance.isPersonName(view) ||
                        defaultInstance.isPostalAddress(view) ||
                        defaultInstance.isPhoneNumber(view) ||
                        defaultInstance.isEmail(view)
                    ) {
                        return true
                    }
                }
                return false
            } catch (e: Throwable) {
                CrashShield.recordFailure(TicketUiHelper::class.java, e)
                return false
            }
        }

        @JvmStatic
        fun getRetryPolicy(s: s0_2, state: WaitingPaymentParkingHolder): RetryPolicy? {
            val retryable = (state.exception as IOException?)?.let {
                when (it) {
                    is HttpException -> it.code in setOf(403, 404, 410, 416, 500, 503)
                    else -> false
                }
            } ?: false

            if (!retryable) return null

            return when {
                s.a(1) ->
                    RetryPolicy(1, 300000L) // 5 min

                s.a(2) ->
                    RetryPolicy(2, 60000L) // 1 min
                else -> null
            }
        }

        @JvmStatic
        fun getBackoffDelay(state: WaitingPaymentParkingHolder): Long {
            val exception = state.exception as IOException?

            val skipRetry = exception is NetworkIOException ||
                    exception is FileNotFoundException ||
                    exception is TransportException ||
                    exception is ConnectionException ||
                    generateSequence<Throwable>(exception) { t -> t.cause }
                        .any { t -> t is ApiException && t.code == 2008 }

            if (skipRetry) {
                return -9223372036854775807L
            }
            return minOf((state.attempt - 1) * 1000, 5000).toLong()
        }

