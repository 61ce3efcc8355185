/*
 * Stores one DalreZo as Gson JSON under a single SharedPreferences key and writes synchronously
 * with commit. getPharmacy also migrates records: a non-blank subscriberInfo becomes the
 * hasSubscription flag, is written back, and the record is then read again.
 */
package app.di.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import javax.inject.Inject

@ApplicationScope
class DalreZoIo @Inject constructor(
	private val sharedPrefs: SharedPreferences,
	private val gson: Gson
) {

	companion object {
		private const val KEY_PHARMACY_OBJECT = "PHARMACY_OBJECT"
	}

	// The subscriber flag is the third character of subscriberInfo; it is moved into its own field
	private fun DalreZo.withSubscriberFlag(): DalreZo =
		subscriberInfo?.let { copy(subscriberInfo = null, hasSubscription = it.length >= 3 && it[2] == '1') } ?: this

	@SuppressLint("ApplySharedPref")
	fun clear() {
		// Clears every key in the injected preferences, not only KEY_PHARMACY_OBJECT.
		sharedPrefs.edit().clear().commit()
	}

	fun hasPharmacy(): Boolean = sharedPrefs.contains(KEY_PHARMACY_OBJECT).let {
		if (it.not()) return false
		val value = sharedPrefs.getString(KEY_PHARMACY_OBJECT, "")
		// A key that holds an empty or whitespace-only string counts as no pharmacy.
		return value != null && value.isNotBlank()
	}

	fun getPharmacy(): DalreZo? {
		val pharmacyStringValue = sharedPrefs.getString(KEY_PHARMACY_OBJECT, null)
		val pharmacySavedData = if (pharmacyStringValue.isNullOrBlank().not()) {
			gson.fromJson(pharmacyStringValue, DalreZo::class.java)
		} else {
			null
		}
		if (pharmacySavedData == null) return null
		return when {
			// For example, subscriberInfo "ab1" gives hasSubscription true and "ab" gives false.
			// The copy that is saved has subscriberInfo set to null, so the recursive call ends in
			// the else branch.
			pharmacySavedData.subscriberInfo.isNullOrBlank().not() -> {
				savePharmacy(pharmacySavedData.withSubscriberFlag())
				getPharmacy()
			}
			else -> {
				pharmacySavedData
			}
		}
	}

	@SuppressLint("ApplySharedPref")
	fun savePharmacy(value: DalreZo?) {
		sharedPrefs.edit().putString(KEY_PHARMACY_OBJECT, gson.toJson(value)).commit()
	}

}
