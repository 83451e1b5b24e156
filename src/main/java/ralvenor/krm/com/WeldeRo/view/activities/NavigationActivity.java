/*
 * Hosts the app's transaction and settings screens as fragments stacked in R.id.frameLayout. The
 * intent's "index" and "childindex" extras pick a section and a screen within it. createFragment
 * sends these to one factory per section, and each factory writes a localized "title" into the
 * argument bundle. That title then serves three ways: as the fragment's tag, as the back stack
 * entry name, and as the value passed to the view model's setAccountNumber. A ready fragment
 * passed in the "fragment" extra skips this lookup. Results from other activities are forwarded to
 * every fragment, and request 1 ends on a success screen whose back press sends the user to login.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.BillPaymentFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelMfloosRemittanceFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CancelRemittanceFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.CashWithdrawFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.ContactUsFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.DepositMfloosFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.LocationFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.QrScanFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.RemittanceStatusFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendMfloosFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToMomaizFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SendToNameFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferToBankAccountFragment;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.NavigationViewModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.WeldeRo.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class NavigationActivity extends BaseActivity {

    /**
     * Package-private so NavigationInjector, in the same package, can assign it; initBinding and
     * createViewModel return whatever it holds at the time they are called.
     */
    NavigationViewModel viewModel;

    /**
     * Section chosen by the "index" extra: 0 send, 1 account, 2 transfer, 3 bill payment, 4
     * settings, 20 settings menu; any other value shows nothing.
     */
    private int pageIndex;
    /**
     * Screen within the section, read from the "childindex" extra.
     */
    private int childIndex;
    /**
     * Set when case 20 builds the menu or when a restore finds one; otherwise stays null.
     */
    private SettingMenuFragment settingsFragment;
    /**
     * True while a change-password screen has been created or restored; every showFragment call
     * clears it before building the next screen.
     */
    private boolean pending;

    // data-binding variable id of the view model
    @Override
    public int getVariableId() {
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public BaseViewModel createViewModel() {
        return initBinding();
    }

    /**
     * Builds nothing; it only returns the injected view model, and every method here reaches the
     * view model through it.
     */
    public NavigationViewModel initBinding() {
        return viewModel;
    }

    /**
     * Adds the fragment on top of the frame without a back stack entry. The tag comes from the
     * activity intent's "title" extra, not from the fragment's arguments, and nothing happens when
     * the intent has no extras.
     */
    public void replaceFromIntent(Fragment fragment) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            initBinding().setAccountNumber(extras.getString("title"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_left, R.anim.slide_out_right)
                    .add(R.id.frameLayout, fragment, extras.getString("title"))
                    .commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras default to 0, so an intent carrying neither opens createFragment(0, 0), the
        // Send to Momaiz screen.
        pageIndex = getIntent().getIntExtra("index", 0);
        childIndex = getIntent().getIntExtra("childindex", 0);
        if (savedInstanceState != null) {
            // The fragment manager restores the screens that were in the frame, and Dagger injects
            // them again; only this activity's own fields are set again, from those screens.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            if (restored != null)
                initBinding().setAccountNumber(restored.getTag());
            // Scans every restored fragment, not just the one on top, so a settings menu or
            // change-password screen lower in the stack is still found.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof SettingMenuFragment) settingsFragment = (SettingMenuFragment) f;
                if (f instanceof ChangePasswordFragment) setPending(true);
            }
        } else if (getIntent().hasExtra("fragment")) {
            // The extra must hold a Fragment subclass that is also Serializable, or this cast
            // throws ClassCastException.
            Fragment fragment = (Fragment) getIntent().getSerializableExtra("fragment");
            replaceFromIntent(fragment);
        } else {
            Bundle bundle = new Bundle();
            // Both branches hand showFragment a fresh empty Bundle, and the first screen is always
            // added without a back stack entry.
            boolean addToBackStack = isUnverifiedSection() || isTransferSection() || isVerifiedSection();
            showFragment(false, addToBackStack ? bundle : new Bundle());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets the result before this activity handles its own case,
        // including fragments that are not on screen.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragments) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
        // For request 1 with RESULT_OK, the "result" JSON is parsed into a BaseModel. Its
        // description and express number become the success screen's message and reference. The
        // changePassword flag makes onBackPressed send the user to login from that screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            BaseModel model = new Gson().fromJson(data.getStringExtra("result"), BaseModel.class);
            Bundle bundle = new Bundle();
            bundle.putString("mesg", model.getDescriptionEn());
            bundle.putString("trno", model.getExpressNo());
            bundle.putString("title", getString(R.string.SuccessScreen));
            bundle.putBoolean("changePassword", true);
            // Added without a back stack entry, so the next back press reaches the SuccessFragment
            // branch of onBackPressed instead of popping back to the form.
            showFragmentNoBackStack(SuccessFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBackPressed() {
        // Only the fragment currently on top of the frame decides how back behaves.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment instanceof SuccessFragment) {
            if (fragment.getArguments() != null && fragment.getArguments().getBoolean("changePassword")) {
                Intent intent = new Intent(this, LoginActivity.class);
                // finishAffinity closes this activity and those below it in the task before login
                // starts, so back from login cannot return to these screens.
                finishAffinity();
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * pending is cleared first because createSettingsFragment may set it again; for example, index
     * 4, child 0 goes false then true. When the factory returns null, no transaction happens.
     */
    public void showFragment(boolean addToBackStack, Bundle args) {
        setPending(false);
        BaseBindingFragment fragment = createFragment(pageIndex, childIndex, args);
        if (fragment != null) {
            if (addToBackStack) {
                showFragmentWithBackStack(fragment);
            } else {
                showFragmentNoBackStack(fragment);
            }
        }
    }

    /**
     * A fragment with no arguments is silently not shown. The back stack entry is named after the
     * title, so popping it removes this fragment with the reverse animations.
     */
    public void showFragmentWithBackStack(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            initBinding().setAccountNumber(arguments.getString("title"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(arguments.getString("title"))
                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_out,R.anim.slide_in_left, R.anim.slide_out_right)
                    .add(R.id.frameLayout, fragment, arguments.getString("title"))
                    .commit();
        }
    }

    /**
     * Same as showFragmentWithBackStack, but disallowAddToBackStack makes any later addToBackStack
     * on this transaction throw, so back cannot undo this add.
     */
    public void showFragmentNoBackStack(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            initBinding().setAccountNumber(arguments.getString("title"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .disallowAddToBackStack()
                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_out,R.anim.slide_in_left, R.anim.slide_out_right)
                    .add(R.id.frameLayout, fragment, arguments.getString("title"))
                    .commit();
        }
    }

    /**
     * The bundle is filled in place before it reaches newInstance. Any pageIndex without a case
     * returns null, so showFragment shows nothing.
     */
    private BaseBindingFragment createFragment(int pageIndex, int childIndex, Bundle bundle) {
        switch (pageIndex) {
            case 0:
                return createSendFragment(childIndex, bundle);
            case 1:
                return createAccountFragment(childIndex, bundle);
            case 2:
                return createTransferFragment(childIndex, bundle);
            case 3:
                // The title is the bill name at childIndex in the billpayment string array; for
                // example, childIndex 2 takes the third name. An index outside the array throws
                // IndexOutOfBoundsException. The index itself is also passed as "index".
                List<String> billNames = disableAutofill();
                bundle.putString("title", billNames.get(childIndex));
                bundle.putInt("index", childIndex);
                return BillPaymentFragment.newInstance(bundle);
            case 4:
                return createSettingsFragment(childIndex, bundle);
            case 20:
                bundle.putString("title", getString(R.string.action_settings));
                // Kept in a field so getSettingsFragment can hand out the same menu instance.
                settingsFragment = SettingMenuFragment.newInstance(bundle);
                return settingsFragment;

        }
        return null;
    }

    /**
     * Send section: children 0 to 3; any other child returns null.
     */
    private BaseBindingFragment createSendFragment(int childIndex, Bundle bundle) {
        switch (childIndex) {
            case 0:
                // Send to Momaiz
                bundle.putString("title", getString(R.string.face_SedTOMomaiz));
                return SendToMomaizFragment.newInstance(bundle);

            case 1:
                // Send to Name
                bundle.putString("title", getString(R.string.face_SedTOName));
                return SendToNameFragment.newInstance(bundle);
            case 2:
                //Cancel Send Remittance
                bundle.putString("title", getString(R.string.face_CancelRemittance));
                return CancelRemittanceFragment.newInstance(bundle);
            case 3:
                //Check Remittance status
                bundle.putString("title", getString(R.string.Cp_btn_track));
                return RemittanceStatusFragment.newInstance(bundle);
        }
        return null;
    }

    /**
     * Account section: children 0 to 4; any other child returns null.
     */
    private BaseBindingFragment createAccountFragment(int childIndex, Bundle bundle) {
        switch (childIndex) {
            case 0:
                // Transfer betwen accounts
                bundle.putString("title", getString(R.string.Cp_btn_TransferbettwenAcc));
                return TransferBetweenFragment.newInstance(bundle);
            case 1:
                // Transfer to an account
                bundle.putString("title", getString(R.string.Cp_btn_TransferToAcc));
                return TransferToBankAccountFragment.newInstance(bundle);
            case 2:
                // Mfloos Account Transaction
                bundle.putString("title", getString(R.string.sendmfloosaccount));
                return SendMfloosFragment.newInstance(bundle);
            case 3:
                //Scan & Pay
                bundle.putString("title", getString(R.string.haseb));
                return QrScanFragment.newInstance(bundle);
            case 4:
                //Cancel Remittance
                bundle.putString("title", getString(R.string.face_CancelRemittance));
                return CancelMfloosRemittanceFragment.newInstance(bundle);

        }
        return null;
    }

    /**
     * Reuses the SendMfloos, QrScan and CancelMfloosRemittance screens from the account section;
     * only the title string differs.
     */
    private BaseBindingFragment createTransferFragment(int childIndex, Bundle bundle) {
        switch (childIndex) {
            case 0:
                // transfer to account
                bundle.putString("title", getString(R.string.Cp_btn_TransferToAccelect));
                return DepositMfloosFragment.newInstance(bundle);
            case 1:
                // Withdrawal
                bundle.putString("title", getString(R.string.face_TransferToAccelem));
                return CashWithdrawFragment.newInstance(bundle);
            case 2:
                // send mfloos
                bundle.putString("title", getString(R.string.sendmfloostrraN));
                return SendMfloosFragment.newInstance(bundle);
            case 3:
                //Scan & Pay
                bundle.putString("title", getString(R.string.Mfloospay));
                return QrScanFragment.newInstance(bundle);
            case 4:
                //Cancel Remittance
                bundle.putString("title", getString(R.string.face_CancelRemittance));
                return CancelMfloosRemittanceFragment.newInstance(bundle);

        }
        return null;
    }

    /**
     * Child 2 and any other unlisted child fall to default and show nothing.
     */
    private BaseBindingFragment createSettingsFragment(int childIndex, Bundle bundle) {
        switch (childIndex) {
            case 0:
                // Change Password
                bundle.putString("title", getString(R.string.face_ChangePassword));
                ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.newInstance(bundle);
                // Marks a change-password screen as pending; the restore path sets the same flag
                // when it finds one.
                setPending(true);
                return changePasswordFragment;
            case 1:
                // Locations
                bundle.putString("title", getString(R.string.Locations));
                return LocationFragment.newInstance(bundle);
            case 3:
                bundle.putString("title", getString(R.string.Cp_btn_Our_pages));
                return ContactUsFragment.newInstance(bundle);
            default:
                return null;
        }
    }

    /**
     * Example: outside agent mode, with pageIndex 1 and childIndex 2, this is true; in agent mode
     * it is always false.
     */
    private boolean isTransferSection() {
        return !initBinding().params.isAgentMode() && pageIndex == 1 && (childIndex == 0 || childIndex == 1 || childIndex == 2);
    }

    private boolean isVerifiedSection() {
        return initBinding().params.isAgentMode() && pageIndex == 4;
    }

    private boolean isUnverifiedSection() {
        return !initBinding().params.isAgentMode() && (pageIndex == 2 || pageIndex == 3);
    }

    /**
     * Returns the bill payment names from resources as a fixed-size list, which case 3 indexes by
     * childIndex.
     */
    public List<String> disableAutofill() {
        return Arrays.asList(getResources().getStringArray(R.array.billpayment));
    }

    /**
     * Only type 0 does anything: it opens the language dialog.
     */
    public void handleDialogResult(int type, Bundle args, int which) {
        switch (type) {
            case 0:
                showLanguageDialog();
            default:
        }
    }

    public void showLanguageDialog() {
        final String[] languages = new String[]{"English", "العربية"};
        // Pre-selects entry 0 only when the stored language equals "en", ignoring case; any other
        // stored code pre-selects the second entry.
        int checkedItem = initBinding().params.getLanguage().equalsIgnoreCase("en") ? 0 : 1;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.selectLanguage));
        builder.setSingleChoiceItems(languages, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stored code is updated in params and applied through setLanguage. The task
                // is then cleared and restarted at login, so every screen is rebuilt after the
                // change.
                if ("English".equalsIgnoreCase(languages[which])) {
                    initBinding().params.setLanguage("en");
                    setLanguage("en");
                } else {
                    setLanguage("ar");
                    initBinding().params.setLanguage("ar");
                }

                Intent intent = new Intent(NavigationActivity.this, LoginActivity.class);
                finishAffinity();
                startActivity(intent);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Read by other code to learn whether a change-password screen is pending; showFragment and
     * the restore path keep it current.
     */
    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public SettingMenuFragment getSettingsFragment() {
        return settingsFragment;
    }
}
