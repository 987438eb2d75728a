/*
 * Init checks each entry of PERMISSIONS and requests only the ungranted ones, together in one
 * request under REQUEST_CODE. The answer reaches onRequestPermissionsResult through the activity,
 * and that method reports it.
 */
package demo.sys.setting;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import demo.MainActivity;
import demo.report.ReportDef;
import demo.report.ReportMgr;

import java.util.ArrayList;

/**
 * Asks for the manifest's runtime permissions in PERMISSIONS that are not granted yet.
 */
public class PermissionsSetting {
    /**
     * LaunchTest passes 1 back to onRequestPermissionsResult, the same value as this code.
     */
    private static final int REQUEST_CODE = 1;
    /* storage, for the engine's cache */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void Init() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(MainActivity.Inst, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, no request is made, so no answer arrives and
        // nothing gets reported.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(MainActivity.Inst, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every answer is reported as the same event, whatever the request code or the grant
        // results.
        ReportMgr.getInst().reportEvent(ReportDef.REPORT_PERMISSION);
    }
}
