package demo.adchannel.google_mob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback;

import config.PackageConfig;

import demo.adchannel.interfaces.ISplashAD;

/**
 * Splash ad through Google Mobile Ads: an app open ad from PackageConfig.google_splash_id, shown as
 * soon as it has loaded. The game hears nothing of it, as AdChannelMgr sends nothing for splash ads.
 */
public class GLSplashAD implements ISplashAD {
	private final String TAG;
	private final Activity _context;

	public GLSplashAD(Activity context, String id) {
		TAG = "GLSplashAD(" + id + "):";
		_context = context;
	}

	public void showAd() {
		AppOpenAd.load(_context, PackageConfig.google_splash_id, new AdRequest.Builder().build(), new AppOpenAdLoadCallback() {
			@Override
			public void onAdLoaded(AppOpenAd appOpenAd) {
				appOpenAd.show(_context);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d(TAG, loadAdError.toString());
			}
		});
	}
}
