package app.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import styling.DrawableStyler;
import resources.DrawableLoader;
import shape.ShapeConfig;

public class StateListDrawableFactory {

    private ShapeConfig config;

    public StateListDrawableFactory(ShapeConfig config) {
        this.config = config;
    }

    public StateListDrawable buildStateListDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable normal = (GradientDrawable) DrawableLoader.getDrawable(context, config.getBackgroundRes());
        GradientDrawable pressed = (GradientDrawable) normal.getConstantState().newDrawable().mutate();

        DrawableStyler.applyColor(config.getColor(), context, normal);
        // Without a pressed colour the pressed state uses the normal colour.
        DrawableStyler.applyColor(config.getPressedColor() == null ? config.getColor() : config.getPressedColor(), context, pressed);

        if (config.getCornerRadius() != null) {
            normal.setCornerRadius(config.getCornerRadius().toPixels(context));
            pressed.setCornerRadius(config.getCornerRadius().toPixels(context));
        }

        // The wildcard state matches everything, so it has to be added last.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(StateSet.WILD_CARD, normal);
        return stateListDrawable;
    }
}
