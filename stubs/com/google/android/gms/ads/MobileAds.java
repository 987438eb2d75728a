package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

/**
 * Stand-in for Google Mobile Ads (not served by the registries here), as are the other classes of
 * this package: they serve no real ads. Each load answers later on the main looper, and fails with
 * a network error when the device has no connected network, as the SDK does.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load later: loaded with a connected network, else failed with a network error. */
    static void answerLoad(Context context, Runnable loaded, Consumer<LoadAdError> failed) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        post(() -> {
            if (online) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(2, "Network error."));
            }
        });
    }
}
