/*
 * Empty checked exception type that carries no message, cause or fields of its own.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain;

public class TooManyInteractionCheckItemsException extends Exception {
}
