/*
 * Runs the forgot-password screen: it reads and checks the form, asks ForgotPasswordViewModel to
 * reset the password, and reacts to the states the view model publishes. The view model is built
 * lazily through ViewModelLazy from the store, factory and extras producers in this package.
 * setupListeners wires the submit and back buttons and starts a 30-minute session timer; each user
 * interaction restarts that timer, and onPause cancels it. A Success state with a response stores
 * it in app data and opens OtpActivity with the request payload and the response message.
 */
package com.weldero.ui.forgetpassword;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.WeldeRo.R;
import com.google.android.material.textfield.TextInputLayout;
import com.weldero.core.utility.DeviceUtils;
import com.weldero.ui.login.login.LoginActivity;
import com.weldero.ui.otp.OtpActivity;

import com.WeldeRo.databinding.ForgotPasswordBinding;

import com.weldero.utils.DialogHelper;

import helper.InputValidator;
import com.weldero.utils.ToastHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import com.weldero.domain.model.ForgotPasswordRequest;

import com.weldero.domain.model.ResetPasswordResponse;

import kotlin.collections.CollectionsKt;

public final class ForgotPasswordActivity
        extends BaseBindingActivity<ForgotPasswordBinding> {

    /**
     * Holds the running session timer so it can be cancelled before a new one starts or when the
     * screen pauses. It stays null until startSessionTimer first runs.
     */
    private CountDownTimer sessionTimer;

    /**
     * Resolved on the first getValue; the three producers decide where the instance is kept and
     * how it is built.
     */
    private final Lazy viewModelLazy;

    public ForgotPasswordActivity() {
        Function0 producer = new DefaultFactoryProducer(this);
        // Passing null as the extras producer makes CreationExtrasProducer fall back to the
        // activity's default creation extras.
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
                new ViewModelStoreProducer(this),
                producer,
                new CreationExtrasProducer(
                        null,
                        this));
    }

    /**
     * Used by StateObserver to read the request payload after a Success state.
     */
    public static final ForgotPasswordViewModel
    viewModelOf(ForgotPasswordActivity activity) {
        return activity.getViewModel();
    }

    private ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Clears the error text on the five input layouts so that messages from an earlier submit
     * don't linger into the new validation pass.
     */
    private void clearErrors() {

        this.getBinding()
                .errorUserName.setError(null);

        this.getBinding()
                .phoneError.setError(null);

        this.getBinding()
                .errorAccount.setError(null);

        this.getBinding()
                .passLayout.setError(null);

        this.getBinding()
                .passConfirmationLayout.setError(null);
    }

    /**
     * Builds a ForgotPasswordRequest and calls resetPassword only when every check passes. Any
     * failing case falls through to the targeted error messages at the end.
     */
    private static
    final void onSubmitClicked(ForgotPasswordActivity activity, View view) {

        activity.clearErrors();

        // Inputs are trimmed, so surrounding spaces count neither toward lengths nor in the
        // password match check.
        String password = StringsKt.trim(String
                        .valueOf(activity.getBinding()
                                .passwordInput.getText()))
                .toString();

        String confirmPassword = StringsKt.trim(String
                        .valueOf(activity.getBinding()
                                .confirmPasswordInput.getText()))
                .toString();

        String phone = StringsKt.trim(String
                        .valueOf(activity.getBinding()
                                .phoneInput.getText()))
                .toString();

        InputValidator validator = InputValidator.INSTANCE;
        // A null or empty result from validateFields is treated as no field error.
        CharSequence errorMessage = validator.validateFields(activity,
                CollectionsKt.listOf(
                        activity.getBinding().errorAccount,
                        activity.getBinding().errorUserName,
                        activity.getBinding().errorAccount,
                        activity.getBinding().phoneError,
                        activity.getBinding().passLayout,
                        activity.getBinding().passConfirmationLayout));


        // The trimmed phone must have at least 9 characters. A 9-character number passes, while an
        // 8-character one falls through to the phone-length error below.
        if ((errorMessage == null ||
                (errorMessage.length() == 0))
                && phone.length() >= 9) {

            TextInputLayout passLayout = activity.getBinding().passLayout;

            // The request is sent only when the password layout reports no error and the password
            // exactly equals its confirmation. Otherwise control falls through to the mismatch
            // check.
            if (!validator.hasPasswordError(passLayout,
                    activity) && Intrinsics.areEqual(
                    password, confirmPassword)) {

                String account = StringsKt.trim(String
                        .valueOf(activity.getBinding()
                                .accountInput
                                .getText()))
                        .toString();

                String userName = StringsKt.trim(String
                                .valueOf(
                                        activity.getBinding().userNameInput
                                        .getText()))
                        .toString();
                // The device id is sent with the request alongside the five trimmed form values.
                String deviceId = DeviceUtils.Companion.getDeviceId(activity);

                ForgotPasswordRequest request = new ForgotPasswordRequest(
                        userName, phone, password, confirmPassword, account, deviceId
                );

                // Returning here keeps the fallback error messages below from being set after a
                // request is sent.
                activity.getViewModel().resetPassword(request);
                return;
            }
        }

        // Only a non-empty short phone gets this message; an empty phone (length 0) gets none
        // here.
        if (phone.length() < 9 && (phone.length() > 0)) {
            activity.getBinding()
                    .phoneError
                    .setError(activity.getString(R.string.msg_phone_len_wrong));
        }

        // Both password fields are marked when they differ, even if the phone and the other fields
        // passed.
        if (!Intrinsics.areEqual(password, confirmPassword)) {
            activity.getBinding()
                    .passLayout
                    .setError(activity.getString(R.string.password_not_match));

            activity.getBinding()
                    .passConfirmationLayout
                    .setError(activity.getString(R.string.password_not_match));
        }
    }

    /**
     * Closes this screen, returning to the activity below it in the back stack.
     */
    private static
    final void onBackClicked(
            ForgotPasswordActivity activity,
            View view) {
        activity.finish();
    }

    // Sends the user back to the login screen after 30 minutes without interaction.
    private void startSessionTimer() {

        // A local CountDownTimer subclass in which only onFinish does any work, because onTick is
        // empty.
        class Error extends CountDownTimer {

            Error(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onFinish() {

                // On expiry, it shows the session-expired toast and then opens LoginActivity.
                String msg = getString(R.string.msg_session_expired);

                ToastHelper.Companion.showToast(
                        ForgotPasswordActivity.this,
                        msg,
                        0);

                Intent loginIntent = new Intent(
                        ForgotPasswordActivity.this,
                        LoginActivity.class);

                // CLEAR_TASK combined with NEW_TASK removes the current task's activities and
                // starts LoginActivity as the root of a fresh task, so Back cannot return to this
                // screen.
                loginIntent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);

                ForgotPasswordActivity.this
                        .startActivity(loginIntent);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }

        // 1800000 ms is 30 × 60 × 1000, with a tick every 1000 ms. start returns the timer itself,
        // which is kept so it can be cancelled.
        sessionTimer = (new Error(1800000L,
                1000L)).start();
    }


    @Override
    public ForgotPasswordBinding inflateBinding() {
        // Creates the ForgotPasswordBinding from this activity's layout inflater.
        return ForgotPasswordBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is cancelled while the screen is paused. It restarts only on the next user
        // interaction, not on resume.
        CountDownTimer timer = sessionTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The old timer is cancelled before a new one starts, so only one countdown runs and the
        // full 30 minutes restart from each touch or key press.
        CountDownTimer timer = sessionTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.startSessionTimer();
    }

    @Override
    public void observeViewModel() {

        // A local observer that handles each ForgotPasswordState variant. Its invoke adapts it to
        // Function1 so that FunctionObserver can wrap it.
        class StateObserver
                extends Lambda implements Function1 {

            StateObserver() {
                super(1);
            }

            public final void handleState(ForgotPasswordState state) {

                // ----- ERROR -----
                if (state instanceof ForgotPasswordState.Error) {

                    // Error states go to showError, which is inherited from the base activity.
                    showError(((ForgotPasswordState.Error) state)
                            .getError());

                } else
                    // ----- DIALOG -----
                    if (state instanceof ForgotPasswordState.Dialog) {

                        DialogHelper.showMessage(
                                ForgotPasswordActivity.this,
                                ((ForgotPasswordState.Dialog) state).getMessage());

                    } else
                        // ----- SUCCESS -----
                        if (state instanceof ForgotPasswordState.Success) {

                            ResetPasswordResponse response =
                                    ((ForgotPasswordState.Success) state).getResponse();

                            // A Success without a response does nothing, so no data is stored and
                            // no navigation happens.
                            if (response != null) {

                                // Stores the response in app data before OtpActivity is started.
                                getAppData().setResetPasswordResponse(response);

                                // OTP_TARGET is set to OTP_RESET_PASS. OTP_REQUEST carries the
                                // view model's request payload, and OTP_MESSAGE carries the
                                // response message.
                                Intent intent = (new Intent(getApplicationContext(),
                                        OtpActivity.class)).putExtra("OTP_TARGET",
                                        "OTP_RESET_PASS");

                                startActivity(intent.putExtra("OTP_REQUEST",
                                        ForgotPasswordActivity.viewModelOf(
                                                ForgotPasswordActivity.this)
                                                .getRequestPayload())
                                        .putExtra("OTP_MESSAGE", response.getMessage()));

                            }

                        } else {

                            Intrinsics.areEqual(state,
                                    ForgotPasswordState.Idle.INSTANCE);
                        }
            }

            @Override
            public Object invoke(Object p1) {
                // Casts the emitted value to ForgotPasswordState and returns Unit, because
                // Function1 must yield a result.
                handleState((ForgotPasswordState) p1);
                return Unit.INSTANCE;
            }
        }

        StateObserver observer = new StateObserver();

        // With this activity as lifecycle owner, LiveData delivers states only while the activity
        // is at least started, and it drops the observer when the activity is destroyed.
        this.getViewModel()
                .getStateLiveData()
                .observe(this, new FunctionObserver(observer));
    }

    @Override
    public void setupListeners() {

        // Each button passes this activity to the matching static handler.
        this.getBinding()
                .submitButton.setOnClickListener(view -> onSubmitClicked(this, view));


        this.getBinding()
                .backButton.setOnClickListener(view -> onBackClicked(this, view));

        // Starts the first session timer; later ones come from onUserInteraction.
        startSessionTimer();
    }
}
