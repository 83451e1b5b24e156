/*
 * Pays every bill type of the bill menu through the shared OldBankTest screen helpers and checks
 * each confirmation, success text and the balance that remains. Each call of pay opens the bill
 * form for one type, fills the given fields, and concatenates the confirmation text with the
 * success text so a single contains check covers both. Sums follow from the starting balance of
 * 500000.00 YER: each typed amount is taken off in full. A test content provider supplies one
 * phone contact for the contact-picking case.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.app.databinding.AccountsFormBinding;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;

/** Bill payment, every bill type of the menu (child index = bill type). */
public class BillsTest extends OldBankTest {

    @Before
    public void allowContacts() {
        // The contact picker of the bill form needs this permission before it will open the phone
        // book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** Opens bill type, types the fields (units, number, subscriber, area, amount), pays; returns the confirmation and success texts. */
    private String pay(int type, String... fields) {
        NavigationActivity nav = fill(3, type, BillPaymentFragment.class, fields);
        // Bill type 8 first shows a list of offers, so the test waits for an offer text and
        // submits again before the confirmation appears.
        if (type == 8) {
            await(() -> shown(screen(nav).getView()).contains("Internet 1 GB"));
            submit(screen(nav));
        }
        return confirm() + success(nav);
    }

    @Test
    public void typedAmountBills() {
        // Null leaves a field of the form untouched. Each bill type uses only some of the five
        // positions: units, number, subscriber, area and amount.
        assertTrue(pay(0, null, "771234567", null, null, "2500").contains("Yemen Mobile credit 771234567"));
        assertTrue(pay(4, null, null, "12345", "3", "7000").contains("Electricity bill 12345"));
        assertTrue(pay(5, null, null, "555", null, "1200").contains("Water bill 555"));
        assertTrue(pay(6, null, "41234567", null, null, "1000").contains("Landline bill 41234567"));
        assertTrue(pay(7, null, "41765432", null, null, "3000").contains("ADSL internet 41765432"));
        // The five typed amounts, 2500 + 7000 + 1200 + 1000 + 3000 = 14700, taken from 500000
        // leave 485300.00.
        assertEquals("485300.00 YER", balance());
    }

    @Test
    public void listedAmountUnitPackageAndOfferBills() {
        assertTrue(pay(1, null, "731234567").contains("MTN credit 731234567"));
        assertTrue(pay(2, null, "701234567").contains("Y mobile credit 701234567"));
        assertTrue(pay(3, null, "711234567").contains("15.0 units for 3100 YER"));
        assertTrue(pay(9, null, "731234567").contains("package NET2GB"));
        assertTrue(pay(8, null, "771234567").contains("package 101"));
        NavigationActivity nav = openService(3, 3);
        ((AccountsFormBinding) ((BillPaymentFragment) screen(nav)).getBinding()).beneTypeSpinner.getListView().performItemClick(null, 0, 0);
        // Here the fields are units then number, so 50 units are bought for 711234567.
        type(screen(nav), "50", "711234567");
        submit(screen(nav));
        assertTrue(confirm().contains("50 units for 585 YER"));
        assertTrue(success(nav), success(nav).contains("Sabafon units (postpaid) 711234567 50 units"));
        // 7185 YER paid in all, 585 of it for the 50 typed units, so 500000 - 7185 = 492815.
        assertEquals("492815.00 YER", balance());
    }

    /** Sabafon postpaid units: "." is refused with the units error, "7.5" reaches the confirmation. */
    @Test
    public void typedUnitsThatAreNoNumberAreRefused() {
        NavigationActivity nav = openService(3, 3);
        ((AccountsFormBinding) ((BillPaymentFragment) screen(nav)).getBinding()).beneTypeSpinner.getListView().performItemClick(null, 0, 0);
        type(screen(nav), ".", "711234567");
        // A lone "." is not a number, so the form shows the units error and no dialog opens.
        submit(screen(nav));
        assertTrue(shown(screen(nav).getView()).contains(nav.getString(com.WeldeRo.R.string.amounterrsb)));
        assertTrue(dialog() == null || !dialog().isShowing());
        // Only the units field is retyped; the number stays from before.
        type(screen(nav), "7.5");
        submit(screen(nav));
        assertTrue(confirm().contains("7.5 units"));
        assertTrue(success(nav), success(nav).contains("7.5 units"));
    }

    /** The phone book: one contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Returns the same single row for any query, so whatever contact URI the picker hands
            // back resolves to this number, written with a space and a dash.
            MatrixCursor c = new MatrixCursor(new String[] {Phone.NUMBER, Phone.DISPLAY_NAME});
            c.addRow(new Object[] {"771 234-567", "Ali Hasan"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void wrongOperatorPrefixIsRefusedThenContactPicked() {
        // Registered under the contacts authority so the app's contact lookups reach this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Bill type 0 with a 731 number is refused on the form, so no dialog appears.
        NavigationActivity nav = fill(3, 0, BillPaymentFragment.class, null, "731234567", null, null, "2500");
        assertTrue(dialog() == null || !dialog().isShowing());
        click(screen(nav).getView(), nav.getString(com.WeldeRo.R.string.old_contacts));
        Intent pick = shadowOf(nav).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked contact's URI leads to the single row, and the number then shows as 771234567
        // without its space and dash, which bill type 0 accepts.
        shadowOf(nav).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")));
        submit(screen(nav));
        assertTrue(confirm().contains("771234567"));
        assertTrue(success(nav).contains("Yemen Mobile credit 771234567"));
        // Only the 2500 paid after the contact was picked is taken: 500000 - 2500 = 497500.
        assertEquals("497500.00 YER", balance());
    }
}
