package demo.report;

/**
 * The app's one way to report an event: each call goes on to ReportUtil, which sends it.
 */
public class ReportMgr {
    private static ReportMgr _inst;

    /**
     * When the app last left for an ad or a sign-in screen.
     */
    private long _noSplashStamp;

    public static ReportMgr getInst() {
        if (_inst == null) {
            _inst = new ReportMgr();
        }
        return _inst;
    }

    public void Init() {
        reportEvent(ReportDef.REPORT_APPLAUNCH_START);
    }

    public void reportEvent(String eventid) {
        ReportUtil.reportEvent(eventid);
    }

    public void reportEvent(String eventid, String platform) {
        ReportUtil.reportEvent(eventid, platform);
    }

    public void reportEvent(String eventid, String platform, String tag) {
        ReportUtil.reportEvent(eventid, platform, tag);
    }

    public void setNoSplashStamp() {
        _noSplashStamp = System.currentTimeMillis();
    }
}
