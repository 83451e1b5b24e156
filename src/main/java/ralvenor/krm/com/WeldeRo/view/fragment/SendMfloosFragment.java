/*
 * Form screen backed by SendMfloosRemittanceViewModel. The base class is given the
 * fragment_send_mfloos layout and the view model. onViewCreated then attaches the view model's
 * spinnerListener to the layout's spinner. The binding is cast to RegistrationFormBinding, so the
 * layout must produce that binding type.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.SendMfloosRemittanceViewModel;

import android.os.Bundle;
import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.RegistrationFormBinding;

public class SendMfloosFragment extends BaseBindingFragment {
    /**
     * Set by the members injector. It must be present before onViewCreated reads its
     * spinnerListener.
     */
    SendMfloosRemittanceViewModel viewModel;

    /**
     * A null bundle leaves the arguments unset.
     */
    public static SendMfloosFragment newInstance(Bundle bundle) {
        SendMfloosFragment fragment = new SendMfloosFragment();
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
        return R.layout.fragment_send_mfloos;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getSendMfloosRemittanceViewModel();
    }

    public SendMfloosRemittanceViewModel getSendMfloosRemittanceViewModel() {
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Spinner selections are handled by the view model's listener, so the selection logic
        // lives there rather than in this fragment.
        super.onViewCreated(view, savedInstanceState);
        ((RegistrationFormBinding) getBinding()).spinner
                .setOnItemSelectedListener(getSendMfloosRemittanceViewModel().spinnerListener);
    }
}
