/*
 * Moves a user record kept under an old preference key into UserStorage. findLegacyUser scans the
 * preference keys that start with the User class's package name and parses each one's value as
 * JSON. It returns the first user that is not User.NONE, together with its key. migrateLegacyUser
 * saves that user and then removes only that key.
 */
package app.di4

import com.google.gson.Gson
import norlator.mobile.wub.de.apothekeelixier.modules.user.domain.User
import javax.inject.Inject
import app.torvania.support.AppPreferences

class LegacyUserMigrator @Inject constructor(
    val userPersistence: UserStorage,
    val appPreferences: AppPreferences,
    val gson: Gson
) {
    private val packagePrefix = User::class.java.`package`?.name ?: ""

    private fun findLegacyUser(): Pair<User, String>? {
        val legacyUserKeys = appPreferences.allKeys
            .filter { it.startsWith(packagePrefix) }
        // map runs on every matching key before firstOrNull picks one.
        return legacyUserKeys
            .map { key ->
                try {
                    val stringForKey = appPreferences.getStringForKey(key)
                    gson.fromJson(stringForKey, User::class.java) to key
                } catch (e: Exception) {
                    // A value that fails to parse becomes User.NONE, which the filter skips, so
                    // one bad entry does not stop the scan.
                    User.NONE to key
                }
            }.firstOrNull { it.first != User.NONE }
    }

    private fun saveUser(user: User?) {
        if (user != null) userPersistence.user = user
    }

    /**
     * 旧バージョンの user 情報が残っていれば true を返します。
     *
     * 旧バージョンの user 情報がなければ false を返します。
     */
    fun hasLegacyUser() =
        appPreferences.allKeys.any { it.startsWith(packagePrefix) }


    /**
     * 旧バージョンの user 情報があれば、現在の保存先へ保存してから旧キーを削除します。
     */
    fun migrateLegacyUser() {
        val (user, userKey) = findLegacyUser() ?: return
        saveUser(user)
        // The old key is removed only after saving, so it stays if saving throws.
        appPreferences.remove(userKey)
    }
}
