package listener;

/** Takes the result of a finished job. */
public interface ResultListener {
    void onResult(Object result);
}
