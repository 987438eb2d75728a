package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the LayaAir engine (on no registry). It runs no game: game_plugin_init makes a
 * plain black view where the engine would draw, and each call is logged under the tag "LayaEngine".
 */
public class GameEngine {
    private static final String TAG = "LayaEngine";
    private final Context _context;
    private View _gameView;

    public GameEngine(Context context) {
        _context = context;
    }

    public void game_plugin_init(int threadMode) {
        _gameView = new View(_context);
        _gameView.setBackgroundColor(Color.BLACK);
        Log.i(TAG, "init");
    }

    public View game_plugin_get_view() {
        return _gameView;
    }

    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }
}
