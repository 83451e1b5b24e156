/*
 * Runs the login screen: setup passes device data to LoginViewModel and wires the buttons, user
 * actions store credentials in the view model and start one of its login calls, and
 * observeViewModel turns the view model's UiState values into dialogs, loading state, the slider
 * and navigation. Three login paths exist: the password form, gated by a notification check;
 * biometric login; and a confirm dialog that collects a user id and password for fastHasebLogin.
 * The isFingerprintLogin flag ties them together: the fingerprint entry points set it, and error
 * handling and editor actions read it.
 */
package com.weldero.ui.login.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.WeldeRo.R;
import com.weldero.core.utility.DeviceUtils;
import com.weldero.ui.dashboard.DashboardActivity;
import com.weldero.ui.forgetpassword.ForgotPasswordActivity;
import com.weldero.ui.mfloosservice.revamp.haseb.HasebFragment;
import com.weldero.ui.otherservices.changepassword.ChangePasswordFragment;
import com.weldero.ui.otp.OtpActivity;
import com.weldero.utils.ConfirmationDialogs;
import com.weldero.utils.IntentHelper;
import com.weldero.utils.NavigationActivity;

import menu.MenuItem;

import slider.SliderItem;

import account.LoginResultCode;
import com.weldero.domain.model.ResetPasswordResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import dialogs.ConfirmCallback;
import com.weldero.utils.DialogHelper;
import dialogs.DialogType;

import java.util.List;

import com.weldero.utils.ToastHelper;

import auth.FinanceRequestState;

import popups.ConfirmDialog;

import config.AppConfig;

import com.weldero.utils.PermissionManager;

import enums.BeneficiaryType;

import com.WeldeRo.databinding.LoginBinding;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

/**
 * Activity for login screen
 */
public final class LoginActivity extends BaseBindingActivity<LoginBinding> implements FinanceRequestState {
   /**
    * ViewModelLazy builds LoginViewModel on the first getViewModel call from the activity's own
    * store and default factory; the null extras producer makes CreationExtrasProvider fall back to
    * the activity's default extras.
    */
   private final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
   /**
    * Set true only by the fingerprint button path and false by the fingerprint icon path; passed
    * to doLoginWithFingerDetails, and read by showError and onEditorAction to open the
    * confirm-login dialog instead of a toast.
    */
   private boolean isFingerprintLogin;
   /**
    * Holds the last dialog opened by onInfoClicked; it is replaced with a new instance on every
    * info tap.
    */
   private ConfirmDialog activeDialog;

   @Override
   public LoginBinding createBinding() {
      LoginBinding binding = LoginBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      return binding;
   }

   @Override
   @SuppressLint("SetTextI18n")
   public void setup() {
      // Device token and model are stored in the view model before any login call can read them,
      // and the stored logged-in flag is reset to false each time the screen is set up.
      LoginViewModel model = this.getViewModel();
      DeviceUtils.Companion deviceUtils = DeviceUtils.Companion;
      model.setDeviceToken(deviceUtils.getDeviceToken(this));
      this.getViewModel().setDeviceModel(deviceUtils.getDeviceModel(this));
      this.getAppPreferences().setLoggedIn(false);
      TextView versionText = this.getBinding().versionText;
      Boolean uatMode = AppConfig.UAT_MODE;
      Intrinsics.checkNotNullExpressionValue(uatMode, "UAT_MODE");
      String version;
      // The label shown depends only on AppConfig.UAT_MODE; it is fixed text, not read from the
      // installed package.
      if (uatMode.booleanValue()) {
         version = "V1.6.339_PROD";
      } else {
         version = "V1.6.339";
      }

      versionText.setText(version);
      // Slider items arrive later as a SuccessGetSlider state, which observeViewModel hands to
      // setupSlider.
      this.getViewModel().loadLoginSlider();
      this.getBinding().forgotPasswordButton.setOnClickListener(view -> onForgotPasswordClicked(this, view));
      this.getBinding().loginButton.setOnClickListener(view -> onLoginClicked(this, view));
      this.getBinding().optionsButton.setOnClickListener(view -> onActionClicked(this, view));
      // onFingerprintButtonClicked reads this visibility
      // back to decide whether fingerprint login is available.
      byte visibility;
      if (ToastHelper.INSTANCE.isFingerprintSupported(this)) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.getBinding().ivFingerLogin.setVisibility(visibility);
      this.getBinding().ivFingerLogin.setOnClickListener(view -> onFingerprintIconClicked(this, view));
      this.getBinding().infoButton.setOnClickListener(view -> onInfoClicked(this, view));
      this.getBinding().fingerprintButton.setOnClickListener(view -> onFingerprintButtonClicked(this, view));
   }

