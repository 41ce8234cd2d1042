package config;

import java.util.ArrayList;

/**
 * Global state shared by the screens for the life of the process: the panel URLs set at launch,
 * the update and ad settings the panel sends, the play queues with their current positions, and
 * the flags that tell a screen to refresh or recreate itself.
 */
public final class AppConfig {

    // Panel host ("" until the launcher ping picks one); apiUrl is baseUrl + "api".
    public static String baseUrl = "";
    public static String apiUrl = "";

    // Update offer from the panel.
    public static Boolean updateEnabled = Boolean.FALSE;
    public static int versionCode = 0;
    // What the upgrade gate hands the app's own update: the version's name, its changes and the APK.
    public static String versionName = "";
    public static String changelog = "";
    public static String apkUrl = "";

    // Ads.
    public static String adNetwork = "";
    public static Boolean adsEnabled = Boolean.FALSE;
    public static Boolean admobEnabled = Boolean.FALSE;
    public static String bannerAdUnitId = "";
    public static String interstitialAdUnitId = "";
    public static String rewardedAdUnitId = "";
    public static Boolean interstitialEnabled = Boolean.FALSE;
    public static Boolean interstitialAdEnabled = Boolean.FALSE;
    public static Boolean isInterstitialEnabled = Boolean.FALSE;
    public static int interstitialInterval = 1;
    public static int clickCount = 0;
    public static Boolean detailsNativeAd = Boolean.FALSE;
    public static boolean liveRewardedAd, movieRewardedAd, seriesRewardedAd, playlistRewardedAd, localRewardedAd;
    public static boolean isRewardedLive, isRewardedMovies, isRewardedSeries, isRewardedCatchUp, isRewardedDownload;
    public static boolean adFlag1, adFlag2, adFlag3, adFlag4, adFlag5;

    // The live play queue: one list under the names the screens use, and its current position.
    public static final ArrayList liveChannels = new ArrayList();
    public static final ArrayList channelList = liveChannels;
    public static final ArrayList liveList = liveChannels;
    public static final ArrayList streamList = liveChannels;
    public static int currentChannelIndex = 0;

    // The episode play queue and its current position.
    public static final ArrayList episodes = new ArrayList();
    public static final ArrayList episodeList = episodes;
    public static final ArrayList playQueue = episodes;
    public static int episodeIndex = 0;

    public static final ArrayList radioList = new ArrayList();
    public static int radioIndex = 0;
    public static Boolean radioPlaying = Boolean.FALSE;
    public static int playerIndex = 0;

    // In-app notifications from the panel and the one opened.
    public static final ArrayList notifications = new ArrayList();
    public static int notificationIndex = 0;

    // Server addresses refused at sign-in.
    public static final ArrayList blacklist = new ArrayList();

    // "1" when a background refresh changed a list.
    public static String liveUpdated = "0";
    public static String moviesUpdated = "0";
    public static String seriesUpdated = "0";
    // "1" when a home screen must reload a list on its next start.
    public static String liveRefresh = "0";
    public static String movieRefresh = "0";
    public static String seriesRefresh = "0";
    public static Boolean dateRefresh = Boolean.FALSE;

    // A setting changed: the settings screen recreates itself, then the home screens do.
    public static Boolean recreatePending = Boolean.FALSE;
    public static Boolean wasRecreated = Boolean.FALSE;

    // Player timers.
    public static Boolean isCountdownEnabled = Boolean.FALSE;
    public static Boolean hideTimerEnabled = Boolean.FALSE;
    public static int timerMinutes = 0;
    public static int timeoutMinutes = 0;

    private AppConfig() {
    }
}
