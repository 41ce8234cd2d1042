package app.models;

import model.DeviceLogin;

/**
 * One account offered on the device sign-in screen: user name, password and server URL. It is the
 * device login the sign-in hands on (code = user name, label = password).
 */
public class UserItem extends DeviceLogin {
    public final String userName;
    public final String password;

    public UserItem(String userName, String password, String url, String type) {
        super(userName, password, url, type);
        this.userName = userName;
        this.password = password;
    }
}
