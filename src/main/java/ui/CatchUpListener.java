package ui;

/**
 * The listener of the catch-up channel list (UrlListAdapter's catch-up kind); a row click reaches
 * the screen through it.
 */
public interface CatchUpListener {
}
