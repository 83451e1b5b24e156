package ralvenor.krm.com.WeldeRo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;

/** O7: account transfers, M-wallet deposit, cash withdrawal and Haseb pay, each with its commission step. */
public class TransfersTest extends OldBankTest {

    @Test
    public void transferBetweenOwnAccounts() {
        NavigationActivity nav = openService(1, 0);
        assertTrue(screen(nav) instanceof TransferBetweenFragment);
        type(screen(nav), "5300");
        submit(screen(nav));
        String quote = confirm();
        assertTrue(quote, quote.contains("10.00 USD") && quote.contains("100.00 YER") && quote.contains("5400.00 YER"));
        assertTrue(success(nav), success(nav).contains("Transfer of 5300"));
        assertEquals("494600.00 YER", balance());
    }

    @Test
    public void transferToBankAccountShowsReceiver() {
        NavigationActivity nav = openService(1, 1);
        type(screen(nav), "20000", "1003001");
        submit(screen(nav));
        String quote = confirm();
        assertTrue(quote, quote.contains("Khaled Omar Nasser") && quote.contains("20100.00 YER"));
        assertTrue(success(nav), success(nav).contains("Khaled Omar Nasser"));
        assertEquals("479900.00 YER", balance());
    }

    @Test
    public void depositAndWithdrawThroughMWallet() {
        NavigationActivity nav = openService(2, 0);
        assertTrue(screen(nav) instanceof DepositMfloosFragment);
        type(screen(nav), "10000", "20010002");
        submit(screen(nav));
        assertTrue(confirm().contains("50.00 YER"));
        assertTrue(success(nav), success(nav).contains("Mona Saleh Hasan"));
        nav = openService(2, 1);
        assertTrue(screen(nav) instanceof CashWithdrawFragment);
        type(screen(nav), "10000", "40010001");
        submit(screen(nav));
        assertTrue(confirm().contains("10100.00 YER"));
        assertTrue(success(nav), success(nav).contains("Tahrir Cash Point"));
        assertEquals("479850.00 YER", balance());
    }

    @Test
    public void hasebPaysTheScannedMerchant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationActivity nav = openService(1, 3);
        assertTrue(screen(nav) instanceof QrScanFragment);
        type(screen(nav), "10000");
        ShadowActivity shadow = shadowOf(nav);
        buttons(screen(nav)).get(0).performClick();
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.blikoon.qrcodescanner.QrCodeActivity", scan.getComponent().getClassName());
        shadow.receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("com.blikoon.qrcodescanner.got_qr_scan_relult", "30010001"));
        submit(screen(nav));
        assertTrue(confirm().contains("20.00 YER"));
        assertTrue(success(nav), success(nav).contains("Al-Noor Supermarket"));
        assertEquals("489980.00 YER", balance());
    }

    @Test
    public void refusalOfTheBankIsShownAndNothingMoves() {
        NavigationActivity nav = openService(1, 1);
        type(screen(nav), "900000", "1003001");
        submit(screen(nav));
        await(() -> shown(dialog()).contains("103"));
        assertTrue(shown(dialog()).contains("is not enough"));
        assertEquals("500000.00 YER", balance());
    }
}
