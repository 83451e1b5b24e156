/*
 * Runs the app's transfer kinds end to end against the test bank through the OldBankTest helpers.
 * Each test fills a screen, checks the quote from confirm(), the success text and the balance. The
 * refusal test shows the balance at 500000.00 YER, so each expected balance is that sum less the
 * amount and the commission.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ralvenor.krm.com.WeldeRo.OldBankTest;
import ralvenor.krm.com.WeldeRo.view.activities.NavigationActivity;

/** Account transfers, M-wallet deposit, cash withdrawal and Haseb pay, each with its commission step. */
public class TransfersTest extends OldBankTest {

    @Test
    public void transferBetweenOwnAccounts() {
        NavigationActivity nav = fill(1, 0, TransferBetweenFragment.class, "5300");
        String quote = confirm();
        // 5300 plus a 100.00 YER commission gives the 5400.00 YER total, and 500000 - 5400 =
        // 494600.
        assertTrue(quote, quote.contains("10.00 USD") && quote.contains("100.00 YER") && quote.contains("5400.00 YER"));
        assertTrue(success(nav), success(nav).contains("Transfer of 5300"));
        nav.onBackPressed();
        assertTrue(nav.isFinishing());
        assertEquals("494600.00 YER", balance());
        main.getBinding().mboundView8.performClick();
        // The dialog appears only after a later answer, so its text is polled with await and not
        // read at once.
        await(() -> shown(dialog()).contains("Transfer to 1001002"));
    }

    @Test
    public void transferToBankAccountShowsReceiver() {
        NavigationActivity nav = fill(1, 1, BaseBindingFragment.class, "20000", "1003001");
        String quote = confirm();
        // 20000 plus a 100 commission is 20100, and 500000 - 20100 leaves 479900.
        assertTrue(quote, quote.contains("Khaled Omar Nasser") && quote.contains("20100.00 YER"));
        assertTrue(success(nav), success(nav).contains("Khaled Omar Nasser"));
        assertEquals("479900.00 YER", balance());
    }

    @Test
    public void depositAndWithdrawThroughMWallet() {
        NavigationActivity nav = fill(2, 0, DepositMfloosFragment.class, "10000", "20010002");
        assertTrue(confirm().contains("50.00 YER"));
        assertTrue(success(nav), success(nav).contains("Mona Saleh Hasan"));
        nav = fill(2, 1, CashWithdrawFragment.class, "10000", "40010001");
        assertTrue(confirm().contains("10100.00 YER"));
        assertTrue(success(nav), success(nav).contains("Tahrir Cash Point"));
        // Both steps are debited: 10000 + 50 for the deposit and 10000 + 100 for the withdrawal,
        // so 500000 - 10050 - 10100 = 479850.
        assertEquals("479850.00 YER", balance());
    }

    @Test
    public void hasebPaysTheScannedMerchant() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationActivity nav = openService(1, 3);
        assertTrue(screen(nav) instanceof QrScanFragment);
        type(screen(nav), "10000");
        // The shadow is taken before the click and later hands the scanner's result back to this
        // activity.
        ShadowActivity shadow = shadowOf(nav);
        buttons(screen(nav)).get(0).performClick();
        Intent scan = startedForResult(nav, QrCodeActivity.class);
        // The merchant code is drawn as a 200 by 200 image, with set modules black (0) and the
        // rest white, and saved as a temporary PNG for the scanner.
        BitMatrix qr = new QRCodeWriter().encode("30010001", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File picture = File.createTempFile("code", ".png");
        picture.deleteOnExit();
        ImageIO.write(image, "png", picture);
        // setup runs the scanner's onCreate, which asks for a picture. That request is answered
        // with the PNG's file URI, so the scanner decodes the picture and finishes.
        ActivityController<QrCodeActivity> scanner = Robolectric.buildActivity(QrCodeActivity.class, scan).setup();
        Intent pick = shadowOf(scanner.get()).getNextStartedActivityForResult().intent;
        shadowOf(scanner.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The scanner's result code and intent go back to the navigation activity as the answer to
        // its scan request.
        shadow.receiveResult(scan, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        submit(screen(nav));
        assertTrue(confirm().contains("20.00 YER"));
        assertTrue(success(nav), success(nav).contains("Al-Noor Supermarket"));
        // 10000 plus a 20.00 YER commission gives 500000 - 10020 = 489980.
        assertEquals("489980.00 YER", balance());
    }

    @Test
    public void refusalOfTheBankIsShownAndNothingMoves() {
        NavigationActivity nav = fill(1, 1, BaseBindingFragment.class, "900000", "1003001");
        // 900000 is more than the 500000 balance. The refusal with code 103 arrives later, and
        // afterwards the balance must not have changed.
        await(() -> shown(dialog()).contains("103"));
        assertTrue(shown(dialog()).contains("is not enough"));
        assertEquals("500000.00 YER", balance());
    }
}
