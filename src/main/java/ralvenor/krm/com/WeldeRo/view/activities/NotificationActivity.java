/*
 * Shows the stored notifications in a list on opening, and clears the app's notifications from the
 * status bar. It sends the user to LoginActivity when the saved login flag is off. It also picks
 * the back arrow that matches the device language.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.data.NotificationDatabase;
import ralvenor.krm.com.WeldeRo.view.adapters.NotificationListAdapter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.WeldeRo.R;

import java.util.Locale;

public class NotificationActivity extends Activity {

    /**
     * Created in the constructor with this activity as its context, then handed to the list
     * adapter along with its notifications.
     */
    NotificationDatabase store;
    ListView listView;

    public NotificationActivity() {
        store = new NotificationDatabase(this);
    }

    /**
     * Reads the "isLogin" flag from the private "MyPref" preferences; the flag counts as false
     * when it was never written.
     */
    private boolean isLoggedIn() {
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        return pref.getBoolean("isLogin", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        super.setTitle(getString(R.string.Notifications));

        // Opening this screen removes every notification this app has posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        findViewById(R.id.backButtonContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A user who is not logged in is sent to LoginActivity, and this activity finishes.
        if (!isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        listView = (ListView) findViewById(R.id.recycler_view);
        // The adapter gets the database as well as the list read from it.
        NotificationListAdapter adapter = new NotificationListAdapter(this, store.getNotifications(), store);
        listView.setAdapter(adapter);

        // Only an English default locale shows the English arrow; every other language shows the
        // Arabic arrow instead.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
            findViewById(R.id.backArrowForEng).setVisibility(View.VISIBLE);
            findViewById(R.id.backArrowForArabic).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.backArrowForEng).setVisibility(View.INVISIBLE);
            findViewById(R.id.backArrowForArabic).setVisibility(View.VISIBLE);
        }
    }
}
