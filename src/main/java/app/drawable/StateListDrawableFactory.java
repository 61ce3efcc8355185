/*
 * Builds a two-state background drawable from a BadgeStyle. The style's gradient resource is
 * loaded and copied into independent normal and pressed variants, each tinted and optionally given
 * rounded corners. The variants are then registered so the pressed one shows while the view is
 * pressed and the normal one shows otherwise.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import androidx.appcompat.content.res.AppCompatResources;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.ColorHolder;

public class StateListDrawableFactory {

    private BadgeStyle config;

    public StateListDrawableFactory(BadgeStyle config) {
        this.config = config;
    }

    public StateListDrawable buildStateListDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        // mutate() gives this drawable its own state, so tinting it does not alter other users of
        // the same resource. The cast fails with a ClassCastException if the resource is not a
        // gradient shape.
        GradientDrawable normal = (GradientDrawable) AppCompatResources.getDrawable(context, config.getGradientDrawable()).mutate();
        // Copying via the constant state and mutating again makes pressed a separate object. This
        // way the two colours applied below do not overwrite each other.
        GradientDrawable pressed = (GradientDrawable) normal.getConstantState().newDrawable().mutate();

        ColorHolder.applyToOrTransparent(config.getColor(), context, normal);
        // Without a pressed colour the pressed state uses the normal colour.
        ColorHolder.applyToOrTransparent(config.getColorPressed() == null ? config.getColor() : config.getColorPressed(), context, pressed);

        // When no corners are set, both states keep whatever radius the resource itself defines.
        if (config.getCorners() != null) {
            normal.setCornerRadius(config.getCorners().asPixel(context));
            pressed.setCornerRadius(config.getCorners().asPixel(context));
        }

        // The wildcard state matches everything, so it has to be added last.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(StateSet.WILD_CARD, normal);
        // With this order, a pressed view matches the first entry. Any other state falls through
        // to the wildcard and gets the normal drawable.
        return stateListDrawable;
    }
}
