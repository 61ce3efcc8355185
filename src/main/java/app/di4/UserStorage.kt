/*
 * Persists a single User as Gson JSON under the preference key USER_KEY. Setting user serializes
 * the object and writes it. Reading user parses the stored JSON, or returns a new User() when
 * nothing is stored. userJson reads and writes the same raw string, and reads as empty when the
 * key is absent.
 */
package app.di4

import com.google.gson.Gson
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import javax.inject.Inject
import app.torvania.support.AppPreferences

@ApplicationScope
class UserStorage @Inject constructor(val appPreferences: AppPreferences, val gson: Gson) {
    /***************************
     * fields interface
     **************************/
    var user: User
        set(value) = saveUser(value)
        get() {
            val userJson = appPreferences.getStringOrNull(USER_KEY)
            return if (userJson != null) {
                gson.fromJson(userJson, User::class.java)
            } else {
                // With nothing stored, the getter returns a default User rather than null.
                User()
            }
        }

    companion object {
        internal const val USER_KEY: String = "user:data"
    }

    private fun saveUser(user: User) {
        val json = gson.toJson(user)
        storeUserJson(json)
    }

    /***************************
     * private Interface
     **************************/
    private fun storeUserJson(userJson: String) {
        // The user setter and the userJson setter both end here, so each overwrites the same
        // single entry.
        appPreferences.putString(USER_KEY, userJson)
    }

    /*************************
     * 保存されている user の JSON 文字列（未保存なら空文字）
     ************************/
    var userJson: String
        get() = appPreferences.getStringOrNull(USER_KEY) ?: ""
        set(value) = storeUserJson(value)

}
