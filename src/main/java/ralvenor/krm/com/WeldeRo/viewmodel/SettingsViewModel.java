/*
 * Builds and drives the settings menu, an expandable list whose groups are language change, the
 * default account and, when the device supports it, a touch ID toggle. createMainModel fills the
 * shared MainModel from the login accounts, and the static bindExpandableList wires the clicks.
 * Child clicks pick a new default account, and group 2 starts fingerprint authentication. Below
 * Android M the base class's own fingerprint flow is used; from M on the FingerprintDialog library
 * runs, with a password dialog when a new fingerprint was enrolled. Either success flips the
 * stored fingerprint-enabled flag.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.MainModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.adapters.ExpandableMenuAdapter;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ExpandableListView;

import com.WeldeRo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import me.aflak.libraries.callback.FingerprintDialogSecureCallback;
import me.aflak.libraries.callback.PasswordCallback;
import me.aflak.libraries.dialog.FingerprintDialog;
import me.aflak.libraries.dialog.PasswordDialog;
import me.aflak.libraries.utils.FingerprintToken;

public class SettingsViewModel extends BaseViewModel implements PasswordCallback, FingerprintDialogSecureCallback {
    /**
     * Set by authenticateFingerprint and read by getDialogTitle, so the title lookup needs
     * authenticateFingerprint to have run first.
     */
    private int titleResId;

    public SettingsViewModel(DataStore lStore, SettingMenuFragment view) {
        super(lStore, view);
        setModel(new MainModel());
    }

    /**
     * Fills the existing model rather than a new one. Group 1 is labelled with account 0 and lists
     * the accounts from index 1 as children, so child position p maps to account p + 1. With
     * accounts A, B and C, the heading shows A and the children are B and C. At least one account
     * is required.
     */
    private MainModel createMainModel() {
        MainModel lModel = getMainModel();
        List<String> headings = new ArrayList<>();
        HashMap<String, List<String>> listData = new HashMap<>();
        headings.add(getActivity().getString(R.string.ChangeLanguage));
        headings.add(getActivity().getString(R.string.defaultaccount, getLoginModel().getAccountsModels().get(0).toString()));
        // The third group exists only when touch ID is available, and its label follows the stored
        // flag.
        if (isTouchIdAvailable()) {
            if (AppUtils.isFingerEnabled(getActivity())) {
                headings.add(getActivity().getString(R.string.DeactivatetouchID));
            } else headings.add(getActivity().getString(R.string.ActivatetouchID));
        }
        // the default-account group lists the remaining accounts as its children
        List<String> accountList = new ArrayList<>();
        for (int i = 1; i < getLoginModel().getAccountsModels().size(); i++) {
            accountList.add(getLoginModel().getAccountsModels().get(i).toString());
        }
        // Children are keyed by heading text, and only the default-account group gets any.
        listData.put(headings.get(1), accountList);
        lModel.set_listDataChild(listData);
        lModel.set_listDataHeader(headings);


        return lModel;
    }

    MainModel getMainModel() {
        return (MainModel) model;
    }

    public MainModel buildMainModel() {
        return createMainModel();
    }

    public static void bindExpandableList(final ExpandableListView expandableListView, MainModel mainModel) {
        final ExpandableMenuAdapter adapter = new ExpandableMenuAdapter(expandableListView.getContext(), mainModel);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id) {
                // Groups without children report their position to
                // NavigationActivity.handleDialogResult with an empty bundle; the casts require
                // the list to live in a NavigationActivity.
                if (adapter.getChildrenCount(groupPosition) == 0) {
                    ((NavigationActivity) expandableListView.getContext()).handleDialogResult(groupPosition, new Bundle(), 0);

                }
                // Position 2 is the touch ID group only when isTouchIdAvailable added it.
                if (groupPosition == 2) {
                    ((NavigationActivity) expandableListView.getContext()).getSettingsFragment().injectDependencies().authenticateFingerprint();
                }
                // Returning false keeps the list's normal expand and collapse behaviour.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
                // Collapses the group, then saves the account at childPosition + 1, skipping index
                // 0, which is the heading's account; child 0 saves account 1. The chosen account
                // is then moved to the top, bindings are notified and a change flag is stored.
                expandableListView.collapseGroup(groupPosition);
                AppUtils.saveAccountIndex(expandableListView.getContext(), ((NavigationActivity) expandableListView.getContext()).getSettingsFragment().injectDependencies().getLoginModel().getAccountsModels().get(childPosition + 1).getAccountNo());
                BaseActivity activity = (BaseActivity) expandableListView.getContext();
                AppUtils.moveSelectedAccountToTop(activity,((NavigationActivity) expandableListView.getContext()).getSettingsFragment().injectDependencies().getLoginModel(),((NavigationActivity) expandableListView.getContext()).getSettingsFragment().injectDependencies());
                ((NavigationActivity) expandableListView.getContext()).getSettingsFragment().injectDependencies().notifyPropertyChanged(42);
                AppUtils.saveChangeFlag(expandableListView.getContext(),true);
                return false;
            }
        });
    }

    @Override
    BaseModel createModel() {
        return getMainModel();
    }

    /**
     * Below Android M the answer comes from the base class's canUseFingerprint; from M on the
     * library checks the device.
     */
    public boolean isTouchIdAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return (canUseFingerprint()) ? true : false;
        else if (FingerprintDialog.isAvailable(getActivity())) return true;
        return false;
    }


    /**
     * Sets titleResId before branching because getDialogTitle reads it. When touch ID is
     * unavailable, only the title changes and nothing is shown.
     */
    public void authenticateFingerprint() {
        titleResId = R.string.fingerprint_title2;
        if (AppUtils.isFingerEnabled(getActivity())) {
            titleResId = R.string.fingerprint_title3;
        }
        if (isTouchIdAvailable() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            restartFingerprint();
            startFingerprintIdentify(false);
        } else if (isTouchIdAvailable()) {
            FingerprintDialog.initialize(getActivity())
                    .title(titleResId)
                    .message(R.string.fingerprint_message)
                    .callback(this, "KeyName1")
                    .show();
        }
    }

    @Override
    public void onAuthenticationSucceeded() {
        onFingerprintSuccess();
    }

    @Override
    public boolean onPasswordCheck(String password) {
        // the stored value carries the device id, which is stripped before comparing
        return AppUtils.getStoredInfoId(getActivity())
                .replace(AppUtils.getDeviceId(getActivity()), "")
                .equals(password);
    }

    /**
     * Flips the stored flag, turning it on if off and off if on, then notifies bindings.
     */
    @Override
    protected void onFingerprintSuccess() {
        AppUtils.saveFingerprintEnabled(getActivity(), !AppUtils.isFingerEnabled(getActivity()));
        notifyPropertyChanged(42);
    }

    @Override
    public void onAuthenticationCancel() {
    }

    /**
     * Called by the library when a new fingerprint was enrolled; it falls back to a password
     * dialog. onPasswordCheck judges the entry and onPasswordSucceeded applies the same toggle as
     * a fingerprint success.
     */
    @Override
    public void onNewFingerprintEnrolled(FingerprintToken dialog) {
        PasswordDialog.initialize(getActivity(), dialog)
                .title(R.string.password_title)
                .message(R.string.password_message)
                .callback(this)
                .passwordType(
                        InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
                .show();
    }

    @Override
    public void onPasswordSucceeded() {
        AppUtils.saveFingerprintEnabled(getActivity(), !AppUtils.isFingerEnabled(getActivity()));
        notifyPropertyChanged(42);
    }

    @Override
    public void onPasswordCancel() {
    }

    @Override
    protected String getDialogTitle() {
        return getActivity().getString(titleResId);
    }
}
