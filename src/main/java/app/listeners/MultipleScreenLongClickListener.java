/*
 * Sends a long press on one of four player panes to onPlayerLongClick, passing that pane's player,
 * holder, layout, two view ids and source. Index 0 to 2 select panes one to three, and any other
 * index selects pane four.
 */
package app.listeners;

import android.view.View;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.MultipleScreenActivity;

public final class MultipleScreenLongClickListener implements View.OnLongClickListener {
    public final MultipleScreenActivity activity;
    public final int index;

    public MultipleScreenLongClickListener(MultipleScreenActivity multipleScreenActivity, int i) {
        this.index = i;
        this.activity = multipleScreenActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.index;
        MultipleScreenActivity multipleScreenActivity = this.activity;
        // Each case returns true, marking the long click as consumed, so Android does not deliver
        // a normal click for that press.
        switch (i) {
            case 0:
                multipleScreenActivity.onPlayerLongClick(multipleScreenActivity.playerOne, multipleScreenActivity.holderOne, multipleScreenActivity.layoutOne, R.id.vw_player_one, R.id.player_one, multipleScreenActivity.sourceOne);
                return true;
            case 1:
                multipleScreenActivity.onPlayerLongClick(multipleScreenActivity.playerTwo, multipleScreenActivity.holderTwo, multipleScreenActivity.layoutTwo, R.id.vw_player_tow, R.id.player_tow, multipleScreenActivity.sourceTwo);
                return true;
            case 2:
                multipleScreenActivity.onPlayerLongClick(multipleScreenActivity.playerThree, multipleScreenActivity.holderThree, multipleScreenActivity.layoutThree, R.id.vw_player_three, R.id.player_three, multipleScreenActivity.sourceThree);
                return true;
            default:
                multipleScreenActivity.onPlayerLongClick(multipleScreenActivity.playerFour, multipleScreenActivity.holderFour, multipleScreenActivity.layoutFour, R.id.vw_player_four, R.id.player_four, multipleScreenActivity.sourceFour);
                return true;
        }
    }
}
