/*
 * Shared base for screen view models that build a request model of type T, send it through
 * ServiceRequest, and drive the dialogs and screens that follow. A confirming submit opens a
 * loading dialog and sends the confirm request. transferCallback fills that dialog with amount,
 * commission and net figures, and its OK button calls submit again to send the real request, whose
 * reply passes through successCallback to onResponse. SMS replies reach handleSmsResponse through
 * MyBroadcastReceiver and the static currentActivity. Subclasses supply createModel and the
 * request type hooks, and may use the Spass fingerprint flow.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.ResultCallback;
import ralvenor.krm.com.WeldeRo.data.ServiceRequest;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.LoginDataModel;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.WeldeRo.R;
import com.crashlytics.android.Crashlytics;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * N is the navigator object stored through setNavigator and setData; T is the request and reply
 * model type that createModel builds and that both callbacks receive.
 */
public abstract class BaseViewModel<N, T extends BaseModel> extends BaseObservable {

    private final DataStore repository;

    /**
     * Set by the constructors from createModel; submit, requestTransfer and the amount accessors
     * call createModel afresh rather than reading this field.
     */
    protected T model;
    private LoginModel loginModel;
    private LoginDataModel loginData;
    private AccountsModel selectedAccount;
    public PreferencesHelper params;
    private String selectedAccountNo;

    private N data;
    private BaseActivity activity;
    private BaseBindingFragment fragment;
    private Bundle arguments;

    /**
     * Static, so it holds the activity of the latest view model built with an activity
     * constructor; the fragment constructor leaves it unchanged, and MyBroadcastReceiver reads it.
     */
    private static BaseActivity currentActivity;

    protected Spass spass;
    protected SpassFingerprint fingerprint;

    private final ObservableBoolean loading = new ObservableBoolean(false);

    private TextView fingerprintMessage;
    private Dialog fingerprintDialog;

    /**
     * Guards startFingerprintIdentify against a second identify; it is cleared only by a failed
     * start, the delayed retry in showFingerprintError and restartFingerprint.
     */
    private boolean identifying = false;

    LinearLayout buttonContainer;

    CircularProgressButton submitButton;

    /**
     * Latest dialog built by showLoadingDialog; transferCallback dismisses it when the confirm
     * reply is null.
     */
    private Dialog loadingDialog;
    private TextView messageView;

    /**
     * Set from an SMS check reply in handleSmsResponse.
     */
    private String checkReference = null;

    private LinearLayout commissionContainer;

    /**
     * Receiver-name prefix built by transferCallback and exposed through getMessage; reset to
     * empty on each non-null transfer reply.
     */
    private String message = "";
    CircularProgressButton progressButton;

    public MyBroadcastReceiver smsReceiver = new MyBroadcastReceiver();

    protected String getDialogTitle() {
        return "";
    }

    protected void onFingerprintSuccess() {
    }

    protected boolean canUseFingerprint() {
        return initFingerprint();
    }

