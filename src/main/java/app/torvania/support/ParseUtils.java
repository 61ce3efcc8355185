package app.torvania.support;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * static methods to parse strings into graphics values
 */
public class ParseUtils {

    /**
     * Parse color, like
     *     (255, 128, 0, 0.5)
     * @param text color text
     * @return color int
     */
    public static int parseColor(String text) {
        // Strips brackets and spaces, so "(255, 128, 0, 0.5)" becomes "255,128,0,0.5". Fewer than
        // four parts throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        final String clear = text.replaceAll( "[()]|[{}]| ", "" );
        final String[] components = clear.split(",");
        final int red = Integer.valueOf(components[0]);
        final int green = Integer.valueOf(components[1]);
        final int blue = Integer.valueOf(components[2]);
        final double alpha = Double.valueOf(components[3]);
        // Alpha is a 0 to 1 fraction, scaled and truncated; 0.5 gives 127.
        return Color.argb( (int)(alpha * 255), red, green, blue);
    }

    /**
     * Parse frame (rectangle), like
     *     {{1, 5}, {100, 600}}
     * @param text frame text
     * @return new rectangle
     */
    public static Rect parseRect(String text) {
        final String clear = text.replaceAll( "[{}]| ", "" );
        final String[] components = clear.split(",");
        int left = Integer.valueOf(components[0]);
        int top = Integer.valueOf(components[1]);
        int width = Integer.valueOf(components[2]);
        int height = Integer.valueOf(components[3]);
        // The second pair is width and height, not a corner, so {{1, 5}, {100, 600}} gives right
        // 101 and bottom 605.
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * Parse point, like
     *     {10, 5}
     * @param text point text
     * @return new point
     */
    public static Point parsePoint( String text ) {
        final String clear = text.replaceAll( "[{}]| ", "" );
        final String[] components = clear.split(",");
        // Only the first two components are used; extra ones are ignored.
        int x = Integer.valueOf(components[0]);
        int y = Integer.valueOf(components[1]);
        return new Point(x, y);
    }
}
