/*
 * Drives the old login, OTP, registration, forgot-password, reset, fingerprint and language
 * screens end to end in Robolectric, against a bank server started fresh for each test. The static
 * helpers find fields and buttons by walking the whole view tree and matching string resources, so
 * the tests never depend on view ids. Screens are not launched by Robolectric on their own: a test
 * reads the intent an activity started (started or forResult), builds that activity itself with
 * open, and hands any result back with receiveResult. Asynchronous bank replies are waited for
 * with TestBank.await, and posted UI work is run by idling the main looper.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WeldeRo.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ralvenor.krm.com.WeldeRo.MfloosApplication;
import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;
import stubs.bank.BankServer;
import stubs.bank.TestBank;

/** The old login, OTP, registration and password screens against the bank stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MfloosApplication.class)
public class OldLoginTest {
    /**
     * Created in startBank before each test and stopped in stopBank after it, so no bank state
     * such as sent OTPs or changed passwords carries over between tests.
     */
    private BankServer bank;

    @Before
    public void startBank() throws Exception {
        bank = TestBank.start();
        Context app = RuntimeEnvironment.getApplication();
        // Grants READ_PHONE_STATE first so the fixed device id set on the shadow TelephonyManager
        // on the next line can be read by the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        // Registers Picasso's content provider under the app's authority so Picasso has a context
        // when screens load images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.WeldeRo.com.squareup.picasso");
    }

    @After
    public void stopBank() {
        bank.stop();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, post-create, resume and visible, so its
        // views exist and can be searched straight away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int hint, String text) {
        // The first TextView, in tree order, whose hint equals the resource string gets the text.
        // String.valueOf turns a missing hint into a string, so views without a hint are compared
        // safely and simply don't match.
        for (View v : views(a.getWindow().getDecorView())) {
            if (v instanceof TextView && a.getString(hint).equals(String.valueOf(((TextView) v).getHint()))) {
                ((TextView) v).setText(text);
                return;
            }
        }
        // Failing loudly here stops a test from going on against the wrong screen when a hint
        // resource has changed.
        throw new AssertionError("no field " + a.getString(hint));
    }

    /** Clicks the view showing the text, or the clickable row holding it. */
    static void tap(Activity a, int text) {
        for (View v : views(a.getWindow().getDecorView())) {
            if (v instanceof TextView && a.getString(text).equals(((TextView) v).getText().toString())) {
                // Labels often sit inside a clickable row or button container, so the walk goes up
                // the parents until it reaches the first clickable view and clicks that one.
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + a.getString(text));
    }

    static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        // Depth-first pre-order: the root comes first, then each child's whole subtree in child
        // order. For a layout holding [label, row[text]], the list is layout, label, row, text,
        // and this order decides which match type and tap find first.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    static String dialogText() {
        // Runs the main looper's posted tasks for 100 ms so a dialog the last action posted is
        // created before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        // With no dialog yet the result is an empty string. Otherwise every TextView's text in the
        // dialog is joined, each followed by a newline, so callers can test for contains.
        for (View v : d == null ? new ArrayList<View>() : views(d.getWindow().getDecorView())) {
            if (v instanceof TextView) {
                text.append(((TextView) v).getText()).append('\n');
            }
        }
        return text.toString();
    }

    /** The errors the screen's input layouts show. */
    static String errors(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder text = new StringBuilder();
        for (View v : views(a.getWindow().getDecorView())) {
            // Only layouts whose error is enabled count, in tree order. Two failing fields
            // therefore read as "first error\nsecond error\n", which the form tests compare
            // against exactly.
            if (v instanceof TextInputLayout && ((TextInputLayout) v).isErrorEnabled()) {
                text.append(((TextInputLayout) v).getError()).append('\n');
            }
        }
        return text.toString();
    }

    /** Confirms the success dialog the screen shows once the bank answers. */
    static void confirmSuccess() throws Exception {
        // Waits until the latest dialog is both showing and has a confirm_button, so an earlier
        // progress or message dialog is not clicked by mistake.
        TestBank.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    /** Waits for a screen of the type started for a result (skipping others) and returns its intent. */
    static Intent forResult(Activity from, Class<?> type) throws Exception {
        // One-element array because the lambda can only capture an effectively final variable but
        // has to hand back the intent it found.
        Intent[] found = new Intent[1];
        TestBank.await(() -> {
            // Each poll takes the next queued request off the shadow's queue, so requests for
            // other screens, or with a negative request code, are consumed and skipped rather than
            // seen again.
            ShadowActivity.IntentForResult i = shadowOf(from).getNextStartedActivityForResult();
            if (i != null && i.requestCode >= 0 && i.intent.getComponent().getClassName().equals(type.getName())) {
                found[0] = i.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Submits the OTP the bank sent on the OTP screen the activity opened, and hands its result back. */
    void passOtp(Activity from, String userCode) throws Exception {
        // Order matters: the OTP request is taken from the caller first, then the OTP screen is
        // built from that exact intent, filled with the code the bank last issued for the user,
        // and sent.
        Intent asked = forResult(from, OtpActivity.class);
        OtpActivity otp = open(OtpActivity.class, asked);
        type(otp, R.string.old_hint_otp, bank.lastOtp(userCode));
        tap(otp, R.string.old_send);
        TestBank.await(otp::isFinishing);
        // The result is checked before it is forwarded to the caller, because receiveResult would
        // pass on any code, including a cancellation.
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // The original request intent is passed back so the caller's onActivityResult gets the
        // request code it used.
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
    }

    LoginActivity login(String userCode, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.string.old_hint_user_code, userCode);
        type(login, R.string.old_hint_password, password);
        // Only taps the login button and returns at once; callers then wait on whatever the bank's
        // reply leads to.
        tap(login, R.string.login_btn_text);
        return login;
    }

    /** Waits for the activity to start a screen of the type (skipping others) and returns its intent. */
    static Intent started(Activity from, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        TestBank.await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // Same polling as forResult but over plain starts. Non-matching starts are consumed
            // and skipped, so the caller sees only the first start of the wanted screen.
            if (i != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens MainActivity from the login's intent and returns the account numbers it holds. */
    static String mainAccounts(Activity login) throws Exception {
        // MainActivity is built from the exact intent the login started, so it receives whatever
        // login data that intent carries.
        MainActivity main = open(MainActivity.class, started(login, MainActivity.class));
        StringBuilder numbers = new StringBuilder();
        for (AccountsModel a : main.getViewModel().getLoginModel().getAccountsModels()) {
            numbers.append(a.getAccountNo()).append(' ');
        }
        // Numbers are joined with spaces and trimmed, e.g. accounts 1001001 and 1001002 give
        // "1001001 1001002".
        return numbers.toString().trim();
    }

    @Test
    public void newDeviceLogsInAfterOtpAndMainShowsTheAccounts() throws Exception {
        // After the password is accepted this user must pass an OTP before main is reached, so
        // passOtp comes before mainAccounts.
        LoginActivity login = login("100200", "Pass@1234");
        passOtp(login, "100200");
        assertEquals("1001001 1001002", mainAccounts(login));
    }

    @Test
    public void wrongPasswordShowsTheServersDescription() throws Exception {
        login("100200", "Wrong@1");
        // The expected text is the server's own error description, which reaches the dialog
        // unchanged.
        TestBank.await(() -> dialogText().contains("Wrong user code or password"));
    }

    @Test
    public void loginFormRejectsEmptyFields() {
        LoginActivity login = login("", "");
        // Both empty fields fail at once, user code before password in tree order, and nothing is
        // started because no request reaches the bank.
        assertEquals(login.getString(R.string.msg_EnterUserCode) + "\n" + login.getString(R.string.msg_EnterUserPass) + "\n", errors(login));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void otpResendSendsANewCodeAndAWrongOneIsRefused() throws Exception {
        LoginActivity login = login("100200", "Pass@1234");
        OtpActivity otp = open(OtpActivity.class, forResult(login, OtpActivity.class));
        // Sending before any code is typed only shows the enter-OTP message in a dialog.
        tap(otp, R.string.old_send);
        assertTrue(dialogText().contains(otp.getString(R.string.msg_EnterOTP)));
        // The code issued with the login is kept so the test can tell whether resend replaced it.
        String first = bank.lastOtp("100200");
        tap(otp, R.string.old_resend);
        TestBank.await(() -> dialogText().contains("Enter the verification code sent"));
        // If the resent code differs, the old one is typed, which the bank must now refuse. If the
        // bank happened to reissue the same code, "x" is typed instead, so the code sent here is
        // wrong in either case.
        type(otp, R.string.old_hint_otp, first.equals(bank.lastOtp("100200")) ? "x" : first);
        tap(otp, R.string.old_send);
        TestBank.await(() -> dialogText().contains("Wrong verification code"));
        type(otp, R.string.old_hint_otp, bank.lastOtp("100200"));
        tap(otp, R.string.old_send);
        TestBank.await(otp::isFinishing);
        // On success the OTP screen returns both the bank's reply, which holds a token, and the
        // code it used.
        assertTrue(shadowOf(otp).getResultIntent().getStringExtra("result").contains("Token"));
        assertEquals(bank.lastOtp("100200"), shadowOf(otp).getResultIntent().getStringExtra("otp"));
    }

    @Test
    public void registrationThenLoginWithTheNewPassword() throws Exception {
        // This user logs in with a temporary password, which makes the login ask for the
        // registration screen instead of the OTP.
        LoginActivity login = login("100300", "Temp@5678");
        Intent asked = forResult(login, RegistrationActivity.class);
        RegistrationActivity reg = open(RegistrationActivity.class, asked);
        type(reg, R.string.old_hint_temporary_password, "Temp@5678");
        type(reg, R.string.old_hint_new_password, "New@9999");
        type(reg, R.string.old_hint_confirm_password, "New@9999");
        type(reg, R.string.old_hint_secure_number, "8765");
        tap(reg, R.string.old_activate);
        // The activation needs its own OTP, asked for by the registration screen, before the
        // success dialog appears.
        passOtp(reg, "100300");
        confirmSuccess();
        assertEquals("New@9999", shadowOf(reg).getResultIntent().getStringExtra("newPassword"));
        // The registration result, carrying the new password, is handed to the login screen, which
        // then goes on to main with this user's single account.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
        assertEquals("1002001", mainAccounts(login));
    }

    @Test
    public void registrationFormRejectsMismatchedPasswords() {
        RegistrationActivity reg = open(RegistrationActivity.class, new Intent().putExtra("userName", "100300"));
        type(reg, R.string.old_hint_new_password, "New@9999");
        type(reg, R.string.old_hint_confirm_password, "New@1111");
        tap(reg, R.string.old_activate);
        // Three errors in tree order: the temporary-password field left empty, the confirmation
        // that does not match, and the missing secure number.
        assertEquals(reg.getString(R.string.oldPasswordValidation) + "\n" + reg.getString(R.string.comfirmPasswordValidation2) + "\n"
                + reg.getString(R.string.secureNumberValidation) + "\n", errors(reg));
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.string.old_forgot_password);
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, started(login, ForgotPasswordActivity.class));
        type(forgot, R.string.old_hint_user_code, "100200");
        type(forgot, R.string.old_hint_secure_number, "4321");
        tap(forgot, R.string.old_send);
        // The forgot-password request is confirmed by OTP, and only then does the screen start the
        // reset screen.
        passOtp(forgot, "100200");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, started(forgot, ResetPasswordActivity.class));
        type(reset, R.string.old_hint_new_password, "Reset@777");
        type(reset, R.string.old_hint_confirm_password, "Reset@777");
        tap(reset, R.string.old_save);
        confirmSuccess();
        // After the success dialog is confirmed the reset screen closes, and logging in with the
        // new password then still needs an OTP.
        assertTrue(reset.isFinishing());
        LoginActivity again = login("100200", "Reset@777");
        passOtp(again, "100200");
        assertEquals("1001001 1001002", mainAccounts(again));
    }

    @Test
    public void forgotAndResetFormsRejectBadInput() {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, new Intent());
        tap(forgot, R.string.old_send);
        assertEquals(forgot.getString(R.string.msg_EnterUserCode) + "\n" + forgot.getString(R.string.secureNumberValidation) + "\n", errors(forgot));
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent());
        type(reset, R.string.old_hint_new_password, "Reset@777");
        type(reset, R.string.old_hint_confirm_password, "Reset@778");
        tap(reset, R.string.old_save);
        assertEquals(reset.getString(R.string.comfirmPasswordValidation2) + "\n", errors(reset));
    }

    @Test
    public void fingerprintLogsInWithTheRememberedCredentials() throws Exception {
        // A full login with OTP and main comes first. After that the fingerprint flag is saved and
        // the reader is given hardware and one enrolled finger.
        LoginActivity first = login("100200", "Pass@1234");
        passOtp(first, "100200");
        mainAccounts(first);
        AppUtils.saveFingerprintEnabled(first, true);
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        LoginActivity login = open(LoginActivity.class, new Intent());
        tap(login, R.string.old_fingerprint_login);
        // The simulated successful scan completes the fingerprint login without any field typed,
        // and main shows the same two accounts.
        reader.authenticationSucceeds();
        assertEquals("1001001 1001002", mainAccounts(login));
    }

    @Test
    public void languageBannerServicePointsAndContactUs() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The slider's first child is the ViewPager holding the banner pages.
        android.support.v4.view.ViewPager slides = (android.support.v4.view.ViewPager) ((ViewGroup) login.getViewModel().getActivity()
                .findViewById(R.id.banner_slider1)).getChildAt(0);
        assertEquals(5, slides.getAdapter().getCount());
        tap(login, R.string.sevicepoint);
        Intent points = started(login, NavigationActivity.class);
        // Service points and contact us both open NavigationActivity, each carrying the fragment
        // to show as a serializable extra.
        assertTrue(points.getSerializableExtra("fragment") instanceof LocationFragment);
        tap(login, R.string.contactus2);
        assertTrue(started(login, NavigationActivity.class).getSerializableExtra("fragment") instanceof ContactUsFragment);
        tap(login, R.string.old_language);
        // Item 1 of the language list switches to Arabic. The default locale and the activity's
        // configuration both change, and the login screen is started again to show it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", login.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(LoginActivity.class.getName(), started(login, LoginActivity.class).getComponent().getClassName());
    }
}
