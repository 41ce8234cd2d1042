package app.listeners;

import selnetor.binge4k.activity.CatchUpLiveActivity;
import ui.CatchUpListener;

/**
 * The catch-up channel rows' listener: the row click (ActionClickListener2 kind 0) hands the
 * channel's index to the screen's interstitial check in owner.adapter, which then opens the
 * channel's programmes.
 */
public final class CatchUpLiveClickHandler implements CatchUpListener {
    public final CatchUpLiveActivity owner;

    public CatchUpLiveClickHandler(CatchUpLiveActivity owner) {
        this.owner = owner;
    }
}
