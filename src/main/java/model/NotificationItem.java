package model;

import java.io.Serializable;

/**
 * One notification from the panel: title, text and date.
 */
public class NotificationItem implements Serializable {
    public final String title;
    public final String subtitle;
    public final String date;

    public NotificationItem(String title, String subtitle, String date) {
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
    }
}
