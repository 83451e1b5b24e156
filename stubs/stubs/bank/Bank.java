package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stands in for the bank's back end behind {@link BankServer}: customers, accounts, remittances,
 * beneficiaries and statements, loaded from the JSON data file and kept in memory. Every answer is
 * computed from the request and this state. Error codes: 0 done; 116/11116 activation or new
 * password needed; 118 OTP sent; 1190 wrong OTP; 5008 unknown token; 5010 session expired;
 * 5026/5028 app version too old/missing; 101-110 other refusals, with a description.
 */
public class Bank {

    private final JsonObject data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> pendingOtps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;
    private long nextReference;
    boolean printOtps;

    private static class Session {
        String token;
        JsonObject customer;
        String loginHash;
        long created;
    }

    private static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public Bank(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        nextReference = data.get("nextReference").getAsLong();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void bindDevice(String userCode, String deviceId) {
        identify(userCode).getAsJsonArray("devices").add(deviceId);
    }

    /** Base64 of the X.509 public key the app encrypts with (its setting weldero.serverKey). */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    synchronized String lastOtp(String userCode) {
        return lastOtps.get(userCode);
    }

    /** The answer to one method, or null for a method the bank doesn't have. */
    public synchronized JsonObject call(String method, JsonObject r) {
        if (method.startsWith("api/")) {
            return apiCall(method.substring(4), r);
        }
        try {
            switch (method) {
                case "login": return login(r);
                case "getdata": return getData(r);
                case "Forget": return forget(r, false);
                case "checkforget": return forget(r, true);
                case "reset": return reset(r);
                case "Register": return register(r, false);
                case "DataReg": return register(r, true);
                case "getactivationcodesms": return changePassword(r, false);
                case "changethepassword": return changePassword(r, true);
                case "inquirybalance": return balance(r);
                case "getministatement": return miniStatement(r);
                case "gettransfertoaccountcommission": return pay(r, "transfer", "toAccount", "bank", false);
                case "transfertoaccount": return pay(r, "transfer", "toAccount", "bank", true);
                case "getmfloosdepoistcommission": return pay(r, "deposit", "toMfloosAccount", "mfloos", false);
                case "depositmfloos": return pay(r, "deposit", "toMfloosAccount", "mfloos", true);
                case "gethasebcommission": return pay(r, "haseb", "toMfloosAccount", "merchant", false);
                case "haseb": return pay(r, "haseb", "toMfloosAccount", "merchant", true);
                case "Getmflooscashwithdrawalcommission": return pay(r, "withdrawal", "toMfloosAccount", "agent", false);
                case "Cashwithdrawalmfloos": return pay(r, "withdrawal", "toMfloosAccount", "agent", true);
                case "getremittancecommission": return send(r, r.has("momaiz") ? "momaiz" : "express", false);
                case "sendtomomaiz": return send(r, "momaiz", true);
                case "sendtoaname": return send(r, "express", true);
                case "getMfloosRemittanceComission": return send(r, "mfloos", false);
                case "SendMfloosRemittance": return send(r, "mfloos", true);
                case "cancelremitance": return remittance(r, "express", "expressNo", true);
                case "inquireonremittance": return remittance(r, "express", "expressNo", false);
                case "mflooscanceremittance": return remittance(r, "mfloos", "MFloosRemittanceNumber", true);
                case "paybills": return payBill(r);
                case "YMNQuery_InterNet": return offers(r);
                case "Getlocationtoken": return locationToken(r);
                case "Getcitiesnotoken": return cities(r);
                case "getlocationsnotoken": return locations(r);
                default: return null;
            }
        } catch (Refusal e) {
            return error(e.code, e.getMessage());
        }
    }

    static JsonObject error(String code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("errorNo", code);
        o.addProperty("DescriptionEn", description);
        o.addProperty("DescriptionAr", description);
        return o;
    }

    private static JsonObject ok(String description) {
        return error("0", description);
    }

    // ---- customers, sessions, OTPs

    private JsonObject login(JsonObject r) {
        checkVersion(r, "minClientVersion");
        String device = str(r, "client");
        JsonObject c = identify(open(str(r, "userName")));
        if (c == null || !matches(open(str(r, "password")), c, "password")) {
            throw new Refusal("101", "Wrong user code or password");
        }
        checkSealed(r, c.get("userCode").getAsString() + "," + c.get("password").getAsString() + ",");
        String status = c.get("status").getAsString();
        if (status.equals("new")) {
            return error("116", "Activate your account: set a new password");
        }
        if (status.equals("expired")) {
            return error("11116", "Your password has expired: set a new password");
        }
        if (device == null || !contains(c.getAsJsonArray("devices"), device)) {
            checkOtp(c, "login", str(r, "RandomNumber"));
            if (device != null) {
                c.getAsJsonArray("devices").add(device);
            }
        }
        if (str(r, "deviceregistrationid") != null) {
            c.addProperty("pushToken", str(r, "deviceregistrationid"));
        }
        Session s = newSession(c);
        JsonObject o = ok("Welcome " + c.get("name").getAsString());
        o.addProperty("Token", s.token);
        o.addProperty("hash", s.loginHash);
        o.addProperty("customerName", c.get("name").getAsString());
        JsonArray accounts = new JsonArray();
        for (JsonObject a : objects("accounts")) {
            if (c.get("userCode").getAsString().equals(a.get("owner").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("accountNo", a.get("accountNo").getAsString());
                item.addProperty("accountCurrency", a.get("currency").getAsString());
                item.add("accountBalance", a.get("balance"));
                accounts.add(item);
            }
        }
        o.add("accounts", accounts);
        return o;
    }

    private JsonObject getData(JsonObject r) {
        Session s = customerSession(r);
        verify(r, s, LOGIN_HASH);
        JsonObject o = ok("");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("billData").entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    private JsonObject forget(JsonObject r, boolean withOtp) {
        JsonObject c = identify(open(str(r, "userName")));
        if (c == null) {
            throw new Refusal("101", "Unknown user code");
        }
        if (!matches(open(str(r, "SecureNO")), c, "secureNo")) {
            throw new Refusal("108", "Wrong secure number");
        }
        checkSealed(r, c.get("userCode").getAsString() + c.get("secureNo").getAsString() + str(r, "client")
                + (withOtp ? str(r, "RandomNumber") : ""));
        if (!withOtp) {
            return otpSent(c, "checkforget");
        }
        String otp = str(r, "RandomNumber");
        checkOtp(c, "checkforget", otp);
        String tempToken = newToken();
        c.addProperty("resetToken", tempToken);
        c.addProperty("resetOtp", otp);
        JsonObject o = ok("Enter your new password");
        o.addProperty("tempToken", tempToken);
        return o;
    }

    private JsonObject reset(JsonObject r) {
        String tempToken = str(r, "tempToken");
        for (JsonObject c : objects("customers")) {
            if (tempToken != null && c.has("resetToken") && tempToken.equals(c.get("resetToken").getAsString())) {
                if (!c.get("resetOtp").getAsString().equals(str(r, "RandomNumber"))) {
                    throw new Refusal("1190", "Wrong verification code");
                }
                if (!c.get("userCode").getAsString().equals(open(str(r, "userName")))) {
                    throw new Refusal("101", "Unknown user code");
                }
                checkSealed(r, c.get("userCode").getAsString() + open(str(r, "Password")) + str(r, "client") + str(r, "RandomNumber"));
                setPassword(c, open(str(r, "Password")));
                c.remove("resetToken");
                c.remove("resetOtp");
                return ok("Your password has been changed");
            }
        }
        throw new Refusal("5008", "The reset request has expired, start again");
    }

    private JsonObject register(JsonObject r, boolean withOtp) {
        String device = str(r, "client");
        JsonObject c = identify(open(str(r, "userName")));
        if (c == null || !matches(open(str(r, "password")), c, "password")) {
            throw new Refusal("101", "Wrong user code or temporary password");
        }
        checkSealed(r, c.get("userCode").getAsString() + "," + c.get("password").getAsString() + ",");
        if (c.get("status").getAsString().equals("active")) {
            throw new Refusal("109", "The account is already active");
        }
        if (!matches(open(str(r, "clientId")), c, "secureNo")) {
            throw new Refusal("108", "Wrong secure number");
        }
        String newPassword = open(str(r, "Newpassword"));
        if (newPassword == null) {
            throw new Refusal("110", "Enter the new password");
        }
        if (!withOtp) {
            return otpSent(c, "DataReg");
        }
        checkOtp(c, "DataReg", str(r, "RandomNumber"));
        setPassword(c, newPassword);
        if (device != null && !contains(c.getAsJsonArray("devices"), device)) {
            c.getAsJsonArray("devices").add(device);
        }
        return ok("Your account is active, log in with the new password");
    }

    private JsonObject changePassword(JsonObject r, boolean withOtp) {
        Session s = customerSession(r);
        String newRaw = str(r, "newPasswrod");
        String oldRaw = str(r, "oldPassword");
        // The app hashes a second encryption of each password (another cipher text than the one
        // sent, as RSA padding is random), so that part of the hash can't be rebuilt.
        verify(r, s, LOGIN_HASH, null);
        if (!matches(open(oldRaw), s.customer, "password")) {
            throw new Refusal("101", "Wrong old password");
        }
        String newPassword = open(newRaw);
        if (newPassword == null) {
            throw new Refusal("110", "Enter the new password");
        }
        if (!withOtp) {
            return otpSent(s.customer, "changethepassword");
        }
        checkOtp(s.customer, "changethepassword", str(r, "activationCode"));
        setPassword(s.customer, newPassword);
        return ok("Your password has been changed");
    }

    private JsonObject locationToken(JsonObject r) {
        checkVersion(r, "minLocationClientVersion");
        JsonObject service = data.getAsJsonObject("locationService");
        if (!matches(open(str(r, "userName")), service, "userName") || !matches(open(str(r, "password")), service, "password")) {
            throw new Refusal("101", "Wrong service credentials");
        }
        checkSealed(r, service.get("userName").getAsString() + "," + service.get("password").getAsString() + ",");
        JsonObject o = ok("");
        o.addProperty("Token", newSession(null).token);
        return o;
    }

    /** A customer by user code, else null. */
    private JsonObject identify(String userCode) {
        for (JsonObject c : objects("customers")) {
            if (c.get("userCode").getAsString().equals(userCode)) {
                return c;
            }
        }
        return null;
    }

    private static boolean matches(String value, JsonObject owner, String key) {
        return value != null && owner.get(key).getAsString().equals(value);
    }

    private static void setPassword(JsonObject c, String password) {
        c.addProperty("password", password);
        c.addProperty("status", "active");
    }

    /** The request's encryptedString must open to text that starts with the given fields. */
    private void checkSealed(JsonObject r, String start) {
        String text = open(str(r, "encryptedString"));
        if (text == null || !text.startsWith(start)) {
            throw new Refusal("105", "The encrypted string does not match the request");
        }
    }

    private void checkVersion(JsonObject r, String minimumKey) {
        String version = str(r, "clientVersion");
        if (version == null) {
            throw new Refusal("5028", "Unknown app version, please install the current app");
        }
        if (new BigDecimal(version).compareTo(data.get(minimumKey).getAsBigDecimal()) < 0) {
            throw new Refusal("5026", "Please update the app to version " + data.get(minimumKey).getAsString());
        }
    }

    private Session newSession(JsonObject customer) {
        Session s = new Session();
        s.token = newToken();
        s.loginHash = newToken();
        s.customer = customer;
        s.created = System.currentTimeMillis();
        sessions.put(s.token, s);
        return s;
    }

    private Session session(JsonObject r) {
        Session s = sessions.get(str(r, "token"));
        if (s == null) {
            throw new Refusal("5008", "Your session is not valid, please log in again");
        }
        if (System.currentTimeMillis() - s.created > data.get("sessionMinutes").getAsLong() * 60000) {
            sessions.remove(s.token);
            throw new Refusal("5010", "Your session has expired, please log in again");
        }
        return s;
    }

    private Session customerSession(JsonObject r) {
        Session s = session(r);
        if (s.customer == null) {
            throw new Refusal("5008", "This service needs a customer login");
        }
        return s;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private JsonObject otpSent(JsonObject c, String purpose) {
        sendOtp(c, purpose);
        return ok("A verification code was sent to your mobile " + masked(c));
    }

    /**
     * Nothing is sent to the phone here, although the answers say a code was sent. The code is
     * only kept under user code and purpose (and as the user's last code), and it is printed to
     * standard output when printOtps is set.
     */
    private void sendOtp(JsonObject c, String purpose) {
        String otp = String.format("%06d", random.nextInt(1000000));
        String userCode = c.get("userCode").getAsString();
        pendingOtps.put(userCode + "/" + purpose, otp);
        lastOtps.put(userCode, otp);
        if (printOtps) {
            System.out.println("SMS to " + c.get("mobile").getAsString() + " (" + userCode + "): code " + otp);
        }
    }

    /** An empty code sends a new one (118); a wrong one is refused (1190); a right one is used up. */
    private void checkOtp(JsonObject c, String purpose, String given) {
        String key = c.get("userCode").getAsString() + "/" + purpose;
        if (given == null || given.isEmpty()) {
            sendOtp(c, purpose);
            throw new Refusal("118", "Enter the verification code sent to your mobile " + masked(c));
        }
        if (!given.equals(pendingOtps.get(key))) {
            throw new Refusal("1190", "Wrong verification code");
        }
        pendingOtps.remove(key);
    }

    private static String masked(JsonObject c) {
        String mobile = c.get("mobile").getAsString();
        return "****" + mobile.substring(Math.max(0, mobile.length() - 3));
    }

    // ---- request fields

    private static String str(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * The plain text of a field the app may have RSA-encrypted (AppUtils.encryptForServer) with
     * this bank's public key: null when missing or empty (the app sends "" when encryption fails),
     * else the text; a cipher text this bank can't open is refused.
     */
    private String open(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        byte[] cipherText;
        try {
            cipherText = Base64.getDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return value;
        }
        if (cipherText.length < 128 || cipherText.length % 64 != 0) {
            return value;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal("105", "An encrypted field can't be read: is the app given this server's key?");
        }
    }

    /** Part of a hash: the session's login hash, the "hash" of the login answer. */
    private static final Object LOGIN_HASH = new Object();
    /** Part of a hash: any of the customer's accounts (the app hashes one it doesn't send). */
    private static final Object ANY_ACCOUNT = new Object();
    /** Part of a hash: an amount the app hashes without sending (unset there). */
    private static final Object UNSENT_AMOUNT = new Object();

    /**
     * Checks the request hash: SHA-256, upper-case hex, of timestamp + token + the parts (see
     * CodingUtils.sha256Hex and the view models' getRequestType). A null part can't be rebuilt
     * here, and the hash is then only required to be present.
     */
    private void verify(JsonObject r, Session s, Object... parts) {
        String hash = str(r, "hash");
        String timestamp = str(r, "timestamp");
        if (hash == null || timestamp == null) {
            throw new Refusal("105", "The request is not signed");
        }
        List<List<String>> choices = new ArrayList<>();
        for (Object part : parts) {
            if (part == null) {
                return;
            } else if (part == LOGIN_HASH) {
                choices.add(Collections.singletonList(s.loginHash));
            } else if (part == ANY_ACCOUNT) {
                List<String> c = new ArrayList<>();
                for (JsonObject a : ownAccounts(s)) {
                    c.add(a.get("accountNo").getAsString());
                }
                choices.add(c);
            } else if (part == UNSENT_AMOUNT) {
                List<String> c = new ArrayList<>();
                c.add("null");
                c.add("");
                choices.add(c);
            } else {
                choices.add(Collections.singletonList((String) part));
            }
        }
        if (!anyMatches(hash, timestamp + s.token, choices, 0)) {
            throw new Refusal("105", "The request signature does not match");
        }
    }

    private static boolean anyMatches(String hash, String prefix, List<List<String>> choices, int i) {
        if (i == choices.size()) {
            return hash.equals(sha256Hex(prefix));
        }
        for (String c : choices.get(i)) {
            if (anyMatches(hash, prefix + c, choices, i + 1)) {
                return true;
            }
        }
        return false;
    }

    private static String sha256Hex(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static BigDecimal amount(JsonObject r) {
        try {
            BigDecimal amount = new BigDecimal(str(r, "amount"));
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount;
            }
        } catch (RuntimeException ignored) {
        }
        throw new Refusal("104", "Enter a valid amount");
    }

    // ---- accounts and money

    private List<JsonObject> objects(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> ownAccounts(Session s) {
        return ownAccounts(s.customer);
    }

    private List<JsonObject> ownAccounts(JsonObject customer) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject a : objects("accounts")) {
            if (a.get("owner").getAsString().equals(customer.get("userCode").getAsString())) {
                own.add(a);
            }
        }
        return own;
    }

    private JsonObject account(String number, String kind) {
        for (JsonObject a : objects("accounts")) {
            if (a.get("accountNo").getAsString().equals(number) && a.get("kind").getAsString().equals(kind)) {
                return a;
            }
        }
        throw new Refusal("102", "Account " + number + " was not found");
    }

    private JsonObject ownAccount(Session s, String number) {
        for (JsonObject a : ownAccounts(s)) {
            if (a.get("accountNo").getAsString().equals(number)) {
                return a;
            }
        }
        throw new Refusal("102", "Account " + number + " is not one of your accounts");
    }

    private String ownerName(JsonObject account) {
        String owner = account.get("owner").getAsString();
        for (JsonObject c : objects("customers")) {
            if (c.get("userCode").getAsString().equals(owner)) {
                return c.get("name").getAsString();
            }
        }
        return account.has("name") ? account.get("name").getAsString() : owner;
    }

    private JsonObject currency(String code) {
        return data.getAsJsonObject("currencies").getAsJsonObject(code);
    }

    /** amount in currency from, expressed in currency to, through the rates to YER. */
    private BigDecimal convert(BigDecimal amount, String from, String to) {
        if (from.equals(to)) {
            return amount;
        }
        return amount.multiply(currency(from).get("rate").getAsBigDecimal())
                .divide(currency(to).get("rate").getAsBigDecimal(), 2, RoundingMode.HALF_UP);
    }

    /** rate * amount, kept between the rule's min and max (given in YER). */
    private BigDecimal commission(String rule, BigDecimal amount, String currencyCode) {
        JsonObject c = data.getAsJsonObject("commissions").getAsJsonObject(rule);
        BigDecimal fee = amount.multiply(c.get("rate").getAsBigDecimal());
        BigDecimal min = convert(c.get("min").getAsBigDecimal(), "YER", currencyCode);
        BigDecimal max = convert(c.get("max").getAsBigDecimal(), "YER", currencyCode);
        return fee.max(min).min(max).setScale(2, RoundingMode.HALF_UP);
    }

    private String reference(int digits) {
        long base = 1;
        for (int i = 1; i < digits; i++) {
            base *= 10;
        }
        return String.valueOf(base + (nextReference++ % (9 * base)));
    }

    private void record(JsonObject account, BigDecimal amount, BigDecimal fee, String description, String reference) {
        account.addProperty("balance", account.get("balance").getAsBigDecimal().add(amount).add(fee));
        JsonObject line = new JsonObject();
        line.addProperty("accountNo", account.get("accountNo").getAsString());
        line.addProperty("Amount", amount);
        line.addProperty("Fee", fee);
        line.addProperty("Currency", account.get("currency").getAsString());
        line.addProperty("OperDate2", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        line.addProperty("Description", description);
        line.addProperty("Referance", reference);
        data.getAsJsonArray("statements").add(line);
    }

    /** Refuses when the account's balance doesn't cover amount + fee. */
    private static void checkCovers(JsonObject from, BigDecimal amount, BigDecimal fee) {
        if (from.get("balance").getAsBigDecimal().compareTo(amount.add(fee)) < 0) {
            throw new Refusal("103", "The balance of account " + from.get("accountNo").getAsString() + " is not enough");
        }
    }

    /** Debits amount + fee from the source, refusing when the balance doesn't cover it. */
    private void debit(JsonObject from, BigDecimal amount, BigDecimal fee, String description, String reference) {
        checkCovers(from, amount, fee);
        record(from, amount.negate(), fee.negate(), description, reference);
    }

    /** The amounts of a payment as the app's confirmation shows them. */
    private JsonObject amounts(JsonObject o, BigDecimal amount, BigDecimal fee, String fromCurrency, BigDecimal received, String toCurrency) {
        o.addProperty("commission", fee.toPlainString());
        o.addProperty("amountdeductFromAccount", amount.add(fee).toPlainString());
        o.addProperty("amountAddedToAccount", received.toPlainString());
        o.addProperty("amountSendToBeneficiary", received.toPlainString());
        o.addProperty("fromAccountCurrency", fromCurrency);
        o.addProperty("fromAccountCurrencyNameEn", currency(fromCurrency).get("nameEn").getAsString());
        o.addProperty("fromAccountCurrencyNameAr", currency(fromCurrency).get("nameAr").getAsString());
        o.addProperty("toAccountCurrencyNameEn", currency(toCurrency).get("nameEn").getAsString());
        o.addProperty("toAccountCurrencyNameAr", currency(toCurrency).get("nameAr").getAsString());
        return o;
    }

    /** The confirmation answer: the app shows DescriptionAr as the receiver's name. */
    private static JsonObject quote(String receiver) {
        JsonObject o = ok("Confirm the payment to " + receiver);
        o.addProperty("DescriptionAr", receiver);
        o.addProperty("AccountHolderName", receiver);
        return o;
    }

    private JsonObject done(String what, String reference) {
        JsonObject o = ok(what + " is done, reference " + reference);
        o.addProperty("DescriptionAr", "تمت العملية بنجاح، المرجع " + reference);
        o.addProperty("expressNo", reference);
        return o;
    }

    private JsonObject balance(JsonObject r) {
        Session s = customerSession(r);
        String from = str(r, "fromAccount");
        verify(r, s, from, LOGIN_HASH);
        JsonObject account = ownAccount(s, from);
        JsonObject o = ok("");
        o.addProperty("accountBalance", account.get("balance").getAsBigDecimal().toPlainString());
        o.addProperty("accountCurrency", account.get("currency").getAsString());
        return o;
    }

    /** The account's last statement lines, the newest first (miniStatementLines at most). */
    private List<JsonObject> lastLines(String accountNo) {
        List<JsonObject> lines = new ArrayList<>();
        List<JsonObject> all = objects("statements");
        for (int i = all.size() - 1; i >= 0 && lines.size() < data.get("miniStatementLines").getAsInt(); i--) {
            if (all.get(i).get("accountNo").getAsString().equals(accountNo)) {
                lines.add(all.get(i));
            }
        }
        return lines;
    }

    private JsonObject miniStatement(JsonObject r) {
        Session s = customerSession(r);
        String from = str(r, "fromAccount");
        verify(r, s, from, LOGIN_HASH);
        ownAccount(s, from);
        JsonArray lines = new JsonArray();
        for (JsonObject l : lastLines(from)) {
            lines.add(l.deepCopy());
        }
        JsonObject o = ok("");
        o.add("MiniStatement", lines);
        return o;
    }

    /** Account-to-account payments: the commission call (commit false) and the payment itself. */
    private JsonObject pay(JsonObject r, String rule, String toKey, String kind, boolean commit) {
        Session s = customerSession(r);
        String fromNo = str(r, "fromAccount");
        String toNo = str(r, toKey);
        String amountText = str(r, "amount");
        verify(r, s, fromNo, LOGIN_HASH, toNo, amountText);
        JsonObject from = ownAccount(s, fromNo);
        JsonObject to = account(toNo, kind);
        if (from == to) {
            throw new Refusal("102", "Choose another account to pay into");
        }
        BigDecimal amount = amount(r);
        String fromCurrency = from.get("currency").getAsString();
        String toCurrency = to.get("currency").getAsString();
        BigDecimal fee = commission(rule, amount, fromCurrency);
        BigDecimal received = convert(amount, fromCurrency, toCurrency);
        String receiver = ownerName(to);
        if (!commit) {
            checkCovers(from, amount, fee);
            return amounts(quote(receiver), amount, fee, fromCurrency, received, toCurrency);
        }
        String reference = reference(10);
        String what = data.getAsJsonObject("operations").get(rule).getAsString();
        debit(from, amount, fee, what + " to " + toNo, reference);
        record(to, received, BigDecimal.ZERO, what + " from " + fromNo, reference);
        if (kind.equals("bank") && !to.get("owner").equals(from.get("owner"))) {
            keepBeneficiary(s, "account", receiver, toNo);
        }
        return amounts(done(what + " of " + amount.toPlainString() + " " + fromCurrency + " to " + receiver, reference),
                amount, fee, fromCurrency, received, toCurrency);
    }

    private void keepBeneficiary(Session s, String type, String name, String number) {
        String owner = s.customer.get("userCode").getAsString();
        for (JsonObject b : objects("beneficiaries")) {
            if (b.get("owner").getAsString().equals(owner) && b.get("type").getAsString().equals(type)
                    && b.get("number").getAsString().equals(number)) {
                b.addProperty("name", name);
                return;
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("owner", owner);
        b.addProperty("type", type);
        b.addProperty("name", name);
        b.addProperty("number", number);
        data.getAsJsonArray("beneficiaries").add(b);
    }

    /** Remittances: to a Momaiz agent, to a name (express, 9 digits), or M-wallet (8 digits). */
    private JsonObject send(JsonObject r, String kind, boolean commit) {
        Session s = customerSession(r);
        String fromNo = str(r, "fromAccount");
        String amountText = str(r, "amount");
        String receiverName;
        String mobile = str(r, "ReceiverMobile");
        String agent = null;
        if (kind.equals("momaiz")) {
            agent = str(r, "momaiz");
            verify(r, s, fromNo, LOGIN_HASH, agent, amountText);
            receiverName = null;
            for (JsonObject a : objects("agents")) {
                if (a.get("code").getAsString().equals(agent)) {
                    receiverName = a.get("name").getAsString();
                }
            }
            if (receiverName == null) {
                throw new Refusal("102", "Momaiz agent " + agent + " was not found");
            }
        } else {
            String nameRaw = str(r, "ReceiverName");
            String name = open(nameRaw);
            // The app hashes a second encryption of the name, which can't be rebuilt here.
            verify(r, s, fromNo, LOGIN_HASH, null);
            if (name == null || mobile == null || !mobile.matches("\\d{9}")) {
                throw new Refusal("104", "Enter the receiver's full name and 9-digit mobile number");
            }
            receiverName = name;
        }
        JsonObject from = ownAccount(s, fromNo);
        BigDecimal amount = amount(r);
        String currencyCode = from.get("currency").getAsString();
        BigDecimal fee = commission(kind.equals("mfloos") ? "mfloosRemittance" : "remittance", amount, currencyCode);
        if (!commit) {
            checkCovers(from, amount, fee);
            return amounts(quote(receiverName), amount, fee, currencyCode, amount, currencyCode);
        }
        String number = reference(kind.equals("mfloos") ? 8 : 9);
        String what = data.getAsJsonObject("operations").get(kind).getAsString();
        debit(from, amount, fee, what + " " + number, number);
        JsonObject remittance = new JsonObject();
        remittance.addProperty("number", number);
        remittance.addProperty("kind", kind.equals("mfloos") ? "mfloos" : "express");
        remittance.addProperty("sender", s.customer.get("userCode").getAsString());
        remittance.addProperty("fromAccount", fromNo);
        remittance.addProperty("amount", amount);
        remittance.addProperty("fee", fee);
        remittance.addProperty("currency", currencyCode);
        remittance.addProperty("receiverName", receiverName);
        remittance.addProperty("receiverMobile", mobile);
        remittance.addProperty("agent", agent);
        remittance.addProperty("status", "0");
        data.getAsJsonArray("remittances").add(remittance);
        if (agent == null) {
            keepBeneficiary(s, kind, receiverName, mobile);
        }
        return amounts(done(what + " of " + amount.toPlainString() + " " + currencyCode + " to " + receiverName, number),
                amount, fee, currencyCode, amount, currencyCode);
    }

    /** Cancels (refunding the amount, not the fee) or inquires one of the customer's remittances. */
    private JsonObject remittance(JsonObject r, String kind, String numberKey, boolean cancel) {
        Session s = customerSession(r);
        String number = str(r, numberKey);
        verify(r, s, ANY_ACCOUNT, LOGIN_HASH, number, UNSENT_AMOUNT);
        JsonObject found = null;
        for (JsonObject m : objects("remittances")) {
            if (m.get("kind").getAsString().equals(kind) && m.get("number").getAsString().equals(number)
                    && m.get("sender").getAsString().equals(s.customer.get("userCode").getAsString())) {
                found = m;
            }
        }
        if (found == null) {
            throw new Refusal("106", "Remittance " + number + " was not found");
        }
        String status = found.get("status").getAsString();
        if (!cancel) {
            // the app shows every status but "0" as paid, so a cancelled one is refused with its message
            if (status.equals("2")) {
                throw new Refusal("107", "Remittance " + number + " was cancelled");
            }
            String[] names = {"waiting to be paid", "paid"};
            JsonObject o = ok("Remittance " + number + " to " + found.get("receiverName").getAsString()
                    + " is " + names[Integer.parseInt(status)]);
            o.addProperty("remittanceStatus", status);
            o.addProperty("agentCode", number);
            return o;
        }
        if (!status.equals("0")) {
            throw new Refusal("107", "Remittance " + number + " can no longer be cancelled");
        }
        found.addProperty("status", "2");
        String reference = reference(10);
        record(account(found.get("fromAccount").getAsString(), "bank"), found.get("amount").getAsBigDecimal(),
                BigDecimal.ZERO, "Cancelled remittance " + number, reference);
        JsonObject o = done("The cancellation of remittance " + number, reference);
        o.addProperty("agentCode", number);
        return o;
    }

    private JsonObject payBill(JsonObject r) {
        Session s = customerSession(r);
        String fromNo = str(r, "fromAccount");
        String amountText = str(r, "amount");
        verify(r, s, fromNo, LOGIN_HASH, amountText);
        JsonObject biller = data.getAsJsonObject("billers").getAsJsonObject(String.valueOf(str(r, "type")));
        if (biller == null) {
            throw new Refusal("104", "Unknown bill type " + str(r, "type"));
        }
        String subscriber = str(r, "mobileNo") != null ? str(r, "mobileNo") : str(r, "contract_no");
        if (subscriber == null) {
            throw new Refusal("104", "Enter the subscriber number");
        }
        String offer = str(r, "OfferCode");
        BigDecimal amount = amount(r);
        if (biller.has("unitPackages") || biller.has("unitRate")) {
            // unit recharges: the app sends the number of units as the amount
            subscriber += " " + amount.toPlainString() + " units";
            amount = unitsPrice(biller, amount);
        }
        if (offer != null) {
            BigDecimal price = packagePrice(offer);
            if (price == null) {
                throw new Refusal("104", "Unknown package " + offer);
            }
            if (price.compareTo(amount) != 0) {
                throw new Refusal("104", "Package " + offer + " costs " + price.toPlainString());
            }
        }
        JsonObject from = ownAccount(s, fromNo);
        JsonObject to = account(biller.get("accountNo").getAsString(), "biller");
        String currencyCode = from.get("currency").getAsString();
        BigDecimal fee = commission("bills", amount, currencyCode);
        String reference = reference(10);
        String what = biller.get("name").getAsString() + " " + subscriber + (offer != null ? " package " + offer : "");
        debit(from, amount, fee, what, reference);
        record(to, convert(amount, currencyCode, to.get("currency").getAsString()), BigDecimal.ZERO, what, reference);
        return amounts(done("The payment of " + what, reference), amount, fee, currencyCode,
                convert(amount, currencyCode, to.get("currency").getAsString()), to.get("currency").getAsString());
    }

    /**
     * The price the app shows for units: a picked package's, or for typed units the rate times the
     * units cut to whole YER and rounded as the app rounds them (a last digit above 5 goes up to
     * the next ten, else it becomes 5).
     */
    private static BigDecimal unitsPrice(JsonObject biller, BigDecimal units) {
        if (biller.has("unitPackages")) {
            JsonElement price = biller.getAsJsonObject("unitPackages").get(units.toPlainString());
            if (price == null) {
                throw new Refusal("104", "No package of " + units.toPlainString() + " units");
            }
            return price.getAsBigDecimal().setScale(2);
        }
        int yer = (int) (biller.get("unitRate").getAsDouble() * units.doubleValue());
        int tens = yer / 10;
        return BigDecimal.valueOf(yer % 10 > 5 ? tens * 10 + 10 : tens * 10 + 5).setScale(2);
    }

    /** The price of an internet offer (OfferCode) or of a bundle of getdata's package lists. */
    private BigDecimal packagePrice(String code) {
        for (JsonObject o : objects("offers")) {
            if (o.get("OfferCode").getAsString().equals(code)) {
                return o.get("OfferPrice").getAsBigDecimal();
            }
        }
        for (JsonElement list : data.getAsJsonObject("billData").asMap().values()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("Bundle") && o.get("Bundle").getAsString().equals(code)) {
                    return o.get("Amount").getAsBigDecimal();
                }
            }
        }
        return null;
    }

    private JsonObject offers(JsonObject r) {
        Session s = customerSession(r);
        verify(r, s, ANY_ACCOUNT, LOGIN_HASH, UNSENT_AMOUNT);
        String mobile = str(r, "YMN_MobileNo");
        if (mobile == null || !mobile.matches("\\d{9}")) {
            throw new Refusal("104", "Enter a 9-digit subscriber number");
        }
        JsonObject o = ok("Packages for " + mobile);
        o.add("AvilablePackages", data.getAsJsonArray("offers").deepCopy());
        return o;
    }

    private JsonObject cities(JsonObject r) {
        Session s = session(r);
        verify(r, s);
        JsonObject o = ok("");
        o.add("Cities", data.getAsJsonArray("cities").deepCopy());
        return o;
    }

    private JsonObject locations(JsonObject r) {
        Session s = session(r);
        verify(r, s);
        String city = str(r, "City");
        JsonArray found = new JsonArray();
        for (JsonObject l : objects("locations")) {
            if (city == null || l.get("city").getAsString().equals(city)) {
                found.add(l.deepCopy());
            }
        }
        JsonObject o = ok("");
        o.add("Locations", found);
        return o;
    }

    // ---- the newer generation's calls, "api/<method>": the JSON keys of its request classes;
    // answers {code, message, token, data}, code 0 when done, else the refusal's code

    /** Per session token, what an OTP must still confirm: {purpose, new password or device}. */
    private final Map<String, String[]> apiPending = new HashMap<>();

    private JsonObject apiCall(String method, JsonObject r) {
        try {
            switch (method) {
                case "getAppSettings": return apiAppSettings(r);
                case "getSliders": return apiOk("", apiSliders(), null);
                case "login": return apiLogin(r);
                case "resetPassword": return apiResetPassword(r);
                case "checkDeviceOtp": return apiCheckOtp(r, "device");
                case "resetPasswordOtp": return apiCheckOtp(r, "reset");
                case "checkPasswordOtp": return apiCheckOtp(r, "changed");
                case "resendOtp": return apiResendOtp(r);
                case "changePassword": return apiChangePassword(r);
                case "savePin": return apiPin(r, true);
                case "disablePin": return apiPin(r, false);
                case "updateSessionTimeout": return apiSessionTimeout(r);
                case "dashboardDetails": return apiDashboard(r);
                case "accountBalance": return apiOk("", apiAccount(ownAccount(apiSession(r, null), str(r, "accountNumber"))), null);
                case "accountStatement": return apiStatement(r);
                default: return apiServices(method, r);
            }
        } catch (Refusal e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", Integer.parseInt(e.code));
            o.addProperty("message", e.getMessage());
            return o;
        }
    }

    private static JsonObject apiOk(String message, JsonElement data, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        if (token != null) {
            o.addProperty("token", token);
        }
        o.add("data", data);
        return o;
    }

    /** The login answer's body (ResetPasswordResponse), with the customer's first account. */
    private JsonObject apiAnswer(JsonObject c, int status, String message, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", c.get("userCode").getAsString());
        List<JsonObject> own = ownAccounts(c);
        d.add("accountNumber", own.isEmpty() ? null : own.get(0).get("accountNo"));
        d.addProperty("username", c.get("name").getAsString());
        d.addProperty("status", status);
        d.addProperty("message", message);
        return apiOk(message, d, token);
    }

    /** The platform's update setting from the data file. */
    private JsonObject apiAppSettings(JsonObject r) {
        JsonObject settings = data.getAsJsonObject("appSettings");
        String platform = str(r, "platform");
        if (platform == null || !settings.has(platform)) {
            throw new Refusal("104", "Unknown platform " + platform);
        }
        JsonObject d = new JsonObject();
        d.add("isRequired", settings.getAsJsonObject(platform).get("updateRequired"));
        d.add("message", settings.getAsJsonObject(platform).get("message"));
        return apiOk("", d, null);
    }

    private JsonObject apiSliders() {
        JsonObject d = new JsonObject();
        d.add("sliders", data.getAsJsonArray("sliders").deepCopy());
        return d;
    }

    /**
     * A password (authScope 1) or fingerprint (2) login: a customer who must set a new password gets
     * status 1, an unknown device (clientInfo.uid) status 2 and an OTP, else status 0 and a session.
     */
    private JsonObject apiLogin(JsonObject r) {
        String userCode = str(r, "userId");
        JsonObject c = identify(userCode);
        if (c == null || !matches(apiDecode(str(r, "smsContext")), c, "password")) {
            throw new Refusal("101", "Wrong user code or password");
        }
        JsonObject client = r.getAsJsonObject("clientInfo");
        if (client.get("authScope").getAsInt() == 2 && !c.get("fingerprint").getAsBoolean()) {
            throw new Refusal("107", "Fingerprint login is not enabled, log in with your password");
        }
        Session s = newSession(c);
        if (!c.get("status").getAsString().equals("active")) {
            apiPending.put(s.token, new String[] {"password", null});
            return apiAnswer(c, 1, "You must set a new password", s.token);
        }
        String device = str(client, "uid");
        boolean registerFinger = r.has("registerFinger") && r.get("registerFinger").getAsBoolean();
        if (device == null || !contains(c.getAsJsonArray("devices"), device)) {
            // a fingerprint registered from a new device counts once the device is confirmed
            apiPending.put(s.token, new String[] {"device", device, registerFinger ? "finger" : null});
            sendOtp(c, "api-device");
            return apiAnswer(c, 2, "New device: enter the code sent to your mobile " + masked(c), s.token);
        }
        if (registerFinger) {
            c.addProperty("fingerprint", true);
        }
        return apiAnswer(c, 0, "Welcome " + c.get("name").getAsString(), s.token);
    }

    /** The password LoginRequest.smsContext carries, Base64 of its UTF-8 (SecureCodec). */
    private static String apiDecode(String value) {
        try {
            return value == null ? null : new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject apiResetPassword(JsonObject r) {
        String userCode = str(r, "userName");
        JsonObject c = identify(userCode);
        if (c == null) {
            throw new Refusal("101", "Unknown user code");
        }
        if (!c.get("mobile").getAsString().equals(str(r, "phone"))) {
            throw new Refusal("108", "The mobile number is not the one the bank has");
        }
        JsonObject a = account(str(r, "account"), "bank");
        if (!a.get("owner").getAsString().equals(userCode)) {
            throw new Refusal("108", "The account number is not yours");
        }
        String password = str(r, "password");
        if (password == null || password.isEmpty() || !password.equals(str(r, "confirmPassword"))) {
            throw new Refusal("110", "Enter the new password twice");
        }
        Session s = newSession(c);
        apiPending.put(s.token, new String[] {"reset", password});
        sendOtp(c, "api-reset");
        return apiAnswer(c, 0, "Enter the code sent to your mobile " + masked(c), s.token);
    }

    /** The session of a token; a purpose names the OTP step it must wait for, null a full login. */
    private Session apiSession(JsonObject r, String purpose) {
        Session s = customerSession(r);
        String[] pending = apiPending.get(s.token);
        if (purpose == null ? pending != null : pending == null || !pending[0].equals(purpose)) {
            throw new Refusal("5008", purpose == null ? "Please log in first" : "Nothing waits for this code, start again");
        }
        JsonElement minutes = s.customer.get("sessionTimeout");
        if (minutes != null && System.currentTimeMillis() - s.created > minutes.getAsLong() * 60000) {
            sessions.remove(s.token);
            throw new Refusal("5010", "Your session has expired, please log in again");
        }
        return s;
    }

    private JsonObject apiCheckOtp(JsonObject r, String purpose) {
        Session s = apiSession(r, purpose);
        checkOtp(s.customer, "api-" + purpose, str(r, "otp"));
        String[] pending = apiPending.remove(s.token);
        String value = pending[1];
        if (purpose.equals("device") && value != null) {
            s.customer.getAsJsonArray("devices").add(value);
            if (pending[2] != null) {
                s.customer.addProperty("fingerprint", true);
            }
        } else if (!purpose.equals("device")) {
            setPassword(s.customer, value);
        }
        if (purpose.equals("reset")) {
            sessions.remove(s.token);
        }
        return apiAnswer(s.customer, 0, purpose.equals("device") ? "This device is now yours" : "Your password has been changed", null);
    }

    private JsonObject apiResendOtp(JsonObject r) {
        int type = r.get("type").getAsInt();
        String purpose = type == 1 ? "device" : type == 2 ? "reset" : type == 3 ? "changed" : null;
        if (purpose == null) {
            throw new Refusal("104", "Unknown code type " + type);
        }
        Session s = apiSession(r, purpose);
        sendOtp(s.customer, "api-" + purpose);
        return apiAnswer(s.customer, 0, "A new code was sent to your mobile " + masked(s.customer), null);
    }

    /** A full session or one that must set a new password; the OTP then confirms the change. */
    private JsonObject apiChangePassword(JsonObject r) {
        Session s = customerSession(r);
        String[] pending = apiPending.get(s.token);
        if (pending != null && pending[0].equals("device")) {
            throw new Refusal("5008", "Please log in first");
        }
        String current = str(r, "currentPassword");
        if (!matches(current, s.customer, "password")) {
            throw new Refusal("101", "Wrong current password");
        }
        String password = str(r, "newPassword");
        if (password == null || password.isEmpty() || !password.equals(str(r, "repeatPassword"))) {
            throw new Refusal("110", "Enter the new password twice");
        }
        if (password.equals(current)) {
            throw new Refusal("110", "The new password must differ from the current one");
        }
        apiPending.put(s.token, new String[] {"changed", password});
        sendOtp(s.customer, "api-changed");
        return apiAnswer(s.customer, 0, "Enter the code sent to your mobile " + masked(s.customer), null);
    }

    private JsonObject apiPin(JsonObject r, boolean save) {
        Session s = apiSession(r, null);
        if (save) {
            String pin = str(r, "pinPass");
            if (pin == null || pin.length() != 4) {
                throw new Refusal("110", "The PIN pass has 4 characters");
            }
            s.customer.addProperty("pinPass", pin);
        } else {
            s.customer.remove("pinPass");
        }
        List<JsonObject> own = ownAccounts(s);
        JsonObject d = new JsonObject();
        d.addProperty("accountId", own.isEmpty() ? "" : own.get(0).get("accountNo").getAsString());
        return apiOk(save ? "Your PIN pass is set" : "Your PIN pass is off", d, null);
    }

    private JsonObject apiSessionTimeout(JsonObject r) {
        Session s = apiSession(r, null);
        int minutes = r.get("sessionTimeout").getAsInt();
        if (minutes < 1 || minutes > data.get("sessionMinutes").getAsInt()) {
            throw new Refusal("104", "Choose between 1 and " + data.get("sessionMinutes").getAsInt() + " minutes");
        }
        s.customer.addProperty("sessionTimeout", minutes);
        return apiOk("Your session timeout is " + minutes + " minutes", new JsonObject(), null);
    }

    /** An account as the dashboard gets it (AccountBalance). */
    private static JsonObject apiAccount(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("accountNumber", a.get("accountNo").getAsString());
        o.addProperty("currency", a.get("currency").getAsString());
        o.add("balance", a.get("balance"));
        return o;
    }

    private JsonObject apiDashboard(JsonObject r) {
        Session s = apiSession(r, null);
        JsonArray accounts = new JsonArray();
        for (JsonObject a : ownAccounts(s)) {
            accounts.add(apiAccount(a));
        }
        JsonObject d = new JsonObject();
        d.addProperty("customerName", s.customer.get("name").getAsString());
        d.add("account", accounts.size() == 0 ? null : accounts.get(0));
        d.add("accounts", accounts);
        return apiOk("", d, null);
    }

    /** The account's last movements, the newest first (StatementLine). */
    private JsonObject apiStatement(JsonObject r) {
        String number = ownAccount(apiSession(r, null), str(r, "accountNumber")).get("accountNo").getAsString();
        JsonArray lines = new JsonArray();
        for (JsonObject l : lastLines(number)) {
            JsonObject o = new JsonObject();
            o.add("date", l.get("OperDate2"));
            o.add("description", l.get("Description"));
            o.add("amount", l.get("Amount"));
            o.add("fee", l.get("Fee"));
            o.add("currency", l.get("Currency"));
            o.add("reference", l.get("Referance"));
            lines.add(o);
        }
        return apiOk("", lines, null);
    }

    // ---- the newer dashboard's services, "api/<method>": beneficiaries kept per customer and type,
    // regions, and Haseb payments (a commission quote kept under its reference, then paid)

    /** Per session token, the Haseb quotes waiting to be paid: reference -> {from, to, amount, note}. */
    private final Map<String, Map<String, String[]>> apiQuotes = new HashMap<>();

    private JsonObject apiServices(String method, JsonObject r) {
        switch (method) {
            case "beneficiaries": return apiBeneficiaries(r);
            case "addBeneficiary": return apiSaveBeneficiary(r, false);
            case "updateBeneficiary": return apiSaveBeneficiary(r, true);
            case "deleteBeneficiary": return apiDeleteBeneficiary(r);
            case "regions": return apiRegions();
            case "hasebCommission": return apiHasebCommission(r);
            case "haseb": return apiHaseb(r);
            default: return null;
        }
    }

    /** A beneficiary as the app gets it (BeneficiaryModel). */
    private static JsonObject apiBeneficiary(JsonObject b) {
        JsonObject o = new JsonObject();
        o.add("beneficiaryId", b.get("id"));
        o.add("fullName", b.get("name"));
        o.add("nickName", b.get("nickName"));
        o.add("accountNumber", b.get("number"));
        for (String key : new String[] {"reference", "address", "city", "bankCode"}) {
            o.add(key, b.get(key));
        }
        return o;
    }

    private List<JsonObject> ownBeneficiaries(Session s, String type) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject b : objects("beneficiaries")) {
            if (b.get("owner").getAsString().equals(s.customer.get("userCode").getAsString())
                    && b.get("type").getAsString().equals(type)) {
                if (!b.has("id")) {
                    b.addProperty("id", reference(6));
                }
                own.add(b);
            }
        }
        return own;
    }

    private String apiType(JsonObject r) {
        String type = str(r, "type");
        if (type == null || !java.util.Arrays.asList("account", "momaiz", "name", "haseb").contains(type)) {
            throw new Refusal("104", "Unknown beneficiary type " + type);
        }
        return type;
    }

    private JsonObject apiBeneficiaries(JsonObject r) {
        Session s = apiSession(r, null);
        JsonArray list = new JsonArray();
        for (JsonObject b : ownBeneficiaries(s, apiType(r))) {
            list.add(apiBeneficiary(b));
        }
        return apiOk("", list, null);
    }

    private static JsonObject apiDated(String id) {
        JsonObject d = new JsonObject();
        d.addProperty("beneficiaryId", id);
        d.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return d;
    }

    /** Adds a beneficiary, or updates the given fields of the one named by beneficiaryId. */
    private JsonObject apiSaveBeneficiary(JsonObject r, boolean update) {
        Session s = apiSession(r, null);
        String type = apiType(r);
        JsonObject b = null;
        for (JsonObject o : ownBeneficiaries(s, type)) {
            if (update && o.get("id").getAsString().equals(str(r, "beneficiaryId"))) {
                b = o;
            }
        }
        if (update && b == null) {
            throw new Refusal("102", "Beneficiary " + str(r, "beneficiaryId") + " was not found");
        }
        String number = str(r, "accountNumber") != null ? str(r, "accountNumber") : str(r, "reference");
        if (!update) {
            if (number == null || number.isEmpty()) {
                throw new Refusal("110", "Enter the beneficiary's account number");
            }
            if (type.equals("haseb")) {
                account(number, "merchant");
            }
            b = new JsonObject();
            b.addProperty("owner", s.customer.get("userCode").getAsString());
            b.addProperty("type", type);
            b.addProperty("id", reference(6));
            b.addProperty("number", number);
            b.addProperty("name", str(r, "fullName") != null ? str(r, "fullName") : ownerNameOf(number));
            data.getAsJsonArray("beneficiaries").add(b);
        } else if (str(r, "accountNumber") != null) {
            b.addProperty("number", str(r, "accountNumber"));
        }
        if (str(r, "fullName") != null) {
            b.addProperty("name", str(r, "fullName"));
        }
        for (String key : new String[] {"nickName", "reference", "address", "city", "bankCode"}) {
            if (str(r, key) != null) {
                b.addProperty(key, str(r, key));
            }
        }
        return apiOk(update ? "The beneficiary was updated" : "The beneficiary was added", apiDated(b.get("id").getAsString()), null);
    }

    private String ownerNameOf(String number) {
        for (JsonObject a : objects("accounts")) {
            if (a.get("accountNo").getAsString().equals(number)) {
                return ownerName(a);
            }
        }
        return number;
    }

    private JsonObject apiDeleteBeneficiary(JsonObject r) {
        Session s = apiSession(r, null);
        for (JsonObject b : ownBeneficiaries(s, apiType(r))) {
            if (b.get("id").getAsString().equals(str(r, "beneficiaryId"))) {
                data.getAsJsonArray("beneficiaries").remove(b);
                return apiOk("The beneficiary was deleted", apiDated(str(r, "beneficiaryId")), null);
            }
        }
        throw new Refusal("102", "Beneficiary " + str(r, "beneficiaryId") + " was not found");
    }

    /** The cities as Room's Region rows. */
    private JsonObject apiRegions() {
        JsonArray list = new JsonArray();
        for (JsonObject c : objects("cities")) {
            JsonObject o = new JsonObject();
            o.add("regiondId", c.get("Id"));
            o.add("regionNameEng", c.get("EnglishName"));
            o.add("regionNameAr", c.get("ArabicName"));
            list.add(o);
        }
        return apiOk("", list, null);
    }

    /** The fee of paying amount to a merchant's Haseb account; the quote waits under its reference. */
    private JsonObject apiHasebCommission(JsonObject r) {
        Session s = apiSession(r, null);
        JsonObject from = ownAccount(s, str(r, "accountNumber"));
        JsonObject to = account(str(r, "iban"), "merchant");
        BigDecimal amount = amount(r);
        String currency = from.get("currency").getAsString();
        if (!currency.equals(to.get("currency").getAsString())) {
            throw new Refusal("102", "Pay from an account in " + to.get("currency").getAsString());
        }
        BigDecimal fee = commission("haseb", amount, currency);
        checkCovers(from, amount, fee);
        String ref = reference(10);
        apiQuotes.computeIfAbsent(s.token, k -> new HashMap<>()).put(ref,
                new String[] {str(r, "accountNumber"), str(r, "iban"), amount.toPlainString(), str(r, "note")});
        JsonObject d = new JsonObject();
        d.addProperty("reference", ref);
        d.addProperty("receiverName", ownerName(to));
        d.addProperty("amount", amount);
        d.addProperty("fee", fee);
        d.addProperty("currency", currency);
        return apiOk("", d, null);
    }

    private JsonObject apiHaseb(JsonObject r) {
        Session s = apiSession(r, null);
        Map<String, String[]> quotes = apiQuotes.getOrDefault(s.token, new HashMap<>());
        String[] q = quotes.remove(str(r, "reference"));
        if (q == null) {
            throw new Refusal("102", "No payment waits under reference " + str(r, "reference"));
        }
        JsonObject from = ownAccount(s, q[0]);
        JsonObject to = account(q[1], "merchant");
        BigDecimal amount = new BigDecimal(q[2]);
        BigDecimal fee = commission("haseb", amount, from.get("currency").getAsString());
        String ref = reference(10);
        String what = data.getAsJsonObject("operations").get("haseb").getAsString();
        debit(from, amount, fee, what + " to " + q[1] + (q[3] == null ? "" : " (" + q[3] + ")"), ref);
        record(to, amount, BigDecimal.ZERO, what + " from " + q[0], ref);
        JsonObject d = new JsonObject();
        d.addProperty("message", what + " of " + amount.toPlainString() + " " + from.get("currency").getAsString() + " to " + ownerName(to));
        d.addProperty("transactionNo", ref);
        d.addProperty("receiverAccount", q[1]);
        d.add("balance", from.get("balance"));
        return apiOk(d.get("message").getAsString(), d, null);
    }
}
