/*
 * Gives ForgotPasswordActivity its view model by writing straight into the activity's
 * package-private field.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.ForgotPasswordViewModel;

public final class ForgotPasswordInjector {
    public static void inject(ForgotPasswordActivity target, ForgotPasswordViewModel viewModel) {
       target.viewModel = viewModel;
    }
}
