/*
 * Plays one of several roles depending on which constructor built it, reusing its Object fields
 * with a different type in each. Built from a z.o0_2 reader, it forwards reader calls under a
 * monitor. In that role it wraps each image it hands out so the k0_2 listener is attached, counts
 * those images, and supports a deferred close. Built with no argument or from a z.y_2, it collects
 * surfaces, options, stages and tags, and buildConfig turns them into a z.y_2. buildRegistration
 * reads the same fields as l9 register and unregister functions and a holder. Each method
 * therefore works only on an instance built for its role.
 */
package app.camera;

import android.util.ArrayMap;
import android.view.Surface;

import com.google.android.gms.common.Feature;

import ea.m3_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ImageCaptureWrapper implements z.o0_2 {
    /**
     * A HashSet of surfaces in config mode, a plain monitor in reader mode, and the register
     * function in buildRegistration.
     */
    public Object lock;
    /**
     * The wrapped z.o0_2 reader in reader mode, a z.t0_2 option store in config mode, and the
     * unregister function in buildRegistration.
     */
    public Object delegate;
    /**
     * In reader mode, the count of images handed out by c and k. In config mode, the value copied
     * into z.y_2, with -1 by default.
     */
    public int imageCount;
    /**
     * A List of z.h_2 stages in config mode, the reader's Surface in reader mode, and a Runnable
     * in buildRegistration.
     */
    public Object listeners;
    public boolean closing;
    /**
     * A z.u0_2 tag map in config mode, and the l9.n_2 holder in buildRegistration.
     */
    public Object options;
    /**
     * The k0_2 listener attached to each wrapped image in reader mode, a z.m_2 in buildConfig, and
     * a Feature[] in buildRegistration.
     */
    public Object features;

    /**
     * The config's unpacker fills a fresh config-mode instance. Throws IllegalStateException
     * naming the config when config.a() is null.
     */
    public static ImageCaptureWrapper create(z.i0_2 config) {
        ImageCaptureWrapper imageCaptureWrapper;
        z.x_2 unpacker = config.a();
        if (unpacker != null) {
            imageCaptureWrapper = new ImageCaptureWrapper();
            unpacker.a(config, imageCaptureWrapper);
        } else {
            throw new IllegalStateException(a3.s_2.s("Implementation is missing option unpacker for ")
                    .append(a3.s_2.a(config, config.toString())).toString());
        }
        return imageCaptureWrapper;
    }

    /**
     * Each non-null image from the delegate raises imageCount and is wrapped in l0_2 with features
     * attached as x_2. A null result passes through without counting.
     */
    @Override // z.o0_2
    public final w0_2 c() {
        l0_2 wrapped;
        synchronized (this.lock) {
            w0_2 image = ((z.o0_2) this.delegate).c();
            wrapped = null;
            if (image != null) {
                this.imageCount++;
                wrapped = new l0_2(image);
                wrapped.a((x_2) this.features);
            }
        }
        return wrapped;
    }

    public final void addAllStages(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            addStage((z.h_2) it.next());
        }
    }

    /**
     * A stage already in the list (by equals) is skipped, so addAllStages on [a, b, a] leaves [a,
     * b].
     */
    public final void addStage(z.h_2 stage) {
        if (((List) this.listeners).contains(stage)) {
            return;
        }
        ((List) this.listeners).add(stage);
    }

    /**
     * For each option in config, when the delegate already holds a q.c_2 list, the incoming
     * entries are appended to that list in place. Otherwise the incoming value is stored under the
     * config's priority for that option, first copied into a fresh q.c_2 when it is one.
     */
    public final void applyConfig(z.c0_2 config) {
        for (z.c_2 option : (Set<z.c_2>) config.f()) {
            z.s0_2 current = (z.s0_2) this.delegate;
            Object existing = null;
            z.v0_2 readable = (z.v0_2) current;
            readable.getClass();
            try {
                // An IllegalArgumentException from g leaves existing null, so an absent option
                // goes through the insert branch.
                existing = readable.g(option);
            } catch (IllegalArgumentException ignored) {
            }
            Object incoming = config.g(option);
            if (existing instanceof q.c_2) {
                q.c_2 existingList = (q.c_2) existing;
                q.c_2 incomingList = (q.c_2) incoming;
                incomingList.getClass();
                List unmodifiableList = Collections.unmodifiableList(new ArrayList(incomingList.a));
                existingList.a.addAll(unmodifiableList);
            } else {
                if (incoming instanceof q.c_2) {
                    q.c_2 source = (q.c_2) incoming;
                    source.getClass();
                    // The copy keeps later appends to the stored list from reaching the caller's
                    // q.c_2.
                    q.c_2 copy = new q.c_2();
                    List copiedList = Collections.unmodifiableList(new ArrayList(source.a));
                    copy.a.addAll(copiedList);
                    incoming = copy;
                }
                z.s0_2 target = (z.s0_2) this.delegate;
                z.b0_2 priority = config.d(option);
                ((z.t0_2) target).i(option, priority, incoming);
            }
        }
    }

    /**
     * Surfaces go into a new ArrayList and tags into a new ArrayMap, so later changes to this
     * builder's surface set or tag map do not reach the built config.
     */
    public final z.y_2 buildConfig() {
        Object defaultConfig = z.y_2.h;
        ArrayList surfaces = new ArrayList((Set) this.lock);
        z.v0_2 implementationOptions = z.v0_2.a((z.s0_2) this.delegate);
        int count = this.imageCount;
        List stages = (List) this.listeners;
        boolean closingFlag = this.closing;
        z.j1_2 tags = (z.u0_2) this.options;
        z.j1_2 emptyBundle = z.j1_2.b;
        ArrayMap arrayMap = new ArrayMap();
        for (String str : (Set<String>) tags.a.keySet()) {
            arrayMap.put(str, tags.a(str));
        }
        z.j1_2 tagBundle = new z.j1_2(arrayMap);
        z.m_2 extra = (z.m_2) this.features;
        return new z.y_2(surfaces, implementationOptions, count, stages, closingFlag, tagBundle, extra);
    }

    /**
     * register function (lock), unregister function (delegate) and holder (options) are each
     * checked with uj.b1_2.b before use, and the holder's key c is checked against null.
     */
    public final u6.i_2 buildRegistration() {
        uj.b1_2.b("Must set register function", ((l9.p_2) this.lock) != null);
        uj.b1_2.b("Must set unregister function", ((l9.p_2) this.delegate) != null);
        uj.b1_2.b("Must set holder", ((l9.n_2) this.options) != null);
        l9.l_2 key = ((l9.n_2) this.options).c;
        uj.b1_2.l(key, "Key must not be null");
        return new u6.i_2(new a9.r_2(this, (l9.n_2) this.options, (Feature[]) this.features, this.closing, this.imageCount), new m3_2(this, key), (Runnable) this.listeners);
    }

    /**
     * Releases the Surface captured at construction, then closes the delegate, both under the
     * monitor.
     */
    @Override // z.o0_2
    public final void close() {
        synchronized (this.lock) {
            Surface surface = (Surface) this.listeners;
            if (surface != null) {
                surface.release();
            }
            ((z.o0_2) this.delegate).close();
        }
    }

    /**
     * Sets closing and calls the delegate's g. The delegate closes right away only when imageCount
     * is 0; otherwise closing stays set.
     */
    public final void closeWhenIdle() {
        synchronized (this.lock) {
            this.closing = true;
            ((z.o0_2) this.delegate).g();
            if (this.imageCount == 0) {
                close();
            }
        }
    }

    /**
     * This and the other forwarding methods read the delegate under the monitor, so they do not
     * interleave with close.
     */
    @Override // z.o0_2
    public final int d() {
        int result;
        synchronized (this.lock) {
            result = ((z.o0_2) this.delegate).d();
        }
        return result;
    }

    @Override // z.o0_2
    public final int e() {
        int e;
        synchronized (this.lock) {
            e = ((z.o0_2) this.delegate).e();
        }
        return e;
    }

    @Override // z.o0_2
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = ((z.o0_2) this.delegate).getSurface();
        }
        return surface;
    }

    @Override // z.o0_2
    public final int i() {
        int result;
        synchronized (this.lock) {
            result = ((z.o0_2) this.delegate).i();
        }
        return result;
    }

    /**
     * The listener is wrapped in l1_2 together with this wrapper before it is registered with the
     * delegate.
     */
    @Override // z.o0_2
    public final void j(z.n0_2 listener, Executor executor) {
        synchronized (this.lock) {
            ((z.o0_2) this.delegate).j(new l1_2(this, listener), executor);
        }
    }

    /**
     * Same counting and wrapping as c, applied to the delegate's k result.
     */
    @Override // z.o0_2
    public final w0_2 k() {
        l0_2 wrapped;
        synchronized (this.lock) {
            w0_2 image = ((z.o0_2) this.delegate).k();
            wrapped = null;
            if (image != null) {
                this.imageCount++;
                wrapped = new l0_2(image);
                wrapped.a((x_2) this.features);
            }
        }
        return wrapped;
    }

    @Override // z.o0_2
    public final void g() {
        synchronized (this.lock) {
            ((z.o0_2) this.delegate).g();
        }
    }

    @Override // z.o0_2
    public final int b() {
        int result;
        synchronized (this.lock) {
            result = ((z.o0_2) this.delegate).b();
        }
        return result;
    }

    /**
     * Config-mode defaults: an empty surface set, an empty z.t0_2 option store, imageCount -1, no
     * stages and empty tags.
     */
    public ImageCaptureWrapper() {
        this.lock = new HashSet();
        this.delegate = z.t0_2.b();
        this.imageCount = -1;
        this.listeners = new ArrayList();
        this.closing = false;
        this.options = new z.u0_2(new ArrayMap());
    }

    /**
     * Caches the reader's surface in listeners so close can release it.
     */
    public ImageCaptureWrapper(z.o0_2 reader) {
        this.lock = new Object();
        this.imageCount = 0;
        this.closing = false;
        this.features = new k0_2(this, 1);
        this.delegate = reader;
        this.listeners = reader.getSurface();
    }

    /**
     * kind is not read; only listeners and closing are set.
     */
    public ImageCaptureWrapper(int kind) {
        this.listeners = l9.g0_2.b;
        this.closing = true;
    }

    /**
     * Starts from the config-mode defaults, then loads surfaces, stages and tags from source into
     * new containers, with tags copied entry by entry into a fresh ArrayMap.
     */
    public ImageCaptureWrapper(z.y_2 source) {
        this.lock = new HashSet();
        this.delegate = z.t0_2.b();
        this.imageCount = -1;
        this.listeners = new ArrayList();
        this.closing = false;
        this.options = new z.u0_2(new ArrayMap());
        ((Set) this.lock).addAll(source.a);
        this.delegate = z.t0_2.c(source.b);
        this.imageCount = source.c;
        ((List) this.listeners).addAll(source.d);
        this.closing = source.e;
        z.j1_2 tags = source.f;
        ArrayMap arrayMap = new ArrayMap();
        for (String str : (Set<String>) tags.a.keySet()) {
            arrayMap.put(str, tags.a(str));
        }
        this.options = new z.u0_2(arrayMap);
    }
}
