// Stand-in for the LayaAir engine (a whole game engine, not rebuilt here): one plain view, options kept,
// the life cycle logged under the tag GameEngine.
package layaair.game.Market;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Loads no game: init only creates an empty view and logs the gameUrl option.
 */
public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context context;
    private final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy proxy;
    private View view;

    public GameEngine(Context context) {
        this.context = context;
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    /**
     * The runtime proxy must be set before this call, because it is read here.
     */
    public void game_plugin_init(int waitSeconds) {
        view = new View(context);
        Log.i(TAG, "init: loading " + options.get("gameUrl") + " into " + proxy.laya_get_value("CacheDir"));
    }

    public View game_plugin_get_view() {
        return view;
    }

    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    public void game_plugin_onStop() {
        Log.i(TAG, "onStop");
    }
}
