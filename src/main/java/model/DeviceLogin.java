package model;

/**
 * The account a device id or activation code signs in with: the code, the panel's label, the
 * server URL and the login type ("xui" or a stream type).
 */
public class DeviceLogin {
    public final String code;
    public final String label;
    public final String url;
    public final String type;

    public DeviceLogin(String code, String label, String url, String type) {
        this.code = code;
        this.label = label;
        this.url = url;
        this.type = type;
    }
}
