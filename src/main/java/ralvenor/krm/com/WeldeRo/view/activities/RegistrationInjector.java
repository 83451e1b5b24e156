/*
 * Gives RegistrationActivity its view model by writing straight into the activity's
 * package-private field.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel;

public final class RegistrationInjector {
    public static void inject(RegistrationActivity target, RegistrationViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
