package im.ene.toro.exoplayer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for toro's ToroExo (im.ene.toro3 is served by no registry here): the process-wide
 * registry of player settings, one per Config, dropped again by cleanUp.
 */
public final class ToroExo {
    private static ToroExo instance;
    private final Map<Config, Config> creators = new HashMap<>();

    private ToroExo() {
    }

    public static synchronized ToroExo with(Context context) {
        if (instance == null) instance = new ToroExo();
        return instance;
    }

    public synchronized Config getCreator(Config config) {
        Config known = creators.get(config);
        if (known == null) creators.put(config, known = config);
        return known;
    }

    public synchronized void cleanUp() {
        creators.clear();
    }
}
