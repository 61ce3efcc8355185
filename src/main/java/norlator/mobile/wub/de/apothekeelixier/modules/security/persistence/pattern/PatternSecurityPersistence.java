/*
 * Stores the pattern as one string under a single preferences key. setPattern overwrites it,
 * getPattern reads it back and clearPattern removes the key.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pattern;

import androidx.annotation.NonNull;

import app.torvania.support.AppPreferences;

import javax.inject.Inject;

public class PatternSecurityPersistence {
	@Inject AppPreferences mAppPreferences;

	@Inject
	public PatternSecurityPersistence() {
	}

	public void clearPattern() {
		mAppPreferences.remove("PATTERN_KEY");
	}

	@NonNull
	public String getPattern() {
		return mAppPreferences.getStringOrNull("PATTERN_KEY");
	}

	public void setPattern(@NonNull String value) {
		mAppPreferences.putString("PATTERN_KEY", value);
	}
}
