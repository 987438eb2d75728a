/*
 * Drives each ad format through JSBridge on a launched game that has already signalled loaded, and
 * checks the scripts the game receives, in order. Every test uses id "7", and most use channel
 * "gl". callbacks() reduces the scripts for id 7 to call:state pairs, while some tests compare
 * whole scripts. Under Robolectric the test runs on the main thread, so runOnUiThread runs each
 * bridge call at once; idle() is needed for the work the ad SDK posts, such as load answers.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

public class AdTest extends AppTest {
    private MainActivity activity;

    @Before
    public void launchLoadedGame() {
        activity = launch();
        // loaded() comes first, because scripts run before it don't reach the game and would be
        // missing from logs.
        JSBridge.loaded();
    }

    /** The plain callbacks that the game got, as "load:start", "show:close" and so on. */
    private static List<String> callbacks() {
        List<String> callbacks = new ArrayList<>();
        for (String script : logs("ConchJNI")) {
            // Only whole scripts for id 7 with a one-word state match. For example,
            // jsbridge_showRewardedVideoBack_7('reward') gives show:reward, while scripts for
            // other ids or with other arguments are skipped.
            Matcher m = Pattern.compile("jsbridge_(load|show)\\w+_7\\('(\\w+)'\\)").matcher(script);
            if (m.matches()) {
                callbacks.add(m.group(1) + ":" + m.group(2));
            }
        }
        return callbacks;
    }

    private static String position(boolean wait) {
        // The wait flag decides whether a show that arrives during a load waits for it (see the
        // second test).
        return "{\"id\":\"7\",\"channel\":\"gl\",\"wait\":" + wait + "}";
    }

    private View adOnScreen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // GLBannerAD adds its view with addContentView, so when shown the ad is the last child of
        // content; any other last child gives null.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof AdView ? last : null;
    }

    @Test
    public void rewardedVideoLoadedThenShownRewardsClosesAndLoadsTheNext() {
        JSBridge.loadRewardVideoAd("7", "gl");
        idle();
        JSBridge.showRewardedVideoAd(position(false));
        idle();
        // After the close, a new load starts on its own; the last two entries are that load.
        assertEquals(Arrays.asList("load:start", "load:success", "show:start", "show:reward", "show:close",
                "load:start", "load:success"), callbacks());
    }

    @Test
    public void rewardedVideoShownWhileLoadingWithWaitPlaysWhenReady() {
        JSBridge.loadRewardVideoAd("7", "gl");
        // With no idle between load and show, the show arrives while the ad is still loading; with
        // wait true it answers show:loading and plays once the load succeeds.
        JSBridge.showRewardedVideoAd(position(true));
        idle();
        assertEquals(Arrays.asList("load:start", "show:loading", "load:success", "show:start", "show:reward",
                "show:close", "load:start", "load:success"), callbacks());
    }

    @Test
    public void rewardedVideoShownBeforeAnyLoadLoadsAndPlays() {
        // A show with nothing loaded starts a load itself and then plays it.
        JSBridge.showRewardedVideoAd(position(false));
        idle();
        assertEquals(Arrays.asList("load:start", "load:success", "show:start", "show:reward", "show:close",
                "load:start", "load:success"), callbacks());
    }

    @Test
    public void rewardedVideoFailedLoadTellsTheGameFailsAWaitingShowAndALaterLoadStartsAgain() {
        setOnline(false);
        JSBridge.loadRewardVideoAd("7", "gl");
        idle();
        JSBridge.showRewardedVideoAd(position(false));
        idle();
        setOnline(true);
        JSBridge.loadRewardVideoAd("7", "gl");
        idle();
        // The expected order is the failed offline load, then the show starting a load and erring
        // at once with wait false, then the online load succeeding.
        assertEquals(Arrays.asList("load:start", "load:fail", "load:start", "show:error", "load:start",
                "load:success"), callbacks());
    }

    @Test
    public void interstitialAndFullScreenVideoLoadAndPlay() {
        JSBridge.loadInterstitialAd("7", "gl");
        JSBridge.loadFullScreenVideo("7", "gl");
        idle();
        JSBridge.showInterstitialAd(position(false));
        JSBridge.showFullScreenVideo(position(false));
        idle();
        // Whole scripts are compared here. The two formats are separate objects and each sends its
        // own callbacks, and each show's start and close come before the next show's.
        assertEquals(Arrays.asList("jsbridge_loadInterstitialBack_7('start')", "jsbridge_loadFullScreenVideoBack_7('start')",
                "jsbridge_loadInterstitialBack_7('success')", "jsbridge_loadFullScreenVideoBack_7('success')",
                "jsbridge_showInterstitialBack_7('start')", "jsbridge_showInterstitialBack_7('close')",
                "jsbridge_showFullScreenVideoBack_7('start')", "jsbridge_showFullScreenVideoBack_7('close')"), logs("ConchJNI"));
    }

    @Test
    public void bannerShowsOverTheGameAndGoesOnCloseWithoutCallbacks() {
        JSBridge.loadBannerAd("7", "gl");
        idle();
        JSBridge.showBannerAd("7", "gl", 0, position(false));
        // No idle is needed: once the load at 817 has succeeded, showAd adds the view during the
        // call.
        assertTrue(adOnScreen() != null);
        JSBridge.closeBanner("7", "gl");
        assertNull(adOnScreen());
        // A banner is built with a null format, so none of its callbacks reaches the game.
        assertEquals(Arrays.asList(), logs("ConchJNI"));
    }

    @Test
    public void expressAdShowsOverTheGameIsClickedAndGoesOnClose() {
        JSBridge.loadExpressAd("7", "gl");
        idle();
        JSBridge.showExpressAd("7", "gl", 0, position(false));
        // The click on the ad view is expected to come back as show:click.
        adOnScreen().performClick();
        JSBridge.closeExpressAd("7", "gl");
        assertNull(adOnScreen());
        assertEquals(Arrays.asList("load:start", "load:success", "show:start", "show:click", "show:close"), callbacks());
    }

    @Test
    public void splashAdLoadsAndShows() {
        JSBridge.showSplashAd("7", "gl");
        idle();
        // The MobileAds log line carries PackageConfig.google_splash_id, which shows that the
        // splash unit was loaded and then shown.
        assertEquals(Arrays.asList("showing AppOpenAd ca-app-pub-3940256099942544/9257395921"), logs("MobileAds"));
    }

    @Test
    public void unknownChannelFailsOnLoadAndErrsOnShow() {
        // With the unknown channel "xx", the answers come at once without idle; this position has
        // no wait key.
        JSBridge.loadInterstitialAd("7", "xx");
        JSBridge.showRewardedVideoAd("{\"id\":\"7\",\"channel\":\"xx\"}");
        assertEquals(Arrays.asList("load:fail", "show:error"), callbacks());
    }
}
