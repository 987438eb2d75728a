/*
 * Holds the game and user ids that ad reports need and builds the package-info JSON an ad report
 * carries. Report checks that both ids are set and that adinfo has a non-null packagename, logging
 * an error and returning at the first check that fails.
 */
package demo.adchannel.utils;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ADInfoGetUtils {
    private static String TAG = "ADInfoGetUtils";
    public static String GAMEID;

    public static String USERID ;
    private static final String BaseUrl = "https://ags.report-host.example/record";

    private static String CSJ_SDK_VERSION = "open_ad_sdk_3.3.0.1";

    private static String GDT_SDK_VERSION = "GDTSDK.unionNoPlugin.4.294.1164";

    private static String KS_SDK_VERSION = "kssdk-ad-3.3.5-publishRelease";

    /**
     * Puts each argument under a fixed key; note that the SDK version is stored under the key
     * platform.
     */
    private static JSONObject createPkgInfo(String sdkVersion,String packageName, String desc, String appName, String appIcon) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("packagename", packageName);
        data.put("desc", desc);
        data.put("appname", appName);
        data.put("platform", sdkVersion);
        data.put("appicon", appIcon);
        return data;
    }


    //广告上报函数
    public static void Report(String sdkVersion, String scene, JSONObject adinfo, boolean toUpload){
        if(GAMEID == null||USERID == null){
            Log.e(TAG, "请先赋值变量后再上报") ;
            return;
        }
        // has alone is not enough, because a key set to JSONObject.NULL still passes it, so isNull
        // rejects that case too.
        if(adinfo == null || !adinfo.has("packagename") || adinfo.isNull("packagename")){
            Log.e(TAG, "应用信息不全,无法提交") ;
            return;
        }
    }
}
