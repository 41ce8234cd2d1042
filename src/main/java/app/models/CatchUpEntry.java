package app.models;

/**
 * One catch-up programme from get_simple_data_table: start and end as text, the Base64 title, the
 * start and stop timestamps and the has_archive flag. The start is also read as startTime.
 */
public class CatchUpEntry {
    public final String start;
    public final String startTime;
    public final String endTime;
    public final String encodedName;
    public final String startTimestamp;
    public final String stopTimestamp;
    public final int hasArchive;

    public CatchUpEntry(String start, String end, String encodedName, String startTimestamp, String stopTimestamp, int hasArchive) {
        this.start = start;
        this.startTime = start;
        this.endTime = end;
        this.encodedName = encodedName;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.hasArchive = hasArchive;
    }
}
