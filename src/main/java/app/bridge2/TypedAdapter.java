/*
 * Implements many unrelated callback interfaces with one class: each method casts the shared
 * target to the type it needs, so callers must pair a method with a target of that type or get a
 * ClassCastException. The role tag bridge1 is read only by x, where it chooses between scrim
 * inset, bottom-sheet dialog and collapsing toolbar handling. Other methods report floating action
 * button sizes, encode UPC-A through an EAN-13 writer, serialize through fd types, fire beacon
 * monitoring and ranging callbacks, forward preview frames to a decoder, hand a DataHolder to
 * callbacks and pad a navigation rail for insets.
 */
package app.bridge2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigationrail.NavigationRailView;

import app.vision.xa_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

import org.altbeacon.beacon.Region;

public final class TypedAdapter implements l9.m_2, p1.z_2, qb.g_2, com.google.android.material.internal.g0_2, xa.g_2,
        wd.n_2, te.q_2, fg.a_2, fg.f_2 {
    /**
     * Every constructor but the SwipeDismissBehavior one sets this; that one leaves it null.
     */
    public Object target;
    /**
     * Set once per constructor; x treats 5 as a bottom-sheet dialog, 4 as a collapsing toolbar and
     * any other value as a scrim inset layout.
     */
    public final int bridge1;

    /**
     * Keeps no reference to the behavior: it writes constants into it, g 0.1 and h 0.6 (each
     * clamped to 0..1, so they pass unchanged) and e 0, with tag 9.
     */
    public TypedAdapter(SwipeDismissBehavior swipeDismissBehavior) {
        this.bridge1 = 9;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.e = 0;
    }

    public TypedAdapter(AbstractSafeParcelable abstractSafeParcelable, int n) {
        this.bridge1 = n;
        this.target = abstractSafeParcelable;
    }

    @Override
    public final int b() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public final int e() {
        return ((ExtendedFloatingActionButton) this.target).D0;
    }

    @Override
    public final ViewGroup.LayoutParams g() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final Object i() {
        return new TreeSet<>();
    }

    @Override
    public final xa.s_2 j(Object object) {
        // Only null survives a cast to Void; the result never depends on the argument.
        Void ignored = (Void) object;
        return xa_2.h(Boolean.TRUE);
    }

    @Override
    public final af.b_2 k(String contents, te.a_2 format, int width, int height, Map hints) {
        // Every format other than UPC_A is rejected; otherwise a "0" is prepended and the jf.h_2
        // target encodes EAN_13, so contents 12345678901 become 012345678901, and null contents
        // become "0null".
        if (format != te.a_2.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // UPC-A is EAN-13 with a leading zero
        return ((jf.h_2) this.target).k("0".concat(String.valueOf(contents)), te.a_2.EAN_13, width, height, hints);
    }

    /**
     * No check ties n to the target's type; the caller must choose a target matching the methods
     * it will call.
     */
    public TypedAdapter(Object object, int n) {
        this.bridge1 = n;
        this.target = object;
    }

    /**
     * Tag 13; getClass throws NullPointerException at once for a null field.
     */
    public TypedAdapter(Field field) {
        this.bridge1 = 13;
        field.getClass();
        this.target = field;
    }

    public TypedAdapter(ActivityKeyFifteen activityKeyFifteen) {
        this.bridge1 = 0;
        uj.b1_2.k(activityKeyFifteen);
        this.target = activityKeyFifteen;
    }

    /**
     * Tag 16 with a jf.h_2 target, the writer k delegates to.
     */
    public TypedAdapter() {
        this.bridge1 = 16;
        this.target = new jf.h_2(0);
    }

    /**
     * Each call builds a fresh fd.e_2 from the writer and the target's settings a to d, writes the
     * value, then calls i and flushes b in that order.
     */
    public final void writeTo(Object value, Writer writer) throws IOException {
        fd.d_2 config;
        fd.e_2 context = new fd.e_2(writer, (config = (fd.d_2) this.target).a, config.b, config.c, config.d);
        context.g(value);
        context.i();
        context.b.flush();
    }

    /**
     * An IOException from writeTo is swallowed and whatever text was written so far is returned.
     */
    public final String serialize(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(value, stringWriter);
        }
        catch (IOException ioException) {
            // a StringWriter does not fail
        }
        return stringWriter.toString();
    }

    @Override
    public final void accept(Object t) {
        // A non-Throwable argument fails the cast before onError is reached.
        Throwable throwable = (Throwable) t;
        ((bg.r_2) this.target).onError(throwable);
    }

    /**
     * Works in two phases. Under the monitoring status lock it sends a monitoringData bundle with
     * region and inside for each region whose state reports a(), then calls h if any did, or else
     * sets the status file's modification time to now. Then, under the lock on e, it sends a
     * rangingData bundle for every ranged region, whether or not any monitor expired.
     */
    public final void notifyBeaconCallbacks() {
        mi.f_2 instance = mi.f_2.y;
        if (oi.b_2.b) {
            int flag = qi.k_2.k;
            oi.b_2.a("k", "Beacon simulator not enabled");
        }
        ((Set) ((qi.k_2) this.target).f.g).clear();
        qi.d_2 monitoringStatus = ((qi.k_2) this.target).d;
        synchronized (monitoringStatus) {
            if (monitoringStatus.a) {
                monitoringStatus.d();
            }
            boolean anyExpired = false;
            for (Region region : (Set<Region>) monitoringStatus.e()) {
                qi.g_2 regionState;
                // Java monitors are reentrant, so taking the lock already held here cannot
                // deadlock.
                synchronized (monitoringStatus) {
                    regionState = (qi.g_2) monitoringStatus.c().get(region);
                }
                // No null check, so every region from e() needs an entry in c() or this throws.
                if (regionState.a()) {
                    oi.b_2.a("d", "found a monitor that expired: %s", region);
                    qi.a_2 callback = regionState.r;
                    Context context = monitoringStatus.c;
                    boolean inside = regionState.b;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("region", region);
                    bundle.putBoolean("inside", inside);
                    callback.getClass();
                    qi.a_2.a(context, "monitoringData", bundle);
                    anyExpired = true;
                }
            }
            if (anyExpired) {
                monitoringStatus.h();
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                monitoringStatus.c.getFileStreamPath("org.altbeacon.beacon.service.monitoring_status_state")
                        .setLastModified(currentTimeMillis);
            }
        }
        qi.k_2 service = (qi.k_2) this.target;
        synchronized (service.e) {
            for (Region region : (Set<Region>) service.e.keySet()) {
                qi.e_2 rangeState = (qi.e_2) service.e.get(region);
                oi.b_2.a("k", "Calling ranging callback");
                qi.a_2 callback = rangeState.b;
                Context context = service.i;
                Bundle bundle = new ce.a_2(rangeState.b(), region).I();
                callback.getClass();
                qi.a_2.a(context, "rangingData", bundle);
            }
        }
    }

    /**
     * The g check and the send both happen under lock h, so no other code holding h can change g
     * between them; with g false the frame is dropped.
     */
    public final void onPreview(wf.s_2 sourceData) {
        synchronized (((wf.k_2) this.target).h) {
            wf.k_2 decoder = (wf.k_2) this.target;
            if (decoder.g) {
                decoder.c.obtainMessage(ye.i_2.zxing_decode, sourceData).sendToTarget();
            }
        }
    }

    /**
     * Same guard as onPreview, but the message carries no frame.
     */
    public final void onPreviewFailed() {
        synchronized (((wf.k_2) this.target).h) {
            wf.k_2 decoder = (wf.k_2) this.target;
            if (decoder.g) {
                decoder.c.obtainMessage(ye.i_2.zxing_preview_failed).sendToTarget();
            }
        }
    }

    @Override
    public final void l(Object object) {
        ab.e_2 callbacks = (ab.e_2) object;
        try {
            callbacks.y1(new ab.g_2((DataHolder) this.target));
        }
        finally {
            ((DataHolder) this.target).close();
        }
    }

    @Override
    public final void y() {
        ((DataHolder) this.target).close();
    }

    @Override
    public final p1.o2_2 p(View view, p1.o2_2 windowInsets, androidx.recyclerview.widget.s0_2 padding) {
        NavigationRailView navigationRailView = (NavigationRailView) this.target;
        Boolean bl = navigationRailView.i0;
        navigationRailView.getClass();
        boolean bl2;
        if (bl != null) {
            bl2 = bl;
        } else {
            WeakHashMap weakHashMap = p1.h1_2.a;
            bl2 = p1.n0_2.b(navigationRailView);
        }
        if (bl2) {
            padding.b += windowInsets.a(7).b;
        }
        NavigationRailView navigationRailView2 = (NavigationRailView) this.target;
        Boolean bl3 = navigationRailView2.j0;
        navigationRailView2.getClass();
        boolean bl4;
        if (bl3 != null) {
            bl4 = bl3;
        } else {
            WeakHashMap weakHashMap = p1.h1_2.a;
            bl4 = p1.n0_2.b(navigationRailView2);
        }
        if (bl4) {
            padding.d += windowInsets.a(7).d;
        }
        WeakHashMap weakHashMap = p1.h1_2.a;
        boolean isRtl = p1.o0_2.d(view) == 1;
        int leftInset = windowInsets.c();
        int rightInset = windowInsets.d();
        padding.a += (isRtl ? rightInset : leftInset);
        p1.o0_2.k(view, padding.a, padding.b, padding.c, padding.d);
        return windowInsets;
    }

    @Override
    public final void run() {
        ((fg.f_2) this.target).accept(bg.k_2.b);
    }

    @Override
    public final int o() {
        return ((ExtendedFloatingActionButton) this.target).C0;
    }

    @Override
    public final int d() {
        // Measured width minus twice the collapsed padding plus C0 and D0: measured 200, padding
        // 16, C0 8 and D0 8 give 200 - 32 + 16 = 184.
        return ((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - ((ExtendedFloatingActionButton) this.target).getCollapsedPadding() * 2 + ((ExtendedFloatingActionButton) this.target).C0 + ((ExtendedFloatingActionButton) this.target).D0;
    }

    @Override
    public final p1.o2_2 x(View view, p1.o2_2 windowInsets) {
        switch (this.bridge1) {
            default: {
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
                // The rect is created lazily on the first inset dispatch and reused, set from
                // insets c, e, d and b.
                if (scrimInsetsFrameLayout.g == null) {
                    scrimInsetsFrameLayout.g = new Rect();
                }
                ((ScrimInsetsFrameLayout) this.target).g.set(windowInsets.c(), windowInsets.e(), windowInsets.d(), windowInsets.b());
                ((ScrimInsetsFrameLayout) this.target).a(windowInsets);
                ScrimInsetsFrameLayout scrimInsetsFrameLayout2 = (ScrimInsetsFrameLayout) this.target;
                // setWillNotDraw(true) skips drawing when a.j() equals f1.f_2.e or b is null.
                boolean bl = windowInsets.a.j().equals(f1.f_2.e) || ((ScrimInsetsFrameLayout) this.target).b == null;
                scrimInsetsFrameLayout2.setWillNotDraw(bl);
                WeakHashMap weakHashMap = p1.h1_2.a;
                p1.n0_2.k((View) this.target);
                return windowInsets.a.c();
            }
            case 5: {
                ib.e_2 bottomSheetDialog = (ib.e_2) this.target;
                // The previous ib.d_2 is removed before a new one is built from h0 and these
                // insets, and the contains check stops a double add, so repeated dispatches leave
                // only one on Y.X.
                ib.d_2 d_22 = bottomSheetDialog.l0;
                if (d_22 != null) {
                    bottomSheetDialog.Y.X.remove(d_22);
                }
                ib.e_2 bottomSheetDialog2 = (ib.e_2) this.target;
                bottomSheetDialog2.l0 = new ib.d_2(bottomSheetDialog2.h0, windowInsets);
                ib.e_2 bottomSheetDialog3 = (ib.e_2) this.target;
                bottomSheetDialog3.l0.e(bottomSheetDialog3.getWindow());
                ib.e_2 bottomSheetDialog4 = (ib.e_2) this.target;
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog4.Y;
                ib.d_2 d_23 = bottomSheetDialog4.l0;
                if (!bottomSheetBehavior.X.contains(d_23)) {
                    bottomSheetBehavior.X.add(d_23);
                }
                return windowInsets;
            }
            // Case 4 leaves the switch and falls through to the collapsing toolbar handling below.
            case 4: 
        }
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        collapsingToolbarLayout.getClass();
        WeakHashMap weakHashMap = p1.h1_2.a;
        p1.o2_2 windowInsets2 = windowInsets;
        // Null is stored when n0_2.b is false for the toolbar, and layout is requested only when
        // o1.b_2.a finds the stored value changed.
        if (!p1.n0_2.b(collapsingToolbarLayout)) {
            windowInsets2 = null;
        }
        if (!o1.b_2.a(collapsingToolbarLayout.C0, windowInsets2)) {
            collapsingToolbarLayout.C0 = windowInsets2;
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsets.a.c();
    }
}
