/*
 * Drives the PIN dialog on top of AbstractSecurityPresenter, with the PIN kept in
 * PinSecurityPersistence. It saves a new PIN, compares entered input with the stored one, and
 * clears the PIN when authentication is disabled. It also manages a PinEnterDialog, which it finds
 * or shows in onCancelled and dismisses in finish. The dialog field is shared state:
 * onAttemptsLeft expects onCancelled to have set it, and finish clears it.
 */
package app.pin.dialog;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.torvania.support.Logger;
import app.events.EventBusWrapper;
import app.security.di.SecurityGate;

import norlator.mobile.wub.de.apothekeelixier.modules.security.business.AbstractSecurityPresenter;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.GeneralSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.modules.security.persistence.pin.PinSecurityPersistence;
import norlator.mobile.wub.de.apothekeelixier.persistence.DbBackupManager;

import javax.inject.Inject;

public class PinSetupPresenter extends AbstractSecurityPresenter
{
    private PinSecurityPersistence pinStore;
    private PinEnterDialog pinDialog;

    @Inject
    public PinSetupPresenter(
        GeneralSecurityPersistence securityPersistence,
        DbBackupManager backuper,
        SecurityGate securityGate,
        PinSecurityPersistence pinStore,
        EventBusWrapper eventBus)
    {
        super();

        initDependencies(securityPersistence, backuper, securityGate, eventBus);

        this.pinStore = pinStore;
    }

    @Override
    public void saveData(String input)
    {
        this.pinStore.setPin(input);
        Logger.warn("New PIN successfully initialized");
    }

    @Override
    protected void onAttemptsLeft(int attemptsLeft)
    {
        // Expects pinDialog to have been assigned by onCancelled; finish sets it back to null.
        this.pinDialog.updateAttemptsCount(attemptsLeft);
        this.pinDialog.refresh();
    }

    @Override
    public void onAuthDisabled()
    {
        this.pinStore.clearPin();
        super.onAuthDisabled();
    }

    @Override
    protected boolean isPinCorrect(String input)
    {
        // TextUtils.equals is null-safe: it returns true when both strings are null or equal. If
        // getPin returns null, only a null input matches.
        return TextUtils.equals(input, this.pinStore.getPin());
    }

    @Override
    protected void onCancelled()
    {
        String tag = PinEnterDialog.class.getName();
        // Looking the dialog up by its class-name tag reuses one already held by the fragment
        // manager, for example after the activity is recreated, so a second dialog is not shown.
        // The result listener is set again so that results reach this presenter.
        Fragment f = this.getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (f != null)
        {
            this.pinDialog = (PinEnterDialog)f;
            this.pinDialog.setResultListener(this);
        }
        else
        {
            this.pinDialog = PinEnterDialog.Companion.newInstance(this.getMSecurityPersistence().getPinAttemptCount());

            this.pinDialog.setResultListener(this).show(this.getActivity().getSupportFragmentManager(), tag);
        }
    }

    @Override
    protected void finish()
    {
        if (this.pinDialog != null)
        {
            // dismissAllowingStateLoss lets the dismissal go through even after the activity state
            // has been saved.
            this.pinDialog.dismissAllowingStateLoss();
        }

        this.pinDialog = null;

        super.finish();
    }
}
