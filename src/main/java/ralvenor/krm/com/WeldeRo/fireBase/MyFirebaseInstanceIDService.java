package ralvenor.krm.com.WeldeRo.fireBase;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * New tokens are stored by MyFirebaseMessagingService.a(String), not here.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    // Token refresh callback; nothing is done here.
    @Override
    public void a() {
    }
}
