/*
 * Checks the bridge calls that aren't ads: the loaded signal removing the splash and opening the
 * script path, and login both online and offline, together with the scripts and reports each one
 * produces.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;

import demo.sys.SysMgr;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class BridgeTest extends AppTest {
    @Test
    public void gameLoadedRemovesSplashAndScriptsReachTheGameOnlyFromThen() {
        MainActivity activity = launch();
        // Sent before loaded(), so it must not reach the game.
        SysMgr.getInst().runJS("before()");
        JSBridge.loaded();
        SysMgr.getInst().runJS("after()");

        assertEquals(Arrays.asList("after()"), logs("ConchJNI"));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // At launch the splash ImageView is the decor view's last child; after loaded() it no
        // longer is.
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof ImageView);
    }

    @Test
    public void anonymousLoginSendsTheUidToTheGameAndReportsIt() throws Exception {
        launch();
        JSBridge.loaded();
        JSBridge.login();
        idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(Arrays.asList("jsbridge_loginBack('{\"openid\":\"" + uid + "\"}')"), logs("ConchJNI"));
        // The first two events come from the launch, as LaunchTest shows. Login adds two more, and
        // the fourth carries the uid as openid.
        assertEquals(Arrays.asList("2001", "2002", "2104", "2105"), reportedEvents(4));
        Map<String, String> loginEnd = reports(4).get(3);
        assertEquals(uid, loginEnd.get("openid"));
    }

    @Test
    public void offlineLoginFailsToTheGameAndIsReported() throws Exception {
        launch();
        JSBridge.loaded();
        setOnline(false);
        JSBridge.login();
        idle();

        // Offline, the game gets loginError with an empty argument instead of loginBack.
        assertEquals(Arrays.asList("jsbridge_loginError('')"), logs("ConchJNI"));
        // Only the last event differs from the online case.
        assertEquals(Arrays.asList("2001", "2002", "2104", "2106"), reportedEvents(4));
    }
}
