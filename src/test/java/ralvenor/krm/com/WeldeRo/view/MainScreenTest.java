package ralvenor.krm.com.WeldeRo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.WeldeRo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NotificationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;

/** O6: MainActivity's balance, mini statement, header links and exit. */
public class MainScreenTest extends OldBankTest {

    @Test
    public void showsBalanceAndMiniStatementToShareAndCopy() {
        assertTrue(shown(main), shown(main).contains("Salem Ahmed Ali"));
        assertTrue(shown(main), shown(main).contains("500000.00 YER"));
        main.getBinding().mboundView8.performClick();
        await(() -> shown(dialog()).contains("Opening deposit"));
        ListView rows = dialog().findViewById(R.id.payment_History_List);
        assertEquals(1, rows.getAdapter().getCount());
        dialog().findViewById(R.id.share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("1000000001"));
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("Opening deposit"));
    }

    @Test
    public void headerOpensSettingsNotificationsAndExit() {
        ViewGroup root = (ViewGroup) main.getBinding().getRoot();
        root.getChildAt(0).performClick();
        NavigationActivity nav = startNext();
        assertTrue(nav.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof SettingMenuFragment);
        ViewGroup links = (ViewGroup) root.getChildAt(1);
        links.getChildAt(0).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        links.getChildAt(1).performClick();
        idle(100);
        dialog();
        assertTrue(shown(dialog()).contains(main.getString(R.string.msg_Exit_From_System)));
    }
}
