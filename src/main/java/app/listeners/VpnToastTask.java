/*
 * Shows one toast on the VPN screen, chosen by the mode fixed at construction. Mode 0 reports a
 * successfully added configuration file with duration argument 1. Any other mode reports an
 * invalid file with 0.
 */
package app.listeners;

import androidx.victortech.material.Toasty;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.OpenVPNActivity;

/**
 * Handles Toast notifications for VPN file selection results.
 */
public final class VpnToastTask implements Runnable {

    /**
     * Only 0 means success; every other value shows the error message.
     */
    public final int mode;
    public final OpenVPNActivity activity;

    public VpnToastTask(OpenVPNActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Success: Config file added
                Toasty.makeText(activity, activity.getString(R.string.added_success), 1);
                break;

            default:
                // Error: Incompatible file picked
                Toasty.makeText(activity, activity.getString(R.string.err_file_invalid), 0);
                break;
        }
    }
}
