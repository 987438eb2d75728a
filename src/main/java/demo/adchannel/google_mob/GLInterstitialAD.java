/*
 * Loads one Google interstitial per loadAd call and holds it until it is shown or a later load
 * fails; showAd shows it once and then drops it. Each step reaches the game as a script through
 * SysMgr.runJS. The 'start' of a load is sent right after the request is made, so it comes ahead
 * of the load's answer, which arrives later on the main thread, as AdTest's expected order shows.
 * Dismissing the ad also stamps ReportMgr's no-splash time.
 */
package demo.adchannel.google_mob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import config.PackageConfig;

import demo.adchannel.interfaces.IFullScreenAD;
import demo.adchannel.interfaces.IInterstitialAD;
import demo.report.ReportMgr;
import demo.sys.SysMgr;

import org.json.JSONObject;

/**
 * Interstitial through Google Mobile Ads, which serves the full-screen video too: Google has one
 * full-screen format for both. The ad unit comes from PackageConfig.google_interstitial_id; the
 * game hears jsbridge_load<format>Back_<id> and jsbridge_show<format>Back_<id>.
 */
public class GLInterstitialAD implements IInterstitialAD, IFullScreenAD {
	private final String TAG;
	private final Activity _context;
	private final String _id;
	/* "Interstitial" or "FullScreenVideo", as in the callbacks' names */
	private final String _format;
	/**
	 * Null until a load succeeds, and null again after a failed load or a show; showAd reads null
	 * as nothing to show.
	 */
	private InterstitialAd _interstitialAd;

	public GLInterstitialAD(Activity context, String id, String format) {
		TAG = "GL" + format + "(" + id + "):";
		_context = context;
		_id = id;
		_format = format;
	}

	/**
	 * For format FullScreenVideo and id 7, a close gives
	 * jsbridge_showFullScreenVideoBack_7('close').
	 */
	private void callback(String call, String state) {
		SysMgr.getInst().runJS("jsbridge_" + call + _format + "Back_" + _id + "('" + state + "')");
	}

	public void loadAd() {
		Log.d(TAG, "loadAd");
		InterstitialAd.load(_context, PackageConfig.google_interstitial_id, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				_interstitialAd = interstitialAd;
				callback("load", "success");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d(TAG, loadAdError.toString());
				// Drops any ad from an earlier load, so after a failed load showAd reports an
				// error even if an older ad was held.
				_interstitialAd = null;
				callback("load", "fail");
			}
		});
		callback("load", "start");
	}

	public void showAd(JSONObject adPosition) {
		Log.d(TAG, "showAd" + adPosition);
		// With no ad held, the game gets show 'error' at once and nothing is shown.
		if (_interstitialAd == null) {
			callback("show", "error");
			return;
		}
		// The callback is set before show() so that none of the show's events is missed.
		_interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdClicked() {
				callback("show", "click");
			}

			@Override
			public void onAdShowedFullScreenContent() {
				callback("show", "start");
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				Log.d(TAG, "onError " + adError.getMessage());
				callback("show", "error");
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				callback("show", "close");
				// The stamp follows the game's close callback, each time an ad is dismissed.
				ReportMgr.getInst().setNoSplashStamp();
			}
		});
		_interstitialAd.show(_context);
		// An interstitial shows only once; the next show needs a new load.
		_interstitialAd = null;
	}
}
