package app.interfaces;

import org.json.JSONObject;

/** The panel answered the update check with the update's details. */
public interface UpdateInfoListener {
    void onUpdateInfo(JSONObject info);
}