   @Override
   public void observeViewModel() {
      // Observed with this activity as lifecycle owner, so states reach StateObserver only while
      // the activity is started or resumed, and the observer is removed when the activity is
      // destroyed.
      LiveData state = this.getViewModel().getState();

      final class StateObserver extends Lambda implements Function1 {
         StateObserver() {
            super(1);
         }

         /**
          * Dispatches one UiState: Idle is ignored, ShowUpdateDialog with a null message shows
          * nothing, and any state type not listed here is dropped without effect.
          */
         public final void onState(LoginViewModel.UiState current) {
            if (!Intrinsics.areEqual(current, LoginViewModel.UiState.Idle.INSTANCE)) {
               if (current instanceof LoginViewModel.UiState.IsLoading) {
                  LoginActivity.this.setLoading(((LoginViewModel.UiState.IsLoading) current).isLoading());
               } else if (current instanceof LoginViewModel.UiState.ShowUpdateDialog) {
                  String message = ((LoginViewModel.UiState.ShowUpdateDialog) current).getMessage();
                  if (message != null) {
                     LoginActivity activity = LoginActivity.this;
                     // PlayStoreCallback is the action handed to the update dialog; when run, it
                     // opens the Play Store page for this app.
                     DialogHelper.INSTANCE.showUpdateDialog(activity, message, new PlayStoreCallback(activity));
                  }
               } else if (current instanceof LoginViewModel.UiState.ShowMessage) {
                  DialogHelper.showMessage(LoginActivity.this, ((LoginViewModel.UiState.ShowMessage) current).getMessage());
               } else if (current instanceof LoginViewModel.UiState.SuccessGetSlider) {
                  LoginActivity.applySliderItemsFrom(LoginActivity.this, ((LoginViewModel.UiState.SuccessGetSlider) current).getAdvertisement());
               } else if (current instanceof LoginViewModel.UiState.SuccessLogin) {
                  LoginActivity.handleLoginResultFrom(LoginActivity.this, ((LoginViewModel.UiState.SuccessLogin) current).getResponse());
               } else if (current instanceof LoginViewModel.UiState.UpdateFcmToken) {
                  DeviceUtils.Companion.handleAction(((LoginViewModel.UiState.UpdateFcmToken) current).getToken(), LoginActivity.this);
               } else if (current instanceof LoginViewModel.UiState.SuccessHasebLogin) {
                  LoginActivity.openHasebServiceFrom(LoginActivity.this);
               }
            }
         }

         @Override
         public Object invoke(Object o) {
            onState((LoginViewModel.UiState) o);
            return Unit.INSTANCE;
         }
      }

      FunctionObserver observer = new FunctionObserver(new StateObserver());
      state.observe(this, observer);
   }

   @Override
   public void onEditorAction(int actionId) {
      // Acts only when the action id equals 13 and the last fingerprint entry point was the
      // button; in every other case the editor action is ignored here.
      if (actionId == 13 && this.isFingerprintLogin) {
         this.showConfirmLoginDialog();
      }

   }

