/*
 * Exercises MainActivity on the session OldBankTest sets up before each test. The bank server
 * answers requests on another thread, and the tests wait for the answers through the base-class
 * helpers. They cover the first account's balance, the mini statement dialog with share and copy,
 * and switching accounts. They also cover the header's settings, notification and exit links, a
 * menu entry that opens a web address, choosing and removing a profile picture, and a session
 * token the bank never issued, which leads back to login.
 */
package ralvenor.krm.com.WeldeRo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.net.Uri;
import android.widget.ListView;

import com.WeldeRo.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.view.activities.LoginActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NotificationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.SettingMenuFragment;

/** MainActivity's balance, mini statement, header links and exit. */
public class MainScreenTest extends OldBankTest {

    @Test
    public void showsBalanceAndMiniStatementToShareAndCopy() {
        // The customer name and the first account's balance come from the session data the fixture
        // loaded.
        assertTrue(shown(main), shown(main).contains("Salem Ahmed Ali"));
        assertTrue(shown(main), shown(main).contains("500000.00 YER"));
        // This generated binding view opens the mini statement dialog, and the await waits until
        // the bank's rows have filled it.
        main.getBinding().mboundView8.performClick();
        await(() -> shown(dialog()).contains("Opening deposit"));
        ListView rows = dialog().findViewById(R.id.payment_History_List);
        assertEquals(1, rows.getAdapter().getCount());
        // Share starts an activity whose text extra must include 1000000001.
        dialog().findViewById(R.id.share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("1000000001"));
        // The long-click listener is called directly with a null view; it copies row 0's text to
        // the clipboard.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("Opening deposit"));
        // Clicking the first entry of the spinner's list must bring a USD balance onto the screen
        // once the bank answers.
        main.getBinding().spinner.getListView().performItemClick(null, 0, 0);
        await(() -> shown(main).contains("1200.00 USD"));
    }

    @Test
    public void headerOpensSettingsNotificationsAndExit() {
        ViewGroup root = (ViewGroup) main.getBinding().getRoot();
        // The root's first child is the header area, which opens settings in a NavigationActivity.
        root.getChildAt(0).performClick();
        NavigationActivity nav = startNext();
        assertTrue(nav.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof SettingMenuFragment);
        ExpandableListView menu = main.getBinding().expandableList;
        // Group 4, child 2 starts an activity with a web address as its data instead of a
        // NavigationActivity screen.
        menu.expandGroup(4);
        menu.performItemClick(new View(main), menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(4, 2)), 0);
        assertEquals("http://www.bank.example", shadowOf(main).getNextStartedActivity().getDataString());
        // The root's second child holds the header links: child 0 opens notifications and child 1
        // asks to exit.
        ViewGroup links = (ViewGroup) root.getChildAt(1);
        links.getChildAt(0).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        links.getChildAt(1).performClick();
        idle(100);
        assertTrue(shown(dialog()).contains(main.getString(R.string.msg_Exit_From_System)));
        // Confirming the exit dialog starts LoginActivity and finishes MainActivity.
        click(dialog().getWindow().getDecorView(), main.getString(R.string.button_ok));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void profilePictureChosenThenRemoved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.getBinding().avatarImage.performClick();
        click(dialog().getWindow().getDecorView(), main.getString(R.string.Add));
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // A three-byte temporary file is handed back, as the chooser's result Uri, as the picked
        // picture.
        File picture = File.createTempFile("face", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(100);
        // The view model's params keep the saved picture path under the user name. That copy must
        // exist, and its path must contain "EasyImage".
        String saved = main.getViewModel().params.getString("100200");
        assertTrue(saved, new File(saved).exists() && saved.contains("EasyImage"));
        main.getBinding().avatarImage.performClick();
        click(dialog().getWindow().getDecorView(), main.getString(R.string.Remove));
        // Choosing Remove clears that entry, so the lookup returns null.
        assertEquals(null, main.getViewModel().params.getString("100200"));
    }

    @Test
    public void unknownSessionSendsBackToLogin() {
        // With a token the bank never issued, the next balance request fails. Its dialog must show
        // text containing 5008, and pressing OK goes back to login.
        main.getViewModel().getLoginModel().setToken("FFFF");
        main.getViewModel().onAccountSelected(0);
        await(() -> shown(dialog()).contains("5008"));
        click(dialog().getWindow().getDecorView(), "OK");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
