/*
 * Gives NavigationActivity its view model by writing straight into the activity's package-private
 * field.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.NavigationViewModel;

public final class NavigationInjector {
    public static void inject(NavigationActivity target, NavigationViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
