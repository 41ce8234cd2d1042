/*
 * Handles two buttons of the single-URL screen. Mode 0 validates the name and the URL and, when
 * both are present, starts a ContentLoadTask with the trimmed values. Any other mode sets the
 * stream type to "single_stream", opens the single-stream list with CLEAR_TOP and finishes this
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddSingleURLActivity;
import selnetor.binge4k.activity.SingleStreamActivity;

public final class AddSingleUrlClickListener implements View.OnClickListener {
    public final int mode;
    public final AddSingleURLActivity activity;
    public AddSingleUrlClickListener(AddSingleURLActivity streamPage, int type) {
        this.mode = type;
        this.activity = streamPage;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                activity.nameInput.setError(null);
                activity.urlInput.setError(null);

                // Trimming before the empty checks means input made only of spaces counts as
                // empty.
                String name = activity.nameInput.getText().toString().trim();
                String url = activity.urlInput.getText().toString().trim();
                // Only the first empty field gets an error and focus: the name is checked before
                // the URL, so an empty URL is flagged only once a name is present.
                if (TextUtils.isEmpty(name)) {
                    activity.nameInput.setError(Constants.toErrorText(activity.getString(R.string.err_cannot_empty)));
                    activity.nameInput.requestFocus();
                } else if (TextUtils.isEmpty(url)) {
                    activity.urlInput.setError(Constants.toErrorText( activity.getString(R.string.err_cannot_empty)));
                    activity.urlInput.requestFocus();
                } else {
                    new ContentLoadTask(activity, name, url).execute(null);
                }
            }
            default -> {
                // The stream type is set before the next screen starts; AddSingleUrlTask's default
                // branch repeats the same three steps.
                activity.streamManager.setStreamType("single_stream");
                activity.startActivity(new Intent(activity, SingleStreamActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
            }
        }
    }
}
