package app.network;

import java.util.LinkedHashMap;

/**
 * The form fields of one POST request (player_api.php, the panel), in the order they are sent.
 */
public class ServerConfig {
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
}
