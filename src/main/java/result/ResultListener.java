package result;

/** The result of a screen or dialog opened for a result. */
public interface ResultListener {
    void onResult(Object result);
}
