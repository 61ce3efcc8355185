/*
 * Passes drawing, touch input and value updates for a page indicator on to a DrawController, and
 * computes coordinates with a CoordinateCalculator. The constructor creates one CarouselConfig and
 * gives that same object to both DrawController and AttributeReader. Attributes that init() reads
 * therefore land in the config the controller draws from. Calling init() before draw() lets those
 * attributes affect the first draw.
 */
package ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.animation.data.Value;
import com.rd.draw.controller.DrawController;

import controllers.AttributeReader;
import controllers.CoordinateCalculator;
import widget.layout.CarouselConfig;

public class PageIndicatorView {

    /**
     * The config shared by the controller, the attribute reader and the coordinate calculation.
     */
    private CarouselConfig params;
    private DrawController drawController;
    private CoordinateCalculator coordinator;
    private AttributeReader attributeReader;

    public PageIndicatorView() {
        params = new CarouselConfig();
        drawController = new DrawController(params);
        coordinator = new CoordinateCalculator();
        attributeReader = new AttributeReader(params);
    }

    public void draw(@NonNull Canvas canvas) {
        drawController.draw(canvas);
    }

    @NonNull
    public CarouselConfig getParams() {
        if (params == null) {
            params = new CarouselConfig();
        }

        return params;
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Writes parsed attribute values into the shared config rather than returning them.
        attributeReader.readAttributes(context, attrs);
    }

    public Pair<Integer, Integer> calculateCoordinates(int x, int y) {
        // Works from the shared config, so results reflect any attributes read by init().
        return coordinator.calculate(params, x, y);
    }

    public void setClickListener(@Nullable DrawController.ClickListener clickListener) {
        drawController.setClickListener(clickListener);
    }

    public void onTouchEvent(@Nullable MotionEvent motionEvent) {
        // The event is passed on unchanged, null included, so the controller decides how a missing
        // event is handled.
        drawController.touch(motionEvent);
    }

    public void updateValue(@Nullable Value value) {
        // Hands the value, which may be null, straight to the controller.
        drawController.updateValue(value);
    }
}
