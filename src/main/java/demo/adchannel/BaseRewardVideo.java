/*
 * Holds the shared state for rewarded video ads and turns each state change into JavaScript calls
 * through SysMgr.runJS. Load events go to jsbridge_loadRewardVideoBack_<id> and show events to
 * jsbridge_showRewardVideoBack_<id>. Subclasses implement _load and _show. The protected hooks
 * update state and notify the page in the sequence toLoad, adLoadedAndReady or adLoadFail, toShow,
 * adStart, adClick, adReward, adEnd, adClose. adClose also reports the ad's package details and
 * starts loading the next ad.
 */
package demo.adchannel;

import android.app.Activity;

import demo.adchannel.interfaces.IRewardAD;
import demo.adchannel.utils.ADInfoGetUtils;
import demo.report.ReportMgr;
import demo.sys.SysMgr;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRewardVideo implements IRewardAD{

    protected JSONObject _info;
    protected String TAG;

    protected JSONObject _adPkgInfo;        //广告包名信息

    protected Activity _context;

    protected String _id;
    /**
     * 0 means not loaded, 1 loading (set by toLoad), 2 ready (set by adLoadedAndReady); load
     * failure, show failure and toShow reset it to 0.
     */
    protected int _loadstate;
    /**
     * 1 from toShow until adEnd, adClose, toClose or adShowFail set it back to 0.
     */
    protected int _playstate;
    /**
     * When true at load completion, adLoadedAndReady calls _show at once; toShow, toClose and
     * adShowFail clear it.
     */
    protected boolean _waitplay;

    protected boolean _isclickAd; //是否有有效点击

    /**
     * Recorded by adStart and reused by the close and package-name reports of the same showing.
     */
    protected String _placementid = "";

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public int getLoadState() {
        return _loadstate;
    }

    @Override
    public int getPlayState() {
        return _playstate;
    }

    @Override
    public boolean getWaitplay() {
        return _waitplay;
    }

    protected abstract void _load();
    protected abstract void _show();


    /**
     * Resets the four flags only; _id, _info and _placementid keep their values.
     */
    protected void _initState()
    {
        _loadstate = 0;
        _playstate = 0;
        _waitplay = false;
        _isclickAd = false; //是否有效点击
    }

    ///////////////////////////////////////////////////////////////////////////
    // 回调JSBridge
    ///////////////////////////////////////////////////////////////////////////

    protected void repeatLoad(){
        // Tells the page a load was requested again, with 'repeat' instead of 'start'.
        SysMgr.getInst().runJS("jsbridge_loadRewardVideoBack_" + _id + "('repeat')");
    }

    //开始加载
    protected void toLoad()
    {
        _loadstate = 1;
        SysMgr.getInst().runJS("jsbridge_loadRewardVideoBack_" + _id + "('start')");
    }

    //开始播放
    protected void toShow()
    {
        _waitplay = false;
        // The loaded ad is consumed here, so load state returns to 0 and no longer counts as
        // ready.
        _loadstate = 0;
        _playstate = 1;
        _isclickAd = false; //是否有效点击
    }

    //广告关闭
    protected void toClose()
    {
        _playstate = 0;
        _waitplay = false;
    }

    //加载完成
    protected void adLoadedAndReady()
    {
        _loadstate = 2;
        _isclickAd = false; //是否有效点击
        SysMgr.getInst().runJS("jsbridge_loadRewardVideoBack_" + _id + "('success')");
        // Plays right away if a show was requested while the ad was still loading.
        if( _waitplay )
            _show();
    }

    //加载失败
    protected void adLoadFail(String errorcode, String pferrorcode)
    {
        _loadstate = 0;

        // Two calls reach the same function: first 'fail', then a JSON string such as
        // {"cmd":"reporterrorcode","code":...,"pfcode":...} carrying both error codes.
        SysMgr.getInst().runJS("jsbridge_loadRewardVideoBack_" + _id + "('fail')");

        try {
            JSONObject pargs = new JSONObject();
            pargs.put("cmd", "reporterrorcode");
            pargs.put("code", errorcode);
            pargs.put("pfcode", pferrorcode);

            String eargs = pargs.toString();

            SysMgr.getInst().runJS("jsbridge_loadRewardVideoBack_" + _id + "('"+eargs+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //播放失败
    protected void adShowFail(String errorcode, String pferrorcode)
    {
        _loadstate = 0;
        _playstate = 0;
        _waitplay = false;
        // Like the load failure, the page gets 'error' first and then a JSON report with both
        // codes; all three state fields are reset beforehand.
        SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('error')");
        try {
            JSONObject pargs = new JSONObject();
            pargs.put("cmd", "reporterrorcode");
            pargs.put("code", errorcode);
            pargs.put("pfcode", pferrorcode);

            String eargs = pargs.toString();

            SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('"+eargs+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //播放开始
    protected void adStart(String placementid)
    {
        _placementid = placementid;
        SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('start')");
        try {

            JSONObject pargs = new JSONObject();
            pargs.put("cmd", "reportstart");
            pargs.put("code", placementid);

            String eargs = pargs.toString();
            SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('"+eargs+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //广告包名
    protected void adPkgName(JSONObject adinfo){
        // Runs only when adinfo has a non-null packagename; desc, appname and appicon must also
        // exist, otherwise getString throws, the page report is skipped, but the ADInfoGetUtils
        // report below still runs.
        if( adinfo != null && adinfo.has("packagename") && !adinfo.isNull("packagename")){
            try {
                JSONObject pargs = new JSONObject();
                pargs.put("cmd", "reportpkgname");
                pargs.put("packagename",adinfo.getString("packagename"));
                pargs.put("desc",adinfo.getString("desc"));
                pargs.put("appname",adinfo.getString("appname"));
                pargs.put("appicon",adinfo.getString("appicon"));
                pargs.put("placementid",_placementid);
                pargs.put("isclick",_isclickAd); //是否有效点击

                // 广告文本来自外部，转义后再放入单引号JS字符串
                String eargs = pargs.toString().replace("\\", "\\\\").replace("'", "\\'");
                SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('"+eargs+"')");
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Reports the _adPkgInfo field rather than the adinfo argument; adClose passes that
            // same field.
            ADInfoGetUtils.Report(_id, _placementid, _adPkgInfo, _isclickAd);
        }
    }

    //点击广告
    protected void adClick()
    {
        _isclickAd = true; //是否有效点击

        SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('click')");
    }

    //播放完成
    protected void adEnd()
    {
        _playstate = 0;
        SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('end')");
    }

    //广告关闭
    protected void adClose()
    {
        // Called before _isclickAd is reset, so the isclick value in the package report reflects a
        // click during this showing.
        adPkgName(_adPkgInfo);

        _playstate = 0;

        _isclickAd = false; //是否有效点击

        // The page gets 'close' first and then a reportclose JSON carrying the placement id from
        // adStart.
        SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('close')");

        try {
            JSONObject pargs = new JSONObject();
            pargs.put("cmd", "reportclose");
            pargs.put("code", _placementid);

            String eargs = pargs.toString();
            SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('"+eargs+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Starts loading the next ad as soon as this one closes.
        _load();

        ReportMgr.getInst().setNoSplashStamp();
    }

    //广告奖励
    protected void adReward(String placementid) {
        // Sends 'reward' and then a reportreward JSON with the placement id passed in, which may
        // differ from _placementid.
        SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('reward')");

        try {
            JSONObject pargs = new JSONObject();
            pargs.put("cmd", "reportreward");
            pargs.put("code", placementid);

            String eargs = pargs.toString();
            SysMgr.getInst().runJS("jsbridge_showRewardVideoBack_" + _id + "('"+eargs+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
