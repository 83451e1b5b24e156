/*
 * Covers the remaining menu services through the OldBankTest helpers: changing the password with
 * an OTP confirmation, service points per city on the map, the contact-us form with its links, and
 * the settings menu for the default account, fingerprint and language. Screens are opened with
 * fill or openService, or from the main screen, and asynchronous replies are waited for with
 * await. The OTP step is done by hand: the test builds the OTP activity from the intent the
 * navigation screen asked for, types the code the server last issued, and hands the result back.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.ExpandableListView;

import com.WeldeRo.R;
import com.app.databinding.CitySpinnerBinding;
import com.app.databinding.ExpandableListBinding;
import com.app.databinding.FormBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;

/** Change password with its OTP, service points, contact us and the settings menu. */
public class OtherServicesTest extends OldBankTest {

    @Test
    public void changePasswordThroughOtpBackToLogin() {
        // Fields are old password, new password and confirmation. The form asks for an OTP before
        // anything is changed.
        NavigationActivity nav = fill(4, 0, ChangePasswordFragment.class, "Pass@1234", "New@5678", "New@5678");
        ShadowActivity shadow = shadowOf(nav);
        Intent otpIntent = startedForResult(nav, OtpActivity.class);
        // The method extra tells the OTP screen which operation the code confirms.
        assertEquals("changethepassword", otpIntent.getStringExtra("method"));
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, otpIntent).setup().get();
        ((FormBinding) otp.getBinding()).inputField.setText(server.lastOtp("100200"));
        ((FormBinding) otp.getBinding()).secondaryButton.performClick();
        // The OTP screen finishes once the server accepts the code, and only then are its result
        // code and intent read.
        await(otp::isFinishing);
        shadow.receiveResult(otpIntent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(success(nav), success(nav).contains("Your password has been changed"));
        // After the password has changed, going back starts the login screen from the application
        // context rather than returning to the menu.
        nav.onBackPressed();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksAndWrongOldPassword() {
        NavigationActivity nav = fill(4, 0, ChangePasswordFragment.class, "Pass@1234", "New@5678", "New@5679");
        // Posted validation runs before the form's text is read.
        idle(50);
        assertTrue(shown(screen(nav).getView()).contains(nav.getString(R.string.comfirmPasswordValidation2)));
        assertTrue(dialog() == null || !dialog().isShowing());
        // Only the old password and confirmation are retyped, so a correctly confirmed request
        // reaches the server, which refuses the old password with code 101.
        type(screen(nav), "Wrong@1234", null, "New@5678");
        submit(screen(nav));
        await(() -> shown(dialog()).contains("101"));
    }

    /** A confirmation that differs from the new password only in letter case is refused and nothing is sent. */
    @Test
    public void changePasswordConfirmationDifferingInCaseIsRefused() {
        NavigationActivity nav = fill(4, 0, ChangePasswordFragment.class, "Pass@1234", "New@5678", "new@5678");
        idle(50);
        assertTrue(shown(screen(nav).getView()).contains(nav.getString(R.string.comfirmPasswordValidation2)));
        // No OTP was issued for this user, showing the request never reached the server.
        assertNull(server.lastOtp("100200"));
    }

    @Test
    public void servicePointsOfACityThenAnotherOnTheMap() {
        NavigationActivity nav = openService(4, 1);
        assertTrue(screen(nav) instanceof LocationFragment);
        MaterialSpinner cities = ((CitySpinnerBinding) ((LocationFragment) screen(nav)).getBinding()).citySpinner;
        // The city spinner is filled from the server, so selection waits until all three cities
        // are in.
        await(() -> cities.getItems() != null && cities.getItems().size() == 3);
        cities.getListView().performItemClick(null, 0, 0);
        View map = screen(nav).getChildFragmentManager().findFragmentById(R.id.newmap).getView();
        await(() -> shown(map).contains("Hadda"));
        cities.getListView().performItemClick(null, 1, 0);
        await(() -> shown(map).contains("Crater"));
        // The exact match shows the first city's branch was removed from the map, leaving only the
        // Crater branch.
        assertEquals("Crater branch\nCrater, Aden\n", shown(map));
        click(map, "Crater");
        // Clicking the branch opens a dialog with its address.
        assertTrue(shown(dialog()), shown(dialog()).contains("Crater, Aden"));
    }

    @Test
    public void contactUsChecksTheEmailAndOpensLinks() {
        NavigationActivity nav = openService(4, 3);
        assertTrue(screen(nav) instanceof ContactUsFragment);
        type(screen(nav), "not-an-emai");
        idle(50);
        // Typing first "not-an-emai", then "not-an-email" with a message, changes the email field
        // again before validation is read.
        type(screen(nav), "not-an-email", "Hello");
        idle(50);
        assertTrue(shown(screen(nav).getView()).contains("Please enter the valid email address"));
        int[] links = {R.string.old_facebook, R.string.old_youtube, R.string.old_twitter, R.string.old_google_plus};
        String[] sites = {"facebook.com", "youtube.com", "twitter.com", "plus.google.com"};
        // Each link opens a browser-style activity whose data holds the matching site, checked
        // pairwise by index.
        for (int i = 0; i < links.length; i++) {
            click(screen(nav).getView(), nav.getString(links[i]));
            assertTrue(sites[i], shadowOf(nav).getNextStartedActivity().getDataString().contains(sites[i]));
        }
    }

    @Test
    public void settingsChooseTheDefaultAccount() {
        main.getBinding().getRoot().findViewById(R.id.mainViewGroup).performClick();
        NavigationActivity nav = startNext();
        ExpandableListView list = ((ExpandableListBinding) ((SettingMenuFragment) screen(nav)).getBinding()).listView;
        list.expandGroup(1);
        // Expands group 1 and clicks its first child, which makes the first such account the
        // default.
        list.performItemClick(new View(nav), list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        nav.finish();
        // Pausing and resuming the main screen makes it reload, and after idling it shows the
        // default account's balance of 1200.00 USD.
        mainScreen.pause().resume();
        idle(600);
        await(() -> shown(main).contains("1200.00 USD"));
    }

    @Test
    public void settingsLanguageAndFingerprintOnOff() {
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        main.getBinding().getRoot().findViewById(R.id.mainViewGroup).performClick();
        NavigationActivity nav = startNext();
        ExpandableListView list = ((ExpandableListBinding) ((SettingMenuFragment) screen(nav)).getBinding()).listView;
        assertTrue(shown(list), shown(list).contains(nav.getString(R.string.ActivatetouchID)));
        // Flat position 2 is the touch ID entry. A successful scan turns fingerprint login on, and
        // the entry's label then flips to the deactivate text.
        list.performItemClick(new View(nav), 2, 0);
        fingerprints.authenticationSucceeds();
        idle(50);
        assertTrue(AppUtils.isFingerEnabled(nav));
        idle(50);
        assertTrue(shown(list), shown(list).contains(nav.getString(R.string.DeactivatetouchID)));
        list.performItemClick(new View(nav), 0, 0);
        ((AlertDialog) dialog()).getListView().performItemClick(new View(nav), 1, 1);
        idle(100);
        assertEquals("ar", AppUtils.getLanguage(nav));
    }
}
