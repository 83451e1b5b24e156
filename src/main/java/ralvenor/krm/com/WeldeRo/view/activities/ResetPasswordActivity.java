/*
 * Shows the reset-password screen from activity_reset_password, bound to a ResetPasswordViewModel
 * that ResetPasswordInjector places in the field.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel;

import com.WeldeRo.R;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * Package-private so ResetPasswordInjector can assign it; createViewModel returns it
     * unchanged.
     */
    ResetPasswordViewModel viewModel;

    // data-binding variable id of the view model
    @Override
    public int getVariableId() {
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public BaseViewModel createViewModel() {
        return initBinding();
    }

    public ResetPasswordViewModel initBinding() {
        return viewModel;
    }
}
