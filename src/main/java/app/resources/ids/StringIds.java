/*
 * Keeps two adjacent int constants under names so callers avoid raw literals.
 */
package app.resources.ids;

public final class StringIds {
    public static final int stringFirst = 2131952294;
    public static final int stringSecond = 2131952295;
}
