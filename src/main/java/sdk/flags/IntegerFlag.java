package sdk.flags;

import android.content.SharedPreferences;

import tasks.TaskExecutor;

/**
 * A flag which represents a persistent integer value.
 */
public final class IntegerFlag extends FlagBase<Integer> {

    /**
     * Reads a persisted integer flag by running IntegerFlagCallable through TaskExecutor.execute.
     * If that throws any Exception, the caller receives defVal instead, so the method declares no
     * checked exception.
     */
    public static Integer getIntegerFlag(SharedPreferences sharedPreferences, String key, Integer defVal) {
        try {
            return TaskExecutor.execute(new IntegerFlagCallable(sharedPreferences, key, defVal));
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
