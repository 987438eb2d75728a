package demo.report;

public class ReportUtil {
    private static final String TAG = "ReportUtil";
    /**
     * Assigned from outside and null until then.
     */
    public static String GameOpenid;

    private static final String BaseUrl = "https://ags.report-host.example/record";
    /**
     * Returns "" for both null and empty, so callers never receive null.
     */
    public static String getOpenid(){
        if(GameOpenid == null || GameOpenid.equals("")) {
            return "";
        }
        return GameOpenid;
    }

    public static void reportEvent(String eventid){
        getOpenid();
    }

    public static void reportEvent(String eventid, String platform){

    }

    public static void reportEvent(String eventid, String platform, String tag){

    }
}
