package selnetor.binge4k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/** The ids the code writes as numbers resolve to the resources they name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // resources alone: no need of the app's start
public class ResourceIdsTest {
    @Test
    public void numericIdsInTheCodeKeepTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // LauncherActivity plays "android.resource://<package>/2131820547"
        assertEquals("raw/splash", res.getResourceTypeName(2131820547) + "/" + res.getResourceEntryName(2131820547));
        try (InputStream clip = res.openRawResource(2131820547)) {
            assertTrue(clip.available() > 0);
        }
        // the Vibe home finds its pages by the tag "android:switcher:2131362016:N"
        assertEquals("id/view_pager", res.getResourceTypeName(2131362016) + "/" + res.getResourceEntryName(2131362016));
    }
}
