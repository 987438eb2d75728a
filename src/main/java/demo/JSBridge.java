/*
 * Receives the game's calls and queues each one through MainActivity.Inst onto the UI thread, then
 * hands it on: the loaded signal to SysMgr's LayaSetting and to ViewMgr, login to FirebaseMgr, and
 * every ad call to AdChannelMgr. Load, close and splash calls pass their id and type strings
 * through unchanged. Show calls parse their position into a JSONObject inside the queued task, so
 * a malformed position is logged under TAG and the manager is never called. MainActivity.Inst must
 * be set before any call, since every public method goes through it.
 */
package demo;

import android.util.Log;

import demo.adchannel.AdChannelMgr;
import demo.sys.FirebaseMgr;
import demo.sys.SysMgr;
import demo.view.ViewMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calls that the game makes: the LayaAir engine finds them by this class's name. Each one runs
 * on the main thread; the game passes ad positions as JSON text.
 */
public class JSBridge {
    private static final String TAG = "JSBridge";

    /**
     * Like Runnable, but allowed to throw JSONException, so that the show methods can be passed as
     * method references.
     */
    private interface JSONCall {
        void run(JSONObject adPosition) throws JSONException;
    }

    private static void runOnMain(Runnable call) {
        MainActivity.Inst.runOnUiThread(call);
    }

    /**
     * The parse runs inside the task rather than in the caller. A JSONException from the parse or
     * from the called method is caught and logged, and this code sends the game nothing for it.
     */
    private static void runOnMain(String adPosition, JSONCall call) {
        runOnMain(() -> {
            try {
                call.run(new JSONObject(adPosition));
            } catch (JSONException e) {
                Log.e(TAG, "bad ad position: " + adPosition, e);
            }
        });
    }

    /* the game has loaded: the splash goes and scripts reach the game from now on */
    public static void loaded() {
        // The ready flag is set before the splash goes, so scripts run from here on reach the
        // game; BridgeTest shows that a script run before loaded() does not.
        runOnMain(() -> {
            SysMgr.getInst().getLayaSetting().setGameReady(true);
            ViewMgr.getInst().hideSplash();
        });
    }

    public static void login() {
        runOnMain(() -> FirebaseMgr.getInst().login());
    }

    public static void initActive(String pfPositionId) {
        runOnMain(() -> AdChannelMgr.getInst().InitActive(pfPositionId));
    }

    public static void loadRewardVideoAd(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().loadRewardVideoAd(adId, adType));
    }

    public static void showRewardedVideoAd(String adPosition) {
        // The bound method reference calls AdChannelMgr.getInst() now, on the caller's thread;
        // only showRewardedVideoAd itself runs later on the UI thread.
        runOnMain(adPosition, AdChannelMgr.getInst()::showRewardedVideoAd);
    }

    public static void loadInterstitialAd(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().loadInterstitialAd(adId, adType));
    }

    public static void showInterstitialAd(String adPosition) {
        runOnMain(adPosition, AdChannelMgr.getInst()::showInterstitialAd);
    }

    public static void loadFullScreenVideo(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().loadFullScreenVideo(adId, adType));
    }

    public static void showFullScreenVideo(String adPosition) {
        runOnMain(adPosition, AdChannelMgr.getInst()::showFullScreenVideo);
    }

    public static void loadBannerAd(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().loadBannerAd(adId, adType));
    }

    public static void showBannerAd(String adId, String adType, int appid, String adPosition) {
        // Unlike the method references, this lambda calls getInst() on the UI thread; adId, adType
        // and appid are captured as given, and only the position is parsed.
        runOnMain(adPosition, position -> AdChannelMgr.getInst().showBannerAd(adId, adType, appid, position));
    }

    public static void closeBanner(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().closeBanner(adId, adType));
    }

    public static void loadExpressAd(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().loadExpressAd(adId, adType));
    }

    public static void showExpressAd(String adId, String adType, int appid, String adPosition) {
        runOnMain(adPosition, position -> AdChannelMgr.getInst().showExpressAd(adId, adType, appid, position));
    }

    public static void closeExpressAd(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().closeExpressAd(adId, adType));
    }

    public static void showSplashAd(String adId, String adType) {
        runOnMain(() -> AdChannelMgr.getInst().showSplashAd(adId, adType));
    }
}
