// Parts of WizardUtils.java that R8 merged from library classes whose own copies the served libraries
// hold: OkHttp's HttpUrl helpers, protobuf's UTF-8 and map helpers, Firebase's encoders. Moved here
// unchanged, with the imports only they use; kept out of the build.

// ---- imports ----
import builder.EncoderBuilder;
import chars.HexChars;
import config.EncoderConfig;
import encoding.Encoder1;
import encoding.Encoder10;
import encoding.Encoder11;
import encoding.Encoder12;
import encoding.Encoder13;
import encoding.Encoder14;
import encoding.Encoder15;
import encoding.Encoder16;
import encoding.Encoder17;
import encoding.Encoder18;
import encoding.Encoder19;
import encoding.Encoder2;
import encoding.Encoder20;
import encoding.Encoder21;
import encoding.Encoder22;
import encoding.Encoder3;
import encoding.Encoder4;
import encoding.Encoder5;
import encoding.Encoder6;
import encoding.Encoder7;
import encoding.Encoder8;
import encoding.Encoder9;
import encoding.Message1A;
import encoding.Message1B;
import encoding.Message2A;
import encoding.Message2B;
import encoding.Message3A;
import encoding.Message3B;
import encoding.Message4A;
import encoding.Message4B;
import encoding.Message5A;
import encoding.Message5B;
import encoding.Message6A;
import encoding.Message6B;
import encoding.Message7A;
import encoding.Message7B;
import encoding.Message8A;
import encoding.Message8B;
import encoding.Message9A;
import encoding.Message9B;
import encoding.Message10A;
import encoding.Message10B;
import encoding.Message11A;
import encoding.Message11B;
import encoding.Message12A;
import encoding.Message12B;
import encoding.Message13A;
import encoding.Message13B;
import encoding.Message14A;
import encoding.Message14B;
import encoding.Message15A;
import encoding.Message15B;
import encoding.Message16A;
import encoding.Message16B;
import encoding.Message17A;
import encoding.Message17B;
import encoding.Message18A;
import encoding.Message18B;
import encoding.Message19A;
import encoding.Message19B;
import encoding.Message20A;
import encoding.Message20B;
import encoding.Message21A;
import encoding.Message21B;
import encoding.Message22A;
import encoding.Message22B;
import app.bridge2.Constants;
import app.bridge2.Supplier;
import hex.HexUtils;
import app.settings.Buffer;
import prefs.PreferencesProvider;
import prefs.UserPreferences;
import app.proto2.ByteWriter;
import proto.LazyField;
import proto.ProtoMap;
import proto.Utf8Codec;
import proto.WireKey;
import proto.WireType;
import support.Utf8Support;
import text.StringUtils;
import timing.TimestampProvider;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

