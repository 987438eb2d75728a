package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in (see MobileAds): a plain orange box of the ad's size; a tap on it is a click. */
public class AdView extends View {
    private AdSize _adSize = AdSize.BANNER;
    private AdListener _adListener = new AdListener() {};
    private String _adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 152, 0));
        setOnClickListener(view -> _adListener.onAdClicked());
    }

    public void setAdSize(AdSize adSize) {
        _adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        _adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        _adListener = adListener;
    }

    /**
     * Never reads the unit id, so it loads without one; the SDK throws unless size and unit id are
     * set first.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(getContext(), () -> _adListener.onAdLoaded(), error -> _adListener.onAdFailedToLoad(error));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (_adSize.getWidth() * density), (int) (_adSize.getHeight() * density));
    }
}
