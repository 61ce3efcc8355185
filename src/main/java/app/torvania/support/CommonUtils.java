/*
 * Static helpers for a null fallback, left padding, and access to two Parcelable creators.
 */
package app.torvania.support;

import android.os.Parcelable;

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem;
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.Order;

public class CommonUtils {
    public static <T> T firstNonNull(T value, T fallback) {
        return value == null ? fallback : value;
    }

    /**
     * Left-pads s to the prefix length: s "7" with prefix "00" gives "007", which loses 1 char to
     * become "07"; an s as long as the prefix or longer comes back whole.
     */
    public static String padWithPrefix(String s, String prefix) {
        return (prefix + s).substring(Math.min(s.length(), prefix.length()));
    }

    public static Parcelable.Creator<InteractionItem> interactionItemCreator() {
        return InteractionItem.CREATOR;
    }

    public static Parcelable.Creator<Order> orderCreator() {
        return Order.CREATOR;
    }
}
