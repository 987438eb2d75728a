/*
 * Starts the app by setting the static instance and initializing the Firebase, ad, system, report
 * and view managers in a fixed order, then reports the launch-end event. Window focus, permission
 * results, pause, resume and destroy are each passed to SysMgr after the superclass handles them.
 * SysMgr.preInit runs before the report and view managers initialize, and afterInit runs once they
 * have.
 */
package demo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import demo.adchannel.AdChannelMgr;
import demo.report.ReportDef;
import demo.report.ReportMgr;
import demo.sys.FirebaseMgr;
import demo.sys.SysMgr;
import demo.view.ViewMgr;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate; AdChannelMgr passes it as the Activity to every ad object it builds, so ads
     * can only be created after onCreate has set it.
     */
    public static MainActivity Inst;
    private static final String TAG = "MainActivity";

    public MainActivity(){
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Inst = this;

        FirebaseMgr.getInst().Init(this);
        AdChannelMgr.getInst().Init(getApplication());
        SysMgr.getInst().preInit(this);
        ReportMgr.getInst().Init();
        ViewMgr.getInst().Init();
        SysMgr.getInst().afterInit();
        // Sent only after every manager above has initialized, so it marks the end of launch
        // setup.
        ReportMgr.getInst().reportEvent(ReportDef.REPORT_APPLAUNCH_END);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        SysMgr.getInst().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SysMgr.getInst().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SysMgr.getInst().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SysMgr.getInst().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SysMgr.getInst().onDestroy();
    }
}
