package demo.adchannel.google_mob;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import config.PackageConfig;

import demo.adchannel.interfaces.IBannerAD;
import demo.adchannel.interfaces.IExpressAD;
import demo.sys.SysMgr;

import org.json.JSONObject;

/**
 * Banner through Google Mobile Ads, which serves the express ad too as a medium rectangle. The ad
 * unit comes from PackageConfig.google_banner_id. While shown, the ad view sits over the game view
 * at the bottom. Only the express ad tells the game, through jsbridge_loadExpressBack_<id> and
 * jsbridge_showExpressBack_<id>: AdChannelMgr sends no callback for banners either.
 */
public class GLBannerAD implements IBannerAD, IExpressAD {
	private final String TAG;
	private final Activity _context;
	private final String _id;
	/* "Express", or null for a banner */
	private final String _format;
	private final AdView _adView;
	private boolean _loaded;

	public GLBannerAD(Activity context, String id, AdSize adSize, String format) {
		TAG = "GLBanner(" + id + "):";
		_context = context;
		_id = id;
		_format = format;
		_adView = new AdView(context);
		_adView.setAdSize(adSize);
		_adView.setAdUnitId(PackageConfig.google_banner_id);
		_adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				_loaded = true;
				callback("load", "success");
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d(TAG, loadAdError.toString());
				callback("load", "fail");
			}

			@Override
			public void onAdClicked() {
				callback("show", "click");
			}
		});
	}

	private void callback(String call, String state) {
		if (_format != null) {
			SysMgr.getInst().runJS("jsbridge_" + call + _format + "Back_" + _id + "('" + state + "')");
		}
	}

	public void loadAd() {
		Log.d(TAG, "loadAd");
		_adView.loadAd(new AdRequest.Builder().build());
		callback("load", "start");
	}

	public void showAd(JSONObject adPosition) {
		Log.d(TAG, "showAd" + adPosition);
		if (!_loaded) {
			callback("show", "error");
			return;
		}
		if (_adView.getParent() == null) {
			_context.addContentView(_adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		}
		callback("show", "start");
	}

	public void showAd(int appid, JSONObject adPosition) {
		showAd(adPosition);
	}

	public void closeAd() {
		if (_adView.getParent() != null) {
			((ViewGroup) _adView.getParent()).removeView(_adView);
			callback("show", "close");
		}
	}
}
