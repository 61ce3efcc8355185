/*
 * Keeps three adjacent int constants under names so callers avoid raw literals.
 */
package app.resources.ids;

public final class ViewIds {
    public static final int viewFirst = 2131362142;
    public static final int viewSecond = 2131362143;
    public static final int viewThird = 2131362144;
}
