/*
 * Base for the Robolectric tests. Before each test it starts a ReportServer on port 0, reads its
 * URL back into ReportUtil.BaseUrl, and stops the server after the test. Helpers launch the app
 * from the manifest's launch intent, run the main looper, switch the network the app sees, and
 * read logs and received reports. reports() polls, because reports may arrive after the call that
 * sends them.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import demo.report.ReportUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import reportserver.ReportServer;

/** Launches the app as Android does, with its reports going to the report server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ReportServer reportServer;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startReportServer() throws IOException {
        reportServer = new ReportServer(0);
        ReportUtil.BaseUrl = reportServer.getUrl();
    }

    @After
    public void stopReportServer() {
        reportServer.stop();
    }

    /** Starts the manifest's launcher activity, as Android does. */
    protected MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails the test if the manifest's launcher is not MainActivity.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // real launch does.
        controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        return controller.get();
    }

    protected static void idle() {
        // Runs every task now due on the main looper, such as callbacks posted by the ad SDK.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is what NetworkSetting reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** What was logged under the tag: for "ConchJNI", the scripts that reached the game. */
    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The reports that reached the server, once there are at least count of them (5 s at most). */
    protected List<Map<String, String>> reports(int count) throws InterruptedException {
        // Waits at most 50 times 100 ms, then returns whatever is there, even if that is fewer
        // than count, so the caller's asserts show the shortfall.
        for (int i = 0; i < 50 && reportServer.reports.size() < count; i++) {
            Thread.sleep(100);
        }
        // A copy is returned, so later arrivals don't change the list a test is checking.
        return new ArrayList<>(reportServer.reports);
    }

    protected List<String> reportedEvents(int count) throws InterruptedException {
        // Each report's eventid field, in order of arrival.
        return reports(count).stream().map(report -> report.get("eventid")).collect(Collectors.toList());
    }
}
