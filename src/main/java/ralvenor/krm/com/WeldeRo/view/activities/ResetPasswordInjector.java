/*
 * Gives ResetPasswordActivity its view model by writing straight into the activity's
 * package-private field.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.ResetPasswordViewModel;

public final class ResetPasswordInjector {
    public static void inject(ResetPasswordActivity target, ResetPasswordViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
