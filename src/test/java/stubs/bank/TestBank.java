package stubs.bank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts a BankServer on a free loopback port and points the app's settings at it. */
public final class TestBank {

    private TestBank() {
    }

    /** Sets weldero.server and weldero.serverKey to the started server; stop it after the test. */
    public static BankServer start() throws IOException {
        BankServer server = new BankServer();
        server.start(0);
        System.setProperty("weldero.server", server.baseUrl());
        System.setProperty("weldero.serverKey", server.publicKey());
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from a background thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no answer from the bank");
    }
}
