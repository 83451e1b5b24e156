/*
 * Puts the given LoginViewModel into LoginActivity's package-private viewModel field, with no
 * other work.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.LoginViewModel;

public final class LoginInjector {
    public static void inject(LoginActivity target, LoginViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
