/*
 * Opens a movie's details page through the movie grid and checks what it shows and does: the
 * favourite toggle, the plot, director, cast and duration text, the cast list, the report dialog
 * and, with ads on, the banner and the click counter. openFirstMovie and openFirstMovieAfterLaunch
 * are the shared entry points, which other test classes also call. The second runs the launcher
 * first so the stored config is in place before the details load.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.InterstitialAdLoader;
import com.google.android.gms.ads.AdView;
import config.AppConfig;
import selnetor.binge4k.R;

/**
 * Movie details, opened from a grid card: get_vod_info's text and TMDB's cast are shown, the favourite is
 * stored, play hands the movie to the player. With the panel's ads on (admob, test unit ids) the SDK finds no
 * ad: the grid click's interstitial fails to load and the details still open, the banners stay empty.
 */
public class DetailsMovieActivityTest extends AppTest {
    /**
     * Opens category 3 of the movie screen, clicks its first card and builds DetailsMovieActivity
     * from the started intent. The nextScreen call after setup takes the intent started while the
     * page is set up, so a caller's later nextScreen returns the screen its own click opens.
     */
    static DetailsMovieActivity openFirstMovie() throws Exception {
        MovieActivity movies = MovieActivityTest.openCategory(3);
        MovieActivityTest.clickRow(movies.recyclerView, 0, R.id.fd_movie_card);
        Intent details = nextScreen(3000);
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        DetailsMovieActivity page = Robolectric.buildActivity(DetailsMovieActivity.class, details).setup().get();
        nextScreen(3000);
        return page;
    }

    /** As openFirstMovie, after the launcher has stored the panel's config (its TMDB key). */
    static DetailsMovieActivity openFirstMovieAfterLaunch() throws Exception {
        // The launcher's setup stores the panel config; nextScreen takes the screen it moves on to
        // so that intent is not mistaken for the details page.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextScreen();
        return openFirstMovie();
    }

    @Test
    public void theFavouriteIsStoredForTheMovie() throws Exception {
        DetailsMovieActivity page = openFirstMovie();
        assertEquals("201", page.streamId);
        page.favView.performClick();
        // The heart stores the movie's stream id under the fav_movie key of the resume store.
        assertTrue(page.resumeStore.contains("fav_movie", "201"));
    }

    @Test
    public void theDetailsShowTheServersInfoAndTheTmdbCast() throws Exception {
        DetailsMovieActivity page = openFirstMovieAfterLaunch();
        assertEquals("A driver crosses the desert to bring a letter home.", page.plotView.getText().toString());
        assertEquals("Lee Park", page.directedView.getText().toString());
        assertEquals("Ana Ruiz, Tom Hale", page.castView.getText().toString());
        // The duration is shown as hours, minutes and seconds, here an hour and a half.
        assertEquals("01:30:00", page.durationView.getText().toString());
        RecyclerView cast = page.findViewById(R.id.rv_cast);
        // The cast adapter is set after setup, so the test waits for it before counting the two
        // cast members.
        LiveTvActivityTest.idleUntil(() -> cast.getAdapter() != null);
        assertEquals(2, cast.getAdapter().getItemCount());
    }

    @Test
    public void aReportIsPostedToThePanel() throws Exception {
        DetailsMovieActivity page = openFirstMovieAfterLaunch();
        page.findViewById(R.id.iv_feedback).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The report dialog's title joins the section name and the movie name.
        assertEquals("Movies - The Long Road", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText("No sound after ten minutes");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveTvActivityTest.idleUntil(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAdsOnAndNoFillTheMovieStillOpensWithItsBanners() throws Exception {
        // clickCount is static and keeps counting across tests, so the check is taken relative to
        // its value before the grid click.
        int clicks = AppConfig.clickCount;
        DetailsMovieActivity page = openFirstMovieAfterLaunch();
        assertEquals("admob", AppConfig.adNetwork);
        assertEquals(clicks + 1, AppConfig.clickCount);
        // No interstitial was loaded, yet openFirstMovie still reached the details page.
        assertEquals(null, InterstitialAdLoader.interstitialAd);
        LinearLayout banner = page.findViewById(R.id.ll_adView);
        // The banner container holds one AdView even though no ad filled it.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
