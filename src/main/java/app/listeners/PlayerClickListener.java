package app.listeners;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Rational;
import android.view.SurfaceView;
import android.view.View;

import androidx.victortech.material.Toasty;

import app.util.Constants;
import selnetor.binge4k.activity.ExoPlayerActivity;

/**
 * Click handlers for the player screen (resize mode, panels, back, next episode,
 * episodes and picture-in-picture).
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ExoPlayerActivity activity;

    public PlayerClickListener(ExoPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (activity.player != null && activity.playerView != null) {
                    // repeatMode cycles the resize mode. From 1, three clicks set resize modes 3,
                    // 4 and 0 and return repeatMode to 1. Any value outside 1 to 3 only resets it
                    // to 1, leaving the resize mode unchanged.
                    switch (activity.repeatMode) {
                        case 1: activity.playerView.setResizeMode(3); activity.repeatMode = 2; break;
                        case 2: activity.playerView.setResizeMode(4); activity.repeatMode = 3; break;
                        case 3: activity.playerView.setResizeMode(0); activity.repeatMode = 1; break;
                        default: activity.repeatMode = 1; break;
                    }
                    activity.player.setVideoScalingMode(androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    activity.playerView.showController();
                }
                break;
            case 1: activity.setInfoPanelVisible(true); break;
            case 2: activity.finish(); break;
            case 3: activity.playerView.hideController(); break;
            case 4: activity.playNextEpisode(); break;
            // Here 8 is View.GONE. The controller and next-episode button are hidden before the
            // episode dialog opens.
            case 5: activity.playerView.hideController(); activity.skipNextButton.setVisibility(View.GONE); activity.setEpisodeDialogVisible(true); break;
            case 6: {
                int sdk = Build.VERSION.SDK_INT;
                // PictureInPictureParams needs API 26, so older devices get a toast only.
                if (sdk < 26) {
                    Toasty.makeText(activity, Boolean.TRUE, "PiP not supported or Player not ready", 0);
                    break;
                }
                AppOpsManager appOps = (AppOpsManager) activity.getSystemService("appops");
                int mode = sdk >= 29
                        ? appOps.unsafeCheckOpNoThrow("android:picture_in_picture", android.os.Process.myUid(),
                        activity.getPackageName())
                        : appOps.checkOpNoThrow("android:picture_in_picture",
                        android.os.Process.myUid(), activity.getPackageName());
                // 0 is AppOpsManager.MODE_ALLOWED. Any other mode sends the user to the settings
                // page instead of entering picture-in-picture.
                if (mode != 0) {
                    // PiP is disabled for this app: open the system settings page.
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                            Uri.fromParts("package", activity.getPackageName(), null));
                    // The settings activity starts only if something resolves the intent;
                    // otherwise the click does nothing.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                } else if (activity.player == null || activity.playerView == null) {
                    Toasty.makeText(activity, Boolean.TRUE, "Player not ready", 0);
                } else if (!activity.isInPictureInPictureMode()) {
                    // This point is reached only when not already in picture-in-picture. The
                    // controller is hidden and kept from auto-showing before the switch.
                    activity.playerView.setControllerAutoShow(false);
                    activity.playerView.hideController();
                    androidx.media3.exoplayer.ExoPlayer player = activity.player;
                    androidx.media3.common.Format videoSize = player.getVideoFormat();
                    if (videoSize != null) {
                        int height = videoSize.height;
                        int width = videoSize.width;
                        View surface = activity.playerView.getVideoSurfaceView();
                        if (surface instanceof SurfaceView) {
                            SurfaceView surfaceView = (SurfaceView) surface;
                            // A fixed surface size is applied only when both dimensions are
                            // positive.
                            if (width > 0 && height > 0) {
                                surfaceView.getHolder().setFixedSize(width, height);
                            }
                        }
                    }
                    // Clamp the aspect ratio to the range the system accepts for PiP.
                    Rational maxRatio = new Rational(239, 100);
                    Rational minRatio = new Rational(100, 239);
                    // Worked values: a 21:9 video gives about 2.33 and is kept; a 3:1 video gives
                    // 3.0 and is clamped to 239/100. Comparisons are done in float.
                    Rational ratio = Constants.getAspectRatio(videoSize);
                    if (ratio.floatValue() > maxRatio.floatValue()) {
                        ratio = maxRatio;
                    } else if (ratio.floatValue() < minRatio.floatValue()) {
                        ratio = minRatio;
                    }
                    activity.enterPictureInPictureMode(
                            new PictureInPictureParams.Builder().setAspectRatio(ratio).build());
                }
                break;
            }
            case 7: activity.setInfoPanelVisible(false); break;
            case 8: activity.closeOverlays(); break;
            default: activity.closeOverlays(); break;
        }
    }
}
