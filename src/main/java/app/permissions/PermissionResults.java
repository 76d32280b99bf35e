package app.permissions;

import java.util.Map;

/**
 * Reads a location permission's grant out of a permission request's result map (Map.getOrDefault,
 * which the callers reach only from API 24).
 */
public final class PermissionResults {
    private PermissionResults() {
    }

    public static Object fineLocationOrDefault(Map map, Object defaultValue) {
        return map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue);
    }

    public static Object coarseLocationOrDefault(Map map, Object defaultValue) {
        return map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue);
    }
}
