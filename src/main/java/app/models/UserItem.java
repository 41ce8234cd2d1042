package app.models;

/**
 * One account offered on the device sign-in screen: user name, password and server URL.
 */
public class UserItem {
    public final String userName;
    public final String password;
    public final String url;

    public UserItem(String userName, String password, String url) {
        this.userName = userName;
        this.password = password;
        this.url = url;
    }
}
