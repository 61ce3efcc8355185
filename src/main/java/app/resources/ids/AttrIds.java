/*
 * Keeps two adjacent int constants under names so callers avoid raw literals.
 */
package app.resources.ids;

public final class AttrIds {
    public static final int attrFirst = 2130969025;
    public static final int attrSecond = 2130969026;
}
