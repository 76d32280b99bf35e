// Stands in for com.google.gson.Gson under the name JsonSerializer and the member names its callers use.
package json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class JsonSerializer {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public String serialize(Object src) {
        return gson.toJson(src);
    }

    /** Gson's fromJson(json, classOfT), arguments swapped. */
    public <T> T fromJson(Class<T> classOfT, String json) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJsonString(Class<T> classOfT, String json) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T deserialize(Class<T> classOfT, String json) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T deserialize(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public <T> T fromJson(JsonElement json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
