package app.models;

/**
 * One server address to sign in with: its label and URL.
 */
public class DnsItem {
    public final String name;
    public final String url;

    public DnsItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
