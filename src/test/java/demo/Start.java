/*
 * Drives the app through launch, game load, login and a rewarded ad, then an offline launch, the
 * network's return and a login that loses it. After these steps it prints the screen, the engine
 * calls and any new scripts. printScripts keeps a cursor into the ConchJNI log, so each script
 * prints once.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: launches MainActivity from the manifest under Robolectric, plays the game's part
 * over JSBridge and prints what is on screen and each script that the app sends to the game.
 * Run it with: mvn -q test -Dtest=Start
 */
public class Start extends AppTest {
    /**
     * Count of ConchJNI entries already printed.
     */
    private int _scriptsPrinted;

    private void printScripts() {
        List<String> scripts = logs("ConchJNI");
        for (; _scriptsPrinted < scripts.size(); _scriptsPrinted++) {
            System.out.println("  game <- " + scripts.get(_scriptsPrinted));
        }
    }

    private void printScreen(MainActivity activity) {
        StringBuilder screen = new StringBuilder("  on screen, bottom to top:");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            screen.append(" content ").append(content.getChildAt(i).getClass().getSimpleName()).append(",");
        }
        // Decor children after the first are listed as lying over the window.
        for (int i = 1; i < decor.getChildCount(); i++) {
            screen.append(" over the window ").append(decor.getChildAt(i).getClass().getSimpleName()).append(",");
        }
        System.out.println(screen);
        System.out.println("  navigation keys hidden: "
                + ((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0));
        System.out.println("  engine calls: " + logs("LayaEngine"));
    }

    @Test
    public void start() throws Exception {
        System.out.println("== launch; reports go to the report server stand-in at " + reportServer.getUrl());
        MainActivity activity = launch();
        // Report counts are cumulative: launch gives 2, login 2 more (4), the offline launch 2
        // more (6) and the offline login 2 more (8).
        reports(2);
        printScreen(activity);
        System.out.println("  permissions asked: "
                + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        System.out.println("== game: JSBridge.loaded()");
        JSBridge.loaded();
        printScreen(activity);

        System.out.println("== game: JSBridge.login()");
        JSBridge.login();
        // Answers posted to the main looper, such as ad loads, run at idle(), so results are read
        // after it.
        idle();
        reports(4);
        printScripts();

        System.out.println("== game: JSBridge.loadRewardVideoAd(\"1\", \"gl\"), then showRewardedVideoAd");
        JSBridge.loadRewardVideoAd("1", "gl");
        idle();
        JSBridge.showRewardedVideoAd("{\"id\":\"1\",\"channel\":\"gl\"}");
        idle();
        printScripts();

        System.out.println("== launch with the device offline");
        // The cleared log restarts at zero, so the cursor must too, or new scripts up to the old
        // count would be skipped.
        ShadowLog.clear();
        _scriptsPrinted = 0;
        setOnline(false);
        activity = launch();
        reports(6);
        System.out.println("  started: " + shadowOf(activity).getNextStartedActivity().getAction());
        printScreen(activity);

        System.out.println("== back with a network: pause, resume");
        setOnline(true);
        // The network returns on the same activity, which sees it only through pause and resume.
        controller.pause().resume();
        printScreen(activity);

        System.out.println("== game: JSBridge.loaded(), then the network drops and JSBridge.login()");
        JSBridge.loaded();
        // The network drops between loaded and login, so login runs offline.
        setOnline(false);
        JSBridge.login();
        idle();
        reports(8);
        printScripts();
    }
}
