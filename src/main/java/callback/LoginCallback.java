package callback;

import model.ServerInfo;
import model.UserInfo;

/** A login with a device account ended: status ("1" success), user_info, server_info and the allowed output formats. */
public interface LoginCallback {
    void onLoginResult(String status, UserInfo userInfo, ServerInfo serverInfo, String formats);
}
