package app.models;

/**
 * One account the panel lists for a device (get_device_user, get_activation_code): user type,
 * user name, password and server URL.
 */
public class AccountItem {
    public final String userType;
    public final String userName;
    public final String password;
    public final String url;

    public AccountItem(String userType, String userName, String password, String url) {
        this.userType = userType;
        this.userName = userName;
        this.password = password;
        this.url = url;
    }
}
