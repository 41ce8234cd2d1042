package updates;

import android.content.Context;

import org.json.JSONObject;

import app.channels.AdManager;
import app.util.Constants;
import config.AppConfig;
import tasks.AsyncTask2;

/**
 * A home's update check: reads the panel's update offer (get_config) and, when updates are on and
 * the offered version code is not this build's, hands the checker versionName, apkUrl and changelog
 * for the update dialog. A panel that can't be read is reported through onError; no offer, nothing.
 */
public final class UpdateCheckTask extends AsyncTask2 {
    // This build's version code, the one the launcher's upgrade gate compares with.
    public static final int VERSION_CODE = 1306;

    public final Context context;
    public final UpdateChecker checker;
    public JSONObject update;
    public String error;

    public UpdateCheckTask(Context context, UpdateChecker checker) {
        this.context = context;
        this.checker = checker;
    }

    @Override
    public final Object doInBackground(Object param) {
        try {
            String response = Constants.postRequest(AppConfig.apiUrl,
                    new AdManager(context).buildRequest("get_config", "", "", "", ""));
            JSONObject config = new JSONObject(response).getJSONArray("BINGE4K_APP").getJSONObject(0);
            if (config.optBoolean("update_enabled") && config.optInt("version_code") != VERSION_CODE) {
                update = new JSONObject();
                update.put("versionName", config.optString("version_name"));
                update.put("apkUrl", config.optString("apk_url"));
                update.put("changelog", config.optString("changelog"));
                return "1";
            }
            return "0";
        } catch (Exception e) {
            error = "Update check failed: " + e;
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (update != null) {
            checker.onUpdateChecked(update);
        } else if (error != null) {
            checker.onError(error);
        }
    }
}
