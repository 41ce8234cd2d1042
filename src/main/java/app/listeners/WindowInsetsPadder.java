/*
 * Pads a view by the current system-bar insets so its content sits inside the status, navigation
 * and caption bars, with one listener per screen chosen by mode. Every branch of
 * onApplyWindowInsets reads an activity's static field, applies the same padding and returns the
 * insets unchanged; the branches differ only in that field. The mode also drives
 * createExtractorConstructor, which looks up decoder classes by name through reflection. Mode 22
 * yields the FLAC extractor constructor when its library reports available, and any other mode
 * yields the MIDI one.
 */
package app.listeners;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.CookieManager;

import androidx.media3.extractor.Extractor;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import selnetor.binge4k.activity.PlaylistActivity;
import selnetor.binge4k.activity.ProfileActivity;
import selnetor.binge4k.activity.RadioActivity;
import selnetor.binge4k.activity.SearchActivity;
import selnetor.binge4k.activity.SelectPlayerActivity;
import selnetor.binge4k.activity.SeriesActivity;
import selnetor.binge4k.activity.SettingActivity;
import selnetor.binge4k.activity.SettingAutomationActivity;
import selnetor.binge4k.activity.SettingClearDataActivity;
import selnetor.binge4k.activity.SettingFormatActivity;
import selnetor.binge4k.activity.SettingGeneralActivity;
import selnetor.binge4k.activity.SettingMultiScreenActivity;
import selnetor.binge4k.activity.SettingPlayerActivity;
import selnetor.binge4k.activity.SettingTimeFormatActivity;
import selnetor.binge4k.activity.SettingUIActivity;
import selnetor.binge4k.activity.SignInActivity;
import selnetor.binge4k.activity.SignInCodeActivity;
import selnetor.binge4k.activity.SignInDeviceActivity;
import selnetor.binge4k.activity.SingleStreamActivity;
import selnetor.binge4k.activity.TrialAccountActivity;
import selnetor.binge4k.activity.UsersListActivity;
import selnetor.binge4k.activity.WebActivity;
import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.activity.ui.ChristmasActivity;
import selnetor.binge4k.activity.ui.GlossyActivity;
import selnetor.binge4k.activity.ui.HalloweenActivity;
import selnetor.binge4k.activity.ui.MovieUiActivity;
import selnetor.binge4k.activity.ui.OneUIActivity;

