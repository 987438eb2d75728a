package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in (see MobileAds): what its rewarded, interstitial and app open ads share. A loaded ad
 * shows once: it opens, then is dismissed; a second show fails.
 */
public abstract class FullScreenAd {
    private final String _adUnitId;
    private FullScreenContentCallback _callback = new FullScreenContentCallback() {};
    private boolean _shown;

    protected FullScreenAd(String adUnitId) {
        _adUnitId = adUnitId;
    }

    protected static <AdT> void load(Context context, AdLoadCallback<AdT> callback, AdT ad) {
        MobileAds.answerLoad(context, () -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        _callback = callback;
    }

    public void show(Activity activity) {
        play(() -> {});
    }

    /** Plays the ad; whileShown runs between the opening and the dismissal. */
    protected void play(Runnable whileShown) {
        MobileAds.post(() -> {
            if (_shown) {
                _callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            _shown = true;
            Log.i("MobileAds", "showing " + getClass().getSimpleName() + " " + _adUnitId);
            _callback.onAdShowedFullScreenContent();
            whileShown.run();
            _callback.onAdDismissedFullScreenContent();
        });
    }
}
