/*
 * Fills in the pattern-specific hooks of AbstractSecurityPresenter: checking an entered pattern,
 * saving a new one, clearing it when the lock is disabled and showing or closing the entry dialog.
 * The pattern itself lives in PatternSecurityPersistence. The dialog is held in dialogFragment
 * from onCancelled until finish clears it, so onAttemptsLeft relies on onCancelled having run
 * first.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business.pattern;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.torvania.support.Logger;
import app.events.EventBusWrapper;
import app.security.di.SecurityGate;

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.AbstractSecurityPresenter;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pattern.PatternSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager;

import javax.inject.Inject;

public class PatternInitPresenter extends AbstractSecurityPresenter {
	/**
	 * Assigned only in onCancelled and set back to null in finish.
	 */
	private PatternEnterDialogFragment dialogFragment;
	private PatternSecurityPersistence patternPersistence;

	@Inject
	public PatternInitPresenter(GeneralSecurityPersistence generalPersistence,
								DbBackupManager dbBackupManager,
								SecurityGate securityGate,
								PatternSecurityPersistence patternPersistence,
								EventBusWrapper eventBus) {
		// The base dependencies are handed up first; the pattern store is kept here for the
		// pattern-only hooks.
		initDependencies(generalPersistence, dbBackupManager, securityGate, eventBus);
		this.patternPersistence = patternPersistence;
	}

	@Override
	public void saveData(String value) {
		patternPersistence.setPattern(value);
		Logger.warn("New Pattern successfully initialized");
	}

	@Override
	protected void onAttemptsLeft(int attemptsLeft) {
		dialogFragment.setAttemptsCount(attemptsLeft);
	}

	@Override
	public void onAuthDisabled() {
		// The pattern is removed before the base handling runs, so no stored pattern survives
		// disabling.
		patternPersistence.clearPattern();
		super.onAuthDisabled();
	}

	@Override
	protected boolean isPinCorrect(String pin) {
		// TextUtils.equals accepts null on either side, so an unset stored pattern never matches a
		// non-null input.
		return TextUtils.equals(pin, patternPersistence.getPattern());
	}

	@Override
	protected void onCancelled() {
		// Reuse a dialog that is already attached, otherwise show a new one
		String tag = PatternEnterDialogFragment.class.getName();
		Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			dialogFragment = (PatternEnterDialogFragment) fragment;
			dialogFragment.setResultListener(this);
		} else {
			// A new dialog starts from the attempt count held in general security persistence.
			// setResultListener returns the dialog, which lets show be chained onto it.
			dialogFragment = PatternEnterDialogFragment.Companion.newInstance(getMSecurityPersistence().getPinAttemptCount());
			dialogFragment.setResultListener(this).show(getActivity().getSupportFragmentManager(), tag);
		}
	}

	@Override
	protected void finish() {
		if (dialogFragment != null) {
			// dismissAllowingStateLoss does not throw when the activity state has already been
			// saved.
			dialogFragment.dismissAllowingStateLoss();
		}
		dialogFragment = null;
		super.finish();
	}
}
