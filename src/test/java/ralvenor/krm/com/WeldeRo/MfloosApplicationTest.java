/*
 * Checks that MfloosApplication's injectors fill in the view model of a screen made with new, with
 * no lifecycle run. One activity and one fragment each go through the application's activity or
 * support-fragment injector and must then expose a non-null view model.
 */
package ralvenor.krm.com.WeldeRo;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.TransferBetweenFragment;

/** The application builds the hand-kept Dagger component, whose injectors hand out view models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MfloosApplication.class)
public class MfloosApplicationTest {

    @Test
    public void componentInjectsViewModelsIntoActivitiesAndFragments() {
        MfloosApplication app = (MfloosApplication) RuntimeEnvironment.getApplication();

        LoginActivity login = new LoginActivity();
        app.activityInjector().inject(login);
        assertNotNull(login.getViewModel());

        TransferBetweenFragment transfer = new TransferBetweenFragment();
        // The fragment goes through the support-fragment injector, which is separate from the
        // activity injector used above.
        app.supportFragmentInjector().inject(transfer);
        assertNotNull(transfer.getViewModel());
    }
}
