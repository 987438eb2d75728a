package com.google.android.gms.ads;

/** Stand-in (see MobileAds). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
