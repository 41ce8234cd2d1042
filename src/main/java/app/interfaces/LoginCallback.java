package app.interfaces;

import java.util.ArrayList;

/** A playlist login ended: status ("1" success), an error message and the parsed items. */
public interface LoginCallback {
    void onLoginResult(String status, String message, ArrayList items);
}
