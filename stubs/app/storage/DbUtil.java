// Stands in for play-services' Preconditions.checkNotNull as reached through DbUtil.
package app.storage;

public final class DbUtil {
    private DbUtil() {
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
