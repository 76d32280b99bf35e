// Stands in for com.google.gson.Gson under the name JsonMapper (decode = fromJson).
package json;

import java.lang.reflect.Type;

public class JsonMapper extends JsonSerializer {
    public <T> T decode(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }
}
