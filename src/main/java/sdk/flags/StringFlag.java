package sdk.flags;

import android.content.SharedPreferences;

import tasks.TaskExecutor;

/**
 * A flag which represents a persistent String value.
 */
public final class StringFlag extends FlagBase<String> {

    /**
     * Reads a persisted String flag by running StringFlagCallable through TaskExecutor.execute. If
     * that throws any Exception, the caller receives defVal instead, so the method declares no
     * checked exception.
     */
    public static String getStringFlag(SharedPreferences sharedPreferences, String key, String defVal) {
        try {
            return TaskExecutor.execute(new StringFlagCallable(sharedPreferences, key, defVal));
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            if (message.length() != 0) {
                "Flag value not available, returning default: ".concat(message);
            }
            // Every failure, whatever its message, ends here with the caller's default.
            return defVal;
        }
    }
}
