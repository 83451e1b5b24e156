package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SettingsViewModel;

import android.os.Bundle;

import com.WeldeRo.R;

/**
 * Settings menu screen. Its view model is the viewModel field, which SettingMenuFragmentBinder
 * sets.
 */
public class SettingMenuFragment
        extends BaseBindingFragment
{
    SettingsViewModel viewModel;

    public SettingMenuFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment SettingMenuFragment.
     */
    public static SettingMenuFragment newInstance(Bundle args)
    {
        SettingMenuFragment fragment = new SettingMenuFragment();
        // A null bundle leaves the fragment without arguments.
        if (args != null)
        {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getBindingVariable()
    {
        // binding variable id of the view model
        return 83;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_setting_menu;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    /**
     * Returns the field as it stands, which is null until the binder has set it.
     */
    public SettingsViewModel injectDependencies()
    {
        return viewModel;
    }
}
