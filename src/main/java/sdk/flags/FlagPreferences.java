/*
 * Lazily opens the flag SharedPreferences once and caches it in a static field for all later
 * callers.
 */
package sdk.flags;

import android.content.Context;
import android.content.SharedPreferences;

import tasks.TaskExecutor;

public final class FlagPreferences {
    private static SharedPreferences cachedPreferences;

    public static SharedPreferences getFlagPreferences(Context context) throws Exception {
        // The lock keeps concurrent first calls from opening the preferences twice.
        synchronized (SharedPreferences.class) {
            if (cachedPreferences == null) {
                // If execute throws, the field stays null, so the next call tries again.
                cachedPreferences = TaskExecutor.execute(new PreferencesCallable(context));
            }

            return cachedPreferences;
        }
    }
}
