/*
 * Lock kinds, stored and read back by their enum names in preferences.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.domain;

public enum SecurityStrategyType {
	PIN,
	PATTERN,
	NONE
}
