package app.models;

import java.util.ArrayList;

/**
 * One section of the live screen's EPG list: "logo" or "listings", with the listings' entries.
 */
public class SectionItem {
    public final String type;
    public ArrayList items = new ArrayList();

    public SectionItem(String type) {
        this.type = type;
    }
}
