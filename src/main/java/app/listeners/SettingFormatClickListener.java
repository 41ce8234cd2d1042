/*
 * Sets the format choice or closes the screen, depending on the index fixed at construction. Index
 * 0 finishes SettingFormatActivity. Indexes 1 and 2 set selectedFormat to 0 and 1, and every other
 * index sets 2. Only the field changes here; nothing is saved.
 */
package app.listeners;

import android.view.View;

import selnetor.binge4k.activity.SettingFormatActivity;

public final class SettingFormatClickListener implements View.OnClickListener {
    public final SettingFormatActivity activity;
    public final int index;

    public SettingFormatClickListener(SettingFormatActivity settingFormatActivity, int i) {
        this.index = i;
        this.activity = settingFormatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SettingFormatActivity settingFormatActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SettingFormatActivity.REQUEST_CODE;
                settingFormatActivity.finish();
                return;
            case 1:
                settingFormatActivity.selectedFormat = 0;
                return;
            case 2:
                settingFormatActivity.selectedFormat = 1;
                return;
            default:
                settingFormatActivity.selectedFormat = 2;
                return;
        }
    }
}
