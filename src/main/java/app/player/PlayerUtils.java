/*
 * Static helpers that format a millisecond duration as a clock string and read a drawable
 * attribute from a context's theme.
 */
package app.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlayerUtils {

    /**
     * The sign comes only from the negative flag, not from the value, and hours appear only when
     * nonzero: 3,725,000 ms gives hours 1, minutes 62, seconds 3725, printed as 01:02:05, while
     * 125,000 ms prints 02:05.
     */
    public static String formatTime(long milliseconds, boolean negative) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        if (hours > 0)
            return String.format(Locale.getDefault(),"%s%02d:%02d:%02d", negative ? "-" : "",
                    hours, (minutes - TimeUnit.HOURS.toMinutes(hours)),
                    (seconds - TimeUnit.MINUTES.toSeconds(minutes)));
        else
            return String.format(Locale.getDefault(),"%s%02d:%02d", negative ? "-" : "", minutes,
                    (seconds - TimeUnit.MINUTES.toSeconds(minutes)));
    }

    public static Drawable getThemeDrawable(Context context, @AttrRes int resId) {
        return resolveDrawable(context, resId, null);
    }

    /**
     * Obtains a one-entry TypedArray, so index 0 is the requested attribute; returns def when it
     * resolves to no drawable, and recycles the array in finally even if reading throws.
     */
    private static Drawable resolveDrawable(Context context, @AttrRes int resId, Drawable def) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{resId});
        try {
            Drawable result = array.getDrawable(0);
            if (result == null) {
                return def;
            }
            return result;
        } finally {
            array.recycle();
        }
    }

}
