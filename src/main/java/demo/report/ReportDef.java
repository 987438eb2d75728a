/*
 * Holds the event ids, as numeric strings, that reports carry: launch, permission, login, forced
 * update and download events each get their own id.
 */
package demo.report;

public class ReportDef {
    /**
     * Platform login events come as a start, end and error set; the error is reported with an
     * extra tag saying which failure happened.
     */
    public static String REPORT_LOGINPLATFORM_START = "2101";

    public static String REPORT_LOGINPLATFORM_END = "2102";

    public static String REPORT_LOGINPLATFORM_ERROR = "2103";

    //Firebase匿名登录
    public static String REPORT_LOGIN_ANONYMOUS_START = "2104";

    public static String REPORT_LOGIN_ANONYMOUS_END = "2105";

    public static String REPORT_LOGIN_ANONYMOUS_ERROR = "2106";

    public static String REPORT_APPLAUNCH_START = "2001";

    public static String REPORT_APPLAUNCH_END = "2002";

    public static String EVENT_GAMELAUNCH_START = "2003";

    public static String EVENT_GAMELAUNCH_END = "2004";

    public static String REPORT_FORCEUPDATE = "2201";

    public static String REPORT_PERMISSION = "2006";

    public static String REPORT_DOWNLOAD_START = "2301";

    public static String REPORT_DOWNLOAD_END = "2302";

    public static String REPORT_DOWNLOAD_FAIL = "2303";
}
