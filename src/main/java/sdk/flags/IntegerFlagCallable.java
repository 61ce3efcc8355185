package sdk.flags;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Reads one int from SharedPreferences when called. It is handed to TaskExecutor.execute by
 * IntegerFlag.
 */
final class IntegerFlagCallable implements Callable {
    private final SharedPreferences preferences;
    private final String key;
    private final Integer defaultValue;

    IntegerFlagCallable(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed to int, so a null default throws NullPointerException. Android's
        // getInt throws ClassCastException if the stored value is not an int.
        return preferences.getInt(key, defaultValue);
    }

}
