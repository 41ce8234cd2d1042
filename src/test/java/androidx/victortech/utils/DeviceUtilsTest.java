/*
 * Checks that isTvBox is false on a plain device and true when either the leanback feature is
 * present or the UI mode type is television.
 */
package androidx.victortech.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilsTest {
    @Test
    public void aTvBoxIsTelevisionModeOrLeanback() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DeviceUtils.isTvBox(context));

        // The leanback feature alone is enough to count as a TV box.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        assertTrue(DeviceUtils.isTvBox(context));

        // Leanback is switched off again so that the television mode type is shown to count on its
        // own.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, false);
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertTrue(DeviceUtils.isTvBox(context));
    }
}
