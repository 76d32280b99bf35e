// Stands in for com.google.gson.Gson under the name JsonConverter.
package json;

public class JsonConverter extends JsonSerializer {
}
