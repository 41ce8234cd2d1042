/*
 * Saves the general settings screen when its save button is clicked. It reads the agent-name field
 * and four checkboxes, writes them with the activity's liveLimit and movieLimit, then swaps the
 * save label for a progress bar. After 500 ms it posts ActivityActionTask with code 6. The
 * constructor's checkbox order binds to autoplay EPG, categories order, splash audio and auto
 * start, so callers must pass the checkboxes in that order.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import prefs.ActivityDialog;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.SettingGeneralActivity;

public final class SettingGeneralSaveListener implements View.OnClickListener {
    public final CheckBox autoplayEpgCheck;
    public final CheckBox splashAudioCheck;
    public final SettingGeneralActivity activity;
    public final EditText agentNameInput;
    public final CheckBox categoriesOrderCheck;
    public final CheckBox autoStartCheck;

    public SettingGeneralSaveListener(SettingGeneralActivity settingGeneralActivity, EditText editText, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4) {
        this.activity = settingGeneralActivity;
        this.agentNameInput = editText;
        this.autoplayEpgCheck = checkBox;
        this.categoriesOrderCheck = checkBox2;
        this.splashAudioCheck = checkBox3;
        this.autoStartCheck = checkBox4;
    }

    @Override
    public final void onClick(View view) {
        SettingGeneralActivity settingGeneralActivity = this.activity;
        ActivityDialog activityDialog = settingGeneralActivity.settings;
        String obj = this.agentNameInput.getText().toString();
        // Each put is followed by apply(), which commits to memory at once and writes to disk
        // asynchronously.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activityDialog.editor;
        editor.putString("agent_name", obj);
        editor.apply();
        // The autoplay EPG value is written only when getSourceType() is not "playlist"; otherwise
        // the stored value stays as it was. getSourceType() must not return null, or this call
        // throws.
        if (!settingGeneralActivity.settings.getSourceType().equals("playlist")) {
            ActivityDialog activityDialog2 = settingGeneralActivity.settings;
            boolean isChecked = this.autoplayEpgCheck.isChecked();
            SharedPreferences.Editor editor2 = (SharedPreferences.Editor) activityDialog2.editor;
            editor2.putBoolean("is_autoplay_epg", isChecked);
            editor2.apply();
        }
        // Category order goes through appDataHelper, not the settings editor, so it is stored apart
        // from the other keys.
        settingGeneralActivity.appDataHelper.setBooleanPreference("is_categories_order", this.categoriesOrderCheck.isChecked());
        ActivityDialog activityDialog3 = settingGeneralActivity.settings;
        boolean isChecked2 = this.splashAudioCheck.isChecked();
        SharedPreferences.Editor editor3 = (SharedPreferences.Editor) activityDialog3.editor;
        editor3.putBoolean("splash_audio", isChecked2);
        editor3.apply();
        ActivityDialog activityDialog4 = settingGeneralActivity.settings;
        boolean isChecked3 = this.autoStartCheck.isChecked();
        SharedPreferences.Editor editor4 = (SharedPreferences.Editor) activityDialog4.editor;
        editor4.putBoolean("auto_start", isChecked3);
        editor4.apply();
        // The limits come from the activity's fields, not from views held by this listener.
        int i = settingGeneralActivity.liveLimit;
        int i2 = settingGeneralActivity.movieLimit;
        ActivityDialog activityDialog5 = settingGeneralActivity.settings;
        SharedPreferences.Editor editor5 = (SharedPreferences.Editor) activityDialog5.editor;
        editor5.putInt("live_limit", i);
        editor5.putInt("movie_limit", i2);
        editor5.apply();
        // 8 is View.GONE and 0 is View.VISIBLE.
        settingGeneralActivity.findViewById(R.id.tv_save).setVisibility(8);
        settingGeneralActivity.findViewById(R.id.pb_save).setVisibility(0);
        // new Handler() binds to the current thread's looper, the main thread for a click, and
        // delays the follow-up task by 500 ms.
        new Handler().postDelayed(new ActivityActionTask(settingGeneralActivity, 6), 500);
    }
}
