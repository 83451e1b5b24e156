/*
 * Puts the given MainViewModel into MainActivity's package-private viewModel field, with no other
 * work.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;

public final class MainInjector {
    public static void inject(MainActivity target, MainViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
