/*
 * Screen for setting a four-character PIN pass. It fills the binding, observer and view hooks of
 * SmartPassBaseActivity. Submitting trims and validates both fields, stores the PIN on the view
 * model and asks it to save. The view model's pinState is observed through LiveDataObserverAdapter
 * and ViewStateCallback. Each state leads to an error message, a retry or reset action, or a
 * success dialog whose callback finishes the activity.
 */
package com.weldero.ui.smartpass;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.WeldeRo.R;

import com.WeldeRo.databinding.ActivitySmartPassBinding;

import com.weldero.utils.DialogHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

public final class SmartPassActivity extends SmartPassBaseActivity<ActivitySmartPassBinding> {
    /**
     * ViewModelLazy builds the view model on first getValue and keeps it in the activity's
     * ViewModelStore, so it survives configuration changes. The null producer means the default
     * creation extras are used.
     */
    private final kotlin.Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SmartPassViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * Static accessor that the separate callback classes use to reach the private view model.
     */
    public static final SmartPassViewModel viewModelOf(SmartPassActivity activity) {
        return activity.getViewModel();
    }

    public static final void showSuccessMessageFor(SmartPassActivity activity, String message) {
        activity.showSuccessMessage(message);
    }

    @Override
    public ActivitySmartPassBinding inflateBinding() {
        ActivitySmartPassBinding inflate = ActivitySmartPassBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    public void observeViewModel() {
        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed on destroy.
        getViewModel().getPinState().observe(this, new LiveDataObserverAdapter(new ViewStateCallback()));
    }

    @Override
    public void initViews() {
        getBinding().cancelButton.setText(getString(R.string.pinpass));
        getBinding().cancelButton.setOnClickListener(view -> onCancelClicked(this, view));
        updatePinPassVisibility();
        getBinding().submitButton.setOnClickListener(view -> onSubmitClicked(this, view));
        getBinding().hintButton.setOnClickListener(view -> onHintClicked(this, view));
    }

    /**
     * The container is hidden with GONE, not INVISIBLE, so it takes no space when the preference
     * is off.
     */
    private final void updatePinPassVisibility() {
        boolean dotPinPass = getDataManager().getPreferences().isPinPassEnabled();

        getBinding().pinPassContainer.setVisibility(dotPinPass ? View.VISIBLE : View.GONE);
    }

    private final SmartPassViewModel getViewModel() {
        return (SmartPassViewModel) viewModelLazy.getValue();
    }

    private static final void onSubmitClicked(SmartPassActivity $this, View it) {
        // Trimming means surrounding spaces do not count toward the four characters. For example,
        // " 1234 " becomes "1234" and can pass validation.
        String pinPass = kotlin.text.StringsKt.trim(String.valueOf($this.getBinding().pinEditText.getText())).toString();
        String confirmPin = kotlin.text.StringsKt.trim(String.valueOf($this.getBinding().confirmPinEditText.getText())).toString();
        if ($this.validatePins(pinPass, confirmPin)) {
            $this.getViewModel().setPinPass(pinPass);
            $this.getViewModel().savePinPass();
        }
    }

    /**
     * Returns true only when both values are exactly four characters and are equal.
     * Old errors are cleared first, so a corrected field loses its message. An empty field shows
     * required_field and any other wrong length shows pinpass_length, for example "123". The
     * mismatch error is set on both fields only when both lengths are already 4.
     */
    private final boolean validatePins(String pinPass, String confirmPin) {
       boolean isValid = false;;
        getBinding().pinInputLayout.setError(null);
        getBinding().confirmPinInputLayout.setError(null);

        // Example: "1234" and "1243" are both length 4, so the first two inner checks set nothing.
        // The third sets pinpass_not_match on both fields, and the method returns false. With ""
        // and "12", the pin field gets required_field and the confirm field gets pinpass_length.
        if (pinPass.length() == 0 || confirmPin.length() == 0 || pinPass.length() != 4 || !Intrinsics.areEqual(pinPass, confirmPin)) {
            if (pinPass.length() == 0 || pinPass.length() != 4) {
                getBinding().pinInputLayout.setError(pinPass.length() == 0 ? getString(R.string.required_field) : getString(R.string.pinpass_length));
            }

            if (confirmPin.length() == 0 || confirmPin.length() != 4) {
                getBinding().confirmPinInputLayout.setError(confirmPin.length() == 0 ? getString(R.string.required_field) : getString(R.string.pinpass_length));
            }

            if (pinPass.length() == 4 && confirmPin.length() == 4 && !Intrinsics.areEqual(pinPass, confirmPin)) {
                getBinding().pinInputLayout.setError(getString(R.string.pinpass_not_match));
                getBinding().confirmPinInputLayout.setError(getString(R.string.pinpass_not_match));
            }
        }else
            isValid = true;
        return isValid;
    }

    private static final void onHintClicked(SmartPassActivity $this, View it) {
        String string = $this.getString(R.string.pinpass_hint);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pinpass_hint)");
        // The PinHintCallback given here as the dialog's action disables the PIN pass through the
        // view model.
        DialogHelper.showDialog($this, string, 0, null, null, new PinHintCallback($this));
    }

    private static final void onCancelClicked(SmartPassActivity $this, View it) {
        $this.finish();
    }

    /**
     * Passed with the success message so the dialog's callback closes the screen.
     */
    private final class FinishCallback extends Lambda implements kotlin.jvm.functions.Function0 {
        FinishCallback() {
            super(0);
        }

        public final void finishActivity() {
            finish();
        }

        public Object invoke() {
            finishActivity();
            return Unit.INSTANCE;
        }
    }

    private final class ViewStateCallback extends Lambda implements kotlin.jvm.functions.Function1 {
        ViewStateCallback() {
            super(1);
        }

        /**
         * States not matched here, and a null value, fall through with no action because
         * instanceof is false for them.
         */
        public final void onViewStateChanged(FinanceRequestState viewState) {
            if (viewState instanceof FinanceRequestState.Loaded) {
                FinanceRequestState.Loaded loaded = (FinanceRequestState.Loaded) viewState;
                handleLoadedState(loaded.getValue());
            } else if (viewState instanceof FinanceRequestState.Failed) {
                DialogHelper.showMessage(SmartPassActivity.this, ((FinanceRequestState.Failed) viewState).getMessage());
            } else if (viewState instanceof FinanceRequestState.Retry) {
                // onActionRequired receives a callback that it can run later. Retry repeats the
                // save, while Reset disables the PIN pass.
                onActionRequired(new RetryCallback(SmartPassActivity.this));
            } else if (viewState instanceof FinanceRequestState.Reset) {
                onActionRequired(new ResetCallback(SmartPassActivity.this));
            } else if (viewState instanceof FinanceRequestState.Success) {
                showSuccessMessage(((FinanceRequestState.Success) viewState).getMessage());
            }

        }

        public Object invoke(Object viewState) {
            onViewStateChanged((FinanceRequestState) viewState);
            return Unit.INSTANCE;
        }
    }

    /**
     * A null message from the view model falls back to the success_task string.
     */
    private final void showSuccessMessage(String message) {
        if (message == null) {
            message = getString(R.string.success_task);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.success_task)");
        }

        DialogHelper.showMessage(this, message, false, new FinishCallback());
    }
}
