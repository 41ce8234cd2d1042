package app.interfaces;

/** An episode of the season shown was picked. */
public interface EpisodeCallback {
    void onEpisodeSelected(int episodeIndex);
}
