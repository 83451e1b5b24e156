/*
 * Drives the login screen: it validates or restores credentials, sends the login request and
 * follows the server's answer to an OTP screen, a registration screen, a second data request, or
 * the main screen. `submitClick` is the single entry point, reached from the button, from
 * fingerprint success or from password-dialog success. A successful "login" response carries a
 * token that is copied into the shared `LoginModel`. That token flips `getRequestType` and
 * `getRequestSubtype` to the "getdata" call, and its tokenless reply opens `MainActivity`.
 * Language switching, service-point and contact links, and a banner slider with five fixed images
 * are also wired here.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.data.NotificationDatabase;
import ralvenor.krm.com.WeldeRo.data.prefs.PreferencesHelper;
import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.LoginDataModel;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.navigator.LoginNavigator;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.activities.MainActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;
import ralvenor.krm.com.WeldeRo.view.activities.RegistrationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.app.databinding.BannerSliderBinding;
import com.WeldeRo.R;

import java.util.UUID;

import org.json.JSONObject;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.ImageLoadingService;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import cn.pedant.SweetAlert.SweetAlertDialog;
import me.aflak.libraries.callback.FingerprintDialogSecureCallback;
import me.aflak.libraries.callback.PasswordCallback;
import me.aflak.libraries.dialog.FingerprintDialog;
import me.aflak.libraries.dialog.PasswordDialog;
import me.aflak.libraries.utils.FingerprintToken;

public class LoginViewModel extends BaseViewModel implements FingerprintDialogSecureCallback, PasswordCallback {
    /**
     * Only read by `getRequestType`; no code here assigns it, so "RandomNumber" is sent only if
     * something outside sets it.
     */
    private String randomNumber;
    /**
     * Static, so it is shared by all instances. It is reset in the constructor and again before
     * each login submit.
     */
    public static boolean isLoginSkipped;

    public LoginViewModel(DataStore dataStore, PreferencesHelper preferencesHelper, LoginActivity view) {
        super(dataStore, preferencesHelper, view);
        isLoginSkipped = false;
        setModel(new LoginModel());
    }

    public LoginActivity getView() {
        return (LoginActivity) super.getActivity();
    }

    public String getUserName3() {
        return getLoginModel().getUserName();
    }

    public String getPassword2() {
        return getLoginModel().getPassword();
    }

    public String getUserNameHint() {
        return getView().getString(R.string.msg_EnterUserCode);
    }

    public String getPasswordHint() {
        return getView().getString(R.string.msg_EnterUserPass);
    }

    /**
     * The permission request codes used here (1, 2 and 3) tell the activity which action to resume
     * after the phone-permission prompt.
     */
    public void submitClick() {
        AppUtils.getDeviceId(getView());
        // `validateCredentials` runs first and also marks empty fields. `autoLoginPending` lets
        // fingerprint or password logins pass even if that check fails.
        if (validateCredentials()||autoLoginPending) {
            if (((LoginNavigator)getData()).getActivity().hasPhonePermission()){
                AppUtils.isNetworkAvailable(getView());
                checkDifferentUser();
            }else ((LoginNavigator)getData()).getActivity().requestPhonePermission(1);
        }
        // Cleared on every call, whether or not a request went out, so an auto-login flag never
        // carries over to a later manual click.
        autoLoginPending = false;
    }

    public void checkDifferentUser(){
        // The warning appears only when fingerprint login is enabled and the typed user differs
        // from the saved one, ignoring case.
        if (AppUtils.isFingerEnabled(getView()) && !AppUtils.getUserName(getView()).equalsIgnoreCase(getLoginModel().getUserName())){

        new SweetAlertDialog(getView(), 6)
                .showCancelButton(true)
                .setContentText(getView().getString(R.string.loginDifferentUser))
                .setConfirmClickListener(dialog -> {
                    isLoginSkipped = false;
                    ((BannerSliderBinding) ((LoginNavigator)getData()).getActivity().getBinding()).submitButton.startAnimation();
                    submit(false, false,null);
                    // Accepting a login as a different user turns fingerprint login off, because
                    // the stored password belongs to the previous user.
                    AppUtils.saveFingerprintEnabled(getView(), false);
                    dialog.dismiss();
                })
                .setCancelClickListener(dialog -> {
                    dialog.dismiss();
                })
                .show();
        }else {
            isLoginSkipped = false;
            ((BannerSliderBinding) ((LoginNavigator)getData()).getActivity().getBinding()).submitButton.startAnimation();
            submit(false, false,null);
        }
    }

    public void onServicePointClick() {
        // Needs phone permission; otherwise it asks with request code 2.
        if (((LoginNavigator)getData()).getActivity().hasPhonePermission())
        openServicePoints();
        else ((LoginNavigator)getData()).getActivity().requestPhonePermission(2);
    }

    public void openServicePoints() {
        Intent intent = new Intent(((LoginNavigator)getData()).getActivity(), NavigationActivity.class);
        intent.putExtra("title", ((LoginNavigator)getData()).getActivity().getString(R.string.sevicepoint));
        intent.putExtra("fragment", LocationFragment.newInstance((Bundle) null));
        ((LoginNavigator)getData()).getActivity().startActivity(intent);
    }

    public void openContactUs() {
        Intent intent = new Intent(((LoginNavigator)getData()).getActivity(), NavigationActivity.class);
        intent.putExtra("title", ((LoginNavigator)getData()).getActivity().getString(R.string.contactus2));
        intent.putExtra("fragment", ContactUsFragment.newInstance(null));
        ((LoginNavigator)getData()).getActivity().startActivity(intent);
    }

    public void openForgotPassword() {
        Intent intent = new Intent(((LoginNavigator)getData()).getActivity(), ForgotPasswordActivity.class);
        ((LoginNavigator)getData()).getActivity().startActivity(intent);
    }

    /**
     * Null counts as not empty, so no error shows before the user types. `validateCredentials`
     * replaces null with "" to turn this true.
     */
    public boolean isUserNameEmpty() {
        return getLoginModel().getUserName() != null && getLoginModel().getUserName().isEmpty();
    }

    public boolean isPasswordEmpty() {
        return getLoginModel().getPassword() != null && getLoginModel().getPassword().isEmpty();
    }

    public LoginModel getLoginModel() {
        return (LoginModel) model;
    }

    /**
     * Both fields are always checked, so both get marked at once. Each setter also notifies the
     * bindings, which show the empty-field state.
     */
    public boolean validateCredentials() {
        boolean b = true;
        if (getLoginModel().getUserName() == null || getLoginModel().getUserName().isEmpty()) {
            setUserName3("");
            b = false;
        }
        if (getLoginModel().getPassword() == null || getLoginModel().getPassword().isEmpty()) {
            setPassword2("");
            b = false;
        }
        return b;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public String getAppVersion() {
        return "79.0";
    }

    public String getLanguageName() {
        // Any language code other than "en" is shown with the Arabic label.
        return params.getLanguage().equalsIgnoreCase("en") ? "English" : "العربية";
    }

    public void changeLanguage() {
        showLanguageDialog();
    }

    public void showLanguageDialog() {
        String[] languages = {"English", "العربية"};
        int selected = params.getLanguage().equalsIgnoreCase("en") ? 0 : 1;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getView());
        builder.setTitle(getView().getString(R.string.selectLanguage));
        builder.setSingleChoiceItems(languages, selected, (dialogInterface, i) -> {
            if ("English".equalsIgnoreCase(languages[i])) {
                params.setLanguage("en");
                getView().setLanguage("en");
            } else {
                getView().setLanguage("ar");
                params.setLanguage("ar");
            }
            // After saving the choice, the whole task is finished and the login screen starts
            // anew, so every screen is rebuilt in the chosen language.
            Intent intent = new Intent(getView(), LoginActivity.class);
            getView().finishAffinity();
            getView().startActivity(intent);
            dialogInterface.dismiss();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public boolean canUseFingerprint2() {
        // Below Android 6.0 (API 23) it falls back to the base class check; from 6.0 on, the
        // fingerprint dialog library decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return canUseFingerprint();
        } else return FingerprintDialog.isAvailable(getView());
    }

    @Override
    public void onAuthenticationSucceeded() {
        onFingerprintSuccess();
    }

    /**
     * Three cases are handled: no phone permission asks for it with code 3, disabled fingerprint
     * login shows an error, and otherwise the scanner starts in the way that fits the API level.
     */
    public void onFingerprintClick() {
        if (((LoginNavigator)getData()).getActivity().hasPhonePermission()) {
            if (!AppUtils.isFingerEnabled(getView())) {
                new SweetAlertDialog(getView(), SweetAlertDialog.ERROR_TYPE)
                        .setContentText(getView().getString(R.string.fingerprintregsiter))
                        .show();
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    restartFingerprint();
                    startFingerprintIdentify(false);
                } else {
                    // Success comes back through `onAuthenticationSucceeded`, which leads to
                    // `onFingerprintSuccess`.
                    FingerprintDialog.initialize(getView())
                            .title(R.string.login_btn_text)
                            .message(R.string.fingerprint_message)
                            .callback(this, "KeyName1")
                            .show();
                }
            }

        }
        else ((LoginNavigator)getData()).getActivity().requestPhonePermission(3);

    }


    @Override
    public void onAuthenticationCancel() {
    }

    @Override
    public void onNewFingerprintEnrolled(FingerprintToken fingerprintManager) {
        // The library calls this when a fingerprint was newly enrolled, so it asks for the
        // password instead. `onPasswordCheck` checks the typed text and `onPasswordSucceeded`
        // continues the login.
        PasswordDialog.initialize(getView(), fingerprintManager)
                .title(R.string.textView_UserPass)
                .message(R.string.password_message)
                .callback(this)
                .passwordType(129)
                .show();
    }

    @Override
    public void onPasswordSucceeded() {
        // The stored value is the password followed by the device id. For example, "pw1" on device
        // "D9" is stored as "pw1D9", and removing "D9" gives back "pw1". `replace` removes every
        // occurrence of the id.
        getLoginModel().setPassword(AppUtils.getStoredInfoId(getView()).replace(AppUtils.getDeviceId(getView()), ""));
        getLoginModel().setUserName(AppUtils.getUserName(getView()));
        // Forces `submitClick` past validation for this one call, then it clears the flag.
        autoLoginPending = true;
        submitClick();
    }

    @Override
    public void onPasswordCancel() {
    }

    @Override
    protected String getDialogTitle() {
        return getView().getString(R.string.login_btn_text);
    }

    @Override
    protected void onFingerprintSuccess() {
        getLoginModel().setPassword(AppUtils.getStoredInfoId(getView()).replace(AppUtils.getDeviceId(getView()), ""));
        getLoginModel().setUserName(AppUtils.getUserName(getView()));
        autoLoginPending = true;
        submitClick();
    }

    /**
     * Set only by the fingerprint or password success paths, and cleared at the end of every
     * `submitClick`.
     */
    private boolean autoLoginPending;

    public void setupBanner() {
        // The Picasso loader must be registered with `Slider` before the adapter is set, because
        // the slider uses it to fetch each image.
        Slider.init(new PicassoImageLoader(getView()));
        ((BannerSliderBinding) getView().getBinding()).bannerSlider.setAdapter(new BannerAdapter());
    }

    @Override
    public void onResponse(BaseModel loginModel) {
        handleLoginResponse((LoginModel) loginModel);
    }
    /**
     * A null model, or the OTP and registration branches, fall through to the final
     * `revertAnimation`. The token branch and the success branch return first, so the button keeps
     * spinning while the follow-up request runs.
     */
    public void handleLoginResponse(LoginModel loginModel) {
        if (loginModel != null) {
            // `getRequestType` is called again here while the token is still null, so the OTP
            // screen gets a fresh login payload with a new random UUID, plus the "login" subtype.
            if (loginModel.getError().equalsIgnoreCase("118")) {
                Intent otpIntent = new Intent(((LoginNavigator)getData()).getActivity(), OtpActivity.class);
                otpIntent.putExtra("param",getRequestType());
                otpIntent.putExtra("method",getRequestSubtype());
                ((LoginNavigator)getData()).getActivity().startActivityForResult(otpIntent, 1);

            }
            else if (loginModel.getError().equalsIgnoreCase("116") || loginModel.getError().equalsIgnoreCase("11116")) {
                // Codes "116" and "11116" open registration, passing the typed user name and the
                // model's current hash; the activity result uses request code 2.
                Intent otpIntent = new Intent(((LoginNavigator)getData()).getActivity(), RegistrationActivity.class);
                otpIntent.putExtra("userName", getLoginModel().getUserName());
                otpIntent.putExtra("hash", getLoginModel().getHash());
                ((LoginNavigator)getData()).getActivity().startActivityForResult(otpIntent, 2);
            }
           else  if (loginModel.getToken() != null) {
                // Copying the token is what switches the next request to "getdata". The hash is
                // kept too, because the next request's signature depends on it.
                getLoginModel().setToken(loginModel.getToken());
                getLoginModel().setHash(loginModel.getHash());
                getLoginModel().setAccountsModels(loginModel.getAccountsModels());
                getLoginModel().setCustomerName(loginModel.getCustomerName());
                // Sends the "getdata" request; its reply carries no token, so it lands in the
                // branch below.
                submit(false, false,((BannerSliderBinding) ((LoginNavigator)getData()).getActivity().getBinding()).submitButton);
                return;
            }
            else {
                    if (getView().progressHud.isShowing())
              getView().progressHud.dismiss();
                // The same raw response is parsed into `LoginDataModel` for the intent and also
                // stored as text in the database.
                LoginDataModel loginDataModel = new Gson().fromJson(loginModel.getResponse(), LoginDataModel.class);
                NotificationDatabase notificationDatabase = new NotificationDatabase(getView());
                // The old amounts are deleted before the new response is inserted, so only the
                // latest one is stored. The database is opened and closed around each step.
                notificationDatabase.open();
                notificationDatabase.deleteAmounts();
                notificationDatabase.close();
                notificationDatabase.open();
                notificationDatabase.insertAmount(loginModel.getResponse());
                notificationDatabase.close();
                ((BannerSliderBinding) ((LoginNavigator)getData()).getActivity().getBinding()).submitButton.revertAnimation();

                Intent intent = new Intent(((LoginNavigator)getData()).getActivity(), MainActivity.class);

                // `MainActivity` receives both the login model (token, hash, accounts, customer
                // name) and the parsed data.
                intent.putExtra("loginData", getLoginModel());

                intent.putExtra("PayBillsData", loginDataModel);

                ((LoginNavigator)getData()).getActivity().startActivity(intent);

                ((LoginNavigator)getData()).getActivity().finish();

                saveLoginState(true);
                AppUtils.saveUserName(getView(), getLoginModel().getUserName());
                // Saves the password plus device id, the form that the fingerprint and password
                // paths later split again by removing the device id.
                AppUtils.storeInfoId(getView(), getLoginModel().getPassword() + AppUtils.getDeviceId(getView()));
                return;
            }
        }
        ((BannerSliderBinding) ((LoginNavigator)getData()).getActivity().getBinding()).submitButton.revertAnimation();
    }
    @Override
    public BaseModel createModel() {
        return getLoginModel();
    }


    /**
     * Mode 0 is `MODE_PRIVATE`. `apply` writes in the background, so the flag may not be on disk
     * yet when this returns.
     */
    private void saveLoginState(boolean shouldSave) {
        SharedPreferences preferences = getView().getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isLogin", shouldSave);
        editor.apply();
    }

    @Override
    public BaseActivity getActivity() {
        return getView();
    }

    /**
     * Used only by the SMS path; unlike the response path it passes only "loginData" and saves no
     * login state.
     */
    private void openMainActivity() {
        Intent intent = new Intent(((LoginNavigator)getData()).getActivity(), MainActivity.class);
        intent.putExtra("loginData", getLoginModel());
        ((LoginNavigator)getData()).getActivity().startActivity(intent);
        ((LoginNavigator)getData()).getActivity().finish();
    }

    @Override
    public void handleSmsResponse(String sms) {
        ((BannerSliderBinding) ((LoginNavigator)getData()).getActivity().getBinding()).submitButton.revertAnimation();
        super.handleSmsResponse(sms);
        // Only messages starting with "#Su" open the main screen; other messages only stop the
        // button animation and reach the base handler.
        if (sms.startsWith("#Su")) {
            try {
                // Entries from the third '#' segment on are "accountNo>currency" pairs
                String[] splitter = sms.split("#");
                // For example, "#Su#A1>USD#B2>EUR" splits into "", "Su", "A1>USD" and "B2>EUR".
                // Indexes 2 and 3 add accounts A1/USD and B2/EUR to the accounts already in the
                // model.
                for (int i = 2; i < splitter.length; i++) {
                    AccountsModel model = new AccountsModel();
                    String[] temp = splitter[i].split(">");
                    model.setAccountNo(temp[0]);
                    model.setAccountCurrency(temp[1]);
                    getLoginModel().getAccountsModels().add(model);
                }
                openMainActivity();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both property ids are sent, so the field and the dependent empty-state binding refresh
     * together.
     */
    public void setUserName3(String userName) {
        getLoginModel().setUserName(userName);
        notifyPropertyChanged(38);
        notifyPropertyChanged(81);
    }

    public void setPassword2(String password) {
        getLoginModel().setPassword(password);
        notifyPropertyChanged(34);
        notifyPropertyChanged(53);
    }

    @Override
    public boolean onPasswordCheck(String password) {
        // Gives the same result as the restore in `onPasswordSucceeded`, so the password dialog
        // accepts only the password saved at the last successful login.
        return AppUtils.getStoredInfoId(getView())
                .replace(AppUtils.getDeviceId(getView()), "").equals(password);
    }

    @Override
    public String getRequestType() {
        JSONObject object = new JSONObject();
        try {
            // The token decides the payload: without one, this builds the first login call with
            // encrypted credentials and device details; with one, it builds the signed "getdata"
            // call.
            if (getLoginModel().getToken() == null) {
                String encrypted = getLoginModel().getUserName() + "," + getLoginModel().getPassword() + "," +
                        UUID.randomUUID().toString();
                object.put("client", AppUtils.getDeviceId(getView()));
                object.put("clientId", "CLIENT_ID");
                object.put("clientVersion", "13.0");
                object.put("encryptedString", AppUtils.encryptForServer(encrypted));
                object.put("password", AppUtils.encryptForServer(((LoginModel) model).getPassword()));
                object.put("userName", AppUtils.encryptForServer(((LoginModel) model).getUserName()));

                object.put("ma", AppUtils.getWifiMac(getView()));
                object.put("sim", AppUtils.getSimSerial(getView()));
                object.put("country", AppUtils.getNetworkCountry(getView()));
                object.put("model", AppUtils.getDeviceModel());
                object.put("deviceregistrationid", AppUtils.getPushToken(getView()));
                if ( getRandomNumber() != null && !getRandomNumber().isEmpty())
                    object.put("RandomNumber", getRandomNumber());
            } else {
                object.put("token", getLoginModel().getToken());
                Long timeStamp = CodingUtils.currentTimestamp();
                // The signature covers timestamp, token and server hash joined as text, e.g. 1700,
                // "t1" and "h1" give sha256 of "1700t1h1".
                object.put("hash", CodingUtils.sha256Hex(timeStamp + getLoginModel().getToken() + getLoginModel().getHash()));
                object.put("timestamp", timeStamp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String getRequestSubtype() {
        // Must agree with `getRequestType`, since both switch on the same token field.
        return getLoginModel().getToken() == null ? "login" : "getdata";
    }

    /**
     * Keeps the context it is given, but loads every image through the shared Picasso instance.
     */
    private class PicassoImageLoader implements ImageLoadingService {
        public Context context;

        public PicassoImageLoader(Context context) {
            this.context = context;
        }

        @Override
        public void loadImage(String url, ImageView imageView) {
            Picasso.get().load(url).into(imageView);
        }

    }

    /**
     * The count of 5 has to match the cases in `onBindImageSlide`; any other position binds no
     * image.
     */
    private class BannerAdapter extends SliderAdapter {

        @Override
        public int getItemCount() {
            return 5;
        }

        @Override
        public void onBindImageSlide(int position, ImageSlideViewHolder slider) {
            switch (position) {
                case 0:
                    slider.bindImageSlide("http://www.company.example/uploads/products/%D8%A8%D9%86%D8%B1%20%D8%AC%D9%88%D8%A7%D9%842.jpg");
                    break;
                case 1:
                    slider.bindImageSlide("http://www.company.example/uploads/products/MFLOOS.png");
                    break;
                case 2:
                    slider.bindImageSlide("http://www.company.example/uploads/products/hfinance.jpg");
                    break;
                case 3:
                    slider.bindImageSlide("http://www.company.example/uploads/products/Web%20Screen%20ExpressMoney%20ads.png");
                    break;
                case 4:
                    slider.bindImageSlide("http://company.example/uploads/products/competition.png");
                    break;
            }
        }
    }

}
