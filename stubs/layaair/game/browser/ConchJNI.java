package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's native bridge (the engine is on no registry). RunJS runs no
 * script: it logs each one that the shell sends to the game under the tag "ConchJNI".
 */
public class ConchJNI {
    public static void RunJS(String js) {
        Log.i("ConchJNI", js);
    }
}
