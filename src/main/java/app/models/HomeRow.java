package app.models;

/**
 * One row of the movie or series home screen.
 */
public class HomeRow {
}
