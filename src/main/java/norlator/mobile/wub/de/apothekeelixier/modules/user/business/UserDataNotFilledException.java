/*
 * Marker throwable with no fields; it extends Throwable directly, so it is checked.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.user.business;

public class UserDataNotFilledException extends Throwable {
}
