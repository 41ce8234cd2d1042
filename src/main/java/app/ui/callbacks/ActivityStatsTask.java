/*
 * Loads three counts from the host activity's loader and shows them in that activity's serials,
 * movies and live count views. The kind given to the constructor selects one of six activity
 * types, and doInBackground and onPostExecute switch on it the same way: 0 Christmas, 1 Halloween,
 * 2 OneUI, 3 Ramadan, 4 Sports, anything else VUI. doInBackground stores the counts in statOne,
 * statTwo and statThree, and onPostExecute reads those same fields to fill the text views. The
 * display step therefore shows real counts only after the load step has run.
 */
package app.ui.callbacks;

import androidx.victortech.utils.FormatUtils;

import tasks.AsyncTask2;
import selnetor.binge4k.activity.ui.ChristmasActivity;
import selnetor.binge4k.activity.ui.HalloweenActivity;
import selnetor.binge4k.activity.ui.OneUIActivity;
import selnetor.binge4k.activity.ui.RamadanActivity;
import selnetor.binge4k.activity.ui.SportsActivity;
import selnetor.binge4k.activity.ui.VUIActivity;

public final class ActivityStatsTask extends AsyncTask2 {
    /**
     * Selects the host type, and it must match host's concrete class, or the cast in either switch
     * throws ClassCastException. Every value outside 0..4 goes to the VUI branch, so kind 7 treats
     * host as a VUIActivity.
     */
    public final int kind;
    public final androidx.victortech.BaseActivity host;
    /**
     * These three fields are written by the load step and read by the display step. They start at
     * 0, so a display with no successful load shows zero for each count.
     */
    public int statOne = 0;
    public int statTwo = 0;
    public int statThree = 0;

    public ActivityStatsTask(androidx.victortech.BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object doInBackground(Object request) {
        switch (kind) {
            case 0:
                return runChristmasStats(request, (ChristmasActivity) host);
            case 1:
                return runHalloweenStats(request, (HalloweenActivity) host);
            case 2:
                return runOneUiStats(request, (OneUIActivity) host);
            case 3:
                return runRamadanStats(request, (RamadanActivity) host);
            case 4:
                return runSportsStats(request, (SportsActivity) host);
            default:
                return runVuiStats(request, (VUIActivity) host);
        }
    }

    /**
     * Reads the three counts in order and returns "1". If any getter throws, it returns "0" and
     * the fields keep whatever was already assigned: if getStatTwo throws, statOne holds the new
     * value while statTwo and statThree keep their earlier ones.
     */
    private String runChristmasStats(Object request, ChristmasActivity h) {
        try {
            this.statOne = h.loader.getStatOne();
            this.statTwo = h.loader.getStatTwo();
            this.statThree = h.loader.getStatThree();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Same three reads and "1"/"0" result as the Christmas variant, against the HalloweenActivity
     * loader.
     */
    private String runHalloweenStats(Object request, HalloweenActivity h) {
        try {
            this.statOne = h.loader.getStatOne();
            this.statTwo = h.loader.getStatTwo();
            this.statThree = h.loader.getStatThree();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    private String runOneUiStats(Object request, OneUIActivity h) {
        try {
            this.statOne = h.loader.getStatOne();
            this.statTwo = h.loader.getStatTwo();
            this.statThree = h.loader.getStatThree();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    private String runRamadanStats(Object request, RamadanActivity h) {
        try {
            this.statOne = h.loader.getStatOne();
            this.statTwo = h.loader.getStatTwo();
            this.statThree = h.loader.getStatThree();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    private String runSportsStats(Object request, SportsActivity h) {
        try {
            this.statOne = h.loader.getStatOne();
            this.statTwo = h.loader.getStatTwo();
            this.statThree = h.loader.getStatThree();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Reached for every kind other than 0..4, not only for one fixed value.
     */
    private String runVuiStats(Object request, VUIActivity h) {
        try {
            this.statOne = h.loader.getStatOne();
            this.statTwo = h.loader.getStatTwo();
            this.statThree = h.loader.getStatThree();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * The "1" or "0" string in x0 is not examined. Counts are shown from the shared fields whether
     * or not loading succeeded.
     */
    @Override
    public final void onPostExecute(Object x0) {
        switch (kind) {
            case 0:
                runChristmasStatsResult(x0, (ChristmasActivity) host);
                break;
            case 1:
                runHalloweenStatsResult(x0, (HalloweenActivity) host);
                break;
            case 2:
                runOneUiStatsResult(x0, (OneUIActivity) host);
                break;
            case 3:
                runRamadanStatsResult(x0, (RamadanActivity) host);
                break;
            case 4:
                runSportsStatsResult(x0, (SportsActivity) host);
                break;
            default:
                runVuiStatsResult(x0, (VUIActivity) host);
                break;
        }
    }

    /**
     * Returns early while the activity is finishing, so no text view of a closing screen is
     * touched. Otherwise statOne fills the serials view, statTwo the movies view and statThree the
     * live view, each boxed with Integer.valueOf before formatting.
     */
    private void runChristmasStatsResult(Object request, ChristmasActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.serialsCountText.setText(FormatUtils.format(Integer.valueOf(this.statOne)));
        h.moviesCountText.setText(FormatUtils.format(Integer.valueOf(this.statTwo)));
        h.liveCountText.setText(FormatUtils.format(Integer.valueOf(this.statThree)));
    }

    /**
     * Same early return and field-to-view mapping as the Christmas variant; only the activity type
     * differs.
     */
    private void runHalloweenStatsResult(Object request, HalloweenActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.serialsCountText.setText(FormatUtils.format(Integer.valueOf(this.statOne)));
        h.moviesCountText.setText(FormatUtils.format(Integer.valueOf(this.statTwo)));
        h.liveCountText.setText(FormatUtils.format(Integer.valueOf(this.statThree)));
    }

    private void runOneUiStatsResult(Object request, OneUIActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.serialsCountText.setText(FormatUtils.format(Integer.valueOf(this.statOne)));
        h.moviesCountText.setText(FormatUtils.format(Integer.valueOf(this.statTwo)));
        h.liveCountText.setText(FormatUtils.format(Integer.valueOf(this.statThree)));
    }

    private void runRamadanStatsResult(Object request, RamadanActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.serialsCountText.setText(FormatUtils.format(Integer.valueOf(this.statOne)));
        h.moviesCountText.setText(FormatUtils.format(Integer.valueOf(this.statTwo)));
        h.liveCountText.setText(FormatUtils.format(Integer.valueOf(this.statThree)));
    }

    private void runSportsStatsResult(Object request, SportsActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.serialsCountText.setText(FormatUtils.format(Integer.valueOf(this.statOne)));
        h.moviesCountText.setText(FormatUtils.format(Integer.valueOf(this.statTwo)));
        h.liveCountText.setText(FormatUtils.format(Integer.valueOf(this.statThree)));
    }

    private void runVuiStatsResult(Object request, VUIActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.serialsCountText.setText(FormatUtils.format(Integer.valueOf(this.statOne)));
        h.moviesCountText.setText(FormatUtils.format(Integer.valueOf(this.statTwo)));
        h.liveCountText.setText(FormatUtils.format(Integer.valueOf(this.statThree)));
    }
}
