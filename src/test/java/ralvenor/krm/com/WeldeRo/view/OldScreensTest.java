/*
 * Starts each old screen from an intent built the way the app builds it. It then checks, by
 * reflection over the generated binding class and its generated superclasses, that every view
 * field is attached and every view-model field holds the screen's view model. NavigationActivity
 * is reached only through intents produced by the login view model, the main menu, the
 * change-password result and openAccountDetails. For each of these paths the test checks which
 * fragment the intent puts in the frame. The settings screen is also recreated to check its
 * restored state and to drive its fingerprint entry.
 */
package ralvenor.krm.com.WeldeRo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.WeldeRo.R;
import com.app.databinding.ExpandableListBinding;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import ralvenor.krm.com.WeldeRo.MfloosApplication;
import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.model.LoginDataModel;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.*;
import ralvenor.krm.com.WeldeRo.view.fragment.*;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.LoginViewModel;

/**
 * Each old screen starts from the manifest with its injected view model bound and its views on
 * screen; NavigationActivity is started as the login links, the main menu and the settings
 * button start it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MfloosApplication.class)
public class OldScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Every view field of the binding is on screen and its view model field holds vm. */
    private static void assertBound(ViewDataBinding binding, BaseViewModel vm) throws Exception {
        assertNotNull(vm);
        // Walks from the concrete binding class up to, but not into, ViewDataBinding, so fields of
        // generated superclasses are checked and the framework's own fields are not.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields are skipped; only instance fields hold this binding's views and
                // view model.
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                // assertSame requires the very instance the screen holds, not an equal one, and
                // the field name becomes the failure message.
                if (BaseViewModel.class.isAssignableFrom(f.getType())) assertSame(f.getName(), vm, f.get(binding));
                // A null view field fails here with a NullPointerException rather than an
                // assertion message.
                if (View.class.isAssignableFrom(f.getType())) assertTrue(f.getName(), ((View) f.get(binding)).isAttachedToWindow());
            }
        }
    }

    private BaseActivity start(Intent intent) throws Exception {
        // The activity class is loaded by name from the intent's component, so any intent the app
        // produced can be started this way; the unchecked cast expects a BaseActivity.
        BaseActivity a = Robolectric.buildActivity((Class<BaseActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Idling lets posted work, such as fragment transactions, finish before the binding is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // For assertSame to pass, createViewModel must return the instance already bound, not a
        // new one.
        assertBound(a.getBinding(), a.createViewModel());
        return a;
    }

    private BaseBindingFragment navigate(Intent intent, Class<?> expected) throws Exception {
        NavigationActivity nav = (NavigationActivity) start(intent);
        BaseBindingFragment f = (BaseBindingFragment) nav.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The intent's extras serve as the failure message and show which request led to the wrong
        // fragment.
        assertSame(intent.getExtras().toString(), expected, f.getClass());
        assertBound(f.getBinding(), f.getViewModel());
        return f;
    }

    @Test
    public void oldScreensOpenWithTheirViewModels() throws Exception {
        // Robolectric starts no provider of the manifest: the host starts Picasso's here.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.WeldeRo.com.squareup.picasso");
        start(new Intent(app, ForgotPasswordActivity.class));
        start(new Intent(app, ResetPasswordActivity.class));
        start(new Intent(app, RegistrationActivity.class));
        // The OTP screen is the only one of these started with an extra, its "method".
        start(new Intent(app, OtpActivity.class).putExtra("method", "login"));
        LoginViewModel login = (LoginViewModel) start(new Intent(app, LoginActivity.class)).createViewModel();
        // The login view model's links start NavigationActivity; the test takes the next started
        // intent from the application shadow and starts it by hand.
        login.openServicePoints();
        navigate(shadowOf(app).getNextStartedActivity(), LocationFragment.class);
        login.openContactUs();
        navigate(shadowOf(app).getNextStartedActivity(), ContactUsFragment.class);

        // A minimal session of one YER account, plus bill data with one amount and one prepaid
        // package, so that the menu and bill screens can bind.
        LoginModel user = new LoginModel();
        user.setUserName("100200");
        user.setCustomerName("Ali Saleh Ahmed");
        AccountsModel account = new AccountsModel();
        account.setAccountNo("4001");
        account.setAccountCurrency("YER");
        user.setAccountsModels(new ArrayList<>(Arrays.asList(account)));
        MainActivity main = (MainActivity) start(new Intent(app, MainActivity.class)
                .putExtra("loginData", user).putExtra("PayBillsData", new Gson().fromJson("{MtnAmounts:[{Amount:'500',value:'500'}],"
                        + "MtnNetPrePaid:[{Amount:'2000',Bundle:'B1',PackageNameEn:'1 GB'}]}", LoginDataModel.class)));

        // Every menu entry that opens a screen in NavigationActivity, through the menu's own clicks.
        Class<?>[][] screens = {
                {SendToMomaizFragment.class, SendToNameFragment.class, CancelRemittanceFragment.class, RemittanceStatusFragment.class},
                {TransferBetweenFragment.class, TransferToBankAccountFragment.class, SendMfloosFragment.class, QrScanFragment.class, CancelMfloosRemittanceFragment.class},
                {DepositMfloosFragment.class, CashWithdrawFragment.class, SendMfloosFragment.class, QrScanFragment.class, CancelMfloosRemittanceFragment.class},
                Collections.nCopies(10, BillPaymentFragment.class).toArray(new Class<?>[0]),
                {ChangePasswordFragment.class, LocationFragment.class, null, ContactUsFragment.class}};
        // Filled in the loop so that the change-password result can be delivered to its
        // NavigationActivity afterwards; the loop has to reach that entry first.
        BaseBindingFragment changePassword = null;
        ExpandableListView menu = main.getBinding().expandableList;
        // The table must match the adapter's group and child counts, so adding or removing a menu
        // entry fails here first.
        assertEquals(screens.length, menu.getExpandableListAdapter().getGroupCount());
        for (int group = 0; group < screens.length; group++) {
            assertEquals(screens[group].length, menu.getExpandableListAdapter().getChildrenCount(group));
            for (int child = 0; child < screens[group].length; child++) {
                // A null marks the entry that opens no NavigationActivity screen, and that entry
                // is skipped.
                if (screens[group][child] == null) continue;
                menu.expandGroup(group);
                // Position group + 1 + child counts one header row for each group up to this one,
                // plus the child, so it matches only while no earlier group is expanded. For
                // example, group 1, child 2 gives 4: group 0's header is row 0, group 1's header
                // is row 1, and its children 0 to 2 are rows 2 to 4.
                menu.performItemClick(null, group + 1 + child, 0);
                BaseBindingFragment f = navigate(shadowOf(app).getNextStartedActivity(), screens[group][child]);
                if (f instanceof ChangePasswordFragment) changePassword = f;
            }
        }
        // The OTP screen's answer to change password brings the success screen.
        NavigationActivity nav = (NavigationActivity) changePassword.getActivity();
        // Delivered as the result of the change-password request, an answer whose errorNo is '0'
        // replaces the frame's fragment with SuccessFragment.
        shadowOf(nav).callOnActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra("result", "{errorNo:'0',DescriptionEn:'Password changed'}"));
        shadowOf(Looper.getMainLooper()).idle();
        SuccessFragment success = (SuccessFragment) nav.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertBound(success.getBinding(), success.getViewModel());
        // openAccountDetails starts NavigationActivity on the settings menu.
        main.getViewModel().openAccountDetails();
        navigate(shadowOf(main).getNextStartedActivity(), SettingMenuFragment.class);
        // Recreated with its saved state, the settings screen holds one screen under its title, and its touch ID group still works.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Detected hardware and one enrolled fingerprint let the settings menu's touch ID entry
        // start an authentication that the shadow can then complete.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        main.getViewModel().openAccountDetails();
        ActivityController<NavigationActivity> settings = Robolectric.buildActivity(NavigationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // recreate goes through destroy and create with saved state. Afterwards the frame must
        // hold one fragment rather than a restored one plus a new one, and the title view must
        // still read the settings string.
        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        nav = settings.get();
        assertEquals(1, nav.getSupportFragmentManager().getFragments().size());
        assertEquals(nav.getString(R.string.action_settings), ((TextView) ((ViewGroup) nav.findViewById(R.id.mainViewGroup)).getChildAt(0)).getText().toString());
        ExpandableListView list = ((ExpandableListBinding) ((SettingMenuFragment) nav.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).getBinding()).listView;
        // Flat position 2 of the settings list is the touch ID entry; after the shadow reports
        // success, AppUtils must record fingerprint login as enabled.
        list.performItemClick(new View(nav), 2, 0);
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.isFingerEnabled(nav));

        // apply is enough here because the activity reads the same in-process preferences object,
        // which apply updates at once.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("isLogin", true).apply();
        Activity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Once signed in, the notification screen stays open, and its back controls and list are
        // attached.
        assertFalse(notifications.isFinishing());
        for (int id : new int[]{R.id.backButtonContainer, R.id.recycler_view, R.id.backArrowForEng, R.id.backArrowForArabic}) {
            assertTrue(notifications.findViewById(id).isAttachedToWindow());
        }
    }
}
