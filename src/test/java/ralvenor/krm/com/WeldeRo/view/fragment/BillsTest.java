package ralvenor.krm.com.WeldeRo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;

/** O7: bill payment, every bill type of the menu (child index = bill type). */
public class BillsTest extends OldBankTest {

    @Before
    public void allowContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** Opens bill type, types the fields (units, number, subscriber, area, amount), pays; returns the success text. */
    private String pay(int type, String... fields) {
        NavigationActivity nav = openService(3, type);
        assertTrue(screen(nav) instanceof BillPaymentFragment);
        type(screen(nav), fields);
        submit(screen(nav));
        if (type == 8) {
            await(() -> shown(screen(nav).getView()).contains("Internet 1 GB"));
            submit(screen(nav));
        }
        confirm();
        return success(nav);
    }

    @Test
    public void typedAmountBills() {
        assertTrue(pay(0, null, "771234567", null, null, "2500").contains("Yemen Mobile credit 771234567"));
        assertTrue(pay(4, null, null, "12345", "3", "7000").contains("Electricity bill 12345"));
        assertTrue(pay(5, null, null, "555", null, "1200").contains("Water bill 555"));
        assertTrue(pay(6, null, "41234567", null, null, "1000").contains("Landline bill 41234567"));
        assertTrue(pay(7, null, "41765432", null, null, "3000").contains("ADSL internet 41765432"));
        assertEquals("485300.00 YER", balance());
    }

    @Test
    public void listedAmountUnitPackageAndOfferBills() {
        assertTrue(pay(1, null, "731234567").contains("MTN credit 731234567"));
        assertTrue(pay(2, null, "701234567").contains("Y mobile credit 701234567"));
        assertTrue(pay(3, null, "711234567").contains("15.0 units"));
        assertTrue(pay(9, null, "731234567").contains("package NET2GB"));
        assertTrue(pay(8, null, "771234567").contains("package 101"));
        assertEquals("493500.00 YER", balance());
    }

    @Test
    public void wrongOperatorPrefixIsRefusedBeforeSending() {
        NavigationActivity nav = openService(3, 0);
        type(screen(nav), null, "731234567", null, null, "2500");
        submit(screen(nav));
        assertTrue(dialog() == null || !dialog().isShowing());
        assertEquals("500000.00 YER", balance());
    }
}
