/*
 * Form screen backed by SendToANameViewModel. It supplies the fragment_send_to_name layout and
 * that view model to the base class. Once the view exists, it routes the spinner's selection
 * events to the view model's spinnerListener. The binding is cast to ProfileFormBinding, so the
 * layout must produce that type.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendToANameViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.ProfileFormBinding;

public class SendToNameFragment extends BaseBindingFragment {
    /**
     * Set by the members injector. It must be present before onViewCreated reads its
     * spinnerListener.
     */
    SendToANameViewModel viewModel;

    /**
     * A null bundle leaves the arguments unset.
     */
    public static SendToNameFragment newInstance(Bundle bundle) {
        SendToNameFragment fragment = new SendToNameFragment();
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
        return R.layout.fragment_send_to_name;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getSendToANameViewModel();
    }

    public SendToANameViewModel getSendToANameViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Selection handling belongs to the view model's listener, not to this fragment.
        super.onViewCreated(view, savedInstanceState);
        ((ProfileFormBinding) getBinding()).spinner
                .setOnItemSelectedListener(getSendToANameViewModel().spinnerListener);
    }
}
