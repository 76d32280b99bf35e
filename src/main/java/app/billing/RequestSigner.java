/*
 * Builds request signatures and password hashes for backend calls. sign decrypts a hex key,
 * decodes it to bytes and runs hmacSha256 on the UTF-8 text. It then passes the first eight bytes
 * through toHexString and encodeDigitsAsLetters to make an upper-case code. composeRequest joins a
 * request name, a date and a token with dots. sha256Hex returns a full lowercase SHA-256 hex
 * digest, and two static Gson helpers convert CDMWizzardNextStepRequest to and from JSON. Every
 * instance method synchronizes on its receiver.
 */
package app.billing;

import android.animation.ValueAnimator;

import app.sdk.AppSupport;

import proto.PreconditionsUtil;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import pl.bralenor.mka.imka.db.converters.FavouriteTicketConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import com.google.gson.Gson;

/**
 * Signs the backend calls and hashes passwords; the members R8 merged in from libraries stand in
 * RequestSignerLibraryParts, out of the build. The five shared instances hold no per-instance
 * fields, so they differ only by which reference callers use.
 */
public final class RequestSigner {
    /**
     * These are five separate objects, so a lock held on one does not block calls made through
     * another.
     */
    public static final RequestSigner INSTANCE = new RequestSigner();
    public static final RequestSigner DEFAULT = new RequestSigner();
    public static final RequestSigner DEFAULT_INSTANCE = new RequestSigner();
    public static final RequestSigner instance = new RequestSigner();
    public static final RequestSigner defaultInstance = new RequestSigner();

    public static CDMWizzardNextStepRequest parseNextStepRequest(String request) {
        // The type comes from the anonymous token class, and the final cast fails with
        // ClassCastException if Gson builds anything else.
        Type listType = new FavouriteTicketConverter$storedStringToMyObjects$listType$1().getType();
        PreconditionsUtil.checkNotNullExpressionValue(listType, "object : TypeToken<CDMWi\u2026extStepRequest>() {}.type");
        Object fromJson = new Gson().fromJson(request, listType);
        // Gson returns null for null or empty input, and this check rejects that.
        PreconditionsUtil.checkNotNullExpressionValue(fromJson, "Gson().fromJson(data, listType)");
        return (CDMWizzardNextStepRequest) fromJson;
    }

    public RequestSigner() {
    }

    /**
     * Ignores both arguments and yields the same stateless object as the no-argument constructor.
     */
    public RequestSigner(int[] values, ValueAnimator animator) {
    }

    /** Signs the string with HMAC-SHA256 under the decrypted key and encodes the first 8 bytes. */
    public String sign(String key, String stringToSign) {
        synchronized (this) {
            PreconditionsUtil.checkNotNullParam(stringToSign, "stringToSign");
            // The decrypted text must be hex, two characters per key byte.
            String hexKeyDecrypted = String.valueOf(AppSupport.tokenInstance.decryptString(key));
            byte[] keyBytes;
            synchronized (this) {
                // Decode the hex key into raw bytes.
                int len = hexKeyDecrypted.length();
                keyBytes = new byte[len / 2];
                for (int i = 0; i < len; i += 2) {
                    // Each pair of characters becomes one byte, high nibble first: "a3" gives (10
                    // << 4) + 3 = 163, stored as byte -93. An odd length makes charAt(i + 1)
                    // throw.
                    keyBytes[i / 2] = (byte) ((Character.digit(hexKeyDecrypted.charAt(i), 16) << 4) + Character.digit(hexKeyDecrypted.charAt(i + 1), 16));
                }
            }
            Charset charset = StandardCharsets.UTF_8;
            PreconditionsUtil.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] dataBytes = stringToSign.getBytes(charset);
            PreconditionsUtil.checkNotNullExpressionValue(dataBytes, "this as java.lang.String).getBytes(charset)");
            byte[] signature = hmacSha256(keyBytes, dataBytes);
            byte[] first8 = new byte[8];
            // Only 8 of the 32 HMAC bytes are kept, so the hex form below has 16 characters.
            System.arraycopy(signature, 0, first8, 0, 8);
            String hexSignature = toHexString(first8);
            // Digits become G-P and a-f become A-F. For example, hex 3f turns into JF.
            String lettersSignature = encodeDigitsAsLetters(hexSignature);
            Locale locale = Locale.getDefault();
            PreconditionsUtil.checkNotNullExpressionValue(locale, "getDefault()");
            String upperCase = lettersSignature.toUpperCase(locale);
            PreconditionsUtil.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            return upperCase;
        }
    }

    public synchronized byte[] hmacSha256(byte[] keyBytes, byte[] dataBytes) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            PreconditionsUtil.checkNotNullExpressionValue(mac, "getInstance(\"HmacSHA256\")");
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            byte[] doFinal = mac.doFinal(dataBytes);
            PreconditionsUtil.checkNotNullExpressionValue(doFinal, "mac.doFinal(stringToSign)");
            return doFinal;
        } catch (Throwable e) {
            // Checked failures from getInstance or init leave as the original exception, because
            // sneakyThrow throws and never returns.
            throw sneakyThrow(e);
        }
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // With a Byte argument, %02x prints the unsigned value, so -93 becomes a3 and 5
            // becomes 05.
            String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            PreconditionsUtil.checkNotNullExpressionValue(format, "format(format, *args)");
            sb.append(format);
        }
        String hex = sb.toString();
        PreconditionsUtil.checkNotNullExpressionValue(hex, "sb.toString()");
        return hex;
    }

    public synchronized String sha256Hex(String input) {
        try {
            PreconditionsUtil.checkNotNullParam(input, "input");
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            PreconditionsUtil.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytesDigest = digest.digest(bytes);
            PreconditionsUtil.checkNotNullExpressionValue(bytesDigest, "digest");
            String str = "";
            // The whole digest is kept here, and digits stay digits, giving 64 lowercase
            // characters.
            for (byte b : bytesDigest) {
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                PreconditionsUtil.checkNotNullExpressionValue(format, "format(this, *args)");
                str = str + format;
            }
            return str;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public synchronized String composeRequest(RequestName method, String todaysDate, String tokenOrCode) {
        PreconditionsUtil.checkNotNullParam(method, "method");
        // Only method is null-checked, so a null date or token appears as the text "null".
        return method + "." + todaysDate + "." + tokenOrCode;
    }

    /** Replaces each digit 0-9 with the letters G-P and upper-cases the result. */
    public synchronized String encodeDigitsAsLetters(String originalString) {
        StringBuilder sb = new StringBuilder(originalString);
        int length = sb.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = sb.charAt(i);
            // ':' directly follows '9', so only 0-9 pass. Adding 71 maps '0' to 'G', and '3' gives
            // 3 + 71 = 74, which is 'J'.
            if (('0' <= cCharAt && cCharAt < ':') == Boolean.TRUE.booleanValue()) {
                sb.setCharAt(i, (char) ((sb.charAt(i) - '0') + 71));
            }
        }
        String string = sb.toString();
        PreconditionsUtil.checkNotNullExpressionValue(string, "b.toString()");
        Locale locale = Locale.getDefault();
        PreconditionsUtil.checkNotNullExpressionValue(locale, "getDefault()");
        String upperCase = string.toUpperCase(locale);
        PreconditionsUtil.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    public static String toJson(CDMWizzardNextStepRequest myObjects) {
        PreconditionsUtil.checkNotNullParam(myObjects, "myObjects");
        // With Gson's default settings, null fields are left out of the output.
        String json = new Gson().toJson(myObjects);
        return json;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so any Throwable, checked or not, escapes
        // unchanged.
        throw (T) thrown;
    }
}
