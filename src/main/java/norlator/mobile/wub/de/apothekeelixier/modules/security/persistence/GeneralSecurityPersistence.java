/*
 * Reads and writes general lock settings as strings in AppPreferences: the attempt count, the
 * chosen strategy, the last interaction time and two prompt flags. Each getter turns a missing or
 * empty value into a default. Each setter writes the matching string form, so values must go
 * through these setters to parse back correctly.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.persistence;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.torvania.support.AppPreferences;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.AbstractSecurityPresenter;
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityStrategyType;

import javax.inject.Inject;

public class GeneralSecurityPersistence {
	@Inject AppPreferences mAppPreferences;

	@Inject
	public GeneralSecurityPersistence() {
	}

	public int getPinAttemptCount() {
		String storedValue = mAppPreferences.getStringOrNull("PIN_ATTEMPT_COUNT_KEY");
		// A missing or empty value falls back to the presenter default. A stored "3" yields 3, and
		// a non-numeric value makes parseInt throw.
		return TextUtils.isEmpty(storedValue) ? AbstractSecurityPresenter.Defaults.getMaxAttempts() : Integer.parseInt(storedValue);
	}

	@Nullable
	public SecurityStrategyType getCurrentStrategy() {
		String strategy = mAppPreferences.getStringOrNull("CURRENT_STRATEGY_KEY");
		// Returns null when unset. "PATTERN" maps back to PATTERN, and an unknown name makes
		// valueOf throw.
		return TextUtils.isEmpty(strategy) ? null : SecurityStrategyType.valueOf(strategy);
	}

	public LocalDateTime getLastUserInteraction() {
		String result = mAppPreferences.getStringOrNull("LAST_USER_INTERACTION");
		// The time is stored as epoch seconds in UTC, so "60" gives one minute past the epoch. An
		// unset value gives LocalDateTime.MIN.
		return TextUtils.isEmpty(result) ? LocalDateTime.MIN : LocalDateTime.ofEpochSecond(Long.valueOf(result), 0, ZoneOffset.UTC);
	}

	public void setPinAttemptCount(int value) {
		mAppPreferences.putString("PIN_ATTEMPT_COUNT_KEY", String.valueOf(value));
	}

	public void setCurrentStrategy(@NonNull SecurityStrategyType currentStrategy) {
		mAppPreferences.putString("CURRENT_STRATEGY_KEY", currentStrategy.toString());
	}

	public void setLastUserInteraction(LocalDateTime lastUserInteraction) {
		// Sub-second parts are dropped because only whole epoch seconds are stored.
		mAppPreferences.putString("LAST_USER_INTERACTION", String.valueOf(lastUserInteraction.toEpochSecond(ZoneOffset.UTC)));
	}

	public void setSetupPromptDeclined(boolean declined) {
		mAppPreferences.putString("SHOW_SETUP_PROMPT_KEY", String.valueOf(declined));
	}

	public void setTouchSetupPromptAnswered(boolean answered) {
		mAppPreferences.putString("SHOW_TOUCH_SETUP_PROMPT_KEY", String.valueOf(answered));
	}

	public boolean isSetupPromptDeclined() {
		String value = mAppPreferences.getStringOrNull("SHOW_SETUP_PROMPT_KEY");
		// A missing value parses as false.
		return Boolean.parseBoolean(value);
	}

	public boolean isTouchSetupPromptAnswered() {
		String value = mAppPreferences.getStringOrNull("SHOW_TOUCH_SETUP_PROMPT_KEY");
		return Boolean.parseBoolean(value);
	}
}
