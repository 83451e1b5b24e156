/*
 * Gives OtpActivity its view model by writing into the activity's package-private field.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.OtpViewModel;

public final class OtpInjector {
    public static void inject(OtpActivity target, OtpViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
