package callback;

import app.model.UserSession;
import app.model.UserProfile;

/**
 * A login with a device account started, then ended: status ("1" success), user_info, server_info
 * and the allowed output formats.
 */
public interface LoginCallback {
    void onStart();

    void onLoginResult(String status, UserProfile userInfo, UserSession serverInfo, String formats);
}
