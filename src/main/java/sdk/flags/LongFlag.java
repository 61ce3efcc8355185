package sdk.flags;

import android.content.SharedPreferences;

import tasks.TaskExecutor;

/**
 * A flag which represents a persistent long value.
 */
public final class LongFlag extends FlagBase<Long> {

    /**
     * Reads a persisted long flag by running LongFlagCallable through TaskExecutor.execute. If
     * that throws any Exception, the caller receives defVal instead, so the method declares no
     * checked exception.
     */
    public static Long getLongFlag(SharedPreferences sharedPreferences, String key, Long defVal) {
        try {
            return TaskExecutor.execute(new LongFlagCallable(sharedPreferences, key, defVal));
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
