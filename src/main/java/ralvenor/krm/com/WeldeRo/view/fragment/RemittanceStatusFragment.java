/*
 * Screen for remittance status inquiries. It supplies the fragment_remittance_status layout and
 * hands its InquireRemittanceViewModel to the base class for binding. It adds no listeners of its
 * own, so its behaviour comes from the layout and the view model.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.InquireRemittanceViewModel;

import android.os.Bundle;

import com.WeldeRo.R;

public class RemittanceStatusFragment extends BaseBindingFragment {
    /**
     * Assigned from outside by the members injector. getViewModel returns null until then.
     */
    InquireRemittanceViewModel viewModel;

    /**
     * A null bundle leaves the arguments unset.
     */
    public static RemittanceStatusFragment newInstance(Bundle bundle) {
        RemittanceStatusFragment fragment = new RemittanceStatusFragment();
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
        return R.layout.fragment_remittance_status;
    }

    @Override
    public BaseViewModel getViewModel() {
        return getInquireRemittanceViewModel();
    }

    public InquireRemittanceViewModel getInquireRemittanceViewModel() {
        return viewModel;
    }
}