   /**
    * If the fingerprint preference is off, a message asking the user to register a fingerprint is
    * shown; otherwise the biometric prompt opens with this activity as callback, and success leads
    * to onAuthenticationSucceeded.
    */
   private final void startFingerprintLogin() {
      String errMessage;
      if (!this.getAppPreferences().isFingerprintEnabled()) {
         errMessage = this.getString(R.string.fingerprintregsiter);
         Intrinsics.checkNotNullExpressionValue(errMessage, "getString(R.string.fingerprintregsiter)");
         this.showMessage(errMessage);
      } else {
         errMessage = this.getString(R.string.login_btn_text);
         Intrinsics.checkNotNullExpressionValue(errMessage, "getString(R.string.login_btn_text)");
         this.showBiometricPrompt(errMessage, R.string.login_details, this);
      }

   }

   @Override
   public void onAuthenticationError(String errMessage) {
      Intrinsics.checkNotNullParameter(errMessage, "error");
   }

   @Override
   public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult message) {
      Intrinsics.checkNotNullParameter(message, "message");
      // No form fields are read here; the view model's fingerprint login receives only the
      // remember-me choice and which fingerprint entry point started the prompt.
      this.getViewModel().doLoginWithFingerDetails(this.getBinding().rememberCheckBox.isChecked(), this.isFingerprintLogin);
   }

   private final void openPlayStore() {
      try {
         // Tries the market: URI first; if starting it throws, for example when no store app can
         // handle it, the web store page for the same package id is opened instead.
         this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.WeldeRo")));
      } catch (Exception e) {
         this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + "com.WeldeRo")));
      }

   }

   private final void openMenuItem(MenuItem item) {
      // NavigationActivity receives the menu item and the password currently held by the view
      // model.
      Intent intent = new Intent(this, NavigationActivity.class);
      IntentHelper.INSTANCE.putExtra(intent, "menuItem", item);
      intent.putExtra("LOGIN_PASSWORD", this.getViewModel().getPassword());
      this.startActivity(intent);
   }

   @Override
   public void showError(String errMessage) {
      Intrinsics.checkNotNullParameter(errMessage, "error");
      // While a fingerprint-button login is in progress an error reopens the confirm-login dialog;
      // otherwise the error text is shown as a long toast.
      if (this.isFingerprintLogin) {
         this.showConfirmLoginDialog();
      } else {
         Toast.makeText(this, errMessage, Toast.LENGTH_LONG).show();
      }

   }

   private static final void onForgotPasswordClicked(LoginActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.startActivity(new Intent(this$0, ForgotPasswordActivity.class));
   }

   private static final void onLoginClicked(LoginActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.attemptLogin();
   }

   private final void attemptLogin() {
      LoginViewModel viewModel = this.getViewModel();
      // Both fields are trimmed before being stored, so input made only of spaces counts as empty
      // in validateCredentials.
      String input = String.valueOf(this.getBinding().userNameInput.getText());
      viewModel.setUserId(StringsKt.trim(input).toString());
      viewModel = this.getViewModel();
      input = String.valueOf(this.getBinding().passwordInput.getText());
      viewModel.setPassword(StringsKt.trim(input).toString());
      if (this.validateCredentials()) {
         // On Android 13 and newer the POST_NOTIFICATIONS permission is requested first; the
         // result callback continues to requestNotificationPermission whether or not it was
         // granted, so the enabled check there decides whether login proceeds.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final class PermissionResult extends Lambda implements Function1 {
               PermissionResult() {
                  super(1);
               }

               public final void onResult(boolean granted) {
                  LoginActivity.proceedAfterPermission(LoginActivity.this);
               }

               @Override
               public Object invoke(Object o) {
                  onResult((Boolean) o);
                  return Unit.INSTANCE;
               }
            }
            PermissionManager.requestPermissions(this, CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS"), false, new PermissionResult());
         } else {
            this.requestNotificationPermission();
         }
      }
   }

   private final void requestNotificationPermission() {
      NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
      Intrinsics.checkNotNullExpressionValue(notificationManager, "from(this)");
      // The login request is sent only when notifications are enabled for the app; otherwise a
      // dialog shows the notifications error, its action opens the notification settings, and no
      // login request is made.
      if (ToastHelper.INSTANCE.areNotificationsEnabled(notificationManager, this)) {
         this.getViewModel().doLogin(this.getBinding().rememberCheckBox.isChecked());
      } else {
         String message = this.getString(R.string.notifications_error);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.notifications_error)");
         final class OpenSettingsAction extends Lambda implements Function0 {
            OpenSettingsAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               openSettings();
               return Unit.INSTANCE;
            }

            public final void openSettings() {
               ToastHelper.INSTANCE.openNotificationSettings(LoginActivity.this);
            }
         }
         DialogHelper.showDialog(this, message, 0, null, null, new OpenSettingsAction());
      }

   }

   private static final void onActionClicked(LoginActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.showOptions();
   }

   private static final void onFingerprintIconClicked(LoginActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The icon path clears isFingerprintLogin, so a later error from this login shows a toast
      // rather than the confirm dialog.
      this$0.isFingerprintLogin = false;
      this$0.startFingerprintLogin();
   }

   private static final void onInfoClicked(LoginActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // A new ConfirmDialog is created on every tap and shown through the support fragment
      // manager.
      this$0.activeDialog = new ConfirmDialog(this$0);
      ConfirmDialog dialog = this$0.activeDialog;
      Intrinsics.checkNotNull(dialog);
      dialog.show(this$0.getSupportFragmentManager(), "");
   }

   private static final void onFingerprintButtonClicked(LoginActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Biometric login starts only when the icon is visible, which setup ties to fingerprint
      // support, and the preference is on. Otherwise, with no stored user id the login_required
      // message is shown; with one, the confirm-login dialog opens.
      boolean fingerVisible = this$0.getBinding().ivFingerLogin.getVisibility() == View.VISIBLE;
      if (fingerVisible && this$0.getAppPreferences().isFingerprintEnabled()) {
         this$0.isFingerprintLogin = true;
         this$0.startFingerprintLogin();
      } else {
         CharSequence userId = this$0.getAppPreferences().getUserId();
         if (userId == null || userId.length() == 0) {
            DialogHelper.showMessage(this$0, this$0.getString(R.string.login_required));
         } else {
            this$0.showConfirmLoginDialog();
         }
      }

   }

   private final void showConfirmLoginDialog() {
      // The callback goes on only when both entered values are non-null and non-empty; if either
      // is missing it returns silently with no message. It then replaces the view model's user id
      // and password and calls fastHasebLogin; the observer opens the Haseb service when a
      // SuccessHasebLogin state arrives.
      ConfirmationDialogs.showConfirmDialog(this, this, this.getString(R.string.confirm_login), null, DialogType.Kind.HASEB_CONFIRM_LOGIN, 0, new ConfirmCallback() {
         @Override
         public void onConfirm(String firstValue, String secondValue) {
            boolean empty = true;
            boolean firstEmpty;
            if (firstValue == null || firstValue.length() == 0) {
               firstEmpty = true;
            } else {
               firstEmpty = false;
            }

            if (firstEmpty) {
               return;
            }

            boolean secondEmpty;
            if (secondValue == null || secondValue.length() == 0) {
               secondEmpty = empty;
            } else {
               secondEmpty = false;
            }

            if (secondEmpty) {
               return;
            }

            LoginActivity.this.getViewModel().setUserId(firstValue.toString());
            LoginActivity.this.getViewModel().setPassword(secondValue.toString());
            LoginActivity.this.getViewModel().fastHasebLogin();
         }

         @Override
         public void onCancel() {
         }
      });
   }

   private final boolean validateCredentials() {
      // The user id is checked first, so when both fields are empty only the user-code message
      // appears; the int flag stays 1 until a non-empty password sets it to 0.
      int passwordMissing = 1;
      CharSequence value = this.getViewModel().getUserId();
      boolean usernameMissing;
      if (value == null || value.length() == 0) {
         usernameMissing = true;
      } else {
         usernameMissing = false;
      }

      if (usernameMissing) {
         DialogHelper.showMessage(this, this.getString(R.string.msg_EnterUserCode2));
         return false;
      } else {
         value = this.getViewModel().getPassword();
         if (value != null && value.length() != 0) {
            passwordMissing = 0;
         }

         if (passwordMissing == 0) {
            return true;
         } else {
            DialogHelper.showMessage(this, this.getString(R.string.msg_EnterUserPass));
            return false;
         }
      }
   }

   private final void setupSlider(List<SliderItem> sliderItems) {
      boolean empty;
      // A null or empty list leaves the slider untouched: no adapter is set and auto-cycling is
      // not started.
      if (sliderItems != null && !sliderItems.isEmpty()) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         ProductModel adapter = new ProductModel();
         // The adapter is attached to the slider before its items are set, and auto-cycling starts
         // last.
         this.getBinding().sliderView.setSliderAdapter(adapter);
         adapter.setItems(sliderItems);
         this.getBinding().sliderView.startAutoCycle();
      }
   }

   private final void handleLoginResult(ResetPasswordResponse result) {
      // A null response does nothing. A status equal to the PASSWORD code shows a toast and opens
      // the change-password screen; one equal to UPDATE_DEVICE opens OtpActivity with the request
      // JSON, server message and credentials; any other status, null included, finishes this
      // activity and opens the dashboard.
      if (result != null) {
         Integer status = result.getStatus();
         int passwordCode = LoginResultCode.PASSWORD.getValue();
         if (status != null && status == passwordCode) {
            String message = this.getString(R.string.update_pass_required);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.update_pass_required)");
            ToastHelper.INSTANCE.showToast(this, message, 2);
            MenuItem menuItem = new MenuItem(R.string.face_ChangePassword, 0, 0, null, ChangePasswordFragment.class.getName(), null, false);
            this.openMenuItem(menuItem);
         } else {
            int updateDeviceCode = LoginResultCode.UPDATE_DEVICE.getValue();
            if (status != null && status == updateDeviceCode) {
               Intent intent = new Intent(this, OtpActivity.class);
               intent.putExtra("OTP_TARGET", "OTP_UPDATE_DEVICE");
               intent.putExtra("OTP_REQUEST", this.getViewModel().getRequestJson());
               intent.putExtra("OTP_MESSAGE", result.getMessage());
               intent.putExtra("LOGIN_USERNAME", this.getViewModel().getUserId());
               intent.putExtra("LOGIN_PASSWORD", this.getViewModel().getPassword());
               this.startActivity(intent);
            } else {
               this.finish();
               // This activity is finished first, so back
               // from the dashboard does not return to login.
               this.startActivity(new Intent(this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
         }
      }

   }

   private final void openHasebService() {
      Intent haseb = new Intent(this, NavigationActivity.class);
      // Started as a new task with isDirectCall set, carrying a menu item that points at
      // HasebFragment with the HASEB beneficiary type.
      haseb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      IntentHelper.INSTANCE.putExtra(haseb, "menuItem", new MenuItem(R.string.haseb, 0, 0, null, HasebFragment.class.getName(), BeneficiaryType.HASEB.getValue(), false));
      haseb.putExtra("isDirectCall", true);
      this.startActivity(haseb);
   }

   private final LoginViewModel getViewModel() {
      // The first call creates or fetches the view model through viewModelDelegate; later calls
      // return the same instance.
      return (LoginViewModel) this.viewModelDelegate.getValue();
   }

   /**
    * Static bridges that let the local callback classes and PlayStoreCallback reach this
    * activity's private members; each only forwards to the matching private method.
    */
   public static final void applySliderItemsFrom(LoginActivity activity, List list) {
      activity.setupSlider(list);
   }

   public static final void handleLoginResultFrom(LoginActivity activity, ResetPasswordResponse resetPasswordResponse) {
      activity.handleLoginResult(resetPasswordResponse);
   }

   public static final void proceedAfterPermission(LoginActivity activity) {
      activity.requestNotificationPermission();
   }

   public static final LoginViewModel getViewModelOf(LoginActivity activity) {
      return activity.getViewModel();
   }

   public static final void openHasebServiceFrom(LoginActivity activity) {
      activity.openHasebService();
   }

   public static final void openPlayStoreFrom(LoginActivity activity) {
      activity.openPlayStore();
   }
}
