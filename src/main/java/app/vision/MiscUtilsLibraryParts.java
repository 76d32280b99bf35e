// Parts of MiscUtils.java that R8 merged from library classes whose own copies the served libraries
// hold: Guava's and protobuf's byte and int helpers. Moved here unchanged, with the imports only they
// use; kept out of the build.
package app.vision;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import proto.ByteSequence;
import proto.PreconditionsUtil;

import api.ImkaApi;
import app.api.callback.ApiCallback;
import app.api.callback.MultiModeCallback;
import app.api.callback.RequestFactory;
import app.billing.RequestSigner;
import app.injection2.PaymentUtils;
import app.storage.PaymentCardDao;
import app.transport.wizard.LineListener;
import app.work.WorkUtils;
import app.wizard.JourneyUtils;
import input.ByteInput;
import primitives.IntArraySlice;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.paymentCard.AddPaymentCardRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;


// Library internals (Guava/protobuf helpers) that R8 merged into MiscUtils; kept out of the build.
public abstract class MiscUtils2Parts {
    /**
     * An IntArraySlice is copied straight from its backing array from start (inclusive) to end
     * (exclusive). Any other collection is first turned into an Object array and each element is
     * unboxed through Number.intValue, so a null element throws NullPointerException and a
     * non-Number element throws ClassCastException.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof IntArraySlice) {
            IntArraySlice slice = (IntArraySlice) collection;
            return Arrays.copyOfRange(slice.array, slice.start, slice.end);
        }

        Object[] boxed = collection.toArray();
        int[] result = new int[boxed.length];
        int index = 0;

        for(int length = result.length; index < length; ++index) {
            Object element = boxed[index];
            result[index] = ((Number)element).intValue();
        }

        return result;
    }

    /**
     * Reads the source to its end. Chunks are queued in order in bufs and joined by concatBytes
     * once read returns -1; the total is capped at 2147483639 bytes, eight below
     * Integer.MAX_VALUE.
     */
    public static byte[] readAllBytes(ByteInput source) throws IOException {
        ArrayDeque bufs = new ArrayDeque<>(20);
        int BUFFER_LENGTH_LIMIT = 2147483639;
        // highestOneBit(0) is 0, so the first chunk is always 128 bytes; with the growth below,
        // chunks run 128, 512, 2048, 8192, 16384, 32768 and so on.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalLength = 0;

        while (totalLength < BUFFER_LENGTH_LIMIT) {
            // The last chunk is shortened so that totalLength never passes the cap.
            int chunkSize = Math.min(bufSize, BUFFER_LENGTH_LIMIT - totalLength);
            byte[] temp = new byte[chunkSize];
            bufs.add(temp);

            int offset = 0;
            while (offset < chunkSize) {
                // read may fill less than asked, so the inner loop keeps filling the same chunk.
                // The chunk sits in bufs before any read, so a partly filled last chunk is still
                // joined, and totalLength says how much of it holds data.
                int readResult = source.read(temp, offset, chunkSize - offset);
                if (readResult == -1) {
                    return concatBytes(bufs, totalLength);
                }
                offset += readResult;
                totalLength += readResult;
            }

            // Buffers grow four times while small, then double.
            bufSize = saturatedToInt((long) bufSize * (bufSize < 4096 ? 4 : 2));
        }

        // Reached only when exactly the cap was read; one more byte means the input cannot fit.
        if (source.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBytes(bufs, BUFFER_LENGTH_LIMIT);
    }

    /**
     * Joins and removes the chunks in queue order. When the first chunk is exactly totalLength
     * long it is returned as is; otherwise Arrays.copyOf pads or truncates it. Example: chunks of
     * 128 and 512 with totalLength 300 give the first chunk padded to 300, then 172 bytes of the
     * second copied at offset 128; with totalLength 50 the first chunk is cut to 50 and the loop
     * never runs. An empty queue gives an empty array.
     */
    public static byte[] concatBytes(java.util.ArrayDeque bufs, int totalLength) {
        byte[] output;
        byte[] buf;

        if (bufs.isEmpty()) {
            output = new byte[0];
        } else {
            buf = (byte[]) bufs.remove();
            output = buf;

            int bytesToCopy;
            if (output.length != totalLength) {
                int remaining = totalLength - output.length;
                output = Arrays.copyOf(output, totalLength);

                while(remaining > 0) {
                    buf = (byte[]) bufs.remove();
                    bytesToCopy = Math.min(remaining, buf.length);
                    int outputOffset = totalLength - remaining;
                    System.arraycopy(buf, 0, output, outputOffset, bytesToCopy);
                    remaining -= bytesToCopy;
                }

            }
        }

        return output;
    }

    /**
     * int arithmetic means a total beyond the int range wraps; an empty array gives 0.
     */
    public static int sum(int[] array) {
        int sum = 0;
        int length = array.length;

        for(int index = 0; index < length; ++index) {
            int value = array[index];
            sum += value;
        }

        return sum;
    }

    /**
     * Clamps x into the range from i to 1073741823 (2^30 - 1), throwing IllegalArgumentException
     * when i is above that maximum. Example: clampSize(5, 10) gives 10, and clampSize(2000000000,
     * 10) gives 1073741823.
     */
    public static int clampSize(int x, int i) {
        int y = 1073741823;
        boolean b = (i <= y ? true : false);

        if (!b) {
            String message = MessageFormatter.lenientFormat("min (%s) must be less than or equal to max (%s)", new Object[]{i, 1073741823});
            throw new IllegalArgumentException(message);
        } else {
            return Math.min(Math.max((int)x, i), y);
        }
    }

    /**
     * Double quote, single quote and backslash get a backslash before them; bytes 7 to 13 get
     * letter escapes; bytes 32 to 126 are kept as they are; every other byte becomes a backslash
     * and three octal digits.
     */
    public static String escapeBytes(ByteSequence byteString) {
        StringBuilder builder = new StringBuilder(byteString.size());
        int index = 0;

        for(int size = byteString.size(); index < size; ++index) {
            int current = byteString.byteAt(index);
            String escseq;
            if (current != 34) {
                if (current != 39) {
                    if (current != 92) {
                        switch(current) {
                            case 7:
                                escseq = "\\a";
                                break;
                            case 8:
                                escseq = "\\b";
                                break;
                            case 9:
                                escseq = "\\t";
                                break;
                            case 10:
                                escseq = "\\n";
                                break;
                            case 11:
                                escseq = "\\v";
                                break;
                            case 12:
                                escseq = "\\f";
                                break;
                            case 13:
                                escseq = "\\r";
                                break;
                            default:
                                if (32 <= current && current < 127) {
                                    builder.append((char)current);
                                } else {
                                    // Non-printable bytes become a three-digit octal escape.
                                    builder.append('\\');
                                    // The digits come from bits 6-7, 3-5 and 0-2, so only the low
                                    // eight bits count: a byte read as -128 gives \200, and a byte
                                    // 1 gives \001.
                                    builder.append((char)(((current >>> 6 & 3) + 48)));
                                    builder.append((char)(((current >>> 3 & 7) + 48)));
                                    builder.append((char)(((current & 7) + 48)));
                                }
                                // The continue skips the shared append below, since this branch
                                // has already written its output.
                                continue;
                        }
                    } else {
                        escseq = "\\\\";
                    }
                } else {
                    escseq = "\\'";
                }
            } else {
                escseq = "\\\"";
            }

            builder.append(escseq);
        }

        return builder.toString();
    }

    /**
     * Values above the int range give Integer.MAX_VALUE and values below it give
     * Integer.MIN_VALUE; for example, 3000000000 gives 2147483647.
     */
    public static int saturatedToInt(long value) {
        boolean outOfRange;
        if (value > 2147483647L) {
            outOfRange = true;
        } else {
            if (value < -2147483648L) {
                outOfRange = true;
            } else {
                outOfRange = false;
            }
        }

        return !outOfRange ? (int)value : ((value > 0L) ? Integer.MAX_VALUE : Integer.MIN_VALUE);
    }

    /**
     * The value is accepted only if widening the cast result back gives the same number;
     * 2147483648 would turn into -2147483648, so it throws IllegalArgumentException with the value
     * in the message.
     */
    public static int toIntChecked(long value) {
        int intItem_toInt = (int)value;
        boolean b = ( intItem_toInt==(long)value ? true : false);

        if(!b) {
            String message = MessageFormatter.lenientFormat("Out of range: %s", new Object[] { value });
            throw new IllegalArgumentException(message);
        } else {
            return intItem_toInt;
        }
    }
}
