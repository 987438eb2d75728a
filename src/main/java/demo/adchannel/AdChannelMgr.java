/*
 * Routes ad load, show and close requests to per-kind ad objects, which it creates on first use
 * and caches in one map per ad kind. A request arrives either as an ad id plus a channel name or
 * as a JSON position object. Only the Google channel yields an object. For any other channel the
 * lookup returns null and the request ends with an error log. Except for banner and splash, it
 * also sends a JavaScript callback through SysMgr.runJS: 'fail' for a load, 'error' for a show.
 * Init must run before any request because it creates the maps.
 */
package demo.adchannel;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import config.PackageConfig;

import demo.MainActivity;
import demo.adchannel.def.ADChannelDef;
import demo.adchannel.google_mob.GLBannerAD;
import demo.adchannel.google_mob.GLInterstitialAD;
import demo.adchannel.google_mob.GLRewardVideo;
import demo.adchannel.google_mob.GLSplashAD;
import demo.adchannel.interfaces.IBannerAD;
import demo.adchannel.interfaces.IExpressAD;
import demo.adchannel.interfaces.IFullScreenAD;
import demo.adchannel.interfaces.IInterstitialAD;
import demo.adchannel.interfaces.IRewardAD;
import demo.adchannel.interfaces.ISplashAD;
import demo.def.PlatformTypeDef;
import demo.sys.SysMgr;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdChannelMgr {
    /**
     * Lazily created on the first getInst call and then shared by every caller.
     */
    private static AdChannelMgr _inst = null;
    private static String TAG = "AdChannelMgr";

    private Application _application;

    /**
     * Each map is keyed by adType + "_" + id, so the same id under two channels gives two objects,
     * and the same key in different maps gives separate objects.
     */
    private HashMap<String, ISplashAD> _splashADMap;
    private HashMap<String, IRewardAD> _rewardADMap;
    private HashMap<String, IFullScreenAD> _fullADMap;
    private HashMap<String, IBannerAD> _bannerADMap;
    private HashMap<String, IExpressAD> _expressADMap;
    private HashMap<String, IInterstitialAD> _interstitialADMap;

    public static AdChannelMgr getInst()
    {
        if( _inst == null )
        {
            _inst = new AdChannelMgr();
        }
        return _inst;
    }

    public void Init( Application app )
    {
        _application = app;

        // Starts the Google Mobile Ads SDK; the completion callback is empty, so nothing here
        // waits for initialization to finish.
        MobileAds.initialize(app, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The maps are created only here, so any load, show or close call made before Init fails
        // on a null map.
        _splashADMap = new HashMap<String, ISplashAD>();
        _rewardADMap = new HashMap<String, IRewardAD>();
        _fullADMap = new HashMap<String, IFullScreenAD>();
        _bannerADMap = new HashMap<String, IBannerAD>();
        _expressADMap = new HashMap<String, IExpressAD>();
        _interstitialADMap = new HashMap<String, IInterstitialAD>();
    }

    public void InitActive(String pfPositionId)
    {
        // Acts only when the report type is "sdk", the platform is PF_TT and pfPositionId equals
        // TT_ACTIVE_POSITION; in that case initBytedanceApplog only writes a debug log.
        if( PackageConfig.actReportPFType.equals("sdk"))
        {
            if( PackageConfig.actReportPF.equals(PlatformTypeDef.PF_TT) ) {
                if (PackageConfig.TT_ACTIVE_POSITION.equals(pfPositionId) ) {
                    initBytedanceApplog();
                }
            }
        }
    }

    private void  initBytedanceApplog(){
        Log.d(TAG,"上报转化:" + PackageConfig.TT_ACTIVE_POSITION);
    }

    //获取开屏广告播放器
    private ISplashAD _getOrCreateSplashAD(String id, String adType){
        ISplashAD ad = null;

        // For example channel "abc" with id "123" gives key "abc_123"; a hit returns the cached
        // object, so its load state carries over between a load call and a later show call.
        String idkey = adType + "_" + id;

        ad = _splashADMap.get(idkey);
        if( ad == null )
        {
            // Google is the only channel handled; any other adType leaves ad null, which is never
            // cached, so the next call tries creation again.
            if( adType.equals(ADChannelDef.GOOGLE) )
            {
                ad = new GLSplashAD( MainActivity.Inst , id);
            }

            if( ad != null )
                _splashADMap.put( idkey , ad );
        }
        return ad;
    }

    //获取广告播放器
    private IRewardAD _getOrCreateRewardAD(String id, String adType){
        IRewardAD ad = null;

        String idkey = adType + "_" + id;

        ad = _rewardADMap.get(idkey);
        if( ad == null )
        {
            if( adType.equals(ADChannelDef.GOOGLE) )
            {
                // Reward ads come from a static factory rather than a constructor, unlike the
                // other kinds.
                ad = GLRewardVideo.create( MainActivity.Inst , id);
            }

            if( ad != null )
                _rewardADMap.put( idkey , ad );
        }
        return ad;
    }

    //获取全屏广告播放器
    private IFullScreenAD _getOrCreateFullAD(String id, String adType){
        IFullScreenAD ad = null;

        String idkey = adType + "_" + id;

        ad = _fullADMap.get(idkey);
        if( ad == null )
        {
            if( adType.equals(ADChannelDef.GOOGLE) )
            {
                // Full-screen video reuses the interstitial class with the label
                // "FullScreenVideo"; because it lives in _fullADMap, it never shares an instance
                // with an interstitial of the same id.
                ad = new GLInterstitialAD( MainActivity.Inst , id, "FullScreenVideo");
            }

            if( ad != null )
                _fullADMap.put( idkey , ad );
        }
        return ad;
    }

    //获取banner广告播放器
    private IBannerAD _getOrCreateBannerAD(String id, String adType){
        IBannerAD ad = null;

        String idkey = adType + "_" + id;

        ad = _bannerADMap.get(idkey);
        if( ad == null )
        {
            if( adType.equals(ADChannelDef.GOOGLE) )
            {
                // Banners use the standard banner size with a null label, while express ads reuse
                // this class with a medium rectangle size and the label "Express".
                ad = new GLBannerAD( MainActivity.Inst , id, AdSize.BANNER, null);
            }

            if( ad != null )
                _bannerADMap.put( idkey , ad );
        }
        return ad;
    }

    //获取ExpressAD广告播放器
    private IExpressAD _getOrCreateExpressAD(String id, String adType){
        IExpressAD ad = null;

        String idkey = adType + "_" + id;

        ad = _expressADMap.get(idkey);
        if( ad == null )
        {
            if( adType.equals(ADChannelDef.GOOGLE) )
            {
                ad = new GLBannerAD( MainActivity.Inst , id, AdSize.MEDIUM_RECTANGLE, "Express");
            }

            if( ad != null )
                _expressADMap.put( idkey , ad );
        }
        return ad;
    }

    //获取InterstitialAD广告播放器
    private IInterstitialAD _getOrCreateInterstitialAD(String id, String adType){
        IInterstitialAD ad = null;

        String idkey = adType + "_" + id;

        ad = _interstitialADMap.get(idkey);
        if( ad == null )
        {
            if( adType.equals(ADChannelDef.GOOGLE) )
            {
                ad = new GLInterstitialAD( MainActivity.Inst , id, "Interstitial");
            }

            if( ad != null )
                _interstitialADMap.put( idkey , ad );
        }
        return ad;
    }

    public void loadBannerAd(String adId, String adType)
    {
        IBannerAD ba = _getOrCreateBannerAD(adId, adType);
        // Banner creation failures only log; no JavaScript callback is sent for banners.
        if( ba == null )
        {
            Log.e(TAG, "showRewardedVideoAd->创建banner失败 channel:"  + adType + " id:" + adId);
            return;
        }
        ba.loadAd();
    }

    public void showBannerAd(String adId, String adType, int appid, JSONObject adPosition) {
        IBannerAD ba = _getOrCreateBannerAD(adId, adType);
        if( ba == null )
        {
            Log.e(TAG, "showBannerAd->创建banner失败 channel:" + adType + " id:" + adId);
            return;
        }
        ba.showAd(adPosition);
    }

    public void closeBanner(String adId, String adType)
    {
        if( adId != "" && _bannerADMap.get(adId) != null )
            _bannerADMap.get(adId).closeAd();
        // The loop closes every cached banner, so after this call all banners are closed whichever
        // adId and adType were passed.
        for(String key : _bannerADMap.keySet()){
            _bannerADMap.get(key).closeAd();
        }
    }

    public void loadInterstitialAd(String adId, String adType) {
        IInterstitialAD ia = _getOrCreateInterstitialAD(adId, adType);
        if( ia == null )
        {
            Log.e(TAG, "loadInterstitialAd->加载Interstitial失败 channel:" + adType + " id:" + adId);
            // The callback name embeds the id, e.g. id "123" calls
            // jsbridge_loadInterstitialBack_123('fail'), so each ad id reaches its own JavaScript
            // function.
            SysMgr.getInst().runJS("jsbridge_loadInterstitialBack_" + adId + "('fail')");
            return;
        }
        ia.loadAd();
    }

    public void showInterstitialAd(JSONObject adPosition) throws JSONException {
        // getString throws JSONException when "id" or "channel" is missing, and the exception goes
        // to the caller before any ad object is looked up.
        String adId = adPosition.getString("id");
        String adType = adPosition.getString("channel");

        IInterstitialAD ia = _getOrCreateInterstitialAD(adId, adType);
        if( ia == null )
        {
            Log.e(TAG, "showInterstitialAd->创建Interstitial失败 channel:" + adType + " id:" + adId);
            SysMgr.getInst().runJS("jsbridge_showInterstitialBack_" + adId + "('error')");
            return;
        }
        // The whole position object is handed to the ad, which reads any further fields it needs.
        ia.showAd(adPosition);
    }

    public void showSplashAd(String adId, String adType)
    {
        ISplashAD sa = _getOrCreateSplashAD(adId, adType);
        if( sa == null )
        {
            Log.e(TAG, "showSplashAd->创建开屏失败 channel:" + adType + " id:" + adId);
            return;
        }
        // Splash failures only log, with no JavaScript callback.
        sa.showAd();
    }

    public void loadRewardVideoAd(String adId, String adType)
    {
        IRewardAD ra = _getOrCreateRewardAD(adId, adType);
        if( ra == null )
        {
            Log.e(TAG, "loadRewardVideoAd->创建视频失败 channel:" + adType + " id:" + adId);
            SysMgr.getInst().runJS("jsbridge_loadRewardVideoBack_" + adId + "('fail')");
            return;
        }
        ra.loadAd();
    }


    public void showRewardedVideoAd(JSONObject adPosition) throws JSONException {

        String adId = adPosition.getString("id");
        // Same lookup as the interstitial path: the key comes from the JSON fields, and a missing
        // field throws to the caller.
        String adType = adPosition.getString("channel");

        IRewardAD ra = _getOrCreateRewardAD(adId, adType);
        if( ra == null )
        {
            Log.e(TAG, "showRewardedVideoAd->创建视频失败 channel:" + adType+ " id:" + adId );
            SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + adId + "('error')");
            return;
        }
        ra.showAd(adPosition);
    }

    public void loadFullScreenVideo(String adId, String adType)
    {
        IFullScreenAD fa = _getOrCreateFullAD(adId, adType);
        if( fa == null )
        {
            Log.e(TAG, "loadFullScreenVideo->创建全屏视频失败 channel:" + adType + " id:" + adId);
            SysMgr.getInst().runJS("jsbridge_loadFullScreenVideoBack_" + adId + "('fail')");
            return;
        }
        fa.loadAd();
    }


    public void showFullScreenVideo(JSONObject adPosition) throws JSONException {
        String adId = adPosition.getString("id");
        String adType = adPosition.getString("channel");
        IFullScreenAD fa = _getOrCreateFullAD(adId, adType);
        if( fa == null )
        {
            Log.e(TAG, "showFullScreenVideo->创建全屏视频失败 channel:" + adType + " id:" + adId);
            SysMgr.getInst().runJS("jsbridge_showFullScreenVideoBack_" + adId + "('error')");
            return;
        }
        fa.showAd(adPosition);
    }

    public void loadExpressAd(String adId, String adType)
    {
        IExpressAD fa = _getOrCreateExpressAD(adId, adType);
        if( fa == null )
        {
            Log.e(TAG, "loadExpressAd->创建视频流失败 channel:" + adType + " id:" + adId);
            SysMgr.getInst().runJS("jsbridge_loadExpressBack_" + adId + "('fail')");
            return;
        }
        fa.loadAd();
    }

    public void showExpressAd(String adId, String adType, int appid, JSONObject adPosition) {
        IExpressAD fa = _getOrCreateExpressAD(adId, adType);
        if( fa == null )
        {
            Log.e(TAG, "showExpressAd->创建视频流失败 channel:" + adType + " id:" + adId);
            SysMgr.getInst().runJS("jsbridge_showExpressBack_" + adId + "('error')");
            return;
        }
        // Unlike showBannerAd, this path forwards appid to the ad along with the position.
        fa.showAd(appid, adPosition);
    }

    public void closeExpressAd(String adId, String adType) {
        if( adId != "" && _expressADMap.get(adId) != null  )
            _expressADMap.get(adId).closeAd();
        // As in closeBanner, the loop closes every cached express ad regardless of the arguments.
        for(String key : _expressADMap.keySet()){
            _expressADMap.get(key).closeAd();
        }
    }
}
