package app.model;

/**
 * The user_info object of a player_api.php login, under the API's own field names.
 */
public class UserProfile {
    public String username;
    public String password;
    public String message;
    public int auth;
    public String status;
    public String exp_date;
    public String is_trial;
    public String active_cons;
    public String created_at;
    public String max_connections;
    public String[] allowed_output_formats;
}
