package app.listeners;

import selnetor.binge4k.activity.CatchUpLiveActivity;

/**
 * The listener of the catch-up channel list: a clicked row reaches its screen (owner), whose ad
 * manager opens the channel once the ad is done.
 */
public final class ChannelListCallback implements ui.CatchUpListener {
    public final CatchUpLiveActivity owner;

    public ChannelListCallback(CatchUpLiveActivity owner) {
        this.owner = owner;
    }
}
