/*
 * Mutable holder for carousel layout and behaviour settings: counts, sizes, paddings, timing,
 * modes and flags. Setters store values with no validation, so negative or zero sizes and counts
 * pass through unchanged. The three enum getters fill in a default on first read when the field is
 * null, so reading can change state. Apart from visibleCount and selectedIndex, numeric fields
 * start at 0 and booleans at false until set.
 */
package widget.layout;

import androidx.annotation.NonNull;

import animation.worm.IndicatorStyle;

public class CarouselConfig {
    private ToggleMode toggleMode;
    private int columnCount;
    private int rowCount;
    private int paddingStart;
    private int paddingEnd;
    private float scale;
    private int cellSize;
    private int gap;
    private int itemCount;
    /**
     * Starts at 3 and is the only count with a non-zero default. An unset config therefore reports
     * 3 visible items but 0 in total.
     */
    private int visibleCount = 3;
    /**
     * Starts at -1 rather than 0, which lies outside any 0-based position until a caller sets it.
     */
    private int selectedIndex = -1;

    /**
     * A long, unlike the other numeric settings, and 0 until set.
     */
    private long duration;
    /**
     * Null until set or first read; getSnapMode then stores IndicatorStyle.NONE.
     */
    private IndicatorStyle snapMode;
    private int margin;
    /**
     * Null until set or first read; getOrientation then stores HORIZONTAL.
     */
    private IndicatorOrientation orientation;
    private int paddingTop;
    private int paddingBottom;
    private int scrollSpeed;
    private int itemWidth;
    private int itemHeight;
    private int offset;


    private boolean autoPlay;
    private boolean loopEnabled;
    private boolean snapEnabled;


    @NonNull
    public IndicatorStyle getSnapMode() {
        // The default is written into the field, not just returned. After setSnapMode(null), the
        // next read restores NONE.
        if (this.snapMode == null) this.snapMode = IndicatorStyle.NONE;
        return snapMode;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public int getItemCount() {
        return itemCount;
    }


    public int getMargin() {
        return margin;
    }

    @NonNull
    public IndicatorOrientation getOrientation() {
        // The default is written into the field. After setOrientation(null), the next read yields
        // HORIZONTAL and keeps it.
        if (this.orientation == null) this.orientation = IndicatorOrientation.HORIZONTAL;
        return orientation;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getRowCount() {
        return rowCount;
    }

    @NonNull
    public ToggleMode getToggleMode() {
        // The default is written into the field. After setToggleMode(null), the next read yields
        // Off and keeps it.
        if (this.toggleMode == null) this.toggleMode = ToggleMode.Off;
        return toggleMode;
    }

    public float getScale() {
        return scale;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getGap() {
        return gap;
    }

    public int getOffset() {
        return offset;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public boolean isSnapEnabled() {
        return snapEnabled;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    public long getDuration() {
        return duration;
    }

    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    /**
     * Any value is accepted, including 0 or a number above itemCount; no bound is enforced against
     * other fields.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * No check against visibleCount or selectedIndex is made, so those can exceed the new total.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * Passing null is allowed; getOrientation replaces it with HORIZONTAL on the next read.
     */
    public void setOrientation(IndicatorOrientation orientation) {
        this.orientation = orientation;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * Passing null is allowed; getToggleMode replaces it with Off on the next read.
     */
    public void setToggleMode(ToggleMode toggleMode) {
        this.toggleMode = toggleMode;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    /**
     * Not checked against itemCount, so an index past the end, or below -1, is stored as given.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Passing null is allowed; getSnapMode replaces it with NONE on the next read.
     */
    public void setSnapMode(IndicatorStyle snapMode) {
        this.snapMode = snapMode;
    }
}
