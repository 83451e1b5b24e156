/*
 * Single-method contract giving callers access to the hosting LoginActivity instance.
 */
package ralvenor.krm.com.WeldeRo.navigator;

import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;

public interface LoginNavigator {
    public LoginActivity getActivity();
}
