package sdk.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Reads one boolean from SharedPreferences when called. It is handed to TaskExecutor.execute by
 * BooleanFlag.
 */
final class BooleanFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final Boolean defaultValue;

    BooleanFlagCallable(SharedPreferences preferences, String key, Boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed here, so a null default throws NullPointerException. Android's
        // getBoolean throws ClassCastException if the key holds a non-boolean value.
        return preferences.getBoolean(key, defaultValue);
    }

}
