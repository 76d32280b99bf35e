/*
 * One holder type whose integer kind decides what its two untyped slots, primary and secondary,
 * contain and which of its interface callbacks and helper methods make sense. Constructors either
 * build the slot contents for a kind (a cache and a pool, a byte stream pair, two rects, a map) or
 * store objects the caller passes in. Each method then casts the slots to the types it expects, so
 * a method works only on an instance built for it. For example, kind 14 pairs a byte buffer with a
 * data stream for encode, and kind 28 keeps an index range beside an array for findNearestEntry
 * and toString. The persisted-state methods share one lazily created file held in primary.
 * toString switches on kind as well.
 */
package app.data;

import app.work.Failure;
import operation.OnBoardingHolder;
import app.work.Success;
import app.work.WorkUtils;

import listeners.ListenerRegistry;

import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.u_2;
import androidx.appcompat.app.w_2;
import androidx.appcompat.widget.b4_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.y1_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import events.EventData;
import events.TrackEvent;
import events.WaitingPaymentParkingHolder;

import engine.CacheStrategy;
import engine.SourceLoader;

import app.vision.PoolFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import observers.Observer;

import org.json.JSONException;
import org.json.JSONObject;

import insets.Holder;
import insets.WindowInsets;

import app.storage.DbUtil;

import bytes.ByteString;

import camera.CameraResource;
import camera.Preconditions;

import tasks.Provider;
import com.google.android.gms.tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskSource;

import calls.PairConsumer;

import load.HeaderParser;
import load.HeaderReader;
import load.Key;

import arrays.ArrayPool;

import digest.DigestHolder;

import util.BoundedCache;
import util.Buffers;
import util.Hex;

import pools.ObjectPool;

import installations.InstallationEntry;
import installations.RegistrationStatus;

import appcore.AppInstance;

import ranges.IndexRange;

import insertion.EntityInsertionAdapter;

import futures.SettableResult;

import fonts.Result;
import app.task.TaskRunnable;

import dispatch.DispatchRunnable;

import moduleinstall.InstallCallback;
import moduleinstall.InstallClient;
import moduleinstall.InstallService;

import clients.BaseClient;

import binder.BinderProxy;
import binder.ParcelHelper;

import state.KeyedStore;

import loader.LoadRequest;

