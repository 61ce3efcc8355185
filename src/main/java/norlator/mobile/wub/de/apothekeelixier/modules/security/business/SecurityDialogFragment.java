/*
 * Base for non-cancelable, untitled security dialogs whose subclasses implement the authentication
 * and the count of attempts left. On create it saves the activity window's soft input mode and
 * switches it to adjust-pan. On destroy it restores that mode and dismisses any open reset
 * confirmation. Authentication restarts on every start. Outcomes reach the caller through the
 * result listener, which must be set before cancel or reset is triggered.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.security.business;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseDialogFragment;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.Disposables;

public abstract class SecurityDialogFragment extends BaseDialogFragment {

    protected SecurityStrategyResultListener resultListener;
    private View lockedView;
    private TextView attemptsTextView;
    /**
     * Dismisses the current reset confirmation dialog when disposed. Starting empty lets onDestroy
     * dispose it even if no confirmation was ever shown.
     */
    protected Disposable dismissDisposable = Disposables.empty();
    // -1 marks that no soft input mode was saved
    private int savedSoftInputMode = -1;

    private void setSoftInputMode(int mode) {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(mode);
            }
        }
    }

    /**
     * Returns -1 without an activity or window, which onDestroy reads as no saved mode.
     */
    private int getSoftInputMode() {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                return window.getAttributes().softInputMode;
            }
        }
        return -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so authentication begins again each time the dialog becomes
        // visible.
        startAuthentication();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the dialog, so it ends only through a
        // subclass, cancel or reset.
        setCancelable(false);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before overwriting so onDestroy can put the original mode back.
        savedSoftInputMode = getSoftInputMode();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    protected abstract void startAuthentication();

    protected abstract int getAttemptsLeft();

    protected void notifyCancel() {
        if (resultListener == null) {
            throw new IllegalStateException("PatternResultListener is not set!");
        }
        resultListener.onCancel();
    }

    /**
     * Fails before building anything if no listener is set, since the Yes action needs it.
     */
    protected void showResetConfirmDialog() {
        if (resultListener == null) {
            throw new IllegalStateException("PatternResultListener is not set!");
        }
        Activity activity = getActivity();
        final AlertDialog dialog = new AlertDialog.Builder(activity,
                de.wortundbildverlag.mobil.torvania.R.style.Theme_AppCompat_DayNight_Dialog)
                .setTitle(de.wortundbildverlag.mobil.torvania.R.string.warning)
                .setMessage(de.wortundbildverlag.mobil.torvania.R.string.security_data_reset_confirm_message)
                .setCancelable(false)
                .setPositiveButton(de.wortundbildverlag.mobil.torvania.R.string.button_yes,
                (dialog1, which) -> {
                    // Yes reports the reset, closes the confirmation and then dismisses this
                    // security dialog too.
                    resultListener.onReset();
                    dialog1.cancel();
                    dismiss();
                })
                .setNegativeButton(de.wortundbildverlag.mobil.torvania.R.string.button_no, null)
                .create();
        dialog.show();
        getDialogRegistry().addDialog(dialog);
        // Disposing first dismisses any earlier confirmation still on screen, so at most one stays
        // open and tracked.
        dismissDisposable.dispose();
        dismissDisposable = Disposables.fromAction(dialog::dismiss);
    }

    /**
     * Must run before updateAttemptsLeft, which dereferences both views.
     */
    protected void bindViews(TextView attemptsTextView, View lockedView) {
        this.attemptsTextView = attemptsTextView;
        this.lockedView = lockedView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDisposable.dispose();
        // Skipped when no mode was read on create, leaving the window unchanged.
        if (savedSoftInputMode != -1) {
            setSoftInputMode(savedSoftInputMode);
        }
    }

    public SecurityDialogFragment setResultListener(SecurityStrategyResultListener securityStrategyResultListener) {
        this.resultListener = securityStrategyResultListener;
        return this;
    }

    protected void updateAttemptsLeft() {
        // With -2 left the text shows 0, is disabled and the locked view appears. With 3 left it
        // shows 3, is enabled and the locked view is hidden.
        final boolean enabled = getAttemptsLeft() > 0;
        int attempts = Math.max(getAttemptsLeft(), 0);
        attemptsTextView.setText(getString(de.wortundbildverlag.mobil.torvania.R.string.security_attempts_left_message, attempts));
        attemptsTextView.setEnabled(enabled);
        lockedView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }
}
