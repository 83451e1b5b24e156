package stubs.bank;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stands in for the bank's server, which can't be had: an HTTP server on 127.0.0.1 that answers
 * POST /<method> with a JSON body, as HttpService sends it, from the state in {@link Bank}.
 * Start: {@code java -cp target/classes:<gson jar> stubs.bank.BankServer [port] [data file]}.
 */
public class BankServer {

    public static final String DEFAULT_DATA = "stubs/bank-data.json";

    private final Bank bank;
    private HttpServer server;

    public BankServer(Path dataFile) throws IOException {
        bank = new Bank(dataFile);
    }

    public BankServer() throws IOException {
        this(Paths.get(DEFAULT_DATA));
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL to put in the system property weldero.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last OTP "sent by SMS" to the customer with this user code, or null. */
    public String lastOtp(String userCode) {
        return bank.lastOtp(userCode);
    }

    /** Binds a device id (the app's "client") to a customer, as a past OTP login would have. */
    public void bindDevice(String userCode, String deviceId) {
        bank.bindDevice(userCode, deviceId);
    }

    /**
     * Base64 of the X.509 public key of the RSA pair this server makes at start; the app encrypts
     * with it when the system property weldero.serverKey holds it.
     */
    public String publicKey() {
        return bank.publicKey();
    }

    public Bank getBank() {
        return bank;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        JsonObject answer;
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                status = 405;
                answer = Bank.error("405", "Only POST is answered");
            } else {
                String body = readAll(exchange.getRequestBody());
                JsonObject request = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                answer = bank.call(method, request);
                if (answer == null) {
                    status = 404;
                    answer = Bank.error("404", "Unknown method " + method);
                }
            }
        } catch (RuntimeException e) {
            answer = Bank.error("400", "Bad request: " + e.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        BankServer server = new BankServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        server.bank.printOtps = true;
        server.start(port);
        System.out.println("Bank server on " + server.baseUrl() + " (start the app with -Dweldero.server=" + server.baseUrl()
                + " -Dweldero.serverKey=" + server.publicKey() + ")");
    }
}
