/*
 * Exposes the default FirebaseApp as the app property inside FirebaseAppScope.
 */
package firebase

import com.google.firebase.FirebaseApp

val FirebaseAppScope.app: FirebaseApp
    get() = FirebaseApp.getInstance()
