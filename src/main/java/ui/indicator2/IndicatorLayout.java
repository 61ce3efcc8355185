package ui.indicator2;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import animation.worm.IndicatorStyle;

import widget.layout.CarouselConfig;
import widget.layout.IndicatorOrientation;

/**
 * Geometry of the indicator items: item coordinates, hit testing and the conversion
 * of a scroll position into the item to animate towards.
 */
public class IndicatorLayout {

    /** Coordinate of the item at the given index along the track, padding included. */
    public static int measureItem(@Nullable CarouselConfig options, int shift) {
        if (options == null) return 0;
        return options.getOrientation() == IndicatorOrientation.HORIZONTAL
                ? measureWidth(options, shift)
                : measureHeight(options, shift);
    }

    /** Sequential slot lookup - the dimension along the track comes first (x in horizontal, y in vertical). */
    private static int findHitIndex(@NonNull CarouselConfig options, float axis, float perp) {
        int count = options.getVisibleCount();
        int size = options.getColumnCount();
        int height = options.getItemHeight();
        int gap = options.getPaddingStart();
        int perpRange = options.getOrientation() == IndicatorOrientation.HORIZONTAL
                ? options.getItemCount()
                : options.getItemWidth();

        int x = 0;
        for (int i = 0; i < count; i++) {
            // Only the first slot takes half a gap. With gap 8, size 6 and height 4, slot 0 spans
            // 0..18 and slot 1 spans 18..40. Edges are inclusive, so a point at 18 hits slot 0.
            int width = (i > 0 ? gap : gap / 2) + 2 * size + height / 2;
            boolean inX = axis >= x && axis <= x + width;
            boolean inY = perp >= 0 && perp <= perpRange;
            if (inX && inY) return i;
            x += width;
        }
        // Returned when no slot matched, including when the visible count is 0.
        return -1;
    }

    /**
     * Position along the track of the item at the given index; for an index past the last item,
     * the length of the whole track.
     */
    private static int itemStart(@NonNull CarouselConfig options, int index) {
        int count = options.getVisibleCount();
        int size = options.getColumnCount();
        int height = options.getItemHeight();
        int gap = options.getPaddingStart();
        int x = 0;
        // Worked example with size 6, height 4 and gap 8: index 0 starts at 8 and index 1 at 32. A
        // negative index never matches, so it yields the track length.
        for (int i = 0; i < count; i++) {
            // position of this slot ...
            x += size + height / 2;
            if (index == i) return x;
            // ... then the rest of the slot and the gap to the next one
            x += size + gap + height / 2;
        }
        // With two items the track length is 48, or 60 for DROP, which adds 2 * size.
        return options.getSnapMode() == IndicatorStyle.DROP ? x + 2 * size : x;
    }

    /** Index of the item at the given point; -1 when the point hits none. */
    public static int findIndexAt(@Nullable CarouselConfig options, float x, float y) {
        if (options == null) return -1;
        boolean landscape = options.getOrientation() == IndicatorOrientation.HORIZONTAL;
        float axis = landscape ? x : y;
        float perp = landscape ? y : x;
        return findHitIndex(options, axis, perp);
    }

    /**
     * Converts a scroll position and offset into the item to animate towards and the progress,
     * clamped to 0..1. Moves the selection to the position when the scroll has passed it.
     */
    public static Pair<Integer, Float> computeScrollTarget(@NonNull CarouselConfig options,
                                                           int position, float positionOffset,
                                                           boolean rtl) {
        int count = options.getVisibleCount();
        int selected = options.getSelectedIndex();
        // Mirrors the index for right-to-left layouts: with count 5, position 0 becomes 4.
        if (rtl) position = count - 1 - position;
        if (position < 0) position = 0; else if (position > count - 1) position = count - 1;
        // The selection jumps to position when the scroll has passed the selected item or trails
        // it by more than one.
        if (position > selected || (rtl ? position - 1 < selected : position + 1 < selected)) {
            options.setGap(position);
            selected = position;
        }

        // With selected 2, position 2 and offset 0.3 the result is (3, 0.3). With position 1 and
        // offset 0.3 it is (1, 0.7).
        if (selected == position && positionOffset != 0f) {
            position = rtl ? position - 1 : position + 1;
        } else {
            positionOffset = 1 - positionOffset;
        }

        // Only the offset is clamped. From the last item with a nonzero offset the position
        // becomes count, or -1 in right-to-left layouts.
        return new Pair<>(position, positionOffset > 1 ? 1 : positionOffset < 0 ? 0 : positionOffset);
    }

    /** Offset across the track, three times as large for the drop style. */
    private static int dotExtent(@NonNull CarouselConfig options) {
        int size = options.getColumnCount();
        return options.getSnapMode() == IndicatorStyle.DROP ? size * 3 : size;
    }

    /** X coordinate of the item at the given index, padding included. */
    public static int measureWidth(@Nullable CarouselConfig options, int shift) {
        if (options == null) return 0;
        int pad = options.getPaddingEnd();
        if (options.getOrientation() == IndicatorOrientation.HORIZONTAL) {
            return itemStart(options, shift) + pad;
        }
        // Vertical track - the x coordinate is just the offset across the track + padding.
        return dotExtent(options) + pad;
    }

    /** Y coordinate of the item at the given index, padding included. */
    public static int measureHeight(@Nullable CarouselConfig options, int shift) {
        if (options == null) return 0;
        int pad = options.getPaddingTop();
        if (options.getOrientation() == IndicatorOrientation.HORIZONTAL) {
            return dotExtent(options) + pad;
        }
        return itemStart(options, shift) + pad;
    }
}
