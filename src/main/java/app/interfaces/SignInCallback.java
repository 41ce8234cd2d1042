package app.interfaces;

import app.model.UserProfile;
import app.model.UserSession;

/** A sign-in started, then ended with a status ("1" success), user_info, server_info and the allowed output formats. */
public interface SignInCallback {
    void onStart();

    void onSignInResult(String status, UserProfile userInfo, UserSession serverInfo, String formats);
}
