package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in (see com.google.android.gms.ads.MobileAds). */
public abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
}
