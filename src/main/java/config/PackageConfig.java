package config;

import demo.def.PlatformTypeDef;

/**
 * This build's settings. The ad units are Google's published sample units, which serve test ads.
 */
public class PackageConfig {
    /* 激活上报: "sdk" reports the conversion through the platform's SDK */
    public static String actReportPFType = "sdk";
    public static String actReportPF = PlatformTypeDef.PF_TT;
    public static String TT_ACTIVE_POSITION = "1";

    public static String google_ad_id = "ca-app-pub-3940256099942544/5224354917";
    /* interstitial, also the full-screen video */
    public static String google_interstitial_id = "ca-app-pub-3940256099942544/1033173712";
    /* banner, also the express ad */
    public static String google_banner_id = "ca-app-pub-3940256099942544/6300978111";
    /* app open, the splash ad */
    public static String google_splash_id = "ca-app-pub-3940256099942544/9257395921";
}
