package demo.sys.setting;

import android.content.Intent;
import android.provider.Settings;

import demo.MainActivity;
import demo.sys.SysMgr;

/**
 * Starts the engine once there is a network; without one it sends the user to the network settings
 * and sets the netSetting flag, so that SysMgr.onResume checks again on return.
 */
public class UpdateSetting {
    private boolean _netSetting;

    public void Init() {
        checkApkUpdate();
    }

    public void checkApkUpdate() {
        if (SysMgr.getInst().isOpenNetwork()) {
            SysMgr.getInst().initLayaEngine();
        } else {
            MainActivity.Inst.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            _netSetting = true;
        }
    }

    public boolean getNetSetting() {
        return _netSetting;
    }

    public void setNetSetting(boolean netSetting) {
        _netSetting = netSetting;
    }
}
