package app.callbacks;

/** The interstitial shown before the item at position opened is done (shown, skipped or failed). */
public interface AdDoneListener {
    void onAdDone(int position);
}
