/*
 * Opens the settings screen's destinations: run() switches on an integer fixed at construction and
 * starts another activity, a system settings page or a dialog from the owning SettingActivity. As
 * a Runnable, it navigates whenever its caller runs it and holds only the action and the activity.
 * Values 0 to 17 have their own branches; any other value, including 18, opens the UI settings
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Random;

import app.callback.CallbackDispatcher;
import config.AppConfig;
import app.dialogs.DialogHelper;
import app.dialogs.FeedbackDialog;
import androidx.core.content.ContextCompat;
import prefs.ActivityDialog;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.AboutUsActivity;
import selnetor.binge4k.activity.ManageCategoriesActivity;
import selnetor.binge4k.activity.NetworkSpeedActivity;
import selnetor.binge4k.activity.NotificationsActivity;
import selnetor.binge4k.activity.ProfileActivity;
import selnetor.binge4k.activity.SettingActivity;
import selnetor.binge4k.activity.SettingAutomationActivity;
import selnetor.binge4k.activity.SettingClearDataActivity;
import selnetor.binge4k.activity.SettingFormatActivity;
import selnetor.binge4k.activity.SettingGeneralActivity;
import selnetor.binge4k.activity.SettingMultiScreenActivity;
import selnetor.binge4k.activity.SettingPlayerActivity;
import selnetor.binge4k.activity.SettingTimeFormatActivity;
import selnetor.binge4k.activity.SettingUIActivity;
import selnetor.binge4k.activity.WebActivity;

public final class SettingItemRunnable implements Runnable {
    public final int action;
    public final SettingActivity activity;

    /**
     * The action selects the branch in run(). The activity is both the launch context and the
     * source of settings and string resources.
     */
    public SettingItemRunnable(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        SettingActivity activity = this.activity;

        switch (action) {

            case 0:

                int privacyCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                Intent intent = new Intent(activity, WebActivity.class);
                // The page suffix is appended with no separator, so any slash before it must
                // already end AppConfig.baseUrl. The page title comes from the string resources.
                intent.putExtra("web_url", AppConfig.baseUrl + "privacy-policy");
                intent.putExtra("page_title", activity.getResources().getString(R.string.privacy_policy));
                // ContextCompat.startActivity with null options starts the activity the same way a
                // plain startActivity call would.
                ContextCompat.startActivity(activity, intent, null);

                return;

            case 1:

                int termsCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                Intent intent1 = new Intent(activity, WebActivity.class);
                intent1.putExtra("web_url", AppConfig.baseUrl + "terms");
                intent1.putExtra("page_title", activity.getResources().getString(R.string.terms_and_conditions));
                ContextCompat.startActivity(activity, intent1, null);

                return;

            case 2:

                int aboutCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                return;

            case 3:

                int formatCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingFormatActivity.class));
                return;

            case 4:

                int notificationsCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;

            case 5:

                // Open the system notification settings for this app
                int notificationSettingsCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();

                try {
                    Intent settingsIntent = new Intent();

                    // From API 26 the app's own notification settings page exists and takes the
                    // package name as an extra. Older releases fall back to the app details page,
                    // addressed by a package: URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    } else {
                        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        settingsIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                    }

                    // If no activity can handle the intent, the exception is caught and the press
                    // has no effect.
                    activity.startActivity(settingsIntent);
                } catch (Exception unusedException) {
                    Random random = Constants.random;
                }

                return;

            case 6:

                int clearDataCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingClearDataActivity.class));
                return;

            case 7:

                int dialogCode = SettingActivity.DEFAULT_CODE;
                // Only constructs the dialog with the activity and 8; nothing else is called on it
                // here.
                new ActivityDialog(activity, 8);
                return;

            case 8:

                // With no parental PIN set, the categories screen opens straight away. Once a PIN
                // exists, the press goes through DialogHelper.showChildCountDialog with a
                // CallbackDispatcher instead of starting that screen directly.
                if (activity.settingsManager.getParentalPin().isEmpty()) {
                    activity.startActivity(new Intent(activity, ManageCategoriesActivity.class));
                } else
                {
                    DialogHelper.showChildCountDialog(activity, 0, new CallbackDispatcher(activity, 15));
                }

                return;

            case 9:

                int profileCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;

            case 10:

                int speedCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, NetworkSpeedActivity.class));
                return;

            case 11:

                int multiScreenCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingMultiScreenActivity.class));
                return;

            case 12:

                int wifiCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                // The Wi-Fi panel is opened by its system action string. Unlike case 5, this start
                // has no try block around it.
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;

            case 13:

                int automationCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingAutomationActivity.class));
                return;

            case 14:

                int timeFormatCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingTimeFormatActivity.class));
                return;

            case 15:

                int playerCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
                return;

            case 16:

                int feedbackCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                // The feedback dialog takes its title from the feedback string resource.
                new FeedbackDialog(activity).show(activity.getString(R.string.feedback));
                return;

            case 17:

                int generalCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingGeneralActivity.class));
                return;

            default:

                // The default branch receives every action above 17, so a new action value needs
                // its own case or it will open the UI settings screen.
                int uiCode = SettingActivity.DEFAULT_CODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingUIActivity.class));
                return;
        }
    }
}
