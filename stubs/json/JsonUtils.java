// Stands in for a new com.google.gson.Gson().toJson(src) call.
package json;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Object src) {
        return new com.google.gson.Gson().toJson(src);
    }
}
