/*
 * Adapts one object, held in delegate, to many callback interfaces, with type recording which
 * constructor built it. Each method casts delegate to the class it needs, so only the methods
 * matching how the instance was built can work, and the rest throw ClassCastException. Some roles
 * keep state in delegate: a deque used as a rope-balancing stack by pushByteString, a HashMap of
 * per-key CursorColumns shared under the instance lock by countPending, getStateFor, keys and
 * addEvents, and a LifecycleOwner array combined by the position methods. Other methods forward to
 * the delegate: menu callbacks to j0_2 or Toolbar, stream copying through a pooled buffer, and
 * failure handling to TaskRunner, TaskSource or AppMeasurement.
 */
package app.bridge;

import app.work.WorkUtils;

import a5.ClickListener;
import a5.CursorColumns;
import a5.DialogShowListener;
import a5.FavouriteTicketConverters;
import a5.RalleVexViewModel;

import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.i0_2;
import androidx.appcompat.app.j0_2;
import androidx.appcompat.widget.Toolbar;

import c0.Completer;
import c0.StopClickHandler;

import com.bumptech.glide.manager.u_2;
import com.google.android.gms.common.ConnectionResult;

import d4.Encoder;
import d4.ExtensionRegistry;

import e8.LifecycleOwner;

import f1.OnSourceChanged;

import app.vision.Checks;

import app.proto2.ByteString;
import app.proto2.ConcatRope;

import app.scan.dispatch.DiscountInteraction;
import app.scan.dispatch.MenuListener;
import app.scan.dispatch.MenuItemData;

import j4.ByteConverter;
import j4.ResourceLoader;
import j4.Schema;
import j4.SchemaProvider;
import j4.SchemaRequest;

import proto.PreconditionsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import l9.Observer;

import p0.ContextHolder;
import p0.Writer2;

import p1.ClickActionHandler;
import p1.InsetsImplApi21;
import p1.InsetsImplApi29;
import p1.InsetsImplApi30;
import p1.InsetsProvider;
import p1.PaymentMethodHolder;
import p1.WindowInsets;

import app.dispatch.CallbackDispatcher;
import app.dispatch.DispatchQueue;
import app.dispatch.TaskRunner;

import app.bridge2.AppMeasurement;
import app.bridge2.MeasurementListener;

import versions.VersionComponent;

import x5.CrashShield;

import z.CallbackTarget;
import z.ObserverAdapter;
import z.Registry;
import z.ServiceLocator;

import app.listeners.ExecutorProvider;

