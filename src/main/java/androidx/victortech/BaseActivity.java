package androidx.victortech;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens. onCreate shows the screen's layout, so findViewById works right
 * after super.onCreate.
 */
public class BaseActivity extends AppCompatActivity implements HelperView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = v();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    /**
     * The screen's layout. A screen gives it under one of these four names; each name falls
     * through to the next, and 0 shows no layout.
     */
    public int v() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutResourceId();
    }

    public int getLayoutResourceId() {
        return 0;
    }
}
