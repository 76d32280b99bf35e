// Stands in for the one-method result listener (onResult) that CallbackAdapter also serves; the code names neither its library nor a caller that passes it as one.
package listener;

public interface ResultListener {
    void onResult(Object result);
}
