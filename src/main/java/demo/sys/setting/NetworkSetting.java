/*
 * Init looks up the ConnectivityManager once, and isOpenNetwork then reads its active network, so
 * Init has to run first.
 */
package demo.sys.setting;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import demo.MainActivity;

public class NetworkSetting {
    private ConnectivityManager _connectivity;

    public void Init() {
        _connectivity = MainActivity.Inst.getSystemService(ConnectivityManager.class);
    }

    /* the device has a connected network */
    public boolean isOpenNetwork() {
        // No active network comes back as null and is read as offline; AppTest.setOnline(false)
        // sets up exactly this case.
        NetworkInfo network = _connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
