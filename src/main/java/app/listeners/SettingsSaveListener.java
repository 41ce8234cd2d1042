/*
 * Saves the settings screen when its save button is pressed. It swaps the save label for a
 * progress indicator and writes each checkbox state and the chosen blur radius into preferences
 * through the activity's settingsManager editor. It then flags a pending recreate and schedules a
 * follow-up task. The checkboxes are captured at construction, and their isChecked values are read
 * at the moment of the click.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import config.AppConfig;
import prefs.ActivityDialog;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.SettingUIActivity;

public final class SettingsSaveListener implements View.OnClickListener {

    public final SettingUIActivity activity;
    public final CheckBox cardTitleBox;
    public final CheckBox downloadBox;
    public final CheckBox castBox;
    public final CheckBox shimmerHomeBox;
    public final CheckBox shimmerDetailsBox;
    public final CheckBox subtitleBox;
    public final CheckBox vrBox;
    public final CheckBox snowFallBox;

    public SettingsSaveListener(
            SettingUIActivity activity,
            CheckBox cardTitleBox,
            CheckBox downloadBox,
            CheckBox castBox,
            CheckBox shimmerHomeBox,
            CheckBox shimmerDetailsBox,
            CheckBox subtitleBox,
            CheckBox vrBox,
            CheckBox snowFallBox) {
        this.activity = activity;
        this.cardTitleBox = cardTitleBox;
        this.downloadBox = downloadBox;
        this.castBox = castBox;
        this.shimmerHomeBox = shimmerHomeBox;
        this.shimmerDetailsBox = shimmerDetailsBox;
        this.subtitleBox = subtitleBox;
        this.vrBox = vrBox;
        this.snowFallBox = snowFallBox;
    }

    @Override
    public final void onClick(View v) {
        SettingUIActivity activity = this.activity;
        // The label is hidden and the progress indicator shown before the writes, and nothing here
        // restores them.
        activity.findViewById(R.id.tv_save).setVisibility(View.GONE);
        activity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);

        ActivityDialog manager = activity.settingsManager;
        boolean cardTitle = cardTitleBox.isChecked();

        boolean download = downloadBox.isChecked();
        boolean cast = castBox.isChecked();
        // Writes are grouped by area, each group committed with apply, which updates the in-memory
        // preferences at once and saves to disk in the background.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) manager.editor;
        editor.putBoolean("ui_card_title", cardTitle);

        editor.putBoolean("ui_download", download);
        editor.putBoolean("ui_cast", cast);
        editor.apply();

        ActivityDialog manager0 = activity.settingsManager;
        boolean shimmerHome = shimmerHomeBox.isChecked();

        boolean shimmerDetails = shimmerDetailsBox.isChecked();
        SharedPreferences.Editor editor0 = (SharedPreferences.Editor) manager0.editor;
        editor0.putBoolean("shimmer_home", shimmerHome);

        editor0.putBoolean("shimmer_details", shimmerDetails);
        editor0.apply();

        ActivityDialog manager1 = activity.settingsManager;
        boolean subtitle = subtitleBox.isChecked();

        boolean vr = vrBox.isChecked();
        SharedPreferences.Editor editor1 = (SharedPreferences.Editor) manager1.editor;
        editor1.putBoolean("ui_player_subtitle", subtitle);

        editor1.putBoolean("ui_player_vr", vr);
        editor1.apply();

        ActivityDialog manager2 = activity.settingsManager;
        boolean snowFall = snowFallBox.isChecked();
        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) manager2.editor;
        editor2.putBoolean("switch_snow_fall", snowFall);
        editor2.apply();

        ActivityDialog manager3 = activity.settingsManager;
        // The blur radius comes from a field on the activity rather than a checkbox, so whatever
        // value the screen last put there is stored.
        int blurRadius = activity.blurRadius;
        SharedPreferences.Editor editor3 = (SharedPreferences.Editor) manager3.editor;
        editor3.putInt("blur_radius", blurRadius);
        editor3.apply();

        // recreatePending is set before the delay, so anything checking it during the wait already
        // sees TRUE.
        AppConfig.recreatePending = Boolean.TRUE;
        // A Handler built without a Looper argument uses the thread running this click, so
        // ActivityActionTask with mode 11 runs on that same thread about 500 ms later.
        new Handler().postDelayed(new ActivityActionTask(activity, 11), 500L);
    }
}
