package demo.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import demo.MainActivity;
import demo.R;

/**
 * Shows the splash view over the whole window while the engine and the game load.
 */
public class ViewMgr {
    private static ViewMgr _inst;
    private ImageView _splash;

    public static ViewMgr getInst() {
        if (_inst == null) {
            _inst = new ViewMgr();
        }
        return _inst;
    }

    /**
     * The splash sits on the window's decor view, so the engine's setContentView leaves it on top.
     */
    public void Init() {
        _splash = new ImageView(MainActivity.Inst);
        _splash.setImageResource(R.drawable.splash);
        _splash.setScaleType(ImageView.ScaleType.FIT_XY);
        ((ViewGroup) MainActivity.Inst.getWindow().getDecorView()).addView(_splash,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideSplash() {
        if (_splash != null && _splash.getParent() != null) {
            ((ViewGroup) _splash.getParent()).removeView(_splash);
        }
    }
}
