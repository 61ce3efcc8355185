/*
 * Sealed base holding the text that imprint and privacy responses share.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.simple.domain

sealed class SimpleContent(val content: String)
