package app.models;

import java.util.ArrayList;

/**
 * One row of the movie or series home screen: its title and the items it shows.
 */
public class HomeRow {
    public final String title;
    public final ArrayList items;

    public HomeRow(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }
}
