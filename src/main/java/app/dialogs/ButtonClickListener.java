package app.dialogs;

import android.view.View;

/** Closes the dialog on screen: kind 22 its back button, 23 a tap on its background. */
public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.closeDialog();
    }
}