public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {
    /**
     * Read by both methods, so mode 22 pads like the default branch and also selects the FLAC
     * extractor.
     */
    public final int mode;

    /**
     * Loads an extractor constructor by class name, so the code compiles even when the decoder
     * classes are not packaged. A missing class throws ClassNotFoundException to the caller. A
     * class that does not extend Extractor makes asSubclass throw ClassCastException.
     */
    public Constructor createExtractorConstructor()
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
           InvocationTargetException {

        // Mode 22 returns this null when the FLAC library reports it is unavailable, so callers
        // must handle a null constructor as well as the declared exceptions.
        Constructor constructor = null;

        switch (this.mode) {
            default:
                // Every mode except 22 lands here, including the padding modes. The MIDI extractor
                // constructor takes no arguments.
                Class<?> midiExtractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
                return midiExtractorClass.asSubclass(Extractor.class).getConstructor();
            case 22:
                // isAvailable is invoked with a null receiver, as a static method. An exception
                // inside it reaches the caller wrapped in InvocationTargetException.
                Object available = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null);
                // Boolean.TRUE.equals counts a null or non-Boolean result as unavailable instead
                // of throwing.
                if (Boolean.TRUE.equals(available)) {
                    // Unlike the MIDI constructor, this one takes a single int parameter, so
                    // whoever instantiates it must pass one.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                } else {
                    return constructor;
                }
        }
    }


    /**
     * No view or activity is stored. Each callback pads only the view it is handed, so the mode is
     * the only state.
     */
    public WindowInsetsPadder(int i) {
        this.mode = i;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.mode) {
            case 0: {
                int code = PlaylistActivity.DEFAULT_CODE;
                // 7 is WindowInsetsCompat.Type.systemBars(), the union of status bars (1),
                // navigation bars (2) and caption bar (4).
                Insets systemBars = insets.getInsets(7);
                // setPadding replaces the view's layout padding rather than adding to it. For a
                // portrait phone with a 24 px status bar and a 48 px navigation bar, the padding
                // is (0, 24, 0, 48).
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // The insets go back unconsumed, so child views and their own listeners still see
                // the full values.
                return insets;
            }
            case 1: {
                int code = ProfileActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                // In landscape, a 24 px status bar on top and a 48 px navigation bar on the right
                // give padding (0, 24, 48, 0).
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 2: {
                CookieManager cookieManager = RadioActivity.COOKIE_MANAGER;
                Insets systemBars = insets.getInsets(7);
                // This runs again on every inset dispatch, so rotation or bars appearing re-pads
                // the view with the new sizes.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 3: {
                int code = SearchActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                // When the bars are hidden, as in immersive mode, the systemBars insets are zero
                // and the padding becomes (0, 0, 0, 0).
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 4: {
                int code = SelectPlayerActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 5: {
                int code = SeriesActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                // With gesture navigation the bottom inset covers only the handle area. At 16 px
                // under a 24 px status bar, the padding is (0, 24, 0, 16).
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 6: {
                int code = SettingActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                // A notch that lies outside the status bar is not padded, because display cutouts
                // are not part of type 7.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 7: {
                int value = SettingAutomationActivity.DEFAULT_VALUE;
                Insets systemBars = insets.getInsets(7);
                // Showing the on-screen keyboard leaves this padding unchanged, since IME insets
                // are not requested here.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 8: {
                int value = SettingClearDataActivity.DEFAULT_VALUE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 9: {
                int value = SettingFormatActivity.DEFAULT_VALUE;
                Insets systemBars = insets.getInsets(7);
                // Inset values are already in pixels, which is what setPadding takes, so no
                // density conversion happens.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 10: {
                int value = SettingGeneralActivity.DEFAULT_VALUE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 11: {
                int value = SettingMultiScreenActivity.DEFAULT_VALUE;
                Insets systemBars = insets.getInsets(7);
                // The left inset is nonzero only when a bar sits on the left edge. For example, a
                // 48 px navigation bar there gives (48, 24, 0, 0).
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 12: {
                int value = SettingPlayerActivity.DEFAULT_VALUE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 13: {
                int value = SettingTimeFormatActivity.DEFAULT_VALUE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 14: {
                int flag = SettingUIActivity.DEFAULT_FLAG;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 15: {
                int flag = SignInActivity.DEFAULT_FLAG;
                Insets systemBars = insets.getInsets(7);
                // Padding goes on the view the listener is attached to, so its children are laid
                // out inside the padded area.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 16: {
                int flag = SignInCodeActivity.DEFAULT_FLAG;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 17: {
                int flag = SignInDeviceActivity.DEFAULT_FLAG;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 18: {
                int index = SingleStreamActivity.DEFAULT_INDEX;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 19: {
                int defaultMode = TrialAccountActivity.DEFAULT_MODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 20: {
                int index = UsersListActivity.DEFAULT_INDEX;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 21: {
                int index = WebActivity.DEFAULT_INDEX;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            // No case covers 22 or 23. Those modes reach the default branch below, as does any
            // mode above 28 or below 0.
            case 24: {
                int code = BlackPantherActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 25: {
                int code = ChristmasActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 26: {
                int code = GlossyActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 27: {
                int code = HalloweenActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 28: {
                int code = MovieUiActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            default: {
                // The default branch reads OneUIActivity's field but pads exactly as every
                // numbered case does.
                int code = OneUIActivity.DEFAULT_CODE;
                Insets systemBars = insets.getInsets(7);
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        }
    }
}
