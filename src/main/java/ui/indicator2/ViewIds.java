/*
 * Returns a fresh view id on each call by delegating to the Android framework's
 * View.generateViewId().
 */
package ui.indicator2;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generates view ids through {@link View#generateViewId()}.
 */
public class ViewIds {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
