package ui;

/** ETag helpers of the list calls. */
public final class ETagUtils {
    private ETagUtils() {
    }

    /** A reply without an ETag (none sent, or an empty one) leaves the stored tag as it is. */
    public static boolean isEmptyTag(String etag) {
        return etag == null || etag.isEmpty();
    }
}
