package image;

/** A poster load for the home screen ended: Picasso's callback, its failure as hideLoading. */
public interface LoadingListener extends com.squareup.picasso.Callback {
    @Override
    void onSuccess();

    void hideLoading();

    @Override
    default void onError(Exception e) {
        hideLoading();
    }
}
