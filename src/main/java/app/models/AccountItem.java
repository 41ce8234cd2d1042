package app.models;

/**
 * One account the panel lists for a device (get_device_user, get_activation_code): user type,
 * user name, password and server URL. The device list shows it as a UserItem.
 */
public class AccountItem extends UserItem {
    public final String userType;

    public AccountItem(String userType, String userName, String password, String url) {
        super(userName, password, url, userType);
        this.userType = userType;
    }
}
