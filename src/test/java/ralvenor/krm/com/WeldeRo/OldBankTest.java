package ralvenor.krm.com.WeldeRo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.WeldeRo.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ralvenor.krm.com.WeldeRo.model.LoginDataModel;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.MainActivity;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.SuccessFragment;
import stubs.bank.BankServer;
import stubs.bank.TestBank;

/**
 * Shared fixture of the old-generation screen tests: a fresh bank stand-in, a session it issued to
 * customer 100200 (logged in through its own API), and MainActivity started with the extras the
 * login screen hands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MfloosApplication.class)
public abstract class OldBankTest {
    protected BankServer server;
    protected MainActivity main;
    protected ActivityController<MainActivity> mainScreen;

    @Before
    public void startBankAndMain() throws Exception {
        server = TestBank.start();
        server.bindDevice("100200", "test-device");
        JsonObject r = new JsonObject();
        r.addProperty("userName", AppUtils.encryptForServer("100200"));
        r.addProperty("password", AppUtils.encryptForServer("Pass@1234"));
        r.addProperty("encryptedString", AppUtils.encryptForServer("100200,Pass@1234,"));
        r.addProperty("client", "test-device");
        r.addProperty("clientVersion", "13.0");
        JsonObject answer = server.getBank().call("login", r);
        LoginModel login = new Gson().fromJson(answer, LoginModel.class);
        login.setUserName("100200");
        long ts = CodingUtils.currentTimestamp();
        JsonObject g = new JsonObject();
        g.addProperty("token", login.getToken());
        g.addProperty("timestamp", ts);
        g.addProperty("hash", CodingUtils.sha256Hex(ts + login.getToken() + login.getHash()));
        LoginDataModel data = new Gson().fromJson(server.getBank().call("getdata", g), LoginDataModel.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("loginData", login).putExtra("PayBillsData", data);
        mainScreen = Robolectric.buildActivity(MainActivity.class, i).setup();
        main = mainScreen.get();
        idle(600);
        await(this::balanceShown);
    }

    @After
    public void stopBank() {
        server.stop();
        System.clearProperty("weldero.server");
        System.clearProperty("weldero.serverKey");
    }

    /** Runs the main looper for ms of clock time. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (requests go to the bank on a real thread). */
    protected static void await(BooleanSupplier condition) {
        try {
            TestBank.await(condition);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** All text shown under a view, one line per TextView. */
    protected static String shown(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(shown(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    protected static String shown(Dialog d) {
        return d == null ? "" : shown(d.getWindow().getDecorView());
    }

    /** The next activity of the target class that a started for a result (other starts are skipped). */
    protected static Intent startedForResult(Activity a, Class<?> target) {
        Intent[] found = new Intent[1];
        await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(target.getName())) {
                found[0] = next.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the first view under root showing the text (or described by it). */
    protected static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle(50);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a service in MainActivity's menu and starts the NavigationActivity it asks for. */
    protected NavigationActivity openService(int group, int child) {
        ExpandableListView menu = main.getBinding().expandableList;
        menu.expandGroup(group);
        int flat = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        menu.performItemClick(new View(main), flat, 0);
        return startNext();
    }

    /** Opens a service from the menu, checks its screen, types the fields and submits. */
    protected NavigationActivity fill(int group, int child, Class<?> expected, String... texts) {
        NavigationActivity nav = openService(group, child);
        assertTrue(String.valueOf(screen(nav)), expected.isInstance(screen(nav)));
        type(screen(nav), texts);
        submit(screen(nav));
        return nav;
    }

    protected NavigationActivity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        idle(100);
        return nav;
    }

    /** The balance MainActivity shows for its first account after asking the bank again. */
    protected String balance() {
        main.getViewModel().onAccountSelected(0);
        await(this::balanceShown);
        return main.getViewModel().getAccountBalanceText();
    }

    /** True once the bank's answer to the balance request is on the screen. */
    protected boolean balanceShown() {
        String text = main.getViewModel().getAccountBalanceText();
        return text.matches("\\d+\\.\\d\\d [A-Z]{3}") && shown(main).contains(text);
    }

    /** Clicks OK of the confirmation (loading) dialog once it shows the bank's quote; returns its text. */
    protected String confirm() {
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.ok) != null
                && dialog().findViewById(R.id.ok).isShown());
        String text = shown(dialog());
        dialog().findViewById(R.id.ok).performClick();
        return text;
    }

    protected static Fragment screen(NavigationActivity nav) {
        return nav.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Types the texts into the screen's text fields, in layout order; null skips a field. */
    protected static void type(Fragment screen, String... texts) {
        List<EditText> fields = new ArrayList<>();
        collect(screen.getView(), EditText.class, fields);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                fields.get(i).setText(texts[i]);
            }
        }
    }

    /** Clicks the screen's submit button (its last loading button). */
    protected static void submit(Fragment screen) {
        List<CircularProgressButton> buttons = buttons(screen);
        buttons.get(buttons.size() - 1).performClick();
        idle(50);
    }

    protected static List<CircularProgressButton> buttons(Fragment screen) {
        List<CircularProgressButton> buttons = new ArrayList<>();
        collect(screen.getView(), CircularProgressButton.class, buttons);
        return buttons;
    }

    private static <V> void collect(View v, Class<V> type, List<V> into) {
        if (type.isInstance(v)) {
            into.add(type.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, into);
            }
        }
    }

    /** The text of the success screen once the screen shows it. */
    protected static String success(NavigationActivity nav) {
        await(() -> screen(nav) instanceof SuccessFragment);
        idle(50);
        return shown(screen(nav).getView());
    }
}
