/*
 * Serves eight buttons of MultipleScreenActivity with one class, and the index fixed at
 * construction picks the action. Indexes 0 to 3 call onPlayerClick with players 1 to 4. Indexes 4
 * to 6 call onPlayerOptionClick with 1 to 3. Any other index, including negative or larger values,
 * calls onPlayerOptionClick(4).
 */
package app.listeners;

import android.view.View;

import java.net.CookieManager;

import selnetor.binge4k.activity.MultipleScreenActivity;

public final class MultipleScreenClickListener implements View.OnClickListener {
    public final MultipleScreenActivity activity;
    public final int index;

    /**
     * The index cannot change after construction, so each button needs its own instance.
     */
    public MultipleScreenClickListener(MultipleScreenActivity multipleScreenActivity, int i) {
        this.index = i;
        this.activity = multipleScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MultipleScreenActivity multipleScreenActivity = this.activity;
        // Player number is index + 1 for clicks and index - 3 for options. For example, index 5
        // gives onPlayerOptionClick(2), and index 7 falls to the default and gives 4.
        switch (i) {
            case 0: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerClick(1);
                return;
            }
            case 1: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerClick(2);
                return;
            }
            case 2: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerClick(3);
                return;
            }
            case 3: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerClick(4);
                return;
            }
            case 4: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerOptionClick(1);
                return;
            }
            case 5: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerOptionClick(2);
                return;
            }
            case 6: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerOptionClick(3);
                return;
            }
            default: {
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                multipleScreenActivity.onPlayerOptionClick(4);
                return;
            }
        }
    }
}
