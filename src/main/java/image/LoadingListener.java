package image;

/** A poster load for the home screen ended. */
public interface LoadingListener {
    void onSuccess();

    void hideLoading();
}
