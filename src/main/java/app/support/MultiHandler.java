/*
 * Wraps one target object and implements many callback interfaces; each method casts target to the
 * type it needs, so it works only on an instance built by the matching constructor. The
 * constructor sets target and a kind number, but only accept reads kind. The largest part decodes
 * a Data Matrix symbol: it reads codewords from the module grid, splits them into blocks, corrects
 * each block with the ByteStream target, and parses the data in ASCII, C40, Text, X12, EDIFACT and
 * Base 256 encodation. A second group writes protobuf wire-format fields through a Writer2 target
 * that is linked back to this handler. The remaining methods pass inset, event, status, typeface
 * and remote calls on to their targets.
 */
package app.support;

import android.animation.Animator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import api.Listenable;
import api.Observer;
import barcode.ChecksumException;
import barcode.FormatException;
import beacons.Scanner;
import bitstream.BitSource;
import blocks.DataBlock;
import app.bridge2.AppContext;
import app.bridge2.AppMeasurement;
import bridge.EventListener;
import callback.Callback2;
import common.BitMatrix;
import common.DecodeResult;
import compat.Lock;
import compat.Storage;
import detect.PlatformTaskTypeDetector;
import app.scan.dispatch.MenuItemData;
import app.scan.dispatch.MenuListener;
import app.scan.dispatch.ScanTask;
import app.dispatch.Mode;
import com.google.android.gms.common.api.ApiException;
import events.Event2;
import io.reactivex.functions.Consumer;
import functions.BiConsumer;
import functions.BiFunction;
import functions.Mapper;
import functions.Predicate;
import app.camera.TypedValueHolder;
import insets.InsetState;
import layout.Version;
import app.logging.LogFacade;
import maps.Proxy;
import parcel.ParcelCodec;
import parser.BitMatrixParser;
import reedsolomon.DecodeException;
import reedsolomon.GaloisField;
import remote.RuntimeRemoteException;
import scan.Binding;
import scan.ScancodeReader;
import stream.ByteStream;
import strings.Messages;
import app.vision.Tables;
import tasks.Emitter;
import tasks.Provider;
import com.google.android.gms.tasks.Task;
import text.Wrapper;
import transform.Function;
import view.Holder;
import view.Segment;
import view.WindowInsets;

