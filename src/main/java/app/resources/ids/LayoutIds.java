/*
 * Keeps three adjacent int constants under names so callers avoid raw literals.
 */
package app.resources.ids;

public final class LayoutIds {
    public static final int layoutFirst = 2131558529;
    public static final int layoutSecond = 2131558530;
    public static final int layoutThird = 2131558531;
}
