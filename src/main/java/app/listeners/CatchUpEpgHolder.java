/*
 * Holds a final reference to one CatchUpEpgActivity, set once by the constructor.
 */
package app.listeners;

import selnetor.binge4k.activity.CatchUpEpgActivity;

public final class CatchUpEpgHolder
{
    public final CatchUpEpgActivity activity;

    public CatchUpEpgHolder(CatchUpEpgActivity catchupepgactivity)
    {
        activity = catchupepgactivity;
    }
}
