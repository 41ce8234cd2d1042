/*
 * Opens SearchActivity from the search icon of the movies, live and series pages, types words and
 * checks the number of results. search() holds the shared steps: it clicks the icon and confirms
 * the started screen is SearchActivity. It then builds that screen from the intent, types the
 * words and presses its own search icon. The first test spells these steps out inline for the
 * movies page.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** Search from the movies, live and series pages: the typed words find the reloaded movie, channels, series. */
public class SearchActivityTest extends AppTest {
    @Test
    public void searchFromMoviesFindsTheMovie() throws Exception {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class,
                MovieActivityTest.reloadAndOpen(R.id.select_movie)).setup().get();
        movies.findViewById(R.id.iv_search).performClick();
        Intent open = nextScreen(3000);
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        // "Night" must match exactly one of the reloaded movies.
        search.searchInput.setText("Night");
        search.findViewById(R.id.iv_search).performClick();
        nextScreen(3000);
        assertEquals(1, search.resultsList.getAdapter().getItemCount());
    }

    /** Clicks the page's search icon and searches the opened screen for the words. */
    static SearchActivity search(android.app.Activity from, String words) throws Exception {
        from.findViewById(R.id.iv_search).performClick();
        Intent open = nextScreen(3000);
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        // The id iv_search names both the page icon that opens search and the search screen's own
        // button.
        search.searchInput.setText(words);
        search.findViewById(R.id.iv_search).performClick();
        nextScreen(3000);
        return search;
    }

    @Test
    public void searchFromLiveFindsTheChannels() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        // The live screen is built without an intent once signInAndReloadLive has reloaded the
        // live data.
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        SearchActivity search = search(live, "Sports");
        // "Sports" must match two live channels.
        assertEquals(2, search.resultsList.getAdapter().getItemCount());
    }

    @Test
    public void searchFromSeriesFindsTheSeries() throws Exception {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class,
                MovieActivityTest.reloadAndOpen(R.id.select_serials)).setup().get();
        // As in the series tests, the screen the series page starts is taken before searching.
        nextScreen(2000);
        SearchActivity search = search(series, "Harbor");
        assertEquals(1, search.resultsList.getAdapter().getItemCount());
    }
}
