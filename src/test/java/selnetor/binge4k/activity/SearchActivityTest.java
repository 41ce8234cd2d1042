package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** Search from the movies page: the typed words find the reloaded movie. */
public class SearchActivityTest extends AppTest {
    @Test
    public void searchFromMoviesFindsTheMovie() throws Exception {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class,
                MovieActivityTest.reloadAndOpen(R.id.select_movie)).setup().get();
        movies.findViewById(R.id.iv_search).performClick();
        Intent open = nextScreen(3000);
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        search.searchInput.setText("Night");
        search.findViewById(R.id.iv_search).performClick();
        nextScreen(3000);
        assertEquals(1, search.resultsList.getAdapter().getItemCount());
    }
}
