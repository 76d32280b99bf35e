/*
 * Gathers static helpers used across the app. Two methods build map camera updates by writing
 * arguments into a parcel from the shared delegate, sending a transaction and wrapping the
 * returned binder in a MapTileResult. The elevation helpers add up a view's ancestor elevations
 * and store the total in an ElevatedDrawable background. setBackgroundElevation and
 * refreshElevation act only when the view's background is an ElevatedDrawable, and
 * refreshElevation goes through propagateElevation. The rest are a null check, a template check,
 * primitive-to-wrapper class mapping and a set removal routine.
 */
package app.vision;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import app.storage.DbUtil;
import app.support2.CutCornerStyle;
import app.support2.ElevatedDrawable;
import app.support2.ElevatedDrawableState;
import app.support2.RoundedCornerStyle;
import app.support2.TypedFactory;
import classes.JavaClassHolder;
import errors.NoWhenBranchException;
import injector.MembersInjector;
import ipc.BinderProxy;
import maps.CameraUpdateDelegate;
import mapupdates.MapTileResult;
import parcels.BitmapDescriptorFactoryHelper;
import proto.PreconditionsUtil;
import reflection.ClassReference;
import views.ViewElevation;
import views.WindowInsetsHelper;
import wrappers.BitmapDescriptorBinder;
import wrappers.BitmapDescriptorStub;

/**
 * Static helpers for camera updates, drawable elevation, class boxing and collections.
 */
public abstract class CameraUpdateFactory {
    /**
     * The shared binder proxy for newLatLngBounds and newLatLngZoom. It must be assigned before
     * either method is called, because both run a not-null check on it whose message says the
     * factory is not initialized.
     */
    public static CameraUpdateDelegate delegate;

    /**
     * Creates a corner style for the given type: 1 gives a cut corner, any other value a rounded one.
     */
    public static CornerStyle createFactory(int type) {
        // Example: type 0 takes the first branch and type 2 takes the fallback, and both give
        // RoundedCornerStyle; only 1 gives CutCornerStyle.
        return type != 0 ? type != 1 ? new RoundedCornerStyle() : new CutCornerStyle() : new RoundedCornerStyle();
    }

    /** Creates a camera update for the given bounds and size. */
    public static MapTileResult newLatLngBounds(LatLngBounds latLngBounds, int t, int h) {
        try {
            BinderProxy delegate_ = delegate;
            DbUtil.checkNotNull(delegate_, "CameraUpdateFactory is not initialized");
            Parcel t2 = delegate_.obtainParcel();
            // The request is written in a fixed order: bounds, then t, then h, then the constant
            // 30. This forms the layout for transaction code 11, and the receiver reads a parcel
            // in the same order.
            BitmapDescriptorFactoryHelper.writeParcelable(t2, latLngBounds);
            t2.writeInt(t);
            t2.writeInt(h);
            t2.writeInt(30);
            Parcel s = delegate_.transactAndRead(t2, 11);
            // The strong binder is read before the reply parcel is recycled, because a recycled
            // parcel must not be read again.
            BitmapDescriptorBinder binder = BitmapDescriptorStub.asInterface(s.readStrongBinder());
            s.recycle();
            return new MapTileResult(binder);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown wrapped in an exception the method
            // does not declare.
            throw new NoWhenBranchException(e);
        }
    }

    public static MapTileResult newLatLngZoom(LatLng latLng, float zoom) {
        // latLng is checked before the delegate. A null position therefore fails with this message
        // even when the factory is not initialized.
        Objects.requireNonNull(latLng, "latLng must not be null");
        try {
            BinderProxy delegate_ = delegate;
            DbUtil.checkNotNull(delegate_, "CameraUpdateFactory is not initialized");
            Parcel t2 = delegate_.obtainParcel();
            BitmapDescriptorFactoryHelper.writeParcelable(t2, latLng);
            t2.writeFloat(zoom);
            Parcel s = delegate_.transactAndRead(t2, 9);
            BitmapDescriptorBinder binder = BitmapDescriptorStub.asInterface(s.readStrongBinder());
            s.recycle();
            return new MapTileResult(binder);
        } catch (RemoteException e) {
            throw new NoWhenBranchException(e);
        }
    }

