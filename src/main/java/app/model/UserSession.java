package app.model;

/**
 * The server_info object of a player_api.php login, under the API's own field names.
 */
public class UserSession {
    public String url;
    public String port;
    public String https_port;
    public String server_protocol;
    public String rtmp_port;
    public String timezone;
    public long timestamp_now;
    public String time_now;
}
