/*
 * Cancels a LoginByMob login after launch and checks its two effects: one loginCancel script with
 * an empty argument sent to the game, and a third report with event 2103 and the openid set just
 * before.
 */
package demo;

import static org.junit.Assert.assertEquals;

import demo.mob.LoginByMob;
import demo.report.ReportUtil;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class ReportTest extends AppTest {
    @Test
    public void platformLoginCancelReachesTheServerWithEveryField() throws Exception {
        MainActivity activity = launch();
        JSBridge.loaded();
        ReportUtil.GameOpenid = "u1";
        new LoginByMob(activity).onCancel();

        assertEquals(Arrays.asList("jsbridge_loginCancel('')"), logs("ConchJNI"));
        Map<String, String> cancel = reports(3).get(2);
        assertEquals("{eventid=2103, openid=u1, platform=wx, tag=1}", cancel.toString());
    }
}
