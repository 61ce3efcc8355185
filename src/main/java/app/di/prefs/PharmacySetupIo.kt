/*
 * Saves one PharmacySetup as Gson JSON under its own SharedPreferences key and reads it back,
 * falling back to PharmacySetup.default.
 */
package app.di.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySetup
import javax.inject.Inject

@ApplicationScope
class PharmacySetupIo @Inject constructor(
	private val sharedPrefs: SharedPreferences,
	private val gson: Gson
) {

	companion object {
		private const val KEY_PHARMACY_SETUP_OBJECT = "KEY_PHARMACY_SETUP_OBJECT"
	}

	@SuppressLint("ApplySharedPref")
	fun clear() {
		// Like DalreZoIo.clear, this removes every key of the injected preferences, not just the
		// setup key.
		sharedPrefs.edit().clear().commit()
	}

	/**
	 * Only a missing key gives the default; any stored string goes to Gson.
	 */
	fun getSetup(): PharmacySetup = sharedPrefs
		.getString(KEY_PHARMACY_SETUP_OBJECT, null)
		?.let<String, PharmacySetup> { gson.fromJson(it, PharmacySetup::class.java) }
		?: PharmacySetup.default

	@SuppressLint("ApplySharedPref")
	infix fun saveSetup(value: PharmacySetup) {
		sharedPrefs.edit().putString(KEY_PHARMACY_SETUP_OBJECT, gson.toJson(value)).commit()
	}

}
