// Stands in for com.google.gson.Gson under its shortened name and member names (d, e, f, i).
package ud;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class n_2 extends json.JsonSerializer {
    /** fromJson(json, classOfT), arguments swapped. */
    public <T> T d(Class<T> classOfT, String json) {
        return fromJson(classOfT, json);
    }

    public <T> T e(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }

    public <T> T f(JsonElement json, Class<T> classOfT) {
        return fromJson(json, classOfT);
    }

    public String i(Object src) {
        return toJson(src);
    }
}
