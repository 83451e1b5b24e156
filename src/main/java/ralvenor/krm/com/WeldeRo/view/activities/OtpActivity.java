/*
 * Shows the OTP screen from activity_otp and binds it to an OtpViewModel set by OtpInjector;
 * onCreate adds nothing beyond BaseActivity.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.OtpViewModel;

import android.os.Bundle;

import com.WeldeRo.R;

public class OtpActivity extends BaseActivity {

    /**
     * Package-private so OtpInjector can assign it; createViewModel returns it unchanged.
     */
    OtpViewModel viewModel;

    // data-binding variable id of the view model
    @Override
    public int getVariableId() {
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp;
    }

    @Override
    public BaseViewModel createViewModel() {
        return initBinding();
    }

    public OtpViewModel initBinding() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
