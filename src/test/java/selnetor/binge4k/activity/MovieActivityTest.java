package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.models.StreamItem;
import selnetor.binge4k.R;

/** Movies: after sign-in and the home's reload, the categories, the grid of a category and a fixed group's. */
public class MovieActivityTest extends AppTest {
    /** Signs in as demo and clicks a home tile until it opens: the first click reloads its data. */
    static Intent reloadAndOpen(int tile) throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        Intent homeIntent = nextScreen();
        Activity home = Robolectric.buildActivity(Class.forName(homeIntent.getComponent().getClassName())
                .asSubclass(Activity.class), homeIntent).setup().get();
        while (nextScreen(1000) != null) { }
        for (int i = 0; i < 40; i++) {
            home.findViewById(tile).performClick();
            Intent next = nextScreen(500);
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Clicks row i of a list as a user taps it. */
    static void clickRow(RecyclerView list, int row, int viewId) {
        list.measure(0, 0);
        list.layout(0, 0, 960, 1000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
    }

    static MovieActivity openCategory(int row) throws Exception {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, reloadAndOpen(R.id.select_movie)).setup().get();
        nextScreen(2000);
        clickRow(movies.categoryRecyclerView, row, R.id.tv_cat_mob);
        nextScreen(2000);
        return movies;
    }

    @Test
    public void aCategoryShowsItsMoviesInTheGrid() throws Exception {
        MovieActivity movies = openCategory(3);
        RecyclerView.ViewHolder action = movies.categoryRecyclerView.findViewHolderForAdapterPosition(3);
        assertEquals("Action", ((TextView) action.itemView.findViewById(R.id.tv_cat_mob)).getText().toString());
        assertEquals(5, movies.categoryRecyclerView.getAdapter().getItemCount());
        assertEquals(2, movies.recyclerView.getAdapter().getItemCount());
        assertEquals("The Long Road", ((StreamItem) movies.items.get(0)).name);
    }

    @Test
    public void theFavouritesListEachMovieOnceNewestFirst() throws Exception {
        MovieActivity movies = openCategory(3);
        for (int row = 0; row < 2; row++) {
            clickRow(movies.recyclerView, row, R.id.fd_movie_card);
            DetailsMovieActivity page = Robolectric.buildActivity(DetailsMovieActivity.class, nextScreen(3000)).setup().get();
            page.favView.performClick();
        }
        clickRow(movies.categoryRecyclerView, 0, R.id.tv_cat_mob);
        nextScreen(2000);
        // the short grid, laid out, asks for a next page, which a fixed group has not
        LiveTvActivityTest.row(movies.recyclerView, 0);
        nextScreen(2000);
        assertEquals(2, movies.recyclerView.getAdapter().getItemCount());
        assertEquals("Night Runner", ((StreamItem) movies.items.get(0)).name);
        assertEquals("The Long Road", ((StreamItem) movies.items.get(1)).name);
    }
}
