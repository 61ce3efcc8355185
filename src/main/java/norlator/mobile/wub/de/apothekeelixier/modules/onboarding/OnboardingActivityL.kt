/*
 * Tablet variant of the onboarding tour, inheriting all behaviour unchanged.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.onboarding

class OnboardingActivityL : OnboardingActivity()
