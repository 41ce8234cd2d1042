package listeners;

import app.model.UserProfile;
import app.model.UserSession;

/**
 * A login to the IPTV server ended: status ("1" success), the user_info and server_info it
 * returned, and the server's answer. Screens name it onLogin or onLoginResult.
 */
public interface LoginCallback {

    default void onLoginResult(String status, UserProfile userInfo, UserSession serverInfo, String response) {
        onLogin(status, userInfo, serverInfo, response);
    }

    default void onLogin(String status, UserProfile userInfo, UserSession serverInfo, String response) {
    }
}
