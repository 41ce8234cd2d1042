package updates;

import org.json.JSONObject;

/**
 * The update check ended: the update's details, or an error. Screens name the first
 * onUpdateChecked, onUpdateAvailable or onUpdateInfo.
 */
public interface UpdateChecker {

    default void onUpdateChecked(JSONObject info) {
        onUpdateAvailable(info);
    }

    default void onUpdateAvailable(JSONObject info) {
        onUpdateInfo(info);
    }

    default void onUpdateInfo(JSONObject info) {
    }

    void onError(String message);
}
