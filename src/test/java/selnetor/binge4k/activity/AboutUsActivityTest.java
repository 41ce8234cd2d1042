/*
 * Opens the About screen and checks its name and version text views, reading them with
 * ProfileActivityTest's text helper.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** About shows the app's name and version. */
public class AboutUsActivityTest extends AppTest {
    @Test
    public void aboutShowsTheNameAndVersion() throws Exception {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(screen.getString(R.string.app_name), ProfileActivityTest.text(screen, R.id.tv_app_name));
        // The version is compared with a fixed string, so this test must be updated with each
        // release.
        assertEquals("1.3.6", ProfileActivityTest.text(screen, R.id.tv_app_version));
    }
}
