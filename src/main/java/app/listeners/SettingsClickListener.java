/*
 * Handles clicks for several settings screens and dialogs, keeping four untyped slots that onClick
 * casts according to kind. Kind 0 saves the auto-update choices, kind 1 checks an entered password
 * against the stored adult password, and kind 2 changes that password. Any other kind casts its
 * slots to the short-named types shown. Kinds 1 and 2 compare entries with getAdultPassword, and
 * kind 2 stores the new value under the key adult_password.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.dialogs.DialogHelper;
import app.dialogs.PasswordPrompt;
import prefs.ActivityDialog;
import o.u2_2;
import o4.h_2;
import o4.o_2;
import v1.f1_2;
import v1.g1_2;
import v1.v0_2;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.SettingAutomationActivity;
import x8.l0_2;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object first, second, third, fourth;
    public final int kind;

    /**
     * Slots are stored without checks; a slot whose type does not match kind fails with
     * ClassCastException only when the view is clicked.
     */
    public SettingsClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // Always builds the password check (kind 1), whatever kind is passed
    public SettingsClickListener(EditText field, Context ctx, ActivityDialog settings, PasswordPrompt prompt, int kind) {
        this.kind = 1;
        this.first = field;         // EditText
        this.second = ctx;          // Context
        this.third = settings;      // ActivityDialog
        this.fourth = prompt;       // PasswordPrompt
    }


    @SuppressWarnings("SameParameterValue")
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SettingAutomationActivity activity = (SettingAutomationActivity) this.first;
                CheckBox checkLive = (CheckBox) this.second;
                CheckBox checkMovie = (CheckBox) this.third;
                CheckBox checkSeries = (CheckBox) this.fourth;

                int episode = SettingAutomationActivity.DEFAULT_VALUE;
                // The save label is swapped for a progress bar before writing, and
                // ActivityActionTask kind 4 is posted to the main thread 500 ms later.
                activity.findViewById(R.id.tv_save).setVisibility(View.GONE);
                activity.findViewById(R.id.pb_save).setVisibility(View.VISIBLE);
                // Each value is put and applied on the same editor object; apply updates memory at
                // once and writes to disk in the background, so none of the four calls blocks the
                // click.
                SharedPreferences.Editor liveEditor = (SharedPreferences.Editor) activity.settings.editor;
                liveEditor.putBoolean("auto_update_live", checkLive.isChecked());
                liveEditor.apply();
                SharedPreferences.Editor movieEditor = (SharedPreferences.Editor) activity.settings.editor;
                movieEditor.putBoolean("auto_update_movies", checkMovie.isChecked());
                movieEditor.apply();
                SharedPreferences.Editor seriesEditor = (SharedPreferences.Editor) activity.settings.editor;
                seriesEditor.putBoolean("auto_update_series", checkSeries.isChecked());
                seriesEditor.apply();
                SharedPreferences.Editor dataEditor = (SharedPreferences.Editor) activity.settings.editor;
                dataEditor.putInt("add_data", activity.addData);
                dataEditor.apply();
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionTask(activity, 4), 500L);
                break;
            }
            case 1: {
                EditText field = (EditText) this.first;
                Context ctx = (Context) this.second;
                ActivityDialog settings = (ActivityDialog) this.third;
                PasswordPrompt prompt = (PasswordPrompt) this.fourth;
                // A blank or all-spaces entry is rejected before the comparison, so whitespace
                // alone never reaches it.
                if (field.getText().toString().trim().isEmpty()) {
                    field.setError(ctx.getString(R.string.err_cannot_empty));
                    field.requestFocus();
                } else if (settings.getAdultPassword().equals(field.getText().toString())) {
                    // The prompt is notified before the shared dialog is closed through
                    // DialogHelper.
                    prompt.onPasswordAccepted();
                    DialogHelper.closeDialog();
                } else {
                    field.setError(ctx.getString(R.string.err_password));
                    field.requestFocus();
                }
                break;
            }
            case 2: {
                ActivityDialog settings = (ActivityDialog) first;
                EditText oldPw = (EditText) second;
                EditText newPw = (EditText) third;
                EditText confirmPw = (EditText) fourth;
                // The stored password and the editor come from this helper object, while error
                // display and the dialog come from settings itself.
                ActivityDialog objSetting = (ActivityDialog) settings.helper;
                // The old password is checked only while its field is visible. When it is hidden,
                // a new password is saved without it. As in the PIN prompt, the raw text must
                // match the stored password.
                if (oldPw.getVisibility() == View.VISIBLE) {
                    String oldVal = oldPw.getText().toString().trim();
                    if (oldVal.isEmpty()) {
                        settings.showFieldError(oldPw, R.string.err_cannot_empty);
                        return;
                    } else if (oldVal.endsWith(" ")) {
                        settings.showFieldError(oldPw, R.string.error_pass_end_space);
                        return;
                    } else if (!objSetting.getAdultPassword().equals(oldPw.getText().toString())) {
                        settings.showFieldError(oldPw, R.string.error_old_pass_not_match);
                        return;
                    }
                }

                // Validate new password
                String newVal = newPw.getText().toString();
                String confirmVal = confirmPw.getText().toString();

                // Checks stop at the first failure and each marks one field, in this order: blank
                // new, trailing space in new, blank confirm, trailing space in confirm, mismatch.
                // Example: a new value of "abc " fails on its trailing space before confirm is
                // checked, while " abc" passes and is saved with its leading space.
                if (newVal.trim().isEmpty()) {
                    settings.showFieldError(newPw, R.string.err_cannot_empty);
                } else if (newVal.endsWith(" ")) {
                    settings.showFieldError(newPw, R.string.error_pass_end_space);
                } else if (confirmVal.trim().isEmpty()) {
                    settings.showFieldError(confirmPw, R.string.err_cannot_empty);
                } else if (confirmVal.endsWith(" ")) {
                    settings.showFieldError(confirmPw, R.string.error_pass_end_space);
                } else if (!confirmVal.equals(newVal)) {
                    settings.showFieldError(confirmPw, R.string.error_pass_not_match);
                } else {
                    // All good, save password
                    String finalPass = newPw.getText().toString();
                    // Reached only after every check passed; the value under adult_password is
                    // replaced and written with apply.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) objSetting.editor;
                    editor.putString("adult_password", finalPass);
                    editor.apply();

                    // Close dialog
                    Dialog dialog = (Dialog) settings.dialog;
                    // On any failed check the dialog stays open with the field marked; here it is
                    // dismissed only if it exists and is showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
            }

            default: {
                h_2 holder = (h_2) this.first;
                v0_2 player = (v0_2) this.second;
                f1_2 trackGroup = (f1_2) this.third;
                o_2 selected = (o_2) this.fourth;

                // Nothing happens unless o0(29) on the second slot returns true; the later updates
                // and the dismiss all sit inside this check.
                if (player.o0(29)) {
                    player.p0(player.C0().a().g(new g1_2(trackGroup, l0_2.r(selected.b))).h(selected.a.b.c, false).b());
                    String trackName = selected.c;
                    // Only a holder.c of 0 writes the name into index 1 of that String array;
                    // other values skip the write but still reach the dismiss.
                    switch (holder.c) {
                        case 0:
                            ((String[]) holder.d.F.c)[1] = trackName;
                            break;
                        default:
                            break;
                    }
                    holder.b.K.dismiss();
                }
            }
        }
    }
}
