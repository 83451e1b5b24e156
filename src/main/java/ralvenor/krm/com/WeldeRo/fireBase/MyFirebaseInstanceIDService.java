package ralvenor.krm.com.WeldeRo.fireBase;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * New tokens are stored by MyFirebaseMessagingService.onNewToken(String), not here.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    // Token refresh callback; nothing is done here.
    @Override
    public void onTokenRefresh() {
    }
}
