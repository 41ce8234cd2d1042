package app.models;

/**
 * One EPG programme: the title (Base64, as get_short_epg sends it) and its start and end times.
 */
public class EpgEntry {
    public final String title;
    public final String start;
    public final String end;

    public EpgEntry(String title, String start, String end) {
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
