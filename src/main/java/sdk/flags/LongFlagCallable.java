package sdk.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Reads one long from SharedPreferences when called. It is handed to TaskExecutor.execute by
 * LongFlag.
 */
final class LongFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final Long defaultValue;

    LongFlagCallable(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed to long, so null throws NullPointerException. Android's getLong
        // throws ClassCastException if the stored type differs.
        return preferences.getLong(key, defaultValue);
    }

}
