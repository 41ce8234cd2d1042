package model;

import java.io.Serializable;

/**
 * One notification from the panel: title, text and date, and the content its page shows.
 */
public class NotificationItem implements Serializable {
    public final String title;
    public final String subtitle;
    public final String date;
    public final String content;

    public NotificationItem(String title, String subtitle, String date, String content) {
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.content = content;
    }
}
