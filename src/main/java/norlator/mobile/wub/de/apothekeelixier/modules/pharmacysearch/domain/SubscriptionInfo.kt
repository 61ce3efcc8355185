/*
 * Declares a single read-only flag for types exposing subscription status.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain

interface SubscriptionInfo {
    val hasSubscription: Boolean
}
