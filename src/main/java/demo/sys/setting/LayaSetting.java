package demo.sys.setting;

import demo.MainActivity;

import layaair.game.Market.GameEngine;

/**
 * Owns the LayaAir engine: Init prepares it, initEngine starts it and puts its game view on
 * screen, and the lifecycle reaches it once it runs.
 */
public class LayaSetting {
    private GameEngine _engine;
    private boolean _engineRunning;
    /* set once the game has said it has loaded; SysMgr.runJS waits for it */
    private boolean _gameReady;

    public void Init() {
        _engine = new GameEngine(MainActivity.Inst);
    }

    public void initEngine() {
        _engine.game_plugin_init(3);
        MainActivity.Inst.setContentView(_engine.game_plugin_get_view());
        _engineRunning = true;
    }

    public void onPause() {
        if (_engineRunning) {
            _engine.game_plugin_onPause();
        }
    }

    public void onResume() {
        if (_engineRunning) {
            _engine.game_plugin_onResume();
        }
    }

    public void onDestroy() {
        if (_engineRunning) {
            _engine.game_plugin_onDestory();
        }
    }

    public boolean getGameReady() {
        return _gameReady;
    }

    public void setGameReady(boolean gameReady) {
        _gameReady = gameReady;
    }
}
