/*
 * An empty object that serves as the receiver for Firebase helper extensions.
 */
package firebase

object FirebaseAppScope