public class TypedHolder implements PairConsumer, OnBoardingHolder, HeaderReader, com.bumptech.glide.load.data.d_2, TaskContinuation, Observer, WaitingPaymentParkingHolder, Holder, Provider {
    /**
     * Selects the constructor setup and the toString format; other methods never check it and only
     * cast the slots, so calling one on an instance of another kind fails with a
     * ClassCastException or a NullPointerException.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    // Sets up the holder's state according to its kind.
    public TypedHolder(int kind) {
        this.kind = kind;
        // Kinds 11, 20 and 25 leave both slots null; any kind not listed gets a c0_2 and a
        // HashMap.
        switch (kind) {
            case 6:
                this.primary = new c0_2();
                this.secondary = new SettableResult();
                // Runs last because setState writes through both slots, so they must already hold
                // the c0_2 and the SettableResult.
                setState(OnBoardingHolder.IN_PROGRESS);
                return;
            case 9:
                // These are the cache and pool that getOrComputeHash uses; the pool comes from
                // PoolFactory.create with the value 10.
                this.primary = new BoundedCache(1000L);
                this.secondary = PoolFactory.create(10, new u_2(this, 14));
                return;
            case 10:
                this.primary = new AtomicReference<>();
                this.secondary = new KeyedStore();
                return;
            case 12:
                this.secondary = new HashMap<>();
                return;
            case 14:
                // encode resets this buffer and writes through the DataOutputStream wrapped around
                // it, so the two must stay paired; 512 is only the starting capacity.
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                return;
            case 22:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 11:
            case 20:
            case 25:
                return;
            default:
                this.primary = new c0_2();
                this.secondary = new HashMap<>();
        }
    }

    public TypedHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new PaymentMethodLoader(this, workDatabase, 1);
    }

    public TypedHolder(TextView textView) {
        this.kind = 1;
        // getClass() throws a NullPointerException on a null view, so a null TextView is rejected
        // before it is stored.
        textView.getClass();
        this.primary = textView;
    }

    public TypedHolder(Object obj) {
        this.kind = 17;
        // The object is checked before it is stored; its class name heads the toString output, and
        // primary collects the entries that addPair adds.
        DbUtil.checkNotNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList<>();
    }

    public TypedHolder(Object obj, int i10) {
        this.kind = i10;
        this.secondary = obj;
    }

    /**
     * The argument order differs from the next constructor: here the first object goes to
     * secondary and the last to primary.
     */
    public TypedHolder(Object obj, int i10, Object obj2) {
        this.kind = i10;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TypedHolder(Object obj, Object obj2, int i10) {
        this.kind = i10;
        this.primary = obj;
        this.secondary = obj2;
    }

    public TypedHolder(String str, Map map) {
        // This resolves to the (Object, Object, int) constructor, so the string goes to primary
        // and the map to secondary, with kind 15.
        this(str, map, 15);
    }

    public TypedHolder(IndexRange range) {
        this.kind = 28;
        // Sizes the slot array to cover the range inclusively: a range of 5..9 gives 9 - 5 + 1 = 5
        // slots, reached through toOffsetIndex.
        this.primary = new IndexRange(range);
        this.secondary = new y1_2[(range.last - range.first) + 1];
    }

    /**
     * Expects the kind 17 list in primary; the value goes through String.valueOf, so a null value
     * appears as the text null.
     */
    public final void addPair(Object obj, String str) {
        String concat3 = WorkUtils.concat3(str, "=", String.valueOf(obj));
        ((List) this.primary).add(concat3);
    }

    /**
     * str gains " key" and then " value" for each slot that is null, and the exception lists them.
     * Only when both slots are set are they cast to String and passed to ByteString.
     */
    public final ByteString buildRequired() {
        String str = this.primary == null ? " key" : "";
        if (this.secondary == null) {
            str = WorkUtils.concat(str, " value");
        }
        if (str.isEmpty()) {
            return new ByteString((String) this.primary, (String) this.secondary);
        }
        throw new IllegalStateException(WorkUtils.concat("Missing required properties:", str));
    }

    @Override
    public final void e(Exception exc) {
        SourceLoader loader = (SourceLoader) this.secondary;
        LoadRequest request = (LoadRequest) this.primary;
        LoadRequest active = loader.activeRequest;
        // Only the request still recorded as the loader's active one reports. A callback from a
        // replaced or cleared request is dropped, here and in h.
        if (active != null && active == request) {
            com.bumptech.glide.load.data.e_2 fetcher = request.fetcher;
            loader.callback.onFetchFailed(loader.originalKey, exc, fetcher, fetcher.f());
        }
    }

    public final byte[] encode(EventMessage message) {
        ((ByteArrayOutputStream) this.primary).reset();
        try {
            DataOutputStream out = (DataOutputStream) this.secondary;
            out.writeBytes(message.b);
            // A zero byte ends each of the first two string fields; a null g is written as empty
            // so that its terminator still follows.
            out.writeByte(0);
            String value = message.g;
            out.writeBytes(value == null ? "" : value);
            out.writeByte(0);
            out.writeLong(message.r);
            out.writeLong(message.t);
            out.write(message.X);
            out.flush();
            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException e3) {
            // The IOException is wrapped so that callers need not declare it.
            throw new RuntimeException(e3);
        }
    }

    @Override
    public final void h(Object obj) {
        SourceLoader loader = (SourceLoader) this.secondary;
        LoadRequest request = (LoadRequest) this.primary;
        LoadRequest active = loader.activeRequest;
        if (active != null && active == request) {
            CacheStrategy strategy = loader.helper.cacheStrategy;
            // Non-null data that the cache strategy accepts for fetcher.f() is parked in
            // pendingData, and the loader is rescheduled. Null data, or data the strategy
            // declines, goes straight to onFetchReady with the original key.
            if (obj != null && strategy.isCacheable(request.fetcher.f())) {
                loader.pendingData = obj;
                loader.callback.reschedule();
            } else {
                com.bumptech.glide.load.data.e_2 fetcher = request.fetcher;
                loader.callback.onFetchReady(request.sourceKey, obj, fetcher, fetcher.f(), loader.originalKey);
            }
        }
    }

    public final y1_2 findNearestEntry(int i10) {
        // Checks the exact slot first; this lookup has no bounds check, so i10 must lie inside the
        // range.
        y1_2 y1_2Var = ((y1_2[]) this.secondary)[toOffsetIndex(i10)];
        if (y1_2Var != null) {
            return y1_2Var;
        }
        // Widens one step at a time, up to 4 on each side, and tries the lower slot before the
        // higher one at each step. For offset 3 the order is 3, 2, 4, 1, 5, 0, 6, then 7, with -1
        // skipped. Null means no filled slot lies within 4.
        for (int i11 = 1; i11 < 5; i11++) {
            int offsetIndex = toOffsetIndex(i10) - i11;
            if (offsetIndex >= 0) {
                y1_2 y1_2Var2 = ((y1_2[]) this.secondary)[offsetIndex];
                if (y1_2Var2 != null) {
                    return y1_2Var2;
                }
            }
            int offsetIndex2 = toOffsetIndex(i10) + i11;
            y1_2[] y1_2VarArr = (y1_2[]) this.secondary;
            if (offsetIndex2 < y1_2VarArr.length && y1_2VarArr[offsetIndex2] != null) {
                return y1_2VarArr[offsetIndex2];
            }
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        ((ListenerRegistry) this.secondary).listeners.remove((TaskSource) this.primary);
    }

    public final File getPersistenceFile() {
        // Double-checked: the unlocked test skips locking once the file exists, and the second
        // test under the lock keeps two threads from both building it.
        if (((File) this.primary) == null) {
            synchronized (this) {
                if (((File) this.primary) == null) {
                    AppInstance appInstance = (AppInstance) this.secondary;
                    appInstance.verify();
                    // The name embeds the app's persistence key, so each key maps to its own JSON
                    // file in the files directory.
                    this.primary = new File(appInstance.context.getFilesDir(), "PersistedInstallation." + ((AppInstance) this.secondary).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.primary;
    }

    public final Long queryLongValue(String key) {
        RoomStatement statement = RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, key);
        ((DatabaseHandle) this.primary).checkThread();
        Cursor cursor = DbUtil.query((DatabaseHandle) this.primary, statement, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            // The cursor and the statement are released in finally, even if reading throws.
            cursor.close();
            statement.release();
        }
    }

    public final String getOrComputeHash(Key key) {
        String str;
        // The cache is locked only around each get and each put, not the whole computation, so two
        // threads that miss the same key may both compute it.
        synchronized (((BoundedCache) this.primary)) {
            str = (String) ((BoundedCache) this.primary).get(key);
        }
        if (str == null) {
            // A digest holder comes from the pool and goes back in finally, so it is never held
            // past this call.
            Object acquired = ((ObjectPool) this.secondary).acquire();
            Preconditions.checkNotNull(acquired);
            DigestHolder holder = (DigestHolder) acquired;
            try {
                key.updateDigest(holder.digest);
                byte[] digest = holder.digest.digest();
                char[] cArr = Hex.buffer;
                // Hex.buffer is a shared static array, so the conversion and the String copy
                // happen under its lock. Each byte yields two chars, high nibble first: byte 0xA7
                // is 167, giving digits[10] then digits[7].
                synchronized (cArr) {
                    for (int i10 = 0; i10 < digest.length; i10++) {
                        int i11 = digest[i10] & 255;
                        int i12 = i10 * 2;
                        char[] cArr2 = Hex.digits;
                        cArr[i12] = cArr2[i11 >>> 4];
                        cArr[i12 + 1] = cArr2[i11 & 15];
                    }
                    str = new String(cArr);
                }
            } finally {
                ((ObjectPool) this.secondary).release(holder);
            }
        }
        synchronized (((BoundedCache) this.primary)) {
            ((BoundedCache) this.primary).put(key, str);
        }
        return str;
    }

    public final void writePersistedState(InstallationEntry entry) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("Fid", entry.fid);
            // Status is stored as its ordinal, and readPersistedState maps it back with
            // values()[ordinal], so reordering RegistrationStatus changes what stored files mean.
            jSONObject2.put("Status", entry.status.ordinal());
            jSONObject2.put("AuthToken", entry.authToken);
            jSONObject2.put("RefreshToken", entry.refreshToken);
            jSONObject2.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject2.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject2.put("FisError", entry.fisError);
            AppInstance appInstance = (AppInstance) this.secondary;
            appInstance.verify();
            // The JSON goes to a temp file in the same files directory and is then renamed onto
            // the persistence file, so the target is replaced in one step rather than written
            // piecemeal.
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", appInstance.context.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
            }
            if (!createTempFile.renameTo(getPersistenceFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    public final void insertPreference(Preference preference) {
        ((DatabaseHandle) this.primary).checkThread();
        ((DatabaseHandle) this.primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.secondary).insert(preference);
            ((DatabaseHandle) this.primary).setTransactionSuccessful();
        } finally {
            ((DatabaseHandle) this.primary).endTransaction();
        }
    }

    public final void setState(TrackEvent trackEvent) {
        ((c0_2) this.primary).i(trackEvent);
        // A Success completes the SettableResult with the event, and a Failure fails it with its
        // cause. Any other event, such as the IN_PROGRESS state set by the kind 6 constructor,
        // leaves it pending.
        if (trackEvent instanceof Success) {
            ((SettableResult) this.secondary).set((Success) trackEvent);
        } else if (trackEvent instanceof Failure) {
            ((SettableResult) this.secondary).setException(((Failure) trackEvent).cause);
        }
    }

    public final void postTypefaceResult(Result result) {
        int i10 = result.status;
        // Status 0 posts the typeface, and any other status posts the code itself. Both are posted
        // through the Handler, so the runnables run on the Handler's thread, not the caller's.
        if (i10 == 0) {
            Typeface typeface = result.typeface;
            ((Handler) this.secondary).post(new TaskRunnable(this, (w_2) this.primary, typeface, 0));
            return;
        }
        ((Handler) this.secondary).post(new DispatchRunnable(this, (w_2) this.primary, i10, 6));
    }

    public final InstallationEntry readPersistedState() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads the whole file in chunks of 16384 bytes until read returns -1.
        byte[] bArr = new byte[16384];
        try (FileInputStream fileInputStream = new FileInputStream(getPersistenceFile())) {
            while (true) {
                int read = fileInputStream.read(bArr, 0, bArr.length);
                if (read < 0) {
                    jSONObject = new JSONObject(byteArrayOutputStream.toString());
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
        } catch (IOException | JSONException unused) {
            // A missing file or malformed JSON yields an empty object, so every field below takes
            // its default: null strings, Status 0 and zero longs.
            jSONObject = new JSONObject();
        }
        String optString = jSONObject.optString("Fid", null);
        int optInt = jSONObject.optInt("Status", 0);
        String optString2 = jSONObject.optString("AuthToken", null);
        String optString3 = jSONObject.optString("RefreshToken", null);
        long optLong = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long optLong2 = jSONObject.optLong("ExpiresInSecs", 0L);
        String optString4 = jSONObject.optString("FisError", null);
        int i10 = InstallationEntry.defaultCode;
        b4_2 b4_2Var = new b4_2(9);
        // The builder is given defaults first, and each parsed value then overwrites them; the
        // Status value must be a valid ordinal of RegistrationStatus.
        b4_2Var.g = 0L;
        b4_2Var.l(RegistrationStatus.ATTEMPT_MIGRATION);
        b4_2Var.f = 0L;
        b4_2Var.b = optString;
        b4_2Var.l(RegistrationStatus.values()[optInt]);
        b4_2Var.d = optString2;
        b4_2Var.e_3 = optString3;
        b4_2Var.g = optLong;
        b4_2Var.f = optLong2;
        b4_2Var.h = optString4;
        return b4_2Var.g();
    }

    public final int toOffsetIndex(int i10) {
        // Gives the slot index for a position: with the range starting at 5, position 7 maps to 2.
        return i10 - ((IndexRange) this.primary).first;
    }

    @Override
    public final void closeOnError(Throwable th2) {
        ((CameraResource) this.primary).close();
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        BaseClient client = (InstallClient) obj;
        TaskSource taskSource = (TaskSource) obj2;
        InstallCallback callback = new InstallCallback(taskSource, 1);
        BinderProxy proxy = (InstallService) client.getService();
        ApiFeatureRequest apiFeatureRequest = (ApiFeatureRequest) this.secondary;
        // The parcel is filled in a fixed order (callback binder, feature request, then a null
        // binder) before transact with code 2, and a parcel is read back positionally, so this
        // order must hold.
        Parcel parcel = proxy.obtainData();
        ParcelHelper.writeBinder(parcel, callback);
        ParcelHelper.writeParcelable(parcel, apiFeatureRequest);
        ParcelHelper.writeBinder(parcel, null);
        proxy.transact(parcel, 2);
    }

    @Override
    public final int read(HeaderParser parser) throws IOException {
        try {
            // The shared buffer is passed to Buffers.reset in finally, whether parse returns or
            // throws.
            return parser.parse((ByteBuffer) this.primary, (ArrayPool) this.secondary);
        } finally {
            Buffers.reset((ByteBuffer) this.primary);
        }
    }

    @Override
    public final Object call(Task task) {
        try {
            // Any throwable from the Callable leaves unchanged, checked ones included.
            // rethrowUnchecked never returns, so the throw here only ends the statement.
            return ((Callable) this.primary).call();
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public final ClickActionHandler onBoardingComplete(EventData eventData) {
        ((ClickActionHandler) this.primary).record((String) this.secondary, eventData);
        return (ClickActionHandler) this.primary;
    }

    @Override
    public final WindowInsets onApplyInsets(View view, WindowInsets insets) {
        return ((com.google.android.material.internal.g0_2) this.primary).p(view, insets, new s0_2((s0_2) this.secondary));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 17:
                // Kind 17 prints the class name of secondary, then the addPair entries joined by
                // ", " inside braces, for example Foo{x=3, y=null}.
                StringBuilder sb2 = new StringBuilder(100);
                sb2.append(this.secondary.getClass().getSimpleName());
                sb2.append('{');
                int size = ((List) this.primary).size();
                for (int i10 = 0; i10 < size; i10++) {
                    sb2.append((String) ((List) this.primary).get(i10));
                    if (i10 < size - 1) {
                        sb2.append(", ");
                    }
                }
                sb2.append('}');
                return sb2.toString();
            case 28:
                Formatter formatter = new Formatter();
                String formatter2;
                try {
                    int i11 = 0;
                    // Kind 28 prints one row per slot, numbered from 0 rather than from the range
                    // start. Empty slots show blank columns, and filled ones show the entry's f
                    // and e.
                    for (y1_2 y1_2Var : (y1_2[]) this.secondary) {
                        if (y1_2Var == null) {
                            formatter.format("%3d:    |   %n", Integer.valueOf(i11));
                            i11++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", Integer.valueOf(i11), Integer.valueOf(y1_2Var.f), Integer.valueOf(y1_2Var.e));
                            i11++;
                        }
                    }
                    formatter2 = formatter.toString();
                } catch (Throwable th3) {
                    try {
                        formatter.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                formatter.close();
                return formatter2;
            default:
                return super.toString();
        }
    }

    // Rethrows the given throwable unchanged, whether checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable leaves
        // without being declared or wrapped.
        throw (T) thrown;
    }
}
