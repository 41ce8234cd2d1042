package callback;

import app.model.UserSession;
import app.model.UserProfile;

/** A login with a device account ended: status ("1" success), user_info, server_info and the allowed output formats. */
public interface LoginCallback {
    void onLoginResult(String status, UserProfile userInfo, UserSession serverInfo, String formats);
}
