/*
 * Checks how launch and the lifecycle are wired: the splash over the engine view, hidden keys, the
 * permission request, an engine start only when there is a network, lifecycle calls reaching the
 * engine, and the report of the permission answer. What the engine does is read from the
 * LayaEngine log tag.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;

public class LaunchTest extends AppTest {
    private static boolean keysHidden(MainActivity activity) {
        // Tests only the hide-navigation bit among the flags that VirtualMenuSetting sets.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    private static View content(MainActivity activity) {
        // Once initEngine has run, the first child of content is the engine's view; before that it
        // is null.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launchShowsSplashOverTheEngineHidesKeysAndAsksPermissions() throws Exception {
        MainActivity activity = launch();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ImageView);
        assertTrue(keysHidden(activity));
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // The engine logs init, and then onResume from the launch's resume.
        assertEquals(Arrays.asList("init", "onResume"), logs("LayaEngine"));
        assertTrue(content(activity) != null);
        assertEquals(Arrays.asList("2001", "2002"), reportedEvents(2));
    }

    @Test
    public void offlineLaunchOpensNetworkSettingsAndStartsTheEngineWhenBackOnline() {
        setOnline(false);
        MainActivity activity = launch();

        // Offline, the launch opens the wireless settings instead of starting the engine.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(logs("LayaEngine").isEmpty());
        assertNull(content(activity));

        setOnline(true);
        // The resume after returning from settings checks the network again and starts the engine;
        // only init is logged this time.
        controller.pause().resume();
        assertEquals(Arrays.asList("init"), logs("LayaEngine"));
        assertTrue(content(activity) != null);
    }

    @Test
    public void lifecycleReachesTheEngineFocusHidesKeysAndPermissionAnswerIsReported() throws Exception {
        MainActivity activity = launch();
        // Waits for the two launch reports, so that the permission report comes third.
        reports(2);
        controller.pause().resume();
        controller.destroy();
        assertEquals(Arrays.asList("init", "onResume", "onPause", "onResume", "onDestroy"), logs("LayaEngine"));

        // Clears the flags, so the focus change has to set them again.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertTrue(keysHidden(activity));

        // Request code 1 matches REQUEST_CODE, and grant result 0 is
        // PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        assertEquals("2006", reportedEvents(3).get(2));
    }
}
