/*
 * Success screen backed by a MessageViewModel in viewModel; it plays a payment animation once and
 * adjusts its buttons. onViewCreated sets the static MainViewModel.navigatedToAccount flag and
 * loads the GIF with Glide into successImage without disk caching. It also hides secondaryButton
 * when the host NavigationActivity reports a pending state. The host must be a NavigationActivity,
 * because the pending check casts getBaseActivity() to that type.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.MessageViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.SuccessBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class SuccessFragment
        extends BaseBindingFragment
{
    MessageViewModel viewModel;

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
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Static flag shared through MainViewModel, set again each time this view is created.
        MainViewModel.navigatedToAccount = true;

        // DiskCacheStrategy.NONE skips the disk cache, so each load decodes the drawable again.
        Glide.with(getBaseActivity())
                .asGif()
                .load(R.drawable.payment_successful)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .listener(new RequestListener<GifDrawable>() {
                    // Returning false lets Glide handle the failure as it would without a
                    // listener.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    // setLoopCount(1) makes the GIF play once; returning false lets Glide still
                    // place the drawable into successImage.
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        resource.setLoopCount(1);
                        GifDrawable gifDrawable = resource;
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
                .into(((SuccessBinding)getBinding()).successImage);

        // Only the secondary button is hidden; the rest of the layout stays as bound.
        if(((NavigationActivity)getBaseActivity()).isPending())
        {
            ((SuccessBinding)getBinding()).secondaryButton.setVisibility(View.GONE);
        }
    }
}
