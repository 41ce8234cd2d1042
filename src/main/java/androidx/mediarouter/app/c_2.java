package androidx.mediarouter.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.adapters.ToggleViewHolder;
import config.AppConfig;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.SelectPlayerActivity;
import selnetor.binge4k.activity.WebActivity;

/**
 * Click listeners of several screens; kind picks the action and what owner is.
 */
public final class c_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 16: {
                // The terms page, as the settings screen opens it.
                Activity activity = (Activity) owner;
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", AppConfig.baseUrl + "terms");
                intent.putExtra("page_title", activity.getResources().getString(R.string.terms_and_conditions));
                activity.startActivity(intent);
                return;
            }
            case 19: {
                // A new user signs in through the login choices.
                Activity activity = (Activity) owner;
                activity.startActivity(new Intent(activity, SelectPlayerActivity.class));
                return;
            }
            case 22:
                // Tapping the row flips its switch, whose listener stores the change.
                ((ToggleViewHolder) owner).toggle.toggle();
                return;
            default:
                // 6, 7, 12, 13, 17, 18, 20: the back arrow closes the screen.
                ((Activity) owner).finish();
        }
    }
}
