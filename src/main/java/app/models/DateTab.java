package app.models;

/**
 * One tab of a date or season strip: the text shown and the value sent with requests (an EPG day
 * as yyyy-MM-dd, or a season number).
 */
public class DateTab {
    public final String name;
    public final String seasonId;

    public DateTab(String name, String seasonId) {
        this.name = name;
        this.seasonId = seasonId;
    }
}
