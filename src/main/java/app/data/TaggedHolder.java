/*
 * A single holder class whose `kind` tag selects one of many unrelated roles, with each role
 * storing its state in the two untyped fields `primary` and `secondary`. Each constructor fixes
 * the kind and fills the pair, and each method casts the pair to the types its role expects.
 * Calling a method on a holder built for a different role therefore fails with a
 * ClassCastException or a NullPointerException. Roles include table parsing into section readers,
 * emoji handling for an EditText, tag and value lookup, ViewPager inset distribution, dependency
 * queries, lazy bit-matrix caching, service and wearable replies, and a cross-process file lock.
 */
package app.data;

import a9.o0_2;

import analytics.bridge.ResponseChannel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.lifecycle.c0_2;
import androidx.viewpager.widget.ViewPager;

import app.bridge.MultiHandler;
import app.bridge2.ActivityKeyEighteen;
import app.camera.CameraState;
import app.listeners.ExecutorProvider;
import app.listeners.TaskListener;
import app.messages.TaggedText;
import app.storage.DbUtil;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import attr.Styleable;

import binarize.Binarizer;

import binder.BinderProxy;
import binder.ParcelUtil;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import emoji.EmojiHelper;

import emojitext.EmojiProcessor;

import extractor.BitReader;
import extractor.PrepareOptions;

import fields.FieldSet;

import graphics.InsetRect;

import imagetype.ImageTypeParser;

import insets.Holder;
import insets.InsetsBuilder;
import insets.WindowInsets;
import insets.WindowInsetsHelper;

import install.ResultHandler;
import install.ResultStub;
import install.ServiceProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import loader.LoaderTask;

import matrix.BitMatrix;

import observe.Observer;

import parsing.ParsableBytes;
import parsing.PrepareTarget;

import payload.OperatorViewHolder;
import payload.PayloadParser;
import payload.PayloadSection;
import payload.PrepareCallback;
import payload.SectionReader;

import pool.ArrayPool;

import proto.DefaultOptionsHolder;

import reader.ReaderException;

import source.DataSource;
import source.LoadRequest;
import source.Writer2;

import state.StateSource;

import stream.StreamReader;

import tasks.Emitter;
import tasks.PairConsumer;
import com.google.android.gms.tasks.Task;

import templates.Template;
import templates.WaitingPaymentParkingHolder;

import wearable.Sized;

public final class TaggedHolder implements Holder, PayloadParser, DataSource, Observer, WaitingPaymentParkingHolder, PairConsumer {
    // Selects which role this holder plays and how primary/secondary are interpreted.
    public final int kind;
    /**
     * Meaning depends on kind: for example a BitReader for kind 14, a tag String for kind 17, a
     * FileChannel for kind 26 and a Binarizer for kind 27.
     */
    public Object primary;
    /**
     * Paired with primary per kind: for example the OperatorViewHolder for kind 14, an optional
     * prefix for kind 17, the FileLock for kind 26 and the cached BitMatrix for kind 27.
     */
    public Object secondary;

