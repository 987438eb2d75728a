package com.google.android.gms.ads.rewarded;

/** Stand-in (see com.google.android.gms.ads.MobileAds). */
public interface RewardItem {
    int getAmount();

    String getType();
}
