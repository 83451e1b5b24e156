package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.AccountsModel;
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

public class SettingsViewModel extends BaseViewModel implements me.aflak.libraries.a.f, me.aflak.libraries.a.d {
    private int titleResId;

    public SettingsViewModel(DataStore lStore, SettingMenuFragment view) {
        super(lStore, view);
        setModel(new MainModel());
    }

    private MainModel createMainModel() {
        MainModel lModel = getMainModel();
        List<String> headings = new ArrayList<>();
        HashMap<String, List<String>> listData = new HashMap<>();
        headings.add(getActivity().getString(R.string.ChangeLanguage));
        headings.add(getActivity().getString(R.string.defaultaccount, ((AccountsModel) getLoginModel().getAccountsModels().get(0)).toString()));
        if (isTouchIdAvailable()) {
            if (AppUtils.isFingerEnabled(getActivity())) {
                headings.add(getActivity().getString(R.string.DeactivatetouchID));
            } else headings.add(getActivity().getString(R.string.ActivatetouchID));
        }
        // the default-account group lists the remaining accounts as its children
        List<String> accountList = new ArrayList<>();
        for (int i = 1; i < getLoginModel().getAccountsModels().size(); i++) {
            accountList.add(((AccountsModel) getLoginModel().getAccountsModels().get(i)).toString());
        }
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
                if (adapter.getChildrenCount(groupPosition) == 0) {
                    ((NavigationActivity) expandableListView.getContext()).handleDialogResult(groupPosition, new Bundle(), 0);

                }
                if (groupPosition == 2) {
                    ((NavigationActivity) expandableListView.getContext()).getSettingsFragment().injectDependencies().authenticateFingerprint();
                }
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView listView, View view, int groupPosition, int childPosition, long id) {
                expandableListView.collapseGroup(groupPosition);
                AppUtils.saveAccountIndex(expandableListView.getContext(), ((AccountsModel) ((NavigationActivity) expandableListView.getContext()).getSettingsFragment().injectDependencies().getLoginModel().getAccountsModels().get(childPosition + 1)).getAccountNo());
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

    public boolean isTouchIdAvailable() {
        if (Build.VERSION.SDK_INT < 23) return (canUseFingerprint()) ? true : false;
        else if (me.aflak.libraries.b.c_2.a(getActivity())) return true;
        return false;
    }


    public void authenticateFingerprint() {
        titleResId = R.string.fingerprint_title2;
        if (AppUtils.isFingerEnabled(getActivity())) {
            titleResId = R.string.fingerprint_title3;
        }
        if (isTouchIdAvailable() && Build.VERSION.SDK_INT < 23) {
            restartFingerprint();
            startFingerprintIdentify(false);
        } else if (isTouchIdAvailable()) {
            me.aflak.libraries.b.c_2.b(getActivity())
                    .a(titleResId)
                    .b(R.string.fingerprint_message)
                    .a(this, "KeyName1")
                    .a();
        }
    }

    @Override
    public void Y() {
        onFingerprintSuccess();
    }

    @Override
    public boolean i(String password) {
        // the stored value carries the device id, which is stripped before comparing
        return AppUtils.getStoredInfoId(getActivity())
                .replace(AppUtils.getDeviceId(getActivity()), "")
                .equalsIgnoreCase(password);
    }

    @Override
    protected void onFingerprintSuccess() {
        AppUtils.saveFingerprintEnabled(getActivity(), !AppUtils.isFingerEnabled(getActivity()));
        notifyPropertyChanged(42);
    }

    @Override
    public void Z() {
    }

    @Override
    public void a(me.aflak.libraries.c.b_2 dialog) {
        me.aflak.libraries.b.d.a(getActivity(), dialog)
                .a(R.string.password_title)
                .b(R.string.password_message)
                .a(this)
                .c(
                        InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
                .a();
    }

    @Override
    public void aa() {
        AppUtils.saveFingerprintEnabled(getActivity(), !AppUtils.isFingerEnabled(getActivity()));
        notifyPropertyChanged(42);
    }

    @Override
    public void ab() {
    }

    @Override
    protected String getDialogTitle() {
        return getActivity().getString(titleResId);
    }
}
