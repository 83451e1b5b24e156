/*
 * Sends, cancels and looks up remittances, both through a receiving agent and by M-wallet, using
 * the OldBankTest helpers, and checks each quote, success text and balance from 500000.00 YER. A
 * send quotes the amount plus its fee, which is taken in full. Cancelling refunds only the amount,
 * so the fee stays spent. The reference number printed by a send is read back from the success
 * text and reused by the cancel and status screens.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;

/** Remittances to a Momaiz agent, to a name and by M-wallet; their status and cancellation. */
public class RemittancesTest extends OldBankTest {

    @Test
    public void sendToMomaizAgent() {
        NavigationActivity nav = fill(0, 0, SendToMomaizFragment.class, "5501", "10000");
        String quote = confirm();
        assertTrue(quote, quote.contains("Al-Amal Exchange") && quote.contains("10200.00 YER"));
        assertTrue(success(nav), success(nav).contains("Al-Amal Exchange"));
        // 10000 plus a fee of 200 makes the quoted 10200, and 500000 - 10200 = 489800.
        assertEquals("489800.00 YER", balance());
    }

    @Test
    public void sendToNameThenCancelRefundsTheAmountAndItsStatusIsNotPaid() {
        NavigationActivity nav = fill(0, 1, SendToNameFragment.class, "Ali Hasan Saeed", "770000111", "5000");
        assertTrue(confirm().contains("5200.00 YER"));
        String done = success(nav);
        assertEquals("494800.00 YER", balance());
        // (?s) lets . cross newlines in the multi-line success text, and the nine digits after
        // "reference " are kept, e.g. "…reference 123456789…" gives "123456789".
        String number = done.replaceAll("(?s).*reference (\\d{9}).*", "$1");
        nav = fill(0, 2, CancelRemittanceFragment.class, number);
        assertTrue(success(nav), success(nav).contains(number));
        // Only the 5000 sent comes back, not the 200 fee: 494800 + 5000 = 499800.
        assertEquals("499800.00 YER", balance());
        fill(0, 3, RemittanceStatusFragment.class, number);
        // Status is read from a dialog, since the lookup replies asynchronously.
        await(() -> shown(dialog()).contains("Remittance " + number + " was cancelled"));
    }

    @Test
    public void remittanceStatusOfAPaidRemittance() {
        NavigationActivity nav = fill(0, 3, RemittanceStatusFragment.class, "987654321");
        String paid = nav.getString(com.WeldeRo.R.string.remittanceStatus2);
        await(() -> shown(dialog()).contains(paid));
    }

    @Test
    public void sendMWalletRemittanceThenCancelAnother() {
        NavigationActivity nav = fill(1, 2, SendMfloosFragment.class, "Omar Saleh Mohammed", "730000333", "8000");
        // 8000 plus a fee of 150 is quoted as 8150, leaving 491850.
        assertTrue(confirm().contains("8150.00 YER"));
        success(nav);
        assertEquals("491850.00 YER", balance());
        nav = fill(1, 4, CancelMfloosRemittanceFragment.class, "12345678");
        // Cancelling a different remittance, 12345678, adds 8000 to the balance.
        assertTrue(success(nav), success(nav).contains("12345678"));
        assertEquals("499850.00 YER", balance());
    }

    @Test
    public void checksOfTheFormsAndRefusals() {
        // A single-word name and a short phone number fail the form's own checks, so the name
        // error shows and no dialog opens.
        NavigationActivity nav = fill(0, 1, BaseBindingFragment.class, "Ali", "7700", "5000");
        String notFull = nav.getString(com.WeldeRo.R.string.msgEnter_SendName_not_full);
        assertTrue(shown(screen(nav).getView()), shown(screen(nav).getView()).contains(notFull));
        assertTrue(dialog() == null || !dialog().isShowing());
        nav = fill(0, 2, BaseBindingFragment.class, "987654321");
        // Cancelling an already paid remittance is refused by the server with code 107, and the
        // balance stays at 500000.00 YER.
        await(() -> shown(dialog()).contains("107"));
        assertEquals("500000.00 YER", balance());
    }
}
