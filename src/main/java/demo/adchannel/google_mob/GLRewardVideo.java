/*
 * Wraps a Google Mobile Ads rewarded ad and drives it through the load and show states held in the
 * inherited fields _loadstate and _waitplay. loadAd and showAd read _loadstate to decide whether
 * to start a load, reuse a ready ad, or wait on a load already running. The load callback either
 * stores the ad and reports it ready, or reports the failure as a show failure when a show is
 * waiting and as a load failure otherwise. _show attaches full-screen callbacks that report click,
 * start, failure and close, then shows the ad and reports the reward.
 */
package demo.adchannel.google_mob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import config.PackageConfig;

import demo.adchannel.BaseRewardVideo;
import demo.sys.SysMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class GLRewardVideo extends BaseRewardVideo {
	private RewardedAd _rewardedAd;

	/**
	 * Sets the tag, activity and id, then calls _initState so the state starts fresh before any
	 * load.
	 */
	static public GLRewardVideo create(Activity ac, String id){
		GLRewardVideo obj = new GLRewardVideo();
		obj.TAG = "GLRewardVideo(" + id + "):";
		obj._context = ac;
		obj._id = id;
		obj._initState();
		return  obj;
	}

	// _loadstate: 0 = none, 1 = loading, 2 = ready
	public void loadAd(){
		Log.d(TAG, "loadAd");
		// A ready ad goes to repeatLoad, and a load already running (state 1) is left alone, so no
		// second request starts.
		if(_loadstate == 2) {
			repeatLoad();
		} else if (_loadstate == 0){
			_load();
		}
	}

	protected void _load(){
		Log.d(TAG, "_load");
		AdRequest adRequest = new AdRequest.Builder().build();
		// The ad unit comes from PackageConfig.google_ad_id, not from _id; _id only labels logs
		// and the reports sent to the game.
		RewardedAd.load(_context, PackageConfig.google_ad_id, adRequest, new RewardedAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d(TAG, loadAdError.toString());
				_rewardedAd = null;
				// As when a show fails: a show waiting for this load fails with it.
				if(_waitplay == true) {
					adShowFail("" + loadAdError.getCode(), "0");
				} else {
					adLoadFail("" + loadAdError.getCode(), "0");
				}
			}

			@Override
			public void onAdLoaded(RewardedAd rewardedAd) {
				_rewardedAd = rewardedAd;

				adLoadedAndReady();

				Log.d(TAG, "Ad was loaded.");
			}
		});

		// RewardedAd.load returns without waiting for the result, so toLoad runs before either
		// callback fires.
		toLoad();
	}

	public void showAd(JSONObject info) throws JSONException {
		Log.d(TAG, "showAd" + info);
		_info = info;
		if(_loadstate == 2) {
			_show();
		} else if(_loadstate == 1){
			// While loading, the show waits only if info's wait flag is true, and getBoolean
			// throws JSONException when wait is missing; either way the game is told the ad is
			// still loading.
			_waitplay = info.getBoolean("wait") == true;
			SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('loading')");
		} else if (_loadstate == 0){
			// With nothing loaded the show always waits, so a failed load here is reported as a
			// show failure.
			_waitplay = true;
			_load();
		}
	}

	protected void _show(){
		Log.d(TAG, "_show" + _id);
		// With no ad held, this returns without sending anything to the game.
		if (_rewardedAd == null) {
			Log.d("TAG", "The rewarded ad wasn't ready yet.");
			return;
		}

		_rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

			@Override
			public void onAdClicked() {
				Log.d(TAG, "Ad was clicked.");
				adClick();
			}

			@Override
			public void onAdShowedFullScreenContent() {
				Log.d(TAG, "onAdShowedFullScreenContent");
				adStart(_id);
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				Log.d(TAG, "onAdFailedToShowFullScreenContent");
				_rewardedAd = null;
				Log.d(TAG, "onError " + adError.getMessage());

				if(_waitplay == true) {
					adShowFail("" + adError.getCode(),  "0");
				} else {
					adLoadFail("" + adError.getCode(),  "0");
				}
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// A RewardedAd shows only once, so dismissal drops it; adClose tells the game and
				// loads the next.
				_rewardedAd = null;
				Log.d(TAG, "onAdDismissedFullScreenContent");
				adClose();
			}
		});

		_rewardedAd.show(_context, new OnUserEarnedRewardListener() {
			@Override
			public void onUserEarnedReward(RewardItem rewardItem) {
				// Handle the reward.
				Log.d("TAG", "The user earned the reward.");

				adReward(_id);
			}
		});

		// Runs as soon as show is requested, before any full-screen callback.
		toShow();
	}
}