    /**
     * Only kinds 12, 25 and 28 get role-specific starting values; every other kind passed here
     * gets two empty HashMaps.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.primary = "";
                this.secondary = new ArrayList();
                break;
            case 25:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                break;
            case 28:
                this.primary = new int[4];
                this.secondary = new StringBuilder();
                break;
            default:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
        }
    }

    @Override
    public final void parseTable(ParsableBytes bytes) {
        // Stops unless the first byte is 0 and the next byte has its top bit (0x80) set.
        if (bytes.readUnsignedByte() != 0) return;
        if ((bytes.readUnsignedByte() & 128) == 0) return;
        // Skips the six remaining header bytes, so the position now sits at the first four-byte
        // entry.
        bytes.skipBytes(6);
        // Each remaining entry is four bytes long.
        int count = (bytes.limit - bytes.position) / 4;
        // Trace for entry bytes 00 01 E1 00: 16-bit number 1, then 3 skipped bits (111), then a
        // 13-bit id of 256.
        for (int i = 0; i < count; i++) {
            // Reuses the 4-byte BitReader set up by the kind 14 constructor, refilling its buffer
            // and rewinding it for each entry.
            BitReader reader = (BitReader) this.primary;
            bytes.readBytes(reader.data, 0, 4);
            reader.setPosition(0);
            int pid = ((BitReader) this.primary).readBits(16);
            ((BitReader) this.primary).skipBits(3);
            // Entries numbered 0 register nothing; their 13-bit field is skipped so the reader
            // stays aligned.
            if (pid == 0) {
                ((BitReader) this.primary).skipBits(13);
            } else {
                int newPid = ((BitReader) this.primary).readBits(13);
                OperatorViewHolder ts = (OperatorViewHolder) this.secondary;
                // A reader is added only for an id that has none yet, so a repeated id keeps its
                // existing reader and is counted once in readerCount.
                if (ts.readers.get(newPid) == null) {
                    OperatorViewHolder ts2 = (OperatorViewHolder) this.secondary;
                    SectionReader inner = new SectionReader(ts2, newPid);
                    ts2.readers.put(newPid, new PayloadSection(inner));
                    int ref = ((OperatorViewHolder) this.secondary).readerCount;
                    ((OperatorViewHolder) this.secondary).readerCount = ref + 1;
                }
            }
        }
        // Unless mode is 2, any reader stored under id 0 is dropped once the whole table has been
        // processed.
        OperatorViewHolder ts = (OperatorViewHolder) this.secondary;
        if (ts.mode != 2) {
            ts.readers.remove(0);
        }
    }

    /**
     * Number key listeners are returned untouched; every other listener, including null, goes to
     * the emoji processor to be wrapped.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? ((EmojiProcessor) ((EmojiHelper) this.secondary).processor).wrapKeyListener(keyListener) : keyListener;
    }

    /**
     * emojiCompatEnabled defaults to true when the style does not set it, and the TypedArray is
     * recycled even if reading throws.
     */
    public final void applyEmojiAttributes(AttributeSet attributeSet, int i) {
        Context context = ((EditText) this.primary).getContext();
        int[] attrs = Styleable.AppCompatTextView;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs, i, 0);
        boolean z = true;
        try {
            int index = Styleable.AppCompatTextView_emojiCompatEnabled;
            if (obtainStyledAttributes.hasValue(index)) {
                z = obtainStyledAttributes.getBoolean(index, z);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        ((EmojiProcessor) ((EmojiHelper) this.secondary).processor).setEnabled(z);
    }

    /**
     * A null connection yields null without touching the processor; otherwise the processor wraps
     * it for the given editor info.
     */
    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiHelper helper = (EmojiHelper) this.secondary;
        return inputConnection == null ? null : ((EmojiProcessor) helper.processor).wrapInputConnection(inputConnection, editorInfo);
    }

    /**
     * Clears secondary, then snapshots and empties the listener set before notifying. Because the
     * loop walks the copy, changes made to the set during callbacks do not affect the loop. Each
     * listener gets code 1 when z is true and 3 otherwise.
     */
    public final void notifyError(Exception exc, boolean z) {
        this.secondary = null;
        ImmutableList copy = ImmutableList.copyOf((Set) this.primary);
        ((Set) this.primary).clear();
        UnmodifiableListIterator it = copy.listIterator(0);
        while (it.hasNext()) {
            ((com.google.android.exoplayer2.drm.a_2) it.next()).i(z ? 1 : 3, exc);
        }
    }

    /**
     * Kind 17 prefixes the key, for example prefix "Net: " and key "up" give "Net: up". Other
     * kinds look up the group named by primary and return null when the group or the key is
     * missing.
     */
    public final String resolveValue(String key) {
        switch (this.kind) {
            case 17:
                String prefix = (String) this.secondary;
                return prefix != null ? prefix.concat(key) : key;
            default:
                Map orDefault = (Map) ((ActivityKeyEighteen) this.secondary).groupedValues.getOrDefault((String) this.primary, null);
                if (orDefault == null || !orDefault.containsKey(key)) {
                    return null;
                }
                return (String) orDefault.get(key);
        }
    }

