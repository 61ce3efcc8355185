package sdk.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Reads one String from SharedPreferences when called. It is handed to TaskExecutor.execute by
 * StringFlag.
 */
final class StringFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    StringFlagCallable(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // No unboxing happens here, so a null default is returned unchanged when the key is
        // absent. Android's getString throws ClassCastException if the stored value is not a
        // String.
        return preferences.getString(key, defaultValue);
    }

}
