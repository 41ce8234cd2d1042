package dialogs;

import android.view.View;

import app.dialogs.DialogHelper;

/** Closes the menu dialog: kind 1 its close button, 2 a tap on its background. */
public final class DialogClickListener implements View.OnClickListener {

    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.closeDialog();
    }
}
