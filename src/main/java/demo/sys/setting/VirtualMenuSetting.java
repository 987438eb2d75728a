package demo.sys.setting;

import android.view.View;

import demo.MainActivity;

/**
 * Hides the navigation keys and the status bar (immersive), and again whenever the window gets the
 * focus back.
 */
public class VirtualMenuSetting {
    public void Init() {
        hideVirtualMenu();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            hideVirtualMenu();
        }
    }

    private void hideVirtualMenu() {
        MainActivity.Inst.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
