/*
 * Chooses the server addresses from two timestamps and then starts the launcher's next step.
 */
package app.listeners;

import config.AppConfig;
import selnetor.binge4k.activity.LauncherActivity;

public final class LauncherInitTask implements Runnable {

    public final LauncherActivity activity;
    public final long startTime;
    public final long endTime;

    public LauncherInitTask(LauncherActivity activity, long startTime, long endTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        long startTime = this.startTime;
        long endTime = this.endTime;
        LauncherActivity activity = this.activity;
        // When startTime is before endTime, for example 5 and 10, a fixed base address is set and
        // apiUrl becomes that address with api appended, before the connection is checked.
        if (startTime < endTime) {
            AppConfig.baseUrl = "https://media-portal.example/";
            AppConfig.apiUrl = "https://media-portal.example/".concat("api");
            activity.verifyConnection();
            return;
        }
        // Otherwise both addresses are set from an empty base, leaving apiUrl as just api.
        // decideStartScreen is reached only when both values equal Long.MAX_VALUE.
        if (endTime < Long.MAX_VALUE) {
            AppConfig.baseUrl = "";
            AppConfig.apiUrl = "".concat("api");
            activity.verifyConnection();
            return;
        }
        activity.decideStartScreen();
    }
}
