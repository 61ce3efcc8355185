/*
 * Three outcome values that an authentication attempt can end with.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.domain;

public enum SecurityResult {
	AUTH_OK,
	AUTH_CANCEL,
	AUTH_ABORT
}
