/*
 * Runnable whose run returns at once, for callers that need a task that does nothing.
 */
package tasks;

public class EmptyTask implements Runnable {

    @Override
    public void run() {
        // Does nothing.
    }
}