    public MaterialSpinner.OnItemSelectedListener spinnerListener = new MaterialSpinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            onAccountSelected(position);
        }
    };

    /**
     * position indexes the login model's account list; an empty list leaves the selection
     * unchanged. A non-null login model is required.
     */
    public void onAccountSelected(int position) {
        if (!this.getLoginModel().getAccountsModels().isEmpty()) {
            setSelectedAccount(getLoginModel().getAccountsModels().get(position));
            setSelectedAccountNo(getLoginModel().getAccountsModels().get(position).getAccountNo());
        }
    }

    public void setSelectedAccount(AccountsModel account) {
        this.selectedAccount = account;
    }

    /**
     * Reply handler for the main request sent by submit: it lifts the touch block and back lock
     * that submit sets, stops the submit button animation and hands the reply to onResponse.
     */
    private ResultCallback<T> successCallback = new ResultCallback<T>() {
        @Override
        public void onResult(T data) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            getActivity().setBackDisabled(false);
            if (submitButton != null)
                submitButton.revertAnimation();
            onResponse(data);
        }
    };

    /**
     * Reply handler for the confirm request sent by requestTransfer; it writes into the dialog
     * opened by submit, so showLoadingDialog must have run first.
     */
    private ResultCallback<T> transferCallback = new ResultCallback<T>() {
        @Override
        public void onResult(T data) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            getActivity().setBackDisabled(false);
            // A null reply closes the confirmation dialog without showing any message.
            if (data == null) {
                loadingDialog.dismiss();
            } else {
                message = "";
                // Only these two screens prefix the receiver name, and only when the Arabic
                // description is non-empty.
                if (getFragment() instanceof SendToMomaizFragment || getFragment() instanceof TransferToBankAccountFragment) {
                    if (!data.getDescriptionAr().isEmpty()) {
                        message = getActivity().getString(R.string.receive_name) + " " + data.getDescriptionAr() + "\n\n";
                    }
                }
                String currency;

                // The credited amount is labelled with the destination currency when the reply
                // names one, else with the source currency; either way the name follows the app
                // language, English for "en" and Arabic otherwise.
                if (data.getToAccountCurrencyNameEn() == null || data.getToAccountCurrencyNameEn().isEmpty()) {
                    if (AppUtils.getLanguage(getActivity()).equalsIgnoreCase("en")) {
                        currency = data.getFromAccountCurrencyNameEn();
                    } else {
                        currency = data.getFromAccountCurrencyNameAr();
                    }

                } else {
                    if (AppUtils.getLanguage(getActivity()).equalsIgnoreCase("en")) {
                        currency = data.getToAccountCurrencyNameEn();
                    } else {
                        currency = data.getToAccountCurrencyNameAr();
                    }
                }
                // Commission and net deducted amount always use the English source currency name,
                // whatever the app language.
                String fullMessage = message + getActivity().getString(R.string.msg_Amount_TransferToAcc8) +
                        " " + data.getAmountAddedToAccount() + " " + currency
                        + "\n\n" + data.getAccountHolderName() + getActivity().getString(R.string.msg_Commission_TransferToAcc) + " "
                        + data.getCommission() + " " + data.getFromAccountCurrencyNameEn() + "\n\n" + getActivity().getString(R.string.msg_amount_net_TransferToAcc) + " "
                        + data.getAmountdeductFromAccount() + " "
                        + data.getFromAccountCurrencyNameEn();
                // showMessage reveals the OK and cancel buttons; OK runs the real submit.
                showMessage(fullMessage);
            }
        }
    };

    /**
     * Callbacks from the fingerprint SDK for one identify started by startFingerprintIdentify.
     */
    private SpassFingerprint.IdentifyListener identifyListener = new SpassFingerprint.IdentifyListener() {
        @Override
        public void onFinished(int eventStatus) {
            String FingerprintGuideText;
            try {
                // The returned index is not used; an IllegalStateException here is only logged and
                // the status is still handled.
                fingerprint.getIdentifiedFingerprintIndex();
            } catch (IllegalStateException ise) {
                Crashlytics.log(ise.getMessage());
            }
            // Success runs the subclass hook before closing the dialog; password success, cancel
            // and timeout are only logged and leave the dialog open.
            if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) {
                onFingerprintSuccess();
                fingerprintDialog.dismiss();
                return;
            } else if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS) {
                FingerprintGuideText = "onFinished() : Password authentification Success";
            } else if (eventStatus == SpassFingerprint.STATUS_USER_CANCELLED || eventStatus == SpassFingerprint.STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE) {
                FingerprintGuideText = "onFinished() : User cancel this identify.";
            } else if (eventStatus == SpassFingerprint.STATUS_TIMEOUT_FAILED) {
                FingerprintGuideText = "onFinished() : The time for identify is finished.";

            } else {
                // Any other status shows the error text and retries identify after a delay.
                spass.isFeatureEnabled(4);
                showFingerprintError();
                return;
            }
            Crashlytics.log(FingerprintGuideText);
        }

        @Override
        public void onReady() {
            Crashlytics.log("identify state is ready");
        }

        @Override
        public void onStarted() {
            Crashlytics.log("User touched fingerprint sensor");
        }

        @Override
        public void onCompleted() {
            Crashlytics.log("the identify is completed");
        }
    };

    /**
     * Writes into fingerprintMessage, so showFingerprintDialog must have run. Clearing identifying
     * in the delayed task is what lets startFingerprintIdentify accept the retry; otherwise its
     * guard would only log.
     */
    private void showFingerprintError() {
        fingerprintMessage.setTextColor(Color.RED);
        fingerprintMessage.setText(R.string.fingerPrinterror);
        // show the error briefly, then restore the prompt and identify again
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                fingerprintMessage.setTextColor(Color.BLACK);
                fingerprintMessage.setText(R.string.fingerprint_message);
                identifying = false;
                startFingerprintIdentify(false);
            }
        }, 800);
    }

    /** Whether the request builders' Integer.parseInt reads the value. */
    protected static boolean isInt(String value) {
        try {
            // The parsed number is discarded; only whether parsing throws matters, so null, empty
            // text, decimals and values beyond int range all give false.
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void showError(TextInputLayout layout, String error) {
        layout.setError(error);
    }

    public static void setSpinnerItems(MaterialSpinner spinner, List<AccountsModel> items) {
        spinner.setItems(items);
    }

    protected void setModel(T model) {
        this.model = model;
    }

    public void setLoginData(LoginDataModel loginData) {
        this.loginData = loginData;
    }

    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    /**
     * createModel runs here, before any subclass constructor body, so implementations must not
     * depend on subclass fields. This is the only constructor that sets params.
     */
    public BaseViewModel(DataStore repository, PreferencesHelper params, BaseActivity activity) {
        this.repository = repository;

        this.model = createModel();
        this.activity = activity;
        this.currentActivity = activity;
        this.params = params;
    }

    /**
     * Leaves params null.
     */
    public BaseViewModel(DataStore repository, BaseActivity activity) {
        this.repository = repository;
        this.model = createModel();
        this.activity = activity;
        this.currentActivity = activity;
    }

    /**
     * Takes the activity from the fragment and keeps its arguments; currentActivity is not
     * updated, so the SMS receiver keeps using the previous activity.
     */
    public BaseViewModel(DataStore repository, BaseBindingFragment fragment) {
        this.repository = repository;
        this.model = createModel();
        this.activity = fragment.getBaseActivity();
        this.fragment = fragment;
        this.arguments = fragment.getArguments();
    }

    public void setSubmitButton(CircularProgressButton submitButton) {
        this.submitButton = submitButton;
    }

    public void setData(N data) {
        this.data = data;
    }

    public N getData() {
        return data;
    }

    public void setNavigator(N navigator) {
        setData(navigator);
    }

    public void setAmount2(String amount) {
        this.createModel().setAmount(amount);
        notifyPropertyChanged(5);
        notifyPropertyChanged(23);
    }

    /**
     * Response hook of the requests sent by submit; by default it opens the success screen.
     */
    public void onResponse(BaseModel data) {
        showSuccessScreen((T) data);
    }

    /**
     * Acts only when the reply is non-null, its error field equals "0" ignoring case and the host
     * is a NavigationActivity; otherwise nothing is shown.
     */
    public void showSuccessScreen(T data) {
        if (data != null && "0".equalsIgnoreCase(data.getError())) {
            if (getActivity() instanceof NavigationActivity) {
                Bundle b = new Bundle();
                b.putString("title", getActivity().getString(R.string.SuccessScreen));
                // English description for app language "en", Arabic otherwise.
                String msg = AppUtils.getLanguage(getActivity()).equalsIgnoreCase("en") ? data.getDescriptionEn() : data.getDescriptionAr();
                b.putString("mesg", msg);
                b.putString("trno", data.getExpressNo());
                ((NavigationActivity) getActivity()).showFragmentNoBackStack(SuccessFragment.newInstance(b));
            }

        }
    }

    /**
     * Opens a fresh loading dialog and at once replaces its progress with the centred message and
     * buttons.
     */
    public void showConfirmation(String message) {
        showLoadingDialog(getActivity().getString(R.string.confirmation));

        showMessage(message);
        messageView.setGravity(Gravity.CENTER);

    }

    /**
     * Builds the request model; called from the constructors and again by each request path and
     * amount accessor.
     */
    abstract T createModel();

    /**
     * Relies on the views captured by showLoadingDialog; calling it before any loading dialog
     * exists fails on null fields.
     */
    public void showMessage(String message) {
        messageView.setText(message);
        buttonContainer.setVisibility(View.VISIBLE);
        progressButton.setVisibility(View.GONE);
        commissionContainer.setVisibility(View.VISIBLE);
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public void setSelectedAccountNo(String selectedAccountNo) {
        this.selectedAccountNo = selectedAccountNo;
    }

    public BaseBindingFragment getFragment() {
        return fragment;
    }

    /**
     * Builds a non-cancellable transparent dialog and stores its views in fields shared with
     * showMessage and transferCallback. It starts with buttons hidden and progress animating, so a
     * caller must later call showMessage or dismiss it.
     */
    public void showLoadingDialog(final String title) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.buttonloading);
        progressButton = (CircularProgressButton) dialog.findViewById(R.id.qrcode);
        messageView = dialog.findViewById(R.id.commsionView);
        Button okBtn = (Button) dialog.findViewById(R.id.ok);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel);
        commissionContainer = dialog.findViewById(R.id.commsionContainer);

        // Closes the dialog and sends the real request through submit without confirmation; when
        // offline with login skipped nothing is sent.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!AppUtils.isNetworkAvailable(getActivity())) {
                    if (!LoginViewModel.isLoginSkipped)
                        submit(false, false, null);
                } else
                    submit(false, false, null);
            }
        });

        // Stops the submit button animation and closes the dialog without sending anything.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (submitButton != null)
                    submitButton.revertAnimation();
                dialog.dismiss();
            }
        });
        buttonContainer = dialog.findViewById(R.id.buttoncontainer);
        buttonContainer.setVisibility(View.GONE);
        progressButton.startAnimation();
        dialog.show();
        loadingDialog = dialog;
    }

    public String getAmount2() {
        return this.createModel().getAmount();
    }

    /**
     * Dismisses the activity's progress indicator first, even for a null response. Unrecognised
     * responses are ignored.
     */
    public void handleSmsResponse(final String response) {
        if (getActivity().progressHud != null)
            getActivity().progressHud.dismiss();
        SweetAlertDialog f = null;
        if (response == null) {
            return;
        }
        // A check reply needs at least five "#"-separated parts, a non-empty fifth part and a
        // numeric third part, else it is dropped. Example: "KRMCHK#a#1000#b#textC" sets
        // checkReference from weeksSince(1000) and, ending in C, shows a confirmation containing
        // "text".
        if (response.startsWith("KRMCHK")) {
            String details[] = response.split("#");
            if (details.length < 5 || details[4].isEmpty()) {
                return;
            }
            long checkTime;
            try {
                checkTime = Long.parseLong(details[2]);
            } catch (NumberFormatException e) {
                return;
            }
            checkReference = "RESCHK#" + AppUtils.weeksSince(checkTime);
            if (response.endsWith("C") ||
                    response.endsWith("M") ||
                    response.endsWith("Z")
                    || response.endsWith("Y")
                    || response.endsWith("X")) {
                showConfirmation(getHeaderText() + "\n"
                        + details[4].substring(0, details[4].length() - 1) +
                        "\n Would like to continue?");
            }
            return;
        } else if (response.startsWith("نقطة حاسب المدخلة غير صحيحة")) {
            f = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(response);

        } else if (response.equals("BLKSMS")) {
            f = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(getActivity().getString(R.string.requsetappservic));
        } else if (response.equals("NoAcount")) {
            f = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(getActivity().getString(R.string.Account_ronge));
        } else if (response.equals("brokerMFloosNOAcount")) {
            f = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(getActivity().getString(R.string.Account_rongem));
        } else if (response.equals("MFloosNOAcount")) {
            f = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(getActivity().getString(R.string.Account_ronge));
        } else if (response.equals("NoAcountMOM")) {
            f = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(getActivity().getString(R.string.Momiz_ronge));

        } else if (response.equals("BLKSTOPSMS")) {
            f = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE).setContentText(getActivity().getString(R.string.requsetappservic));
        } else {
            return;
        }

        f.show();
    }

    public String getEnterAmountHint() {
        return getActivity().getString(R.string.msg_Enter_Amount);
    }


    /**
     * A null amount counts as not empty.
     */
    public boolean isAmountEmpty() {

        if (this.createModel().getAmount() == null)
            return false;
        return this.createModel().getAmount().isEmpty();

    }

    public void onDataReady() {

    }

    public String getRequestType() {
        return "";
    }

    public String getRequestSubtype() {
        return "";
    }

    public String getConfirmType() {
        return "";
    }

    public String getConfirmSubtype() {
        return "";
    }

    /**
     * Sends the confirm request named by getConfirmType and getConfirmSubtype; its reply goes to
     * transferCallback.
     */
    public void requestTransfer() {
        ServiceRequest s = new ServiceRequest(getActivity(), getConfirmType(), getConfirmSubtype(), this.createModel());
        s.setListener(transferCallback);
        s.send(false);
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null login model yields a new empty list rather than null.
     */
    public List<AccountsModel> getAccounts() {
        if (this.getLoginModel() == null)
            return new ArrayList<>();
        return this.getLoginModel().getAccountsModels();
    }

    /**
     * Without login data a new empty model is returned each time and not stored.
     */
    public LoginDataModel getLoginData() {
        if (loginData == null)
            return new LoginDataModel();
        return loginData;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    /**
     * Falls back to the first account when nothing is selected; needs a login model with at least
     * one account.
     */
    public String getSelectedAccountNo() {
        if (selectedAccountNo == null || selectedAccountNo.isEmpty())
            return getLoginModel().getAccountsModels().get(0).getAccountNo();
        return selectedAccountNo;
    }

    /**
     * With confirmation it only sends the confirm request and remembers the button; the real
     * request follows when the dialog's OK calls back here with confirmation false and a null
     * button, so the animation uses the button stored earlier.
     */
    public void submit(final boolean fingerprint, boolean confirmation, CircularProgressButton submitButton) {
        // Offline with login skipped, a confirming submit does nothing.
        if (!AppUtils.isNetworkAvailable(getActivity()) && LoginViewModel.isLoginSkipped && confirmation) {
            return;
        }
        if (confirmation) {
            showLoadingDialog(getActivity().getString(R.string.confirmation));
            requestTransfer();
            this.submitButton = submitButton;
            return;
        }

        if (this.submitButton != null) {
            this.submitButton.startAnimation();
        }

        ServiceRequest s = new ServiceRequest(getActivity(), getRequestType(), getRequestSubtype(), this.createModel());
        s.setListener(successCallback);
        s.send(fingerprint);
        // Touches and back are blocked only when online; successCallback lifts both.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // block touches until the request finishes
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            getActivity().setBackDisabled(true);
        }
    }

    /**
     * Must run before identify starts, because the listener and showFingerprintError write to
     * fingerprintMessage and dismiss fingerprintDialog.
     */
    public void showFingerprintDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fingerprint_dialog2);
        fingerprintDialog = dialog;

        ((TextView) dialog.findViewById(R.id.fingerprint_dialog_title))
                .setText(getDialogTitle());

        fingerprintMessage = (TextView) dialog.findViewById(R.id.fingerprint_dialog_message);
        fingerprintMessage.setText(R.string.fingerprint_message);
        dialog.show();
    }

    /**
     * A call while identifying is set is only logged. An IllegalStateException from the SDK clears
     * the flag so a later call can start again.
     */
    protected void startFingerprintIdentify(boolean currentView) {
        if (identifying) {
            Crashlytics.log("The previous request is remained. Please finished or cancel first");
        } else {
            identifying = true;
            try {
                if (fingerprint != null) {
                    fingerprint.startIdentify(identifyListener);
                }
            } catch (IllegalStateException e) {
                identifying = false;
                Crashlytics.log("Exception: " + e);
            }
        }
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Falls back to the first account when none was selected, under the same precondition as
     * getSelectedAccountNo.
     */
    public AccountsModel getSelectedAccount() {
        if (selectedAccount == null)
            return getLoginModel().getAccountsModels().get(0);
        return selectedAccount;
    }

    public String getHeaderText() {
        return "";
    }

    /**
     * The back arrow sits at the start for English and at the end for other languages. This reads
     * the system locale, not AppUtils.getLanguage.
     */
    public Drawable getStartIcon() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
            return getActivity().getResources().getDrawable(R.drawable.backarrow);
        }
        return null;
    }

    /**
     * No icon for English, the back arrow otherwise, so exactly one of the two icons is set.
     */
    public Drawable getEndIcon() {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
            return null;
        }
        return getActivity().getResources().getDrawable(R.drawable.backarrow);
    }

    /**
     * Creates and initializes Spass on each call; the fingerprint object is made only when the
     * device feature is enabled. Any exception, including an initialization failure, yields false.
     */
    public boolean initFingerprint() {
        try {
            spass = new Spass();
            spass.initialize(getActivity());
            if (spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT)) {
                fingerprint = new SpassFingerprint(getActivity());

            }
            return spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resets the identify guard and reopens the dialog, but only once a fingerprint object exists;
     * it does not start identify itself.
     */
    protected void restartFingerprint() {
        try {
            if (fingerprint != null) {
                identifying = false;
                showFingerprintDialog();
            }
        } catch (IllegalStateException ise) {
            Crashlytics.log(ise.getMessage());
        }
    }

    /**
     * Reaches the view model through currentActivity, so an activity-based view model must have
     * been built first. The "smsResponse" extra goes to handleSmsResponse, which also accepts
     * null.
     */
    public static class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (currentActivity.progressHud != null)
                currentActivity.progressHud.dismiss();
            currentActivity.createViewModel().handleSmsResponse(intent.getStringExtra("smsResponse"));

        }
    }
}