// ---- class header ----
public final class WizardUtils implements TimestampProvider, Supplier {

// ---- class members ----
    // Each set bit of mask replaces the matching argument with its default.
    public static String canonicalize(String input, int beginIndex, int endIndex, String encodeSet,
                                      boolean alreadyEncoded, boolean strict, boolean plusIsSpace,
                                      boolean unicodeAllowed, int mask) {
        // Bit 1 resets beginIndex to 0, bit 2 sets endIndex to the input's length, and bits 8, 16,
        // 32 and 64 reset the four flags to false. Bit 4 is not tested, so encodeSet is used as
        // passed.
        if ((mask & 1) != 0) {
            beginIndex = 0;
        }
        if ((mask & 2) != 0) {
            endIndex = input.length();
        }
        if ((mask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((mask & 16) != 0) {
            strict = false;
        }
        if ((mask & 32) != 0) {
            plusIsSpace = false;
        }
        if ((mask & 64) != 0) {
            unicodeAllowed = false;
        }

        // This fast scan looks for the first code point that must change. If none is found, the
        // loop ends and the plain substring at the end is returned without building a buffer.
        int i = beginIndex;
        while (i < endIndex) {
            int firstCodePoint = input.codePointAt(i);
            // A code point is kept as it stands only if it is not a control character below 32 and
            // not DEL (127), is ASCII or unicodeAllowed is set, and is absent from encodeSet. A
            // '%' (37) is kept only in already-encoded input, and under strict mode only when a
            // valid two-digit escape follows it. A '+' (43) is kept only when plusIsSpace is off.
            if (firstCodePoint >= 32 && firstCodePoint != 127 && (firstCodePoint < 128 || unicodeAllowed)
                    && StringUtils.indexOfChar(encodeSet, (char) firstCodePoint, 0, false, 2) < 0
                    && (firstCodePoint != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(i, endIndex, input)))
                    && (firstCodePoint != 43 || !plusIsSpace)) {
                i += Character.charCount(firstCodePoint);
                continue;
            }

            // Slow path: the untouched prefix from beginIndex up to the first offending code point
            // is copied as is, and the rest is rewritten one code point at a time.
            Buffer out = new Buffer();
            out.writeRange(beginIndex, i, input);
            Buffer encodedCharBuffer = null;
            int codePoint;
            // The loop steps by Character.charCount, so a surrogate pair is read and encoded as
            // one supplementary code point rather than as two chars.
            for (; i < endIndex; i += Character.charCount(codePoint)) {
                codePoint = input.codePointAt(i);
                // Tabs and line breaks are dropped from already encoded input.
                if (!alreadyEncoded || codePoint != 9 && codePoint != 10 && codePoint != 12 && codePoint != 13) {
                    // With plusIsSpace, a literal '+' in raw input becomes %2B so that a later
                    // decode does not turn it into a space. Already-encoded input keeps its '+'.
                    if (codePoint == 43 && plusIsSpace) {
                        out.writeString(alreadyEncoded ? "+" : "%2B");
                    } else if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                            && StringUtils.indexOfChar(encodeSet, (char) codePoint, 0, false, 2) < 0
                            && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(i, endIndex, input)))) {
                        out.writeCodePoint(codePoint);
                    } else {
                        // The scratch buffer is created only on the first code point that needs
                        // escaping and is reused for later ones. Each use drains it completely.
                        if (encodedCharBuffer == null) {
                            encodedCharBuffer = new Buffer();
                        }
                        // The code point goes in as UTF-8 bytes, and each byte comes out as '%'
                        // plus two hex digits. For example, the byte 0xC3 gives nibbles 12 and 3,
                        // so the output is '%', hexDigits[12], hexDigits[3].
                        encodedCharBuffer.writeCodePoint(codePoint);

                        while (!encodedCharBuffer.exhausted()) {
                            // Masking with 255 makes the signed byte unsigned, so that shifting
                            // right by 4 yields a nibble from 0 to 15.
                            int encodedByte = encodedCharBuffer.readByte() & 255;
                            out.writeByte(37);
                            char[] hexDigits = HexChars.HEX_DIGITS;
                            out.writeByte(hexDigits[encodedByte >> 4 & 15]);
                            out.writeByte(hexDigits[encodedByte & 15]);
                        }
                    }
                }
            }
            // The buffer holds UTF-8 bytes, so decoding it gives back a String with the escapes in
            // place.
            return out.toUtf8String();
        }

        return input.substring(beginIndex, endIndex);
    }

    // Each set bit of mask replaces the matching argument with its default.
    public static String percentDecode(String input, int beginIndex, int endIndex, boolean plusIsSpace, int mask) {
        // Bit 1 resets beginIndex to 0, bit 2 sets endIndex to the input's length, and bit 4 turns
        // plusIsSpace off.
        if ((mask & 1) != 0) {
            beginIndex = 0;
        }
        if ((mask & 2) != 0) {
            endIndex = input.length();
        }
        if ((mask & 4) != 0) {
            plusIsSpace = false;
        }

        // Fast scan: if the range holds no '%', and no '+' while plusIsSpace is on, the substring
        // is returned unchanged.
        int i = beginIndex;
        while (i < endIndex) {
            char charAt = input.charAt(i);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                i++;
                continue;
            }

            Buffer out = new Buffer();
            out.writeRange(beginIndex, i, input);
            while (i < endIndex) {
                int codePoint = input.codePointAt(i);
                int lowDigitIndex;
                // An escape needs both hex digits inside the range (i + 2 < endIndex). For
                // example, in "a%41b", at i = 1 the digits 4 and 1 give byte 65, and i jumps to 4.
                if (codePoint == 37 && (lowDigitIndex = i + 2) < endIndex) {
                    int highDigit = HexUtils.digitValue(input.charAt(i + 1));
                    int lowDigit = HexUtils.digitValue(input.charAt(lowDigitIndex));
                    // A '%' without two valid hex digits, including one too close to endIndex,
                    // falls through and is written literally.
                    if (highDigit != -1 && lowDigit != -1) {
                        out.writeByte((highDigit << 4) + lowDigit);
                        // Character.charCount(37) is 1, so i moves just past the low digit.
                        i = Character.charCount(codePoint) + lowDigitIndex;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    // With plusIsSpace, each '+' becomes a single space byte (32).
                    out.writeByte(32);
                    i++;
                    continue;
                }
                out.writeCodePoint(codePoint);
                i += Character.charCount(codePoint);
            }
            // Decoded bytes are read back as UTF-8, so consecutive escapes of one multi-byte
            // character rebuild that single character.
            return out.toUtf8String();
        }

        return input.substring(beginIndex, endIndex);
    }

    // Continues UTF-8 validation from a saved state of an unfinished sequence.
    // Returns 0 when the bytes end on a complete character, -1 when malformed,
    // otherwise the state of the sequence left unfinished at the end.
    public static int validateUtf8Partial(int state, int index, int limit, byte[] bytes) {
        int malformed = -1;
        // A state of 0 means the previous chunk ended on a character boundary, so there is nothing
        // to resume. Otherwise, the low 8 bits hold the lead byte and the higher bits hold any
        // continuation bytes already seen.
        if (state != 0) {
            // No new bytes, so the pending state is handed back unchanged for the next chunk.
            if (index >= limit) {
                return state;
            }
            byte byte1 = (byte) state;
            int next;
            // Two-byte lead: bytes below -62 (0xC0, 0xC1) could only start overlong forms.
            if (byte1 < -32) {
                if (byte1 < -62) {
                    return -1;
                }
                next = index + 1;
                // Continuation bytes are 0x80 to 0xBF, which is -128 to -65 as signed bytes.
                // Anything above -65 is not a continuation.
                if (bytes[index] > -65) {
                    return -1;
                }
            } else {
                // A state holding only the lead byte is that byte sign-extended, so state >> 8 is
                // -1 and its complement is 0. A zero therefore marks a byte that has not been seen
                // yet.
                int inverted = ~(state >> 8);
                if (byte1 < -16) {
                    byte byte2 = (byte) inverted;
                    if (byte2 == 0) {
                        int after = index + 1;
                        byte2 = bytes[index];
                        if (after >= limit) {
                            // The chunk ends again mid-sequence, so the lead and second byte are
                            // packed into a new state.
                            return Utf8Codec.incompleteState(byte1, byte2);
                        }
                        index = after;
                    }
                    // After lead 0xE0 (-32), the second byte must be at least 0xA0 (-96) to rule
                    // out overlong forms. After lead 0xED (-19), it must be below 0xA0 to rule out
                    // surrogate code points.
                    if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                } else {
                    // Four-byte lead: the second and third bytes may already be packed into the
                    // state, or may still need to be read from this chunk.
                    int second = (byte) inverted;
                    int third;
                    if (second == 0) {
                        int after = index + 1;
                        second = bytes[index];
                        if (after >= limit) {
                            return Utf8Codec.incompleteState(byte1, second);
                        }
                        index = after;
                        third = 0;
                    } else {
                        third = state >> 16;
                    }
                    if (third == 0) {
                        int after = index + 1;
                        byte thirdByte = bytes[index];
                        if (after >= limit) {
                            WizardUtils processor = Utf8Codec.processor;
                            // Only leads up to 0xF4 (-12) can start a code point within range, so
                            // any higher lead is malformed. Otherwise, three bytes are repacked as
                            // second << 8 ^ lead ^ third << 16.
                            return byte1 <= -12 && second <= -65 && thirdByte <= -65
                                    ? second << 8 ^ byte1 ^ thirdByte << 16 : malformed;
                        }
                        index = after;
                        third = thirdByte;
                    }
                    if (second > -65) {
                        return -1;
                    }
                    // This single check rejects overlong forms and values above U+10FFFF. For lead
                    // 0xF0 (-16), second 0x8F gives -1 + 0, and the shift by 30 is -1, so it is
                    // rejected. For lead 0xF4, second 0x90 gives 0 + 0x40000000, and the shift by
                    // 30 is 1, so it is also rejected.
                    second += 112;
                    if (second + (byte1 << 28) >> 30 != 0 || third > -65) {
                        return -1;
                    }
                    next = index + 1;
                    if (bytes[index] > -65) {
                        return -1;
                    }
                }
            }
            index = next;
        }
        // Skips a run of ASCII bytes, which are non-negative, before the slower multi-byte loop.
        for (; index < limit && bytes[index] >= 0; index++) {
        }
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte byte1 = bytes[index];
                if (byte1 < 0) {
                    if (byte1 >= -32) {
                        if (byte1 < -16) {
                            // A three-byte sequence needs two more bytes before limit. Otherwise,
                            // control falls to the incomplete-state return below.
                            if (next < limit - 1) {
                                int afterSecond = next + 1;
                                byte byte2 = bytes[next];
                                if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                                    index = afterSecond + 1;
                                    if (bytes[afterSecond] > -65) {
                                        return malformed;
                                    }
                                    continue;
                                }
                                return malformed;
                            }
                        } else if (next < limit - 2) {
                            int afterSecond = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                if (second + (byte1 << 28) >> 30 == 0) {
                                    int afterThird = afterSecond + 1;
                                    if (bytes[afterSecond] <= -65) {
                                        index = afterThird + 1;
                                        if (bytes[afterThird] > -65) {
                                            return malformed;
                                        }
                                        continue;
                                    }
                                    return malformed;
                                }
                            }
                            return malformed;
                        }
                        // A three- or four-byte sequence is cut off by limit, so its leftover
                        // bytes are packed into a state that the next call resumes from.
                        return Utf8Codec.incompleteStateAt(bytes, next, limit);
                    }
                    // A two-byte lead at the very end is returned as the state itself. An invalid
                    // lead such as 0xC0 is rejected only on resume.
                    if (next >= limit) {
                        return byte1;
                    }
                    if (byte1 < -62) {
                        return malformed;
                    }
                    index = next + 1;
                    if (bytes[next] > -65) {
                        return malformed;
                    }
                } else {
                    index = next;
                }
            }
        }
        return 0;
    }

    public static final ProtoMap mergeMaps(Object target, Object source) {
        ProtoMap merged = (ProtoMap) target;
        AbstractMap other = (ProtoMap) source;
        // An empty source leaves the target as it came, even if it is immutable. Otherwise, an
        // immutable target is copied first, so the entries are added to a mutable map.
        if (!other.isEmpty()) {
            if (!merged.mutable) {
                merged = merged.mutableCopy();
            }
            merged.ensureMutable();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Leading ASCII bytes, which are non-negative, are skipped before multi-byte checking
        // starts.
        for (; index < limit && bytes[index] >= 0; index++) {
        }
        boolean valid = false;
        // 0 once all bytes form complete characters
        int state = -1;
        check:
        {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    int byte1 = bytes[index];
                    advance:
                    {
                        if (byte1 < 0) {
                            // Two-byte lead: it needs one more byte, must be at least -62 (0xC2),
                            // and must be followed by a continuation byte.
                            if (byte1 < -32) {
                                if (next < limit) {
                                    if (byte1 >= -62) {
                                        index = next + 1;
                                        if (bytes[next] <= -65) {
                                            continue;
                                        }
                                    }
                                    break check;
                                }
                            } else {
                                if (byte1 < -16) {
                                    if (next < limit - 1) {
                                        int afterSecond = next + 1;
                                        byte byte2 = bytes[next];
                                        // These are the same three-byte rules as on resume:
                                        // continuation bytes only, no overlong form after 0xE0,
                                        // and no surrogates after 0xED.
                                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                                            index = afterSecond + 1;
                                            if (bytes[afterSecond] <= -65) {
                                                continue;
                                            }
                                        }
                                        break check;
                                    }
                                } else if (next < limit - 2) {
                                    int afterSecond = next + 1;
                                    int second = bytes[next];
                                    if (second <= -65) {
                                        second += 112;
                                        if (second + (byte1 << 28) >> 30 == 0) {
                                            int afterThird = afterSecond + 1;
                                            if (bytes[afterSecond] <= -65) {
                                                next = afterThird + 1;
                                                if (bytes[afterThird] <= -65) {
                                                    // A complete four-byte sequence leaves advance with
                                                    // next already past its last byte.
                                                    break advance;
                                                }
                                            }
                                        }
                                    }
                                    break check;
                                }
                                // The sequence is cut off by the end of the input.
                                WizardUtils processor = Utf8Support.processor;
                                // The lead byte is read again here. Only one or two bytes can
                                // follow it, because the branches above fall through only when
                                // fewer bytes remain than the sequence needs.
                                byte1 = bytes[next - 1];
                                int remaining = limit - next;
                                if (remaining != 0) {
                                    int rest;
                                    if (remaining != 1) {
                                        if (remaining != 2) {
                                            throw new AssertionError();
                                        }
                                        byte byte2 = bytes[next];
                                        byte byte3 = bytes[next + 1];
                                        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
                                            break check;
                                        }
                                        byte1 ^= byte2 << 8;
                                        rest = byte3 << 16;
                                    } else {
                                        byte byte2 = bytes[next];
                                        if (byte1 > -12 || byte2 > -65) {
                                            break check;
                                        }
                                        rest = byte2 << 8;
                                    }
                                    // A state is packed the same way validateUtf8Partial does. It
                                    // is still nonzero, though, so input that ends mid-character
                                    // is reported as invalid.
                                    state = byte1 ^ rest;
                                    break check;
                                }
                                if (byte1 > -12) {
                                    break check;
                                }
                            }
                            state = byte1;
                            break check;
                        }
                    }
                    index = next;
                }
            }
            state = 0;
        }
        return state == 0 ? true : valid;
    }

    @Override
    public Object getTimestamp() {
        List registered = Constants.values;
        UserPreferences userPreferences = (UserPreferences) PreferencesProvider.instance.get();
        // The supplier's value is cast to Long, so any other type there throws ClassCastException.
        // The long is boxed again for the Object return.
        return ((Long) UserPreferences.timestampSupplier.get()).longValue();
    }

    public WizardUtils(int variant) {
    }

    public static int defaultPort(String scheme) {
        int port;
        boolean matches;
        // The case labels are the hash codes of "http" and "https". The equals checks guard
        // against other schemes that share a hash code. Any other scheme gets -1.
        switch (scheme.hashCode()) {
            case 3213448:
                matches = scheme.equals("http");
                port = matches ? 80 : -1;
                break;
            case 99617003:
                matches = scheme.equals("https");
                port = matches ? 443 : -1;
                break;
            default:
                port = -1;
        }

        return port;
    }

    /**
     * This is true only when '%' and two hex digits all fit before limit. For example, "%2F" at
     * index 0 with limit 3 qualifies, but with limit 2 it does not.
     */
    public static boolean isPercentEncodedAt(int index, int limit, String input) {
        int lastIndex = index + 2;
        return lastIndex < limit && input.charAt(index) == 37 && HexUtils.digitValue(input.charAt(index + 1)) != -1 && HexUtils.digitValue(input.charAt(lastIndex)) != -1;
    }


    // Splits a query into alternating names and values; a missing value is null.
    public static ArrayList parseQuery(String query) {
        String value;
        ArrayList namesAndValues = new ArrayList();
        int i = 0;
        // Using <= lets an empty query, or one ending in '&', produce a final empty name. For
        // example, "" yields ["", null].
        while (i <= query.length()) {
            int pairEnd = StringUtils.indexOfChar(query, '&', i, false, 4);
            if (pairEnd == -1) {
                pairEnd = query.length();
            }
            int equalsIndex = StringUtils.indexOfChar(query, '=', i, false, 4);
            // An '=' that belongs to a later pair does not count for this one. For example,
            // "a=1&b" yields ["a", "1", "b", null]. Only the first '=' splits, so "a=b=c" keeps
            // "b=c" as the value.
            if (equalsIndex == -1 || equalsIndex > pairEnd) {
                String name = query.substring(i, pairEnd);
                namesAndValues.add(name);
                value = null;
            } else {
                String name = query.substring(i, equalsIndex);
                namesAndValues.add(name);
                value = query.substring(equalsIndex + 1, pairEnd);
            }
            namesAndValues.add(value);
            i = pairEnd + 1;
        }
        return namesAndValues;
    }

    public static void flush(Object obj) {
        ((LazyField) obj).delegate.markImmutable();
    }

    public static boolean loaded = false;

    public static void checkEntryKey(ByteWriter byteWriter, Map.Entry entry) {
        WireKey key = (WireKey) entry.getKey();
        WireType group = WireType.GROUP;
        throw null;
    }

    /**
     * Each encoder instance serves two message classes. The config passed in must be an
     * EncoderBuilder, or the cast throws ClassCastException.
     */
    public void registerEncoders(EncoderConfig config) {
        Encoder1 encoder1 = Encoder1.INSTANCE;
        EncoderBuilder encoderBuilder = (EncoderBuilder) config;
        encoderBuilder.register(Message1A.class, encoder1);
        encoderBuilder.register(Message1B.class, encoder1);
        Encoder2 encoder2 = Encoder2.INSTANCE;
        encoderBuilder.register(Message2A.class, encoder2);
        encoderBuilder.register(Message2B.class, encoder2);
        Encoder3 encoder3 = Encoder3.INSTANCE;
        encoderBuilder.register(Message3A.class, encoder3);
        encoderBuilder.register(Message3B.class, encoder3);
        Encoder4 encoder4 = Encoder4.INSTANCE;
        encoderBuilder.register(Message4A.class, encoder4);
        encoderBuilder.register(Message4B.class, encoder4);
        Encoder5 encoder5 = Encoder5.INSTANCE;
        encoderBuilder.register(Message5A.class, encoder5);
        encoderBuilder.register(Message5B.class, encoder5);
        Encoder6 encoder6 = Encoder6.INSTANCE;
        encoderBuilder.register(Message6A.class, encoder6);
        encoderBuilder.register(Message6B.class, encoder6);
        Encoder7 encoder7 = Encoder7.INSTANCE;
        encoderBuilder.register(Message7A.class, encoder7);
        encoderBuilder.register(Message7B.class, encoder7);
        Encoder8 encoder8 = Encoder8.INSTANCE;
        encoderBuilder.register(Message8A.class, encoder8);
        encoderBuilder.register(Message8B.class, encoder8);
        Encoder9 encoder9 = Encoder9.INSTANCE;
        encoderBuilder.register(Message9A.class, encoder9);
        encoderBuilder.register(Message9B.class, encoder9);
        Encoder10 encoder10 = Encoder10.INSTANCE;
        encoderBuilder.register(Message10A.class, encoder10);
        encoderBuilder.register(Message10B.class, encoder10);
        Encoder11 encoder11 = Encoder11.INSTANCE;
        encoderBuilder.register(Message11A.class, encoder11);
        encoderBuilder.register(Message11B.class, encoder11);
        Encoder12 encoder12 = Encoder12.INSTANCE;
        encoderBuilder.register(Message12A.class, encoder12);
        encoderBuilder.register(Message12B.class, encoder12);
        Encoder13 encoder13 = Encoder13.INSTANCE;
        encoderBuilder.register(Message13A.class, encoder13);
        encoderBuilder.register(Message13B.class, encoder13);
        Encoder14 encoder14 = Encoder14.INSTANCE;
        encoderBuilder.register(Message14A.class, encoder14);
        encoderBuilder.register(Message14B.class, encoder14);
        Encoder15 encoder15 = Encoder15.INSTANCE;
        encoderBuilder.register(Message15A.class, encoder15);
        encoderBuilder.register(Message15B.class, encoder15);
        Encoder16 encoder16 = Encoder16.INSTANCE;
        encoderBuilder.register(Message16A.class, encoder16);
        encoderBuilder.register(Message16B.class, encoder16);
        Encoder17 encoder17 = Encoder17.INSTANCE;
        encoderBuilder.register(Message17A.class, encoder17);
        encoderBuilder.register(Message17B.class, encoder17);
        Encoder18 encoder18 = Encoder18.INSTANCE;
        encoderBuilder.register(Message18A.class, encoder18);
        encoderBuilder.register(Message18B.class, encoder18);
        Encoder19 encoder19 = Encoder19.INSTANCE;
        encoderBuilder.register(Message19A.class, encoder19);
        encoderBuilder.register(Message19B.class, encoder19);
        Encoder20 encoder20 = Encoder20.INSTANCE;
        encoderBuilder.register(Message20A.class, encoder20);
        encoderBuilder.register(Message20B.class, encoder20);
        Encoder21 encoder21 = Encoder21.INSTANCE;
        encoderBuilder.register(Message21A.class, encoder21);
        encoderBuilder.register(Message21B.class, encoder21);
        Encoder22 encoder22 = Encoder22.INSTANCE;
        encoderBuilder.register(Message22A.class, encoder22);
        encoderBuilder.register(Message22B.class, encoder22);
    }
}
