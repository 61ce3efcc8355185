/*
 * Reads a persisted boolean flag by running BooleanFlagCallable through TaskExecutor.execute. If
 * that throws any Exception, the caller receives defVal instead, so the method declares no checked
 * exception.
 */
package sdk.flags;

import android.content.SharedPreferences;

import tasks.TaskExecutor;

/**
 * A flag which represents a persistent boolean value.
 */
public final class BooleanFlag extends FlagBase<Boolean> {

    public static Boolean getBooleanFlag(SharedPreferences sharedPreferences, String key, Boolean defVal) {
        try {
            return TaskExecutor.execute(new BooleanFlagCallable(sharedPreferences, key, defVal));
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