    /**
     * Sums the elevation of all parent views and hands it to the drawable when its elevation
     * overlay is enabled.
     */
    public static void propagateElevation(View view, ElevatedDrawable drawable) {
        // Without an enabled overlay, the stored parentElevation keeps its old value and no update
        // runs.
        if (drawable.state.overlay == null || !drawable.state.overlay.enabled) {
            return;
        }
        float elevation = 0.0F;
        // Walks up the ancestors while each one is a View; a null or non-View parent ends the
        // loop. Example: parents at elevation 2 and 4 give 6, and a view with no View parent gives
        // 0.
        for (ViewParent viewParent = view.getParent();
             viewParent instanceof View;
             viewParent = viewParent.getParent()) {
            View parentView = (View) viewParent;
            // Reading the map makes sure the view helper class is initialized.
            WeakHashMap viewMap = WindowInsetsHelper.viewMap;
            elevation += ViewElevation.getElevation(parentView);
        }
        ElevatedDrawableState state = drawable.state;
        // updateElevation runs only when the total has changed, so repeated calls on an unchanged
        // hierarchy trigger no update.
        if (state.parentElevation != elevation) {
            state.parentElevation = elevation;
            drawable.updateElevation();
        }
    }

    /**
     * Rejects a null value with a fixed message; a non-null value passes with no effect.
     */
    public static void requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Ensures that the given injector is not null.
     *
     * @param membersInjector the reference to check
     * @param cls the class whose canonical name replaces the placeholder
     * @param str a template for the exception message should the check fail. The message is
     *     formed by replacing the single %s placeholder in the template with the canonical name
     *     of the class.
     * @throws NullPointerException if {@code membersInjector} is null
     * @throws IllegalArgumentException if the template does not hold exactly one placeholder
     */
    public static void checkNotNull(MembersInjector membersInjector, Class cls, String str) {
        // The template is checked only when the injector is null, so a malformed template is not
        // noticed while the injector is present.
        if (membersInjector == null) {
            if (!str.contains("%s")) {
                throw new IllegalArgumentException(
                        "errorMessageTemplate has no format specifiers");
            }
            // i is where the next search starts and i2 counts the matches; each match moves i past
            // the two characters of %s. Example: "%s is missing" counts 1, and "%s %s" counts 2
            // and is rejected below. A count of zero was already rejected above, so this check
            // only catches counts above one.
            int i = 0;
            int i2 = 0;
            while (true) {
                i = str.indexOf("%s", i);
                if (i == -1) {
                    break;
                }
                i2++;
                i += 2;
            }
            if (i2 != 1) {
                throw new IllegalArgumentException(
                        "errorMessageTemplate has more than one format specifier");
            }
            // With exactly one placeholder, replace substitutes that one occurrence with the
            // canonical class name.
            throw new NullPointerException(str.replace("%s", cls.getCanonicalName()));
        }
    }

    public static TypedFactory createDefault() {
        return new TypedFactory(0);
    }

    public static boolean equalsSafe(Object o, Object m) {
        // The same reference, including both null, counts as equal. A null o with a non-null m is
        // unequal; otherwise o.equals decides.
        return o == m || o != null && o.equals(m);
    }

    public static final Class toBoxedClass(ClassReference classReference) {
        // The reference must be a JavaClassHolder or the cast fails. Names are matched for the
        // eight primitives and void, so int becomes Integer. A non-primitive class such as String
        // is returned unchanged.
        PreconditionsUtil.checkNotNullParam(classReference, "<this>");
        Class clazz = ((JavaClassHolder) classReference).getJavaClass();
        if (clazz.isPrimitive()) {
            String pa = clazz.getName();
            switch (pa) {
                case "byte":
                    return Byte.class;
                case "short":
                    return Short.class;
                case "int":
                    return Integer.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "double":
                    return Double.class;
                case "float":
                    return Float.class;
                default:
                    break;
            }
        }
        return clazz;
    }

    public static void setBackgroundElevation(View view, float f) {
        Drawable drawable = view.getBackground();
        // Any other background, including none, is left as it is and the value is ignored.
        if (drawable instanceof ElevatedDrawable) {
            ((ElevatedDrawable) drawable).setElevation(f);
        }
    }

    public static void refreshElevation(View view) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof ElevatedDrawable) {
            propagateElevation(view, (ElevatedDrawable) drawable);
        }
    }

    public static boolean removeAll(Set iter, Collection clazz) {
        Objects.requireNonNull(clazz);
        boolean modified = false;
        // The strategy depends on the inputs. When clazz is a Set larger than iter, each element
        // of iter is looked up in clazz and removed through the iterator. Otherwise each element
        // of clazz is removed from iter. Example: iter of 3 with a Set of 10 gives 3 lookups,
        // while a List of 10 gives 10 remove calls.
        if (clazz instanceof Set && clazz.size() > iter.size()) {
            for (Iterator<?> iterator = iter.iterator(); iterator.hasNext(); ) {
                if (clazz.contains(iterator.next())) {
                    iterator.remove();
                    modified = true;
                }
            }
            return modified;
        }
        for (Object element : clazz) {
            // The |= keeps the result true once any removal succeeds. A duplicate in clazz finds
            // nothing on its later remove and changes nothing.
            modified |= iter.remove(element);
        }
        return modified;
    }
}
