// Stands in for Google Play services' map renderer (the remote map behind SupportMapFragment and MapsInitializer), which Robolectric lacks: install() hands the maps library a creator (zzbz's cached ICreator) whose fragment delegate gives a plain view and a map delegate that keeps the camera, the markers, the polylines, the settings and the listeners the app sets; uninstall() puts the library back as it was. dragTo(target) is the user's pan gesture, tap(marker) the user's tap on a marker; markers()/polylines() are what the newest map shows.
package maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapRendererStandIn {
    /**
     * Both bounds are fixed here for every map, while the real map's maximum depends on the map
     * type and camera position and its minimum can vary with device and map size.
     */
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final Object NONE = new Object();
    private static final List<Renderer> MAPS = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MapRendererStandIn() {
    }

    public static void install() {
        put(zzbz.class, "zzcl", proxy(zze.class, new Creator()));
    }

    public static void uninstall() {
        put(zzbz.class, "zzcl", null);
        put(MapsInitializer.class, "zzbm", false);
        put(CameraUpdateFactory.class, "zzf", null);
        put(BitmapDescriptorFactory.class, "zzcm", null);
        MAPS.clear();
    }

    /** The user's pan gesture on the newest map: move started (1, gesture), the new target, idle. */
    public static void dragTo(LatLng target) {
        Renderer map = MAPS.get(MAPS.size() - 1);
        map.move((from, m) -> new CameraPosition(target, from.zoom, from.tilt, from.bearing), 1, false);
    }

    /** The user's tap on a marker of the newest map: the map's marker listener gets it; true when it handled the tap. */
    public static boolean tap(Marker marker) {
        Object listener = MAPS.get(MAPS.size() - 1).props.get("OnMarkerClickListener");
        // Without a listener, or when it returns false, nothing else happens here; the real map
        // then centres the camera on the marker and opens its info window.
        if (listener == null) return false;
        try {
            Field delegate = Marker.class.getDeclaredField("zzdm");
            delegate.setAccessible(true);
            return ((zzar) listener).zza((zzt) delegate.get(marker));
        } catch (ReflectiveOperationException | android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The markers now on the newest map. */
    public static List<Marker> markers() {
        List<Marker> markers = new ArrayList<>();
        for (Object marker : MAPS.get(MAPS.size() - 1).markers) markers.add(new Marker((zzt) marker));
        return markers;
    }

    /** The polylines now on the newest map. */
    public static List<Polyline> polylines() {
        List<Polyline> lines = new ArrayList<>();
        for (Object line : MAPS.get(MAPS.size() - 1).polylines) lines.add(new Polyline((zzz) line));
        return lines;
    }

    private static void put(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(MapRendererStandIn.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** A camera update as the factory wraps it: the new position from the old one and the map. */
    private interface Move {
        CameraPosition apply(CameraPosition from, Renderer map);
    }

    /** Any remote part: setters keep their value for the getters; the rest answers as an idle part. */
    private static class Part implements InvocationHandler {
        final Map<String, Object> props = new HashMap<>();

        Object answer(Object self, String name, Object[] a) {
            return NONE;
        }

        @Override
        public Object invoke(Object self, Method m, Object[] args) throws Throwable {
            Object[] a = args == null ? new Object[0] : args;
            String name = m.getName();
            Class<?> type = m.getReturnType();
            if (m.getDeclaringClass() == Object.class) {
                if (name.equals("equals")) return self == a[0];
                if (name.equals("hashCode")) return System.identityHashCode(self);
                return m.getDeclaringClass().getSimpleName() + "@" + System.identityHashCode(self);
            }
            Object own = answer(self, name, a);
            if (own != NONE) return own;
            // Unhandled setters only store their argument for the matching getter; those returning
            // boolean, such as setMapStyle, always report true, while the real map applies the
            // value and can report false.
            if (name.startsWith("set") && a.length == 1) {
                props.put(name.substring(3), a[0]);
                return type == boolean.class ? Boolean.TRUE : null;
            }
            String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : null;
            if (key != null && a.length == 0 && props.containsKey(key)) return props.get(key);
            if (a.length == 1 && m.getParameterTypes()[0] == m.getDeclaringClass() && type == boolean.class) return self == a[0];
            if (a.length == 0 && type == int.class && name.startsWith("zz")) return System.identityHashCode(self);
            if (type == IObjectWrapper.class) return ObjectWrapper.wrap(null);
            if (type.isInterface()) {
                Object part = proxy(type, new Part());
                if (key != null && a.length == 0) props.put(key, part);
                return part;
            }
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            if (type == long.class) return 0L;
            if (type == double.class) return 0d;
            return null;
        }
    }

    /** A marker or polyline: starts with its options' values; zze/zzk are setTag/getTag. */
    private static final class Overlay extends Part {
        private final List<Object> owner;

        Overlay(Object options, List<Object> owner) {
            this.owner = owner;
            for (Method getter : options.getClass().getMethods()) {
                String name = getter.getName();
                if (getter.getParameterTypes().length != 0 || getter.getDeclaringClass() == Object.class) continue;
                String key = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : null;
                if (key == null) continue;
                try {
                    props.put(key, getter.invoke(options));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        @Override
        Object answer(Object self, String name, Object[] a) {
            if (name.equals("remove")) {
                owner.remove(self);
                return null;
            }
            // Markers and polylines alike get m plus an identity hash as id, so ids are neither
            // counted nor told apart by kind as the real map's are.
            if (name.equals("getId")) return "m" + System.identityHashCode(self);
            if (name.equals("zze")) {
                props.put("Tag", ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                return null;
            }
            if (name.equals("zzk")) return ObjectWrapper.wrap(props.get("Tag"));
            return NONE;
        }
    }

    /** The library's creator: the camera update factory, the bitmap factory and the fragment delegates. */
    private static final class Creator extends Part {
        @Override
        Object answer(Object self, String name, Object[] a) {
            if (name.equals("zze")) return proxy(ICameraUpdateFactoryDelegate.class, new CameraUpdates());
            if (name.equals("zzc")) return proxy(com.google.android.gms.maps.internal.IMapFragmentDelegate.class,
                    new FragmentDelegate((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0])));
            return NONE;
        }
    }

    private static final class CameraUpdates extends Part {
        @Override
        Object answer(Object self, String name, Object[] a) {
            Move move;
            switch (name) {
                case "zoomTo": move = (from, m) -> new CameraPosition(from.target, clamp((Float) a[0]), from.tilt, from.bearing); break;
                case "newCameraPosition": move = (from, m) -> (CameraPosition) a[0]; break;
                case "newLatLng": move = (from, m) -> new CameraPosition((LatLng) a[0], from.zoom, from.tilt, from.bearing); break;
                case "newLatLngZoom": move = (from, m) -> new CameraPosition((LatLng) a[0], clamp((Float) a[1]), from.tilt, from.bearing); break;
                case "newLatLngBounds": move = (from, m) -> fit((LatLngBounds) a[0], m.width(), m.height(), (Integer) a[1], m.density()); break;
                case "newLatLngBoundsWithSize":
                    move = (from, m) -> fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3], m.density());
                    break;
                // Updates not listed here, such as zoomIn, zoomOut, scrollBy and zoomBy, fall
                // through to Part and come back as a wrapper of null, so moving the camera with
                // one throws NullPointerException in move, unlike the real map.
                default: return NONE;
            }
            return ObjectWrapper.wrap(move);
        }

        /** The bounds' centre at the greatest zoom where they fit the size less the padding (256 dp of world at zoom 0). */
        private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
            float w = (width - 2 * padding) / density;
            float h = (height - 2 * padding) / density;
            if (w <= 0 || h <= 0) throw new IllegalStateException("View size is too small after padding is applied.");
            double lngShare = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360 / 360;
            double latShare = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoom = Math.min(Math.log(w / 256 / Math.max(lngShare, 1e-9)), Math.log(h / 256 / Math.max(latShare, 1e-9))) / Math.log(2);
            return new CameraPosition(bounds.getCenter(), clamp((float) zoom), 0, 0);
        }
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** SupportMapFragment's remote delegate: a plain view with the map's controls layer (its my-location button first), and one map. */
    private static final class FragmentDelegate extends Part {
        private final Renderer map;
        private Object mapProxy;

        FragmentDelegate(Context context) {
            map = new Renderer(context);
        }

        private Object map() {
            if (mapProxy == null) {
                mapProxy = proxy(IGoogleMapDelegate.class, map);
                MAPS.add(map);
            }
            return mapProxy;
        }

        @Override
        Object answer(Object self, String name, Object[] a) {
            switch (name) {
                case "onCreateView":
                    Context context = ((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext();
                    map.view = new FrameLayout(context);
                    RelativeLayout controls = new RelativeLayout(context);
                    ImageView myLocation = new ImageView(context);
                    myLocation.setTag("GoogleMapMyLocationButton");
                    controls.addView(myLocation, new RelativeLayout.LayoutParams(48, 48));
                    // The map's other controls beside it (the app moves the fifth of that layer).
                    for (int i = 0; i < 4; i++) controls.addView(new View(context), new RelativeLayout.LayoutParams(48, 48));
                    map.view.addView(controls);
                    return ObjectWrapper.wrap(map.view);
                case "getMap": return map();
                case "isReady": return true;
                case "getMapAsync":
                    Object ready = map();
                    MAIN.post(() -> call(() -> ((zzap) a[0]).zza((IGoogleMapDelegate) ready)));
                    return null;
                default: return NONE;
            }
        }
    }

    private interface RemoteCall {
        void run() throws Exception;
    }

    private static void call(RemoteCall call) {
        try {
            call.run();
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    /** The map: its camera, its markers and polylines, and the listeners set on it. */
    private static final class Renderer extends Part {
        final List<Object> markers = new ArrayList<>();
        final List<Object> polylines = new ArrayList<>();
        private final DisplayMetrics metrics;
        FrameLayout view;
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);

        Renderer(Context context) {
            metrics = context.getResources().getDisplayMetrics();
        }

        int width() {
            return view != null && view.getWidth() > 0 ? view.getWidth() : 0;
        }

        int height() {
            return view != null && view.getHeight() > 0 ? view.getHeight() : 0;
        }

        float density() {
            return metrics.density;
        }

        /** Applies the update, then tells the listeners as the real map does: move started (reason), idle. */
        void move(Move update, int reason, boolean posted) {
            // The camera jumps at once even for animateCamera, and no OnCameraMoveListener or
            // OnCameraMoveCanceledListener is ever called, while the real map animates and reports
            // each step through onCameraMove.
            camera = update.apply(camera, this);
            Runnable tell = () -> call(() -> {
                Object started = props.get("OnCameraMoveStartedListener");
                if (started != null) ((com.google.android.gms.maps.internal.zzt) started).onCameraMoveStarted(reason);
                Object idle = props.get("OnCameraIdleListener");
                if (idle != null) ((zzn) idle).onCameraIdle();
            });
            if (posted) MAIN.post(tell);
            else tell.run();
        }

        @Override
        Object answer(Object self, String name, Object[] a) {
            switch (name) {
                case "getCameraPosition": return camera;
                case "getMinZoomLevel": return MIN_ZOOM;
                case "getMaxZoomLevel": return MAX_ZOOM;
                case "moveCamera":
                case "animateCamera":
                    move((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0]), 3, true);
                    return null;
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((Move) ObjectWrapper.unwrap((IObjectWrapper) a[0]), 3, true);
                    zzc done = (zzc) a[a.length - 1];
                    if (done != null) MAIN.post(() -> call(done::onFinish));
                    return null;
                case "addMarker": return added(zzt.class, a[0], markers);
                case "addPolyline": return added(zzz.class, a[0], polylines);
                case "clear":
                    markers.clear();
                    polylines.clear();
                    return null;
                case "getProjection": return proxy(IProjectionDelegate.class, new Part() {
                    @Override
                    Object answer(Object projection, String call, Object[] b) {
                        // Only the visible region is answered; fromScreenLocation,
                        // toScreenLocation and the rest fall through to Part and give null, where
                        // the real projection converts between screen points and positions.
                        return call.equals("getVisibleRegion") ? visibleRegion() : NONE;
                    }
                });
                default: return NONE;
            }
        }

        private Object added(Class<?> type, Object options, List<Object> owner) {
            Object overlay = proxy(type, new Overlay(options, owner));
            owner.add(overlay);
            return overlay;
        }

        /** What the view shows around the camera's target at its zoom (the display's size before layout). */
        private VisibleRegion visibleRegion() {
            // The region is an axis-aligned box that ignores the camera's tilt and bearing,
            // whereas the real map's visible region becomes a general quadrilateral when tilted or
            // rotated.
            int w = width() > 0 ? width() : metrics.widthPixels;
            int h = height() > 0 ? height() : metrics.heightPixels;
            double world = 256 * Math.pow(2, camera.zoom) * density();
            double halfLng = w / world * 180;
            double y = mercator(camera.target.latitude);
            double halfY = h / world * Math.PI;
            LatLng sw = new LatLng(latitude(y - halfY), camera.target.longitude - halfLng);
            LatLng ne = new LatLng(latitude(y + halfY), camera.target.longitude + halfLng);
            return new VisibleRegion(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude),
                    new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
        }

        private static double latitude(double mercatorY) {
            return Math.toDegrees(2 * Math.atan(Math.exp(mercatorY)) - Math.PI / 2);
        }
    }
}
