/*
 * Opens the named flag SharedPreferences file when called. FlagPreferences uses it to fill its
 * cache.
 */
package sdk.flags;

import android.content.Context;

import java.util.concurrent.Callable;

final class PreferencesCallable implements Callable {
    private final Context context;

    PreferencesCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }

}