public final class MultiHandler
        implements EventListener, Listenable, Observer, com.google.android.material.internal.g0_2, Function, MenuListener, Holder, Provider,
        Callback2, BiConsumer, BiFunction, Predicate {

    /**
     * The one object every method works on. Its type depends on the constructor used, and each
     * method casts it to the type it needs, so calling a method meant for another kind fails with
     * ClassCastException.
     */
    public Object target;
    /**
     * Each constructor sets this to a fixed number, for example 18 for the decoder, 25 for the
     * progress dialog and 0 for the field writer. Only accept reads it: 5 is handled specially and
     * every other value is the map-building case.
     */
    public int kind;


    /**
     * Sets up the decoder: target becomes a ByteStream over the Data Matrix Galois field, which
     * decodeMatrix uses for Reed-Solomon correction of each block.
     */
    public MultiHandler() {
        kind = 18;
        target = new ByteStream(GaloisField.DATA_MATRIX_FIELD);
    }


    /**
     * Leaves target null, so only methods that never read target can be used on such an instance.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
    }


    public MultiHandler(Binding binding) {
        kind = 7;
        target = binding;
    }


    /**
     * Defaults kind to 24 for a plain target object.
     */
    public MultiHandler(Object target) {
        this(target, 24);
    }


    /**
     * Kind 2: the AppContext read by isLoggable.
     */
    public MultiHandler(AppContext appContext) {
        kind = 2;
        target = appContext;
    }


    /**
     * Calls setAccessible(true) once at construction, so reflective access through target is not
     * blocked by Java access checks on non-public fields.
     */
    public MultiHandler(Field field) {
        kind = 13;
        target = field;
        field.setAccessible(true);
    }


    /**
     * Delegates to the Field constructor, so kind ends as 13 and the second argument is not
     * stored.
     */
    public MultiHandler(Field field, int kind) {
        this(field);
    }


    /**
     * Kind 15: target becomes private shared preferences (mode 0 is MODE_PRIVATE). A marker file
     * in the no-backup directory then decides whether existing entries are wiped.
     */
    public MultiHandler(Context context) {
        kind = 15;
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        Object lock = Lock.LOCK;
        File file = Storage.noBackupDir(context);
        File file1 = new File(file, "com.google.android.gms.appid-no-backup");
        // Nothing happens when the marker already exists, so the wipe check runs at most once per
        // marker file.
        if (!file1.exists())
        {
            try
            {
                // createNewFile is atomic and returns false if the file appeared in the meantime;
                // in that case the preferences are left alone.
                boolean newFile = file1.createNewFile();
                if (newFile)
                {
                    boolean empty;
                    synchronized (this)
                    {
                        // Takes this instance's monitor for the read. The clear below takes it
                        // again separately, so the check and the clear are two steps, not one
                        // atomic action.
                        empty = ((SharedPreferences) target).getAll().isEmpty();
                    }
                    // Entries that are present while the marker was absent are treated as restored
                    // data (the log calls this an app restore) and are removed with a synchronous
                    // commit.
                    if (!empty)
                    {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this)
                        {
                            ((SharedPreferences) target).edit().clear().commit();
                        }
                    }
                }
                return;
            }
            catch (IOException ioexception)
            {
                // A failure to create the marker is only logged, at DEBUG level (3), and the
                // preferences stay as they are.
                if (Log.isLoggable("FirebaseMessaging", 3))
                {
                    String s1 = String.valueOf(ioexception.getMessage());
                    Log.d("FirebaseMessaging", (new StringBuilder(s1.length() + 43)).append("Error creating file in no backup dir: ").append(s1).toString());
                }
            }
        }
    }


    public MultiHandler(Activity activity) {
        this(activity, Messages.DEFAULT_PROGRESS_MESSAGE);
    }


    /**
     * Kind 25: wraps a new ProgressDialog showing the given message. Because setCancelable(false)
     * stops the back key from closing it, dismissDialog is the way to remove it.
     */
    public MultiHandler(Activity activity, String s1) {
        kind = 25;
        target = new ProgressDialog(activity);
        ((ProgressDialog) target).setMessage(s1);
        ((ProgressDialog) target).setCancelable(false);
    }


    public MultiHandler(ShippingAddressRequirements requirements) {
        kind = 4;
        target = requirements;
    }


    /**
     * Kind 0: sets writer.handler back to this handler. writeGroup and writeMessage pass
     * writer2.handler to nested serializers, so nested fields reach the same writer through this
     * object.
     */
    public MultiHandler(Writer2 writer) {
        kind = 0;
        Charset charset = Encoding.CHARSET;
        target = writer;
        writer.handler = this;
    }


    /**
     * Stores target and kind exactly as given, with no checks; the caller must pair them so that
     * later casts succeed.
     */
    public MultiHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }



    /**
     * Joins s1 and s2 and appends the suffix "|*"; for example "a" and "b" give "ab|*". A null
     * argument fails when length() is called on it.
     */
    public static String buildKey(String s1, String s2) {
        return (new StringBuilder(s1.length() + 4 + s2.length())).append(s1).append("").append(s2).append("|*").toString();
    }


    /**
     * Kind 5 dispatches a scan. Every other kind treats target as a Mapper and puts obj1 into the
     * map obj under the key mapper.apply(obj1).
     */
    @Override
    public final void accept(Object obj, Object obj1) {
        switch (kind) {
            // Map.put overwrites, so when two values map to the same key the later one wins.
            default:
                ((Map) obj).put(((Mapper) target).apply(obj1), obj1);
                break;

            // Wraps the emitter obj1 in a new ByteStream and hands the detector, that stream and
            // the ScancodeReader target to the detector's own handler.
            case 5: // '\005'
                ScancodeReader p = (ScancodeReader) target;
                PlatformTaskTypeDetector detector = (PlatformTaskTypeDetector) obj;
                ByteStream stream = new ByteStream((Emitter) obj1);
                detector
                        .handler
                        .dispatch(detector, stream, p);
                break;
        }
    }


    /**
     * Does nothing when the dialog is null or not showing. Any Throwable from dismiss is printed
     * and swallowed, so callers never see it.
     */
    public final void dismissDialog() {
        if (target != null && ((ProgressDialog) target).isShowing())
            try
            {
                ((ProgressDialog) target).dismiss();
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
                return;
            }
    }


    /**
     * Reads the codewords from the module placement of the matrix, de-interleaves the blocks,
     * corrects them and decodes the data codewords into text and byte segments.
     */
    public final DecodeResult decodeMatrix(BitMatrix bitmatrix)
            throws FormatException, ChecksumException {
        // Requires target to be the ByteStream set by the no-argument constructor. The parser
        // supplies the version and the data-region matrix whose height and width drive the
        // placement walk.
        BitMatrixParser parser = new BitMatrixParser(bitmatrix);
        Version version = (Version) parser.version;
        int totalCodewords = version.totalCodewords;
        byte[] codewords = new byte[totalCodewords];
        BitMatrix matrix = (BitMatrix) parser.bitMatrix;
        // These are the dimensions of the matrix held by the parser, which every readModule and
        // readUtah call below receives.
        int numRows = matrix.height;
        int numColumns = matrix.width;
        int column = 0;
        boolean corner1Read = false;
        int resultOffset = 0;
        boolean corner2Read = false;
        boolean corner3Read = false;
        boolean corner4Read = false;
        // The walk starts at row 4, column 0 and alternates upward-right and downward-left
        // diagonals, moving two modules per step. Each of the four corner cases fires at most
        // once, guarded by its flag.
        int row = 4;
        do {
            // First corner: reached when the walk lands just below the last row at column 0. Eight
            // modules taken from the bottom-left and the right edge form one codeword.
            if (row == numRows && column == 0 && !corner1Read) {
                int bits = parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
                bits <<= 1;
                if (parser.readModule(numRows - 1, 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(numRows - 1, 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(2, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(3, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                // Modules are packed most significant bit first. Reading 1,0,0,0,0,0,0,1 gives
                // 0b10000001, stored as byte value 129 (signed -127).
                codewords[resultOffset++] = (byte) bits;
                // Each corner advances like one diagonal step, so the walk resumes as if a normal
                // codeword had been placed at that position.
                row -= 2;
                column += 2;
                corner1Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !corner2Read) {
                int bits = parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits <<= 1;
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 4, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                codewords[resultOffset++] = (byte) bits;
                row -= 2;
                column += 2;
                corner2Read = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !corner3Read) {
                int bits = parser.readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
                bits <<= 1;
                if (parser.readModule(numRows - 1, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 3, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, numColumns - 3, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                codewords[resultOffset++] = (byte) bits;
                row -= 2;
                column += 2;
                corner3Read = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !corner4Read) {
                int bits = parser.readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
                bits <<= 1;
                if (parser.readModule(numRows - 2, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(numRows - 1, 0, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 2, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(0, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(1, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(2, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                bits <<= 1;
                if (parser.readModule(3, numColumns - 1, numRows, numColumns)) {
                    bits |= 1;
                }
                codewords[resultOffset++] = (byte) bits;
                row -= 2;
                column += 2;
                corner4Read = true;
            } else {
                // Sweep upward diagonally
                do {
                    // Positions outside the matrix, or already set in the parser's mapping matrix,
                    // are skipped. Starting from row 4, column 0, the first sweep visits (4,0),
                    // (2,2) and (0,4), then stops at (-2,6).
                    if (row < numRows && column >= 0 && !((BitMatrix) parser.mappingBitMatrix).get(column, row)) {
                        codewords[resultOffset++] = (byte) parser.readUtah(row, column, numRows, numColumns);
                    }
                    row -= 2;
                    column += 2;
                } while (row >= 0 && column < numColumns);
                // Moves to the start of the next downward diagonal. After stopping at (-2,6) the
                // walk continues from (-1,9), and that first position is skipped because its row
                // is negative.
                row++;
                column += 3;
                // Sweep downward diagonally
                do {
                    if (row >= 0 && column < numColumns && !((BitMatrix) parser.mappingBitMatrix).get(column, row)) {
                        codewords[resultOffset++] = (byte) parser.readUtah(row, column, numRows, numColumns);
                    }
                    row += 2;
                    column -= 2;
                } while (row < numRows && column >= 0);
                // The same kind of shift leads into the next upward diagonal. The outer loop ends
                // once both row and column have left the matrix.
                row += 3;
                column++;
            }
        } while (row < numRows || column < numColumns);
        // The walk must yield exactly the version's codeword count. Any other count means the grid
        // was not read as this version, and it is reported as a checksum failure.
        if (resultOffset != ((Version) parser.version).totalCodewords) {
            throw ChecksumException.create();
        }

        TypedValueHolder ecBlocks = version.ecBlocks;
        Segment[] segments = (Segment[]) ecBlocks.value;
        int totalBlocks = 0;
        // Allocates segment.blockCount() blocks for each segment. ecBlocks.index serves as the
        // error-correction codeword count added to each block's data count.
        for (Segment segment : segments) {
            totalBlocks += segment.blockCount();
        }
        DataBlock[] dataBlocks = new DataBlock[totalBlocks];
        int dataBlocksCount = 0;
        for (Segment segment : segments) {
            for (int i = 0; i < segment.blockCount(); i++) {
                int numDataCodewords = segment.dataCodewords();
                int numBlockCodewords = ecBlocks.index + numDataCodewords;
                dataBlocks[dataBlocksCount] = new DataBlock(new byte[numBlockCodewords], numDataCodewords, 1);
                dataBlocksCount++;
            }
        }

        // De-interleave the codewords into the blocks
        int longerBlocksNumDataCodewords = dataBlocks[0].codewords.length - ecBlocks.index;
        // The first shorter-count data codewords are dealt to all blocks round robin. With 2
        // blocks of 5 data and 7 EC codewords, raw codewords 0..7 fill positions 0..3 of both
        // blocks.
        int shorterBlocksNumDataCodewords = longerBlocksNumDataCodewords - 1;
        int rawCodewordsOffset = 0;
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < dataBlocksCount; j++) {
                dataBlocks[j].codewords[i] = codewords[rawCodewordsOffset++];
            }
        }
        boolean specialVersion;
        // A layers value of 24 selects the layout in which only the first 8 blocks carry the extra
        // data codeword. For every other version each block takes one; in the example, raw
        // codewords 8 and 9 go to position 4.
        if (version.layers == 24) {
            specialVersion = true;
        } else {
            specialVersion = false;
        }
        int numLongerBlocks = specialVersion ? 8 : dataBlocksCount;
        for (int j = 0; j < numLongerBlocks; j++) {
            dataBlocks[j].codewords[shorterBlocksNumDataCodewords] = codewords[rawCodewordsOffset++];
        }
        int max = dataBlocks[0].codewords.length;
        // Error-correction codewords follow, also round robin. In the layers-24 layout block
        // indexes are rotated by 8, and blocks 8 and above, which have one fewer data codeword,
        // store at i-1. With 10 blocks, j=0 writes block 8 and j=2 writes block 0.
        for (int i = longerBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < dataBlocksCount; j++) {
                int jOffset = specialVersion ? (j + 8) % dataBlocksCount : j;
                int iOffset = specialVersion && jOffset > 7 ? i - 1 : i;
                dataBlocks[jOffset].codewords[iOffset] = codewords[rawCodewordsOffset++];
            }
        }
        // The three loops must consume every raw codeword exactly once.
        if (rawCodewordsOffset != totalCodewords) {
            throw new IllegalArgumentException();
        }

        int resultLength = 0;
        for (int i = 0; i < totalBlocks; i++) {
            resultLength += dataBlocks[i].getNumDataCodewords();
        }
        byte[] resultBytes = new byte[resultLength];
        for (int j = 0; j < totalBlocks; j++) {
            DataBlock dataBlock = dataBlocks[j];
            byte[] blockCodewords;
            switch (dataBlock.layer) {
                case 1:
                    blockCodewords = dataBlock.codewords;
                    break;
                default:
                    blockCodewords = dataBlock.codewords;
                    break;
            }
            int numDataCodewords = dataBlock.getNumDataCodewords();
            int length = blockCodewords.length;
            // Masking with 0xff turns each codeword into 0..255 for the field arithmetic instead
            // of a negative Java byte.
            int[] codewordsInts = new int[length];
            for (int i = 0; i < length; i++) {
                codewordsInts[i] = blockCodewords[i] & 0xff;
            }
            // Corrects codewordsInts in place using blockCodewords.length - numDataCodewords
            // error-correction codewords. A block that cannot be corrected becomes a
            // FormatException.
            try {
                ((ByteStream) target).decode(codewordsInts, blockCodewords.length - numDataCodewords);
            } catch (DecodeException decodeException) {
                throw FormatException.create();
            }
            // Only the corrected data codewords are copied back; the error-correction part is not
            // used after this.
            for (int i = 0; i < numDataCodewords; i++) {
                blockCodewords[i] = (byte) codewordsInts[i];
            }
            for (int i = 0; i < numDataCodewords; i++) {
                // Data codewords are interleaved in the result. With 2 blocks, block 0 fills
                // indexes 0, 2, 4... and block 1 fills 1, 3, 5...
                resultBytes[i * totalBlocks + j] = blockCodewords[i];
            }
        }

        // Bits are read from the corrected data bytes. The first builder collects decoded
        // characters, and the list collects Base 256 payloads.
        BitSource bitSource = new BitSource(resultBytes);
        StringBuilder stringbuilder = new StringBuilder(100);
        // Appended after the main text once decoding ends. It only ever receives the empty insert
        // made by the 236 and 237 branch.
        StringBuilder stringbuilder1 = new StringBuilder(0);
        ArrayList<byte[]> arraylist = new ArrayList<>(1);
        // Decoding always starts in ASCII mode (2). Each other mode returns to 2 after its branch,
        // and mode 1 ends decoding.
        int mode = 2;
        modeLoop:
        do {
            if (mode == 2) {
                boolean upperShift = false;
                do {
                    int oneByte = bitSource.readBits(8);
                    // Codeword 0 is invalid in ASCII mode and aborts decoding.
                    if (oneByte == 0) {
                        throw ChecksumException.create();
                    }
                    // Values 1..128 encode one character as value-1: 66 gives 'A' (65), or 193
                    // after an upper shift adds 128. One character ends this inner loop, and the
                    // outer loop restarts ASCII with upperShift cleared.
                    if (oneByte <= 128) {
                        if (upperShift) {
                            oneByte += 128;
                        }
                        stringbuilder.append((char) (oneByte - 1));
                        break;
                    }
                    // 129 is padding. Setting mode 1 stops the outer loop and ignores everything
                    // after it.
                    if (oneByte == 129) {
                        mode = 1;
                        continue modeLoop;
                    }
                    // Values 130..229 encode two digits: 130 gives "00", 142 gives "12" and 229
                    // gives "99". A leading zero is added for values under 10.
                    if (oneByte <= 229) {
                        int value = oneByte - 130;
                        if (value < 10) {
                            stringbuilder.append('0');
                        }
                        stringbuilder.append(value);
                    } else {
                        String header;
                        switch (oneByte) {
                            case 230:
                                mode = 3;
                                continue modeLoop;
                            case 231:
                                mode = 7;
                                continue modeLoop;
                            case 232:
                                // 232 emits the group separator character (29).
                                stringbuilder.append('\035');
                                continue;
                            // These codewords are accepted and ignored.
                            case 233:
                            case 234:
                            case 241:
                                continue;
                            case 235:
                                upperShift = true;
                                continue;
                            case 236:
                                header = "";
                                break;
                            case 237:
                                header = "";
                                break;
                            // The latches 238, 239 and 240 each switch to another mode. Through
                            // continue modeLoop they skip the reset to ASCII, and Mode.forBits
                            // picks the branch on the next outer pass.
                            case 238:
                                mode = 5;
                                continue modeLoop;
                            case 239:
                                mode = 4;
                                continue modeLoop;
                            case 240:
                                mode = 6;
                                continue modeLoop;
                            default:
                                // Any other value (242..253 or 255) is invalid. 254 is allowed
                                // only as the very last codeword.
                                if (oneByte != 254 || bitSource.available() != 0) {
                                    throw ChecksumException.create();
                                }
                                continue;
                        }
                        stringbuilder.append(header);
                        stringbuilder1.insert(0, "");
                    }
                } while (bitSource.available() > 0);
            } else {
                // Maps the latched mode to one of the branches below; an index none of them
                // handles is rejected at the end as a checksum error.
                int modeIndex = Mode.forBits(mode);
                if (modeIndex == 2) {
                    int[] cValues = new int[3];
                    boolean upperShift = false;
                    int shift = 0;
                    do {
                        // Triplet modes need two bytes per group, so a single trailing byte ends
                        // them, and 254 unlatches back to ASCII.
                        if (bitSource.available() == 8) {
                            break;
                        }
                        int firstByte = bitSource.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        // The two bytes yield the three values walked below.
                        Tables.decodePair(firstByte, bitSource.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            // A preceding value of 0, 1 or 2 sets shift to 1, 2 or 3. That changes
                            // how the very next value is read, and shift is cleared after that one
                            // value.
                            if (shift != 0) {
                                if (shift == 1) {
                                    if (!upperShift) {
                                        // Shift 1 emits the value itself as a character, for
                                        // example 9 gives a tab.
                                        stringbuilder.append((char) cValue);
                                    } else {
                                        stringbuilder.append((char) (cValue + 128));
                                        upperShift = false;
                                    }
                                } else if (shift == 2) {
                                    // With shift 2, values under 27 come from the shift-2 table,
                                    // 27 gives character 29, and 30 sets the upper shift for the
                                    // next character. Anything else fails.
                                    if (cValue < 27) {
                                        char c = Tables.C40_SHIFT2[cValue];
                                        if (upperShift) {
                                            stringbuilder.append((char) (c + 128));
                                            upperShift = false;
                                        } else {
                                            stringbuilder.append(c);
                                        }
                                    } else if (cValue == 27) {
                                        stringbuilder.append((char) 29);
                                    } else if (cValue == 30) {
                                        upperShift = true;
                                    } else {
                                        throw ChecksumException.create();
                                    }
                                } else if (shift == 3) {
                                    // Shift 3 in this branch adds 96: value 1 gives 'a' (97), or
                                    // 225 with an upper shift.
                                    if (!upperShift) {
                                        stringbuilder.append((char) (cValue + 96));
                                    } else {
                                        stringbuilder.append((char) (cValue + 224));
                                        upperShift = false;
                                    }
                                } else {
                                    throw ChecksumException.create();
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                shift = cValue + 1;
                            } else {
                                // Unshifted values 3..39 index the basic C40 table; 40 and above
                                // fail.
                                if (cValue >= 40) {
                                    throw ChecksumException.create();
                                }
                                char c = Tables.C40_BASIC[cValue];
                                if (upperShift) {
                                    stringbuilder.append((char) (c + 128));
                                    upperShift = false;
                                } else {
                                    stringbuilder.append(c);
                                }
                            }
                        }
                    } while (bitSource.available() > 0);
                } else if (modeIndex == 3) {
                    // Follows the same triplet and shift rules as the C40 branch, but unshifted
                    // and shift-3 values use the Text tables, and shift-3 values must be under 32.
                    int[] cValues = new int[3];
                    int shift = 0;
                    boolean upperShift = false;
                    do {
                        if (bitSource.available() == 8) {
                            break;
                        }
                        int firstByte = bitSource.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        Tables.decodePair(firstByte, bitSource.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            if (shift != 0) {
                                if (shift == 1) {
                                    if (!upperShift) {
                                        stringbuilder.append((char) cValue);
                                    } else {
                                        stringbuilder.append((char) (cValue + 128));
                                        upperShift = false;
                                    }
                                } else if (shift == 2) {
                                    if (cValue < 27) {
                                        char c = Tables.TEXT_SHIFT2[cValue];
                                        if (!upperShift) {
                                            stringbuilder.append(c);
                                        } else {
                                            stringbuilder.append((char) (c + 128));
                                            upperShift = false;
                                        }
                                    } else if (cValue == 27) {
                                        stringbuilder.append('\035');
                                    } else if (cValue == 30) {
                                        upperShift = true;
                                    } else {
                                        throw ChecksumException.create();
                                    }
                                } else if (shift == 3) {
                                    if (cValue >= 32) {
                                        throw ChecksumException.create();
                                    }
                                    char c = Tables.TEXT_SHIFT3[cValue];
                                    if (!upperShift) {
                                        stringbuilder.append(c);
                                    } else {
                                        stringbuilder.append((char) (c + 128));
                                        upperShift = false;
                                    }
                                } else {
                                    throw ChecksumException.create();
                                }
                                shift = 0;
                            } else if (cValue < 3) {
                                shift = cValue + 1;
                            } else {
                                if (cValue >= 40) {
                                    throw ChecksumException.create();
                                }
                                char c = Tables.TEXT_BASIC[cValue];
                                if (upperShift) {
                                    stringbuilder.append((char) (c + 128));
                                    upperShift = false;
                                } else {
                                    stringbuilder.append(c);
                                }
                            }
                        }
                    } while (bitSource.available() > 0);
                } else if (modeIndex == 4) {
                    // Each pair of bytes yields three values mapped straight to characters, with
                    // no shift state. The loop ends on a lone last byte or on 254.
                    int[] cValues = new int[3];
                    do {
                        if (bitSource.available() == 8) {
                            break;
                        }
                        int firstByte = bitSource.readBits(8);
                        if (firstByte == 254) {
                            break;
                        }
                        Tables.decodePair(firstByte, bitSource.readBits(8), cValues);
                        for (int i = 0; i < 3; i++) {
                            int cValue = cValues[i];
                            char c;
                            switch (cValue) {
                                default:
                                    // Values 4..13 add 44 to give '0'..'9', and 14..39 add 51 to
                                    // give 'A'..'Z'; for example 14 gives 'A' (65). Values of 40
                                    // or more fail.
                                    if (cValue < 14) {
                                        cValue += 44;
                                    } else {
                                        if (cValue >= 40) {
                                            throw ChecksumException.create();
                                        }
                                        cValue += 51;
                                    }
                                    c = (char) cValue;
                                    break;

                                case 0: // '\0'
                                    c = '\r';
                                    break;

                                case 1: // '\001'
                                    c = '*';
                                    break;

                                case 2: // '\002'
                                    c = '>';
                                    break;

                                case 3: // '\003'
                                    c = ' ';
                                    break;
                            }
                            stringbuilder.append(c);
                        }
                    } while (bitSource.available() > 0);
                } else if (modeIndex == 5) {
                    // Reads four 6-bit values per round while more than 16 bits remain. Value 31
                    // unlatches, after which any partial byte is skipped so ASCII resumes on a
                    // byte boundary.
                    edifact:
                    while (bitSource.available() > 16) {
                        for (int i = 0; i < 4; i++) {
                            int edifactValue = bitSource.readBits(6);
                            if (edifactValue == 31) {
                                // Unlatch: skip to the next byte boundary
                                int bitsLeft = 8 - bitSource.bitOffset;
                                if (bitsLeft != 8) {
                                    bitSource.readBits(bitsLeft);
                                }
                                break edifact;
                            }
                            // Values with bit 5 clear get bit 6 set: 1 becomes 65 ('A'), while 32
                            // stays a space.
                            if ((edifactValue & 0x20) == 0) {
                                edifactValue |= 0x40;
                            }
                            stringbuilder.append((char) edifactValue);
                        }
                        if (bitSource.available() <= 0) {
                            break;
                        }
                    }
                } else {
                    // Only the Base 256 branch remains; any other index is rejected.
                    if (modeIndex != 6) {
                        throw ChecksumException.create();
                    }
                    // The position of the length codeword, counted from 1, is used for
                    // unrandomizing; at byte offset 0 it is 1.
                    int codewordPosition = bitSource.byteOffset + 1;
                    int firstByte = bitSource.readBits(8);
                    int position = codewordPosition + 1;
                    // Each byte is unrandomized by subtracting (position*149 mod 255)+1 and
                    // wrapping into 0..255. At position 1 that amount is 150, so a stored 155
                    // gives count 5.
                    int count = firstByte - (codewordPosition * 149 % 255 + 1);
                    if (count < 0) {
                        count += 256;
                    }
                    // A count of 0 means the field runs to the end of the data.
                    if (count == 0) {
                        count = bitSource.available() / 8;
                    } else if (count >= 250) {
                        // Counts of 250 and above use a second length byte: 250 followed by a
                        // second value of 4 gives (250-249)*250+4 = 254 bytes.
                        int high = (count - 249) * 250;
                        int nextByte = bitSource.readBits(8);
                        int low = nextByte - (position * 149 % 255 + 1);
                        position++;
                        if (low < 0) {
                            low += 256;
                        }
                        count = high + low;
                    }
                    if (count < 0) {
                        throw ChecksumException.create();
                    }
                    byte[] bytes = new byte[count];
                    for (int i = 0; i < count; i++) {
                        // Every payload byte must be fully available; running out in the middle of
                        // a field is a checksum error.
                        if (bitSource.available() < 8) {
                            throw ChecksumException.create();
                        }
                        int randomized = bitSource.readBits(8);
                        int value = randomized - (position * 149 % 255 + 1);
                        position++;
                        if (value < 0) {
                            value += 256;
                        }
                        bytes[i] = (byte) value;
                    }

                    // The raw bytes are kept as a segment and also appended as ISO-8859-1 text,
                    // which maps each byte to one character.
                    arraylist.add(bytes);
                    try {
                        stringbuilder.append(new String(bytes, "ISO8859_1"));
                    } catch (UnsupportedEncodingException unsupportedencodingexception) {
                        throw new IllegalStateException((new StringBuilder("Platform does not support required encoding: ")).append(unsupportedencodingexception).toString());
                    }
                }
            }
            // Each non-ASCII branch falls back to ASCII. The loop stops on padding or when no bits
            // remain.
            mode = 2;
        } while (mode != 1 && bitSource.available() > 0);
        if (stringbuilder1.length() > 0) {
            stringbuilder.append(stringbuilder1);
        }
        // The segment list is null rather than empty when no Base 256 field was found. The
        // corrected data bytes are returned alongside the text.
        return new DecodeResult(resultBytes,
                stringbuilder.toString(),
                arraylist.isEmpty() ? null : arraylist,
                null);
    }

    @Override
    public final Object apply(Object obj) {
        // Pairs the incoming zzsa value with the Matrix target in a new Wrapper; the same Matrix
        // instance is passed on each call.
        Matrix matrix = (Matrix) target;
        return new Wrapper((zzsa) obj, matrix);
    }


    /**
     * True only when the AppContext label is empty or null and its logger's tag is loggable at
     * DEBUG level.
     */
    public final boolean isLoggable() {
        return TextUtils.isEmpty(((AppContext) (target)).label) && Log.isLoggable(((AppContext) (target)).getLogger().getTag(), 3);
    }


    /**
     * Never handles the item, so it always returns false.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItemData menuitemdata, MenuItem menuitem) {
        return false;
    }

    @Override
    public final void onMenuChanged(MenuItemData menu) {
    }

    /**
     * Records insets on the BottomAppBar target. m1 takes the bottom inset when f1 is set. o1
     * takes the left inset when g1_3 is set, and n1 takes the right inset when h1 is set.
     */
    @Override
    public final WindowInsets p(final View view, final WindowInsets windowInsetsCompat, final androidx.recyclerview.widget.s0_2 padding) {
        final BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        if (bottomAppBar.f1) {
            bottomAppBar.m1 = windowInsetsCompat.bottomInset();
        }
        final BottomAppBar bottomAppBar2 = (BottomAppBar) this.target;
        final boolean g1_3 = bottomAppBar2.g1_3;
        boolean b2;
        if (g1_3) {
            b2 = (bottomAppBar2.o1 != windowInsetsCompat.leftInset());
            ((BottomAppBar) this.target).o1 = windowInsetsCompat.leftInset();
        } else {
            b2 = false;
        }
        final BottomAppBar bottomAppBar3 = (BottomAppBar) this.target;
        boolean b3 = b2;
        // b3 ORs both change flags, so a change on either side is enough to trigger the block
        // below.
        if (bottomAppBar3.h1) {
            final boolean b4 = bottomAppBar3.n1 != windowInsetsCompat.rightInset();
            ((BottomAppBar) this.target).n1 = windowInsetsCompat.rightInset();
            b3 = (b2 | b4);
        }
        // The animators W0 and V0 are cancelled, if present, before F() and E() are called. A
        // change in the bottom inset alone never reaches this block.
        if (b3) {
            final BottomAppBar bottomAppBar4 = (BottomAppBar) this.target;
            final Animator w0 = bottomAppBar4.W0;
            if (w0 != null) {
                w0.cancel();
            }
            final Animator v0 = bottomAppBar4.V0;
            if (v0 != null) {
                v0.cancel();
            }
            ((BottomAppBar) this.target).F();
            ((BottomAppBar) this.target).E();
        }
        // Returns the insets unchanged, so later consumers see the same values.
        return windowInsetsCompat;
    }


    /**
     * Logs at debug level, then restarts the Scanner target.
     */
    public final void onBeaconParsersChanged() {
        LogFacade.debug("BeaconManager", "API Beacon parsers changed");
        ((Scanner) target).restart();
    }


    /**
     * All three insets are stored before refresh runs, so refresh sees one consistent set.
     */
    @Override
    public final WindowInsets onInsetsChanged(final View view, final WindowInsets windowInsets) {
        ((InsetState) this.target).bottomInset = windowInsets.bottomInset();
        ((InsetState) this.target).leftInset = windowInsets.leftInset();
        ((InsetState) this.target).rightInset = windowInsets.rightInset();
        ((InsetState) this.target).refresh();
        return windowInsets;
    }


    @Override
    public final void onEvent(String s1, Bundle bundle) {
        // An empty or null event name is not dispatched, and the error is recorded only if the
        // measurement target has an app context. Otherwise a ScanTask holding this handler, the
        // name and the bundle is handed to the target's task runner.
        if (TextUtils.isEmpty(s1)) {
            if (((AppMeasurement) target).appContext != null)
                ((AppMeasurement) target).appContext.getLogger().errors.error("_err", "AppId not known when logging event");
        } else {
            ((AppMeasurement) target).getTaskRunner().execute(new ScanTask(this,  s1, bundle));
        }
    }


    @Override
    public final void onResult(Object obj) {
        obj = (Status) obj;
        // Status codes 0 and 4001 both complete the emitter with a null result. Any other code
        // completes it with an ApiException wrapping the status. A non-Status argument fails the
        // cast.
        if (((Status) (obj)).b == 0 || ((Status) (obj)).b == 4001) {
            ((Emitter) target).setResult(null);
            return;
        } else {
            ((Emitter) target).setException(new ApiException(((Status) (obj))));
            return;
        }
    }


    /**
     * Ignores the task and always returns null.
     */
    @Override
    public final Object resolve(Task task) {
        return null;
    }


    /**
     * Writes the flag as int 1 or 0 into a parcel obtained from the proxy and sends it with
     * transaction code 18. A RemoteException is rethrown unchecked as RuntimeRemoteException.
     */
    public final void setAutoInitEnabled(boolean flag) {
        try {
            Proxy proxy = (Proxy) target;
            Parcel parcel = proxy.obtainData();
            int marker = ParcelCodec.MARKER;
            parcel.writeInt(flag ? 1 : 0);
            proxy.transact(parcel, 18);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Uses the same encoding and exception handling as setAutoInitEnabled, but with transaction
     * code 3.
     */
    public final void setDataCollectionEnabled(boolean flag) {
        try {
            Proxy proxy = (Proxy) target;
            Parcel parcel = proxy.obtainData();
            int marker = ParcelCodec.MARKER;
            parcel.writeInt(flag ? 1 : 0);
            proxy.transact(parcel, 3);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }


    /**
     * Calls i(false) on the target only when m(typeface) returns true.
     */
    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        com.google.android.material.internal.b_2 b_22 = (com.google.android.material.internal.b_2) target;
        if (b_22.m(typeface)) {
            b_22.i(false);
        }
    }


    /**
     * Writes a tag of the field number shifted left by 3 with wire type 0 (varint), then one raw
     * byte, 1 or 0. Field 2 with true gives the bytes 0x10, 0x01.
     */
    public final void writeBool(int i1, boolean flag) {
        Writer2 writer2 = (Writer2) target;
        writer2.writeVarint32(i1 << 3);
        byte byte0;
        if (flag) {
            byte0 = 1;
        } else {
            byte0 = 0;
        }
        writer2.writeRawByte(byte0);
    }


    /**
     * Delegates entirely to the writer's bytes-field method.
     */
    public final void writeBytes(int i1, ContextHolder bytes) {
        ((Writer2) target).writeBytesField(i1, bytes);
    }


    /**
     * Writes the raw IEEE 754 bits, so NaN payloads and -0.0 are kept exactly.
     */
    public final void writeDouble(double d1, int i1) {
        ((Writer2) target).writeFieldFixed64(i1, Double.doubleToRawLongBits(d1));
    }


    public final void writeEnum(int i1, int j1) {
        ((Writer2) target).writeFieldInt32(i1, j1);
    }


    public final void writeFixed64(int i1, long l1) {
        ((Writer2) target).writeFieldFixed64(i1, l1);
    }


    /**
     * Float raw bits go through writeFieldInt32, the same call that writeEnum and writeSFixed32
     * use.
     */
    public final void writeFloat(int i1, float f1) {
        ((Writer2) target).writeFieldInt32(i1, Float.floatToRawIntBits(f1));
    }


    /**
     * Wire types 3 and 4 bracket the group's fields. The serializer writes through
     * writer2.handler, and obj must be a DialogShowListener or the cast fails.
     */
    public final void writeGroup(int i1, Serializer defaultserializer, Object obj) {
        Writer2 writer2 = (Writer2) target;
        obj = (DialogShowListener) obj;
        writer2.writeTag(i1, 3);
        defaultserializer.writeTo(obj, writer2.handler);
        writer2.writeTag(i1, 4);
    }


    /**
     * Writes a varint tag with wire type 0, then the value as a 32-bit varint.
     */
    public final void writeInt32(int i1, int j1) {
        Writer2 writer2 = (Writer2) target;
        writer2.writeVarint32(i1 << 3);
        writer2.writeVarint32(j1);
    }


    public final void writeInt64(int i1, long l1) {
        ((Writer2) target).writeFieldInt64(i1, l1);
    }


    /**
     * Non-negative values use the 32-bit varint. Negatives are widened to long and written as a
     * 64-bit varint, so -1 becomes 0xFFFFFFFFFFFFFFFF and keeps its sign.
     */
    public final void writeInt64Signed(int i1, int j1) {
        Writer2 writer2 = (Writer2) target;
        writer2.writeVarint32(i1 << 3);
        if (j1 >= 0) {
            writer2.writeVarint32(j1);
            return;
        } else {
            writer2.writeVarint64(j1);
            return;
        }
    }


    /**
     * Writes a length-delimited field: the tag with wire type 2, then the serialized size as a
     * varint, then the message body. The size must therefore be known before any body byte is
     * written.
     */
    public final void writeMessage(int i1, Serializer defaultserializer, Object obj) {
        Writer2 writer2 = (Writer2) target;
        obj = (DialogShowListener) obj;
        writer2.writeVarint32(i1 << 3 | 2);
        int j1;
        // The serialized size is cached on the message once computed
        if ((j1 = ((Sized) (obj)).index) == -1) {
            // An index of -1 marks a size not yet computed. After the first computation the size
            // is stored on the object and reused on later writes without recomputing.
            j1 = defaultserializer.getSerializedSize(obj);
            ((Sized) (obj)).index = j1;
        }
        writer2.writeVarint32(j1);
        defaultserializer.writeTo(obj, writer2.handler);
    }


    public final void writeSFixed32(int i1, int j1) {
        ((Writer2) target).writeFieldInt32(i1, j1);
    }


    public final void writeSFixed64(int i1, long l1) {
        ((Writer2) target).writeFieldFixed64(i1, l1);
    }


    /**
     * Zigzag encoding: (j1+j1) ^ (j1>>31) maps 0, -1, 1 and -2 to 0, 1, 2 and 3, so small negative
     * numbers stay short as varints.
     */
    public final void writeSInt32(int i1, int j1) {
        Writer2 writer2 = (Writer2) target;
        writer2.writeVarint32(i1 << 3);
        writer2.writeVarint32(j1 + j1 ^ j1 >> 31);
    }


    /**
     * Applies the same zigzag mapping with a 63-bit shift for long values; for example -3 becomes
     * 5.
     */
    public final void writeSInt64(int i1, long l1) {
        ((Writer2) target).writeFieldInt64(i1, l1 + l1 ^ l1 >> 63);
    }


    public final void writeUInt64(int i1, long l1) {
        ((Writer2) target).writeFieldInt64(i1, l1);
    }


    /**
     * Uses the same encoding as writeInt64Signed: the tag, then a 32-bit varint for non-negative
     * values or a sign-extended 64-bit varint for negatives.
     */
    public final void writeUInt64Signed(int i1, int j1) {
        Writer2 writer2 = (Writer2) target;
        writer2.writeVarint32(i1 << 3);
        if (j1 >= 0) {
            writer2.writeVarint32(j1);
            return;
        } else {
            writer2.writeVarint64(j1);
            return;
        }
    }


    /**
     * Passes obj1 as an Event2 to the Consumer target and returns obj unchanged.
     */
    @Override
    public final Object apply(Object obj, Object obj1) {
        Event2 event2 = (Event2) obj1;
        ((Consumer) target).accept(event2);
        return obj;
    }

    /**
     * Tests obj against the Class target; Class.isInstance returns false for null.
     */
    @Override
    public final boolean test(Object obj) {
        return ((Class) target).isInstance(obj);
    }
}
