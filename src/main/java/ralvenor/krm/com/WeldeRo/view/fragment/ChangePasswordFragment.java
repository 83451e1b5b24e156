package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ChangePasswordViewModel;

import android.os.Bundle;

import com.WeldeRo.R;

/**
 * Password change screen. It supplies only its layout and view model to the base setup.
 */
public class ChangePasswordFragment
        extends BaseBindingFragment
{
    ChangePasswordViewModel viewModel;

    public ChangePasswordFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment ChangePasswordFragment.
     */
    public static ChangePasswordFragment newInstance(Bundle args)
    {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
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
        return R.layout.activity_change_password;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public ChangePasswordViewModel injectDependencies()
    {
        return viewModel;
    }
}
