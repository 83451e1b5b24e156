/*
 * Reacts to the app's task being removed from recents: onTaskRemoved stops the service, and
 * onDestroy then writes false to the saved login flag and passes true to AppUtils.saveChangeFlag.
 */
package ralvenor.krm.com.WeldeRo.fireBase;

import ralvenor.krm.com.WeldeRo.utils.AppUtils;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service if its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }

    /**
     * Writes isLogin into the private "MyPref" preferences; apply() commits to memory at once and
     * saves to disk asynchronously.
     */
    private void saveLoginState(boolean flag) {
        SharedPreferences preferences = getSharedPreferences(
                "MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isLogin", flag);
        editor.apply();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        saveLoginState(false);
        AppUtils.saveChangeFlag(this,true);
    }
}
