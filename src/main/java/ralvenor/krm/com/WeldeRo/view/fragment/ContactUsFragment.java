package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ContactUsViewModel;

import android.os.Bundle;

import com.WeldeRo.R;

import java.io.Serializable;

/**
 * Contact screen. It supplies only its layout and view model to the base setup.
 */
public class ContactUsFragment
        extends BaseBindingFragment
        implements Serializable
{
    ContactUsViewModel viewModel;

    public ContactUsFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment ContactUsFragment.
     */
    public static ContactUsFragment newInstance(Bundle args)
    {
        ContactUsFragment fragment = new ContactUsFragment();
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
        return R.layout.fragment_contactus;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public ContactUsViewModel injectDependencies()
    {
        return viewModel;
    }

}
