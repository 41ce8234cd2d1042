package mj;

/** A request ended with two values from its answer. */
public interface RequestListener {
    void onRequestResult(String first, String second);
}
