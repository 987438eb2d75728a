/*
 * Sends each tracking event as an HTTP GET to BaseUrl with the event id, the current open id, and
 * optional platform and tag as query parameters. The URL is built on the caller's thread, so the
 * open id is the one set at call time. The request runs on a single background thread, which keeps
 * network work off the caller and sends reports in call order. Failures are only logged and are
 * not retried.
 */
package demo.report;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportUtil {
    private static final String TAG = "ReportUtil";
    public static String GameOpenid;

    /**
     * Where reports go; a run or a test may point it at another server.
     */
    public static String BaseUrl = "https://ags.report-host.example/record";

    /* one sender thread, so reports arrive in the order they were made */
    private static final ExecutorService _sender = Executors.newSingleThreadExecutor();

    public static String getOpenid(){
        // Maps null to an empty string, so the openid parameter is always present, as openid=
        // before login.
        if(GameOpenid == null || GameOpenid.equals("")) {
            return "";
        }
        return GameOpenid;
    }

    public static void reportEvent(String eventid){
        reportEvent(eventid, null, null);
    }

    public static void reportEvent(String eventid, String platform){
        reportEvent(eventid, platform, null);
    }

    public static void reportEvent(String eventid, String platform, String tag){
        Uri.Builder builder = Uri.parse(BaseUrl).buildUpon()
                .appendQueryParameter("eventid", eventid)
                .appendQueryParameter("openid", getOpenid());
        // A null platform or tag leaves that parameter out instead of sending it empty.
        if (platform != null) {
            builder.appendQueryParameter("platform", platform);
        }
        if (tag != null) {
            builder.appendQueryParameter("tag", tag);
        }
        String url = builder.build().toString();
        _sender.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // getResponseCode is what actually sends the request; the response body is never
                // read.
                Log.d(TAG, "reportEvent " + url + " -> " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                Log.e(TAG, "reportEvent failed: " + url, e);
            }
        });
    }
}
