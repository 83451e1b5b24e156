package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.SuccessBinding;

/**
 * Success screen backed by MessageViewModel. It shows the success image and adapts its buttons to
 * the host activity's pending state.
 */
public class SuccessFragment
        extends BaseBindingFragment
{
    MessageViewModel viewModel10;

    public SuccessFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args the arguments supplied when the fragment was instantiated.
     * @return A new instance of fragment SuccessFragment.
     */
    public static SuccessFragment newInstance(Bundle args)
    {
        SuccessFragment fragment = new SuccessFragment();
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
        return R.layout.activity_success;
    }

    @Override
    public BaseViewModel getViewModel()
    {
        return injectDependencies();
    }

    public MessageViewModel injectDependencies()
    {
        return viewModel10;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // navigatedToAccount is static, so setting it here is seen by every MainViewModel user.
        MainViewModel.navigatedToAccount = true;

        // This chain puts the payment_successful drawable into successImage.
        com.c.a.c_2.a(this)
                .g()
                .a(R.drawable.payment_successful)
                .a(com.c.a.g.e.a(com.c.a.c.b.i.b))
                .a(new com.c.a.g.d<com.c.a.c.d.e.c_2>() {
                    @Override
                    public boolean a(com.c.a.c.b.p e, Object model, com.c.a.g.a.h<com.c.a.c.d.e.c_2> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean a(com.c.a.c.d.e.c_2 resource, Object model, com.c.a.g.a.h<com.c.a.c.d.e.c_2> target, com.c.a.c.a_2 dataSource, boolean isFirstResource) {
                        resource.a(1);
                        com.c.a.c.d.e.c_2 gifDrawable = resource;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (gifDrawable.isRunning())
                                {
                                }
                            }
                        }).start();
                        return false;
                    }
                })
                .a(((SuccessBinding)getBinding()).successImage);

        // The cast requires NavigationActivity as the host. On the pending path the secondary
        // button is removed from layout entirely.
        if(((NavigationActivity)getBaseActivity()).isPending())
        {
            ((SuccessBinding)getBinding()).secondaryButton.setVisibility(View.GONE);
        }
    }
}