    /**
     * Already-consumed insets are returned unchanged. Otherwise every child page receives the same
     * insets, and each side keeps the smallest value any child returns. For example, if the parent
     * top is 40 and one child returns 0, the reported top becomes 0.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsets applied = WindowInsetsHelper.onApplyWindowInsets(view, windowInsets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        Rect rect = (Rect) this.primary;
        rect.left = applied.getLeftInset();
        rect.top = applied.getTopInset();
        rect.right = applied.getRightInset();
        rect.bottom = applied.getBottomInset();
        // Keep the smallest inset consumed by any child page.
        int childCount = ((ViewPager) this.secondary).getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsets childInsets = WindowInsetsHelper.dispatchApplyWindowInsets(((ViewPager) this.secondary).getChildAt(i), applied);
            rect.left = Math.min(childInsets.getLeftInset(), rect.left);
            rect.top = Math.min(childInsets.getTopInset(), rect.top);
            rect.right = Math.min(childInsets.getRightInset(), rect.right);
            rect.bottom = Math.min(childInsets.getBottomInset(), rect.bottom);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        // Builds a copy of the applied insets with the reduced rect as their system insets.
        MultiHandler handler = new MultiHandler(applied);
        InsetRect insetRect = InsetRect.of(left, top, right, bottom);
        ((InsetsBuilder) handler.delegate).setInsets(insetRect);
        return handler.getBuilder();
    }

    /**
     * Kind 5 with two values placed at positions 0 and 1.
     */
    public TaggedHolder(int i, int i2) {
        this.kind = 5;
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Kind 5 with three values placed evenly at 0, 0.5 and 1.
     */
    public TaggedHolder(int i, int i2, int i3) {
        this.kind = 5;
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Only the kind is set; both fields stay null and the object argument is ignored.
     */
    public TaggedHolder(int i, Object obj) {
        this.kind = i;
    }

    /**
     * Kind 24 keeps the context in primary and leaves secondary empty.
     */
    public TaggedHolder(Context context) {
        this.kind = 24;
        this.primary = context;
        this.secondary = null;
    }

    /**
     * Kind 1 backs filterKeyListener, applyEmojiAttributes and createInputConnection.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EmojiHelper(editText);
    }

    /**
     * Kind 6 uses a reusable Rect as scratch space for onApplyWindowInsets.
     */
    public TaggedHolder(ViewPager viewPager) {
        this.kind = 6;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    public TaggedHolder(TaggedText taggedText) {
        this.kind = 20;
        this.primary = DefaultOptionsHolder.INSTANCE;
        this.secondary = taggedText;
    }

    /**
     * Kind 13 starts with an empty listener set for notifyError; the argument is not stored.
     */
    public TaggedHolder(Object obj) {
        this.kind = 13;
        this.primary = new HashSet();
    }

    /**
     * Stores the first object in primary and the last in secondary, which is the reverse of the
     * overload below.
     */
    public TaggedHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Stores the first object in secondary and the second in primary; acquireFileLock relies on
     * this order via the other overload.
     */
    public TaggedHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Rejects tags longer than 23 characters. An empty or null prefix is normalised to null, so
     * resolveValue then returns keys unchanged.
     */
    public TaggedHolder(String str, String str2) {
        this.kind = 17;
        DbUtil.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        this.primary = str;
        this.secondary = (str2 == null || str2.length() <= 0) ? null : str2;
    }

    /**
     * Builds parallel arrays sized by the first list; a shorter second list throws
     * IndexOutOfBoundsException, and null elements fail when unboxed.
     */
    public TaggedHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 5;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Kind 0 backs getDependencyIds and hasNoUnfinishedPrerequisites through the stored database
     * handle.
     */
    public TaggedHolder(DatabaseHandle databaseHandle) {
        this.kind = 0;
        this.primary = databaseHandle;
        this.secondary = new PaymentMethodLoader(this, databaseHandle, 0);
    }

    /**
     * Kind 27 leaves secondary null so that getCachedInfo creates the matrix on first use.
     */
    public TaggedHolder(Binarizer binarizer) {
        this.kind = 27;
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.primary = binarizer;
    }

    /**
     * Kind 14 gets a fresh 4-byte reader sized to one table entry for parseTable.
     */
    public TaggedHolder(OperatorViewHolder ts) {
        this.kind = 14;
        this.secondary = ts;
        this.primary = new BitReader(new byte[4], 2);
    }

    /**
     * Copying the items into a HashSet removes duplicates; a null field set yields an immutable
     * empty set.
     */
    public TaggedHolder(FieldSet fieldSet) {
        this.kind = 3;
        this.primary = fieldSet;
        this.secondary = fieldSet != null ? new HashSet(new ArrayList(fieldSet.items)) : Collections.emptySet();
    }

    public TaggedHolder(StateSource stateSource) {
        this.kind = 2;
        this.primary = stateSource;
        c0_2 states = new c0_2();
        this.secondary = states;
        states.i(new CameraState(5, null));
    }

    /**
     * The latch is created before the task is submitted, so the task can count it down as soon as
     * it runs.
     */
    public TaggedHolder(TaskListener taskListener) {
        this.kind = 11;
        this.secondary = new CountDownLatch(1);
        ExecutorProvider.getExecutor().execute(new FutureTask(new LoaderTask(this, 0, taskListener)));
    }

    @Override
    public final void onPrepare(PrepareTarget prepareTarget, PrepareOptions prepareOptions, PrepareCallback callback) {
    }

    /**
     * Writes the reply binder first and the request second, then sends transaction code 1.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        ResultHandler client = (ResultHandler) obj;
        Emitter emitter = (Emitter) obj2;
        ResultStub stub = new ResultStub(emitter, 0);
        BinderProxy proxy = (ServiceProxy) client.getService();
        ApiFeatureRequest request = (ApiFeatureRequest) this.secondary;
        Parcel parcel = proxy.obtainData();
        ParcelUtil.writeBinder(parcel, stub);
        ParcelUtil.writeParcelable(parcel, request);
        proxy.transact(parcel, 1);
    }

    /**
     * Wraps the delegate's result together with the stored list.
     */
    @Override
    public final o0_2 load(LoadRequest request, Writer2 writer) {
        return new PaymentMethodHolder(((DataSource) this.primary).load(request, writer), 14, (List) this.secondary);
    }

    /**
     * Uses the tag checked by the kind 17 constructor.
     */
    public final boolean isLoggable(int i) {
        return Log.isLoggable((String) this.primary, i);
    }

    @Override
    public final o0_2 openStream() {
        return new PaymentMethodHolder(((DataSource) this.primary).openStream(), 14, (List) this.secondary);
    }

    /**
     * Builds the matrix on the first call and reuses it afterwards; if creation throws, secondary
     * stays null and the next call retries.
     */
    public final BitMatrix getCachedInfo() throws ReaderException {
        if (((BitMatrix) this.secondary) == null) {
            this.secondary = ((Binarizer) this.primary).createMatrix();
        }
        return (BitMatrix) this.secondary;
    }

    public final ArrayList getDependencyIds(String str) {
        // Binding null compares prerequisite_id with NULL, which matches no rows in SQL, so the
        // result is an empty list.
        RoomStatement statement = RoomStatement.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((DatabaseHandle) this.primary).prepareForQuery();
        Cursor cursor = DbUtil.query((DatabaseHandle) this.primary, statement, false);
        try {
            // The cursor and the statement are released on both the normal and the failing path.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            cursor.close();
            statement.release();
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            statement.release();
            throw th;
        }
    }

    @Override
    public final ClickActionHandler createBuilder(Template template) {
        // Starts from a builder copy of primary and stores the template under the key held in
        // secondary.
        ClickActionHandler builder = ((ClickActionHandler) this.primary).toBuilder();
        builder.put((String) this.secondary, template);
        return builder;
    }

    @Override
    public final void onResult(Task request2) {
        ResponseChannel channel = (ResponseChannel) this.secondary;
        int size = Sized.size;
        // Success forwards the result bytes with true; failure is logged and answered with false
        // and no payload.
        if (request2.isSuccessful()) {
            Sized.sendResponse(channel, true, (byte[]) request2.getResult());
            return;
        }
        Log.e("WearableLS", "Failed to resolve future, sending null response", request2.getException());
        Sized.sendResponse(channel, false, null);
    }

    public final ImageHeaderParser.ImageType getImageType(ImageTypeParser parser) throws IOException {
        StreamReader streamReader = null;
        try {
            // Rewinds the descriptor before reading so detection always starts at byte 0, and
            // reads through a stream backed by the shared pool.
            streamReader = new StreamReader(new FileInputStream(((ParcelFileDescriptorRewinder) this.primary).rewindAndGet().getFileDescriptor()), (ArrayPool) this.secondary);
            return parser.getType(streamReader);
        } finally {
            if (streamReader != null) {
                streamReader.release();
            }
            // Rewind again so the descriptor can be read by the next consumer.
            ((ParcelFileDescriptorRewinder) this.primary).rewindAndGet();
        }
    }

    public final boolean hasNoUnfinishedPrerequisites(String str) {
        // COUNT(*)=0 returns 1 when no prerequisite of the work spec has a state other than 2, so
        // any such prerequisite makes the method return false.
        RoomStatement statement = RoomStatement.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((DatabaseHandle) this.primary).prepareForQuery();
        boolean z = false;
        Cursor cursor = DbUtil.query((DatabaseHandle) this.primary, statement, false);
        try {
            // An empty result also counts as false.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Without a pool, a new array of the exact size is allocated; otherwise the pool supplies a
     * byte array for that size.
     */
    public final byte[] allocateBuffer(int i) {
        Object obj = this.secondary;
        if (((ArrayPool) obj) == null) {
            return new byte[i];
        }
        return (byte[]) ((ArrayPool) obj).get(i, byte[].class);
    }

    /**
     * Releases the lock before closing its channel; IO errors are logged and not rethrown.
     */
    public final void release2() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public final String toString() {
        // Kind 27 prints the cached matrix, or an empty string if it cannot be built; other kinds
        // use the default form.
        switch (this.kind) {
            case 27:
                try {
                    return getCachedInfo().toString();
                } catch (ReaderException unused) {
                    return "";
                }
            default:
                return super.toString();
        }
    }

    // Returns null when the lock file cannot be opened or locked.
    public static TaggedHolder acquireFileLock(Context context) {
        // Opens the lock file in the app's files directory and blocks in lock() until this process
        // holds it. On success, the channel goes to primary and the lock to secondary, which is
        // the order release2 expects.
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new TaggedHolder((Object) channel, 26, (Object) lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // On failure, whatever was already acquired is released, and close errors are
            // swallowed so that null is still returned.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }
}
