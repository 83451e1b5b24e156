/*
 * Single-method contract giving callers access to the hosting ForgotPasswordActivity instance.
 */
package ralvenor.krm.com.WeldeRo.navigator;

import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;

public interface ForgotPasswordNavigator {

    public ForgotPasswordActivity getActivity();
}
