/*
 * Counts how many holders use this drawable's bitmap, and recycles the underlying Bitmap once both
 * counters are at or below zero, recycling is enabled and the bitmap is still live. Each counter
 * change is followed by that check.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class RecyclingBitmapDrawable extends BitmapDrawable {

    private int activeCount;
    private int displayCount;
    private boolean recyclingEnabled;

    private synchronized void recycleIfUnused() {
        if (activeCount <= 0 && displayCount <= 0 && recyclingEnabled && isBitmapValid()) {
            getBitmap().recycle();
        }
    }

    private synchronized boolean isBitmapValid() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    public void setDisplayed(boolean displayed) {
        synchronized (this) {
            if (displayed) {
                activeCount++;
            } else {
                activeCount--;
            }
        }

        recycleIfUnused();
    }
}
