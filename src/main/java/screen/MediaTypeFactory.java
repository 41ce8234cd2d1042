package screen;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The window set-up every screen makes in onCreate: full screen, hidden navigation bar, screen
 * kept on, display cutout use and no keyboard at open. The screens call the same steps under
 * several names.
 */
public final class MediaTypeFactory {

    private MediaTypeFactory() {
    }

    // Full screen: the status bar is hidden.
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void prepareWindow(Activity activity) { setFullScreen(activity); }
    public static void setupWindow(Activity activity) { setFullScreen(activity); }
    public static void configureWindow(Activity activity) { setFullScreen(activity); }
    public static void applyWindowSettings(Activity activity) { setFullScreen(activity); }
    public static void prepareActivity(Activity activity) { setFullScreen(activity); }
    public static void preparePlayer(Activity activity) { setFullScreen(activity); }

    // The navigation and status bars are hidden until the user swipes them in.
    public static void hideNavigation(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void prepareDisplay(Activity activity) { hideNavigation(activity); }
    public static void prepareDecor(Activity activity) { hideNavigation(activity); }
    public static void setupDisplay(Activity activity) { hideNavigation(activity); }
    public static void setupSystemBars(Activity activity) { hideNavigation(activity); }
    public static void configureSystemBars(Activity activity) { hideNavigation(activity); }
    public static void configureDisplay(Activity activity) { hideNavigation(activity); }
    public static void applyDisplaySettings(Activity activity) { hideNavigation(activity); }
    public static void applyDisplayMode(Activity activity) { hideNavigation(activity); }
    public static void setupActivity(Activity activity) { hideNavigation(activity); }

    // The screen does not dim or lock while the activity is shown.
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void prepareScreen(Activity activity) { keepScreenOn(activity); }
    public static void setupScreen(Activity activity) { keepScreenOn(activity); }
    public static void configureScreen(Activity activity) { keepScreenOn(activity); }
    public static void applyScreenSettings(Activity activity) { keepScreenOn(activity); }
    public static void applySystemUi(Activity activity) { keepScreenOn(activity); }
    public static void completeSetup(Activity activity) { keepScreenOn(activity); }

    // Content may run into the display cutout in landscape.
    public static void setupCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    public static void prepareSystemBars(Activity activity) { setupCutout(activity); }
    public static void setupSystemUi(Activity activity) { setupCutout(activity); }

    // Screens with text fields open without the keyboard shown.
    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void prepareInput(Activity activity) { init(activity); }
}