public final class MultiHandler implements DiscountInteraction, MenuListener, StopClickHandler, Writer2, OnSourceChanged, ByteConverter, SchemaProvider,
    Encoder, com.bumptech.glide.manager.n_2, LifecycleOwner, n9.ResultCallback,
    Observer, MeasurementListener {

    // Selects which role this instance plays and how the delegate is interpreted.
    public int type;
    /**
     * Its class depends on the constructor used, and it is cast without checks.
     */
    public final Object delegate;

    /**
     * Builds a type 7 instance, whose delegate comes from Registry.create(), and adds to the
     * target a CallbackDispatcher holding both the handler and the target.
     */
    public static MultiHandler wrapFragment(CallbackTarget target) {
        MultiHandler handler = new MultiHandler(7, 0);
        target.addListener(new CallbackDispatcher(handler, 1, target));
        return handler;
    }

    /**
     * Needs an InsetsProvider delegate, as set by the type 11 constructor or the WindowInsets
     * constructor.
     */
    public final WindowInsets getBuilder() {
        return ((InsetsProvider)this.delegate).build();
    }

    public final VersionComponent getLoader() {
        return new VersionComponent(ObserverAdapter.from((Registry)this.delegate), 8);
    }

    /**
     * The argument must be an app.task.TaskInfo; its size field is returned as is.
     */
    @Override
    public final int sizeOf(Object o) {
        return ((app.task.TaskInfo) o).size;
    }

    /**
     * Sums the entry counts of every CursorColumns in the map; holds this instance's lock, so it
     * cannot interleave with getStateFor or addEvents.
     */
    public final synchronized int countPending() {
        int count = 0;
        for (CursorColumns cursor : (Collection<CursorColumns>) ((HashMap) this.delegate).values()) {
            int size = 0;
            // Each cursor is locked on its own while it is read; a disabled cursor, or one whose
            // read throws, counts as 0, so one broken entry doesn't stop the total.
            synchronized (cursor) {
                if (!CrashShield.isDisabled(cursor)) {
                    try {
                        size = cursor.entries.size();
                    } catch (Throwable e) {
                        CrashShield.handle(cursor, e);
                        size = 0;
                    }
                }
            }
            count += size;
        }

        return count;
    }

    @Override
    public final boolean isFlagged(Object flagTaskInfo) {
        return ((app.task.TaskInfo)flagTaskInfo).flagged;
    }

    /**
     * Acts only for the root menu, and only when E0 is true, B() returns a callback and P0 is
     * false; it then calls onMenuOpened with feature id 108. The result is true in every case.
     */
    @Override
    public final boolean onMenuPreparing(MenuItemData menuItemData) {
        if (menuItemData == menuItemData.getRoot()) {
            Object adOwner = this.delegate;
            if (((j0_2) adOwner).E0) {
                Window.Callback callback = ((j0_2) adOwner).B();
                if (callback != null && !((j0_2) this.delegate).P0) {
                    int featureId = 108;
                    callback.onMenuOpened(featureId, menuItemData);
                }
            }
        }

        return true;
    }

    /**
     * ByteBuffer.wrap shares the array, so later changes to bytes show through the buffer.
     */
    @Override
    public final Object wrapBytes(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Nothing is done on success; the cast accepts only null or a Void.
     */
    @Override
    public final void onSuccess(Object result) {
        Void ignored = (Void)result;
    }

    /**
     * Calls release on the runner, then has its queue finish it and removes it from queue.running
     * under queue.lock, so the queue stops tracking it.
     */
    @Override
    public final void onError(Throwable error) {
        ((TaskRunner)this.delegate).release();
        TaskRunner runner = (TaskRunner)this.delegate;
        DispatchQueue queue = runner.queue;
        queue.finish(runner);
        synchronized (queue.lock) {
            queue.running.remove(runner);
        }
    }

    /**
     * Matches wrapBytes, which always produces a ByteBuffer.
     */
    @Override
    public final Class getType() {
        return ByteBuffer.class;
    }

    @Override
    public final void closeResource(Object resource) {
        ((q9.Releasable)resource).release();
    }

    /**
     * Type 23, with a new j8.Pool built from 5.
     */
    public MultiHandler() {
        this.type = 23;
        this.delegate = new j8.Pool(5);
    }

    /**
     * Type 26, starting from an empty ArrayDeque.
     */
    public MultiHandler(int i) {
        this.type = 26;
        this.delegate = new ArrayDeque<>();
    }

    /**
     * Picks the delegate by type: 11 gets the insets implementation for the running API level, 15
     * an empty ArrayDeque, 20 an empty HashMap, and any other value a Registry from
     * Registry.create().
     */
    public MultiHandler(int type, int ignored) {
        this.type = type;
        if (type != 11) {
            if (type != 15) {
                if (type != 20) {
                    this.delegate = Registry.create();
                    return;
                }
                this.delegate = new HashMap<>();
                return;
            }
            this.delegate = new ArrayDeque<>();
            return;
        }
        // For example, on API 29 the first test fails and the second passes, giving
        // InsetsImplApi29; anything below 29 gets InsetsImplApi21.
        int sdkInt = Build.VERSION.SDK_INT;
        this.delegate = sdkInt >= 30 ? new InsetsImplApi30() : sdkInt >= 29 ? new InsetsImplApi29() : new InsetsImplApi21();
    }

    /**
     * Type 10: API 31 and above wrap the clip data and flags in ClickActionHandler, older levels
     * in PaymentMethodHolder.
     */
    public MultiHandler(ClipData clipData, int flags) {
        this.type = 10;
        this.delegate = Build.VERSION.SDK_INT >= 31 ? new ClickActionHandler(clipData, flags) : new PaymentMethodHolder(clipData, flags);
    }

    /**
     * Type 14 keeps the group's overlay, not the group itself.
     */
    public MultiHandler(ViewGroup group) {
        this.type = 14;
        this.delegate = group.getOverlay();
    }

    /**
     * Same as the generic constructor with type 21.
     */
    public MultiHandler(com.google.android.exoplayer2.drm.b_2 drm) {
        this(drm, 21);
    }

    public MultiHandler(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Type 11 like the int constructor, but the API-specific builder starts from the given insets.
     */
    public MultiHandler(WindowInsets insets) {
        this.type = 11;
        int sdkInt = Build.VERSION.SDK_INT;
        Object builder;
        if (sdkInt >= 30) {
            builder = new InsetsImplApi30(insets);
        } else if (sdkInt >= 29) {
            builder = new InsetsImplApi29(insets);
        } else {
            builder = new InsetsImplApi21(insets);
        }

        this.delegate = builder;
    }

    /**
     * Type 27 rejects a null target with a NullPointerException whose message is "delegate".
     */
    public MultiHandler(maps.Delegate target) {
        this.type = 27;
        if (target == null) {
            throw new NullPointerException("delegate");
        } else {
            this.delegate = target;
        }
    }

    /**
     * Type 6 keeps the u.ServiceEntry the locator returns for that class.
     */
    public MultiHandler(ServiceLocator locator) {
        this.type = 6;
        this.delegate = (u.ServiceEntry)locator.get(u.ServiceEntry.class);
    }

    /**
     * Adds a string to the deque used as a stack of balanced pieces, merging pieces into
     * ConcatRope nodes whose lengths follow ConcatRope.MIN_LENGTH_BY_DEPTH. A balanced string is
     * pushed directly, or merged with too-small pieces on top first; an unbalanced one is split
     * and its halves pushed recursively.
     */
    public final void pushByteString(ByteString byteString) {
        if (byteString.isBalanced()) {
            int size = byteString.size();
            // On a miss, binarySearch returns -(insertionPoint)-1, and the next two lines turn
            // that into insertionPoint-1, the index of the largest bound below size: a result of
            // -4 (insertion point 3) becomes -3, then 2. An exact hit keeps its own index.
            int depth = Arrays.binarySearch(ConcatRope.MIN_LENGTH_BY_DEPTH, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }

            int nextDepth = depth + 1;
            int minLength = ConcatRope.minLengthForDepth(nextDepth);
            // A top piece shorter than the bound one depth up is too small to sit under this
            // string, so it is merged first; otherwise, or on an empty stack, the string is pushed
            // as is.
            if (!((ArrayDeque)this.delegate).isEmpty() && ((ByteString)((ArrayDeque)this.delegate).peek()).size() < minLength) {
                int binLength = ConcatRope.minLengthForDepth(depth);
                ByteString newTree = (ByteString)((ArrayDeque)this.delegate).pop();
                // Earlier pieces lie deeper in the stack, so each popped piece becomes the left
                // child, keeping byte order; popping stops at the first piece reaching the bound
                // for this string's own depth.
                while (!((ArrayDeque)this.delegate).isEmpty() && ((ByteString)((ArrayDeque)this.delegate).peek()).size() < binLength) {
                    ByteString left = (ByteString)((ArrayDeque)this.delegate).pop();
                    newTree = new ConcatRope(left, newTree);
                }

                // After joining the merged prefix with the new string, the rope keeps absorbing
                // the top piece while it is shorter than the bound one depth above the rope's
                // depth, which is recomputed each round as the rope grows.
                ConcatRope rope = new ConcatRope(newTree, byteString);
                while (!((ArrayDeque)this.delegate).isEmpty()) {
                    int ropeDepth = Arrays.binarySearch(ConcatRope.MIN_LENGTH_BY_DEPTH, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }

                    ropeDepth++;
                    if (((ByteString)((ArrayDeque)this.delegate).peek()).size() >= ConcatRope.minLengthForDepth(ropeDepth)) {
                        break;
                    }

                    ByteString left = (ByteString)((ArrayDeque)this.delegate).pop();
                    rope = new ConcatRope(left, rope);
                }

                ((ArrayDeque)this.delegate).push(rope);
                return;
            }

            ((ArrayDeque)this.delegate).push(byteString);
        } else {
            // Every unbalanced string must be a ConcatRope; any other class is rejected with
            // IllegalArgumentException naming that class.
            if (!(byteString instanceof ConcatRope)) {
                StringBuilder message = new StringBuilder(49);
                message.append("Has a new type of ByteString been created? Found ");
                message.append(byteString.getClass());
                throw new IllegalArgumentException(message.toString());
            }

            ConcatRope rope = (ConcatRope)byteString;
            // Left before right, so the stack receives the bytes in order.
            this.pushByteString(rope.left);
            this.pushByteString(rope.right);
        }

    }

    /**
     * Checks.checkState passes only while the Completer's result is still null, so a second call
     * trips it. The returned label has the form FutureChain[<completer>].
     */
    @Override
    public final String setResult(ContextHolder holder) {
        Checks.checkState("The result can only set once!", ((Completer)this.delegate).result == null);
        ((Completer)this.delegate).result = holder;
        return WorkUtils.newStringBuilder("FutureChain[").append((Completer)this.delegate).append("]").toString();
    }

    /**
     * Returns the stored CursorColumns for key, or builds one when an ImageCache is available for
     * the application context; with neither, it returns null and stores nothing. A found or new
     * state is put back under key.
     */
    public final synchronized CursorColumns getStateFor(DialogShowListener key) {
        CursorColumns state = (CursorColumns)((HashMap)this.delegate).get(key);
        if (state == null) {
            Context context = ExecutorProvider.getApplicationContext();
            s5.ImageCache cache = j5.ImageCacheProvider.get(context);
            if (cache != null) {
                state = new CursorColumns(cache, ClickListener.Companion.fromContext(context));
            }
        }

        if (state == null) {
            return null;
        } else {
            ((HashMap)this.delegate).put(key, state);
            return state;
        }
    }

    /**
     * HashMap.keySet is a live view, not a copy, so later additions show in it; PreconditionsUtil
     * gets it with the label stateMap.keys.
     */
    public final synchronized Set keys() {
        Set keySet = ((HashMap)this.delegate).keySet();
        PreconditionsUtil.checkNotNullValue(keySet, "stateMap.keys");
        return keySet;
    }

    /**
     * Reads persisted.events under the CrashShield guard; if the shield is disabled or the read
     * throws, entries stays null and nothing is added. Otherwise each key's events go to the state
     * from getStateFor, and keys with no state are skipped along with their events.
     */
    public final synchronized void addEvents(FavouriteTicketConverters persisted) {
        boolean disabled = CrashShield.isDisabled(persisted);
        Set entries = null;
        if (!disabled) {
            try {
                Set eventEntries = persisted.events.entrySet();
                PreconditionsUtil.checkNotNullValue(eventEntries, "events.entries");
                entries = eventEntries;
            } catch (Throwable e) {
                CrashShield.handle(persisted, e);
            }
        }

        if (entries == null) {
            return;
        }

        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            CursorColumns state = getStateFor((DialogShowListener) entry.getKey());
            if (state != null) {
                for (RalleVexViewModel event : (List<RalleVexViewModel>) entry.getValue()) {
                    state.add(event);
                }
            }
        }
    }

    /**
     * When g is 0 the TaskSource reconnects with a null first argument and its own connect args;
     * any other value goes to failureListener if one is set, and is dropped otherwise.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        if (result.g == 0) {
            n9.TaskSource source = (n9.TaskSource) this.delegate;
            source.connect(null, source.getConnectArgs());
        } else {
            n9.ResultListener listener = ((n9.TaskSource) this.delegate).failureListener;
            if (listener != null) {
                listener.onFailed(result);
            }
        }

    }

    /**
     * Finds the first non-null K0 entry whose h is this menu, or the root when this menu is a
     * submenu; a null K0 or no match does nothing. For a submenu, q gets the panel's a, the panel
     * and the root, then s gets true; for the root itself, toggleMenuMode is passed to s.
     */
    @Override
    public final void onSubMenuClosed(MenuItemData menuItemData, boolean toggleMenuMode) {
        MenuItemData root = menuItemData.getRoot();
        boolean isSubMenu;
        if (root != menuItemData) {
            isSubMenu = true;
        } else {
            isSubMenu = false;
        }

        j0_2 appDelegate = (j0_2)this.delegate;
        if (isSubMenu) {
            menuItemData = root;
        }

        i0_2[] panels = appDelegate.K0;
        int count;
        if (panels != null) {
            count = panels.length;
        } else {
            count = 0;
        }

        // panel is left null when the scan runs past count, which is how the no-match case shows
        // below.
        int index = 0;

        i0_2 panel;
        while(true) {
            if (index >= count) {
                panel = null;
                break;
            }

            panel = panels[index];
            if (panel != null && panel.h == menuItemData) {
                break;
            }

            ++index;
        }

        if (panel != null) {
            if (isSubMenu) {
                ((j0_2) this.delegate).q(panel.a, panel, root);
                ((j0_2) this.delegate).s(panel, true);
            } else {
                ((j0_2) this.delegate).s(panel, toggleMenuMode);
            }
        }
    }

    /**
     * Always reports the item as not handled.
     */
    @Override
    public final boolean onMenuItemSelected(MenuItemData menuItemData, MenuItem item) {
        ((Toolbar)this.delegate).getClass();
        return false;
    }

    @Override
    public final void onMenuChanged(MenuItemData menuItemData) {
        // showing is false when v0 is null or j() returns false; only then is s() called on the a
        // member of each entry in I0.r, a CopyOnWriteArrayList, so iteration tolerates concurrent
        // changes.
        androidx.appcompat.widget.m_2 presenter = ((Toolbar)this.delegate).b.v0;
        boolean showing;
        if (presenter == null) {
            showing = false;
        } else {
            showing = presenter.j();
        }

        if (!showing) {
            for (androidx.fragment.app.i0_2 provider : (CopyOnWriteArrayList<androidx.fragment.app.i0_2>) ((Toolbar)this.delegate).I0.r) {
                provider.a.s();
            }
        }

        ((Toolbar)this.delegate).getClass();
    }

    @Override
    public final void noop() {
    }

    /**
     * Takes the smallest loader position and skips Long.MIN_VALUE, which counts as no value: 500,
     * MIN_VALUE and 300 give 300. If every loader reports MIN_VALUE, or the array is empty, min
     * stays at MAX_VALUE and MIN_VALUE is returned.
     */
    @Override
    public final long getPosition() {
        LifecycleOwner[] loaders = (LifecycleOwner[]) this.delegate;
        long min = Long.MAX_VALUE;

        for (LifecycleOwner loader : loaders) {
            long position = loader.getPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }

        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        } else {
            return min;
        }
    }

    /**
     * Repeats passes until one advances nothing, and stops early once getPosition gives MIN_VALUE.
     * A loader is advanced when its next position equals the overall minimum or lies at or before
     * the target, so the minimum loader moves even when past the target. The result is true if any
     * pass advanced a loader.
     */
    @Override
    public final boolean advanceTo(long position) {
        boolean advanced = false;
        boolean madeProgress;

        do {
            long next = this.getPosition();
            if (next == Long.MIN_VALUE) {
                break;
            }

            LifecycleOwner[] loaders = (LifecycleOwner[]) this.delegate;
            madeProgress = false;

            for (LifecycleOwner loader : loaders) {
                long loaderNext = loader.getPosition();
                if (loaderNext == next || loaderNext != Long.MIN_VALUE && loaderNext <= position) {
                    madeProgress |= loader.advanceTo(position);
                }
            }

            advanced |= madeProgress;
        } while(madeProgress);

        return advanced;
    }

    /**
     * True as soon as any loader has readable data; false for an empty array.
     */
    @Override
    public final boolean hasReadableData() {
        LifecycleOwner[] loaders = (LifecycleOwner[]) this.delegate;

        for (LifecycleOwner loader : loaders) {
            if (loader.hasReadableData()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same reduction as getPosition over buffered positions: the smallest value other than
     * MIN_VALUE, or MIN_VALUE when there is none.
     */
    @Override
    public final long getBufferedPosition() {
        LifecycleOwner[] loaders = (LifecycleOwner[]) this.delegate;
        long min = Long.MAX_VALUE;

        for (LifecycleOwner loader : loaders) {
            long position = loader.getBufferedPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }

        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        } else {
            return min;
        }
    }

    @Override
    public final void skipTo(long position) {
        LifecycleOwner[] loaders = (LifecycleOwner[]) this.delegate;

        // Every loader gets the same position, in array order.
        for (LifecycleOwner loader : loaders) {
            loader.skipTo(position);
        }

    }

    @Override
    public final Schema build(SchemaRequest request) {
        // The ResourceLoader reads the Resources delegate through the request's
        // Uri-to-AssetFileDescriptor schema.
        return new ResourceLoader((Resources)this.delegate, request.build(Uri.class, AssetFileDescriptor.class));
    }

    /**
     * Copies the InputStream into the file, returning true only when the whole stream was written
     * and the output closed without an IOException.
     */
    @Override
    public final boolean encodeToFile(Object data, File file, ExtensionRegistry options) {
        InputStream stream = (InputStream)data;
        // The buffer is asked from the pool with size 65536 and returned to it in the finally
        // block, even after a failure.
        byte[] buffer = (byte[])((g4.PaymentMethodHolder) this.delegate).get(65536, byte[].class);
        OutputStream output = null;
        boolean success = false;

        try {
            output = new FileOutputStream(file);

            while(true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }

                output.write(buffer, 0, read);
            }

            output.close();
            success = true;
        } catch (IOException e) {
            // Failures are only logged, at debug level (3 is Log.DEBUG), leaving success false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the output in case the copy failed before its own close; an IOException here
            // is ignored because success is already decided.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            ((g4.PaymentMethodHolder) this.delegate).put(buffer);
        }

        return success;
    }

    @Override
    public final String toString() {
        int currentType = this.type;

        // Only type 19 adds the delegate, cast to u_2, in a {fragment=...} suffix; every other
        // type uses Object.toString.
        switch (currentType) {
        case 19:
            return super.toString() + "{fragment=" + (u_2) this.delegate + "}";
        default:
            return super.toString();
        }
    }

    @Override
    public final void reportError(String name, int status, Throwable error, byte[] body, Map headers) {
        ((AppMeasurement) this.delegate).report(name, status, error, body, headers);
    }
}
