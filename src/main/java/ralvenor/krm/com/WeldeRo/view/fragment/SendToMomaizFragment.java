/*
 * Form screen backed by SendToMomaizViewModel. It supplies the sendtomomaiz layout and that view
 * model to the base class. When the view is created, it hands the spinner's selection events to
 * the view model's spinnerListener. The binding is cast to SendToMomaizBinding, so the layout must
 * produce that type.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToMomaizViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.SendToMomaizBinding;

public class SendToMomaizFragment extends BaseBindingFragment {
    /**
     * Set by the members injector. It must be present before onViewCreated reads its
     * spinnerListener.
     */
    SendToMomaizViewModel viewModel;

    /**
     * A null bundle leaves the arguments unset.
     */
    public static SendToMomaizFragment newInstance(Bundle bundle) {
        SendToMomaizFragment fragment = new SendToMomaizFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sendtomomaiz;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getSendToMomaizViewModel();
    }

    public SendToMomaizViewModel getSendToMomaizViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Spinner selection logic lives in the view model's listener, not in this fragment.
        super.onViewCreated(view, savedInstanceState);
        ((SendToMomaizBinding) getBinding()).spinner
                .setOnItemSelectedListener(getSendToMomaizViewModel().spinnerListener);
    }
}
