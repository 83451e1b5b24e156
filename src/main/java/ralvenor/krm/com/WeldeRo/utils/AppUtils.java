/*
 * Static helpers used across the app: they read device and network details, keep per-user settings
 * in the private preferences file "MyPref", map operator tags to prefixes and formatted labels,
 * reshape the account list of a LoginModel, and RSA-encrypt text for the server. Several
 * preference keys are prefixed with the saved user name, so saveUserName must run before the
 * per-user save and read methods for their values to belong to that user. The info id goes through
 * CryptoPrefs instead of plain preferences. getPushToken fills the shared pushToken field from
 * preferences or, asynchronously, from Firebase.
 */
package ralvenor.krm.com.WeldeRo.utils;

import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.WeldeRo.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AppUtils {
    /**
     * Last token read or fetched by getPushToken; the Firebase listener may overwrite it after
     * getPushToken has already returned.
     */
    public static String pushToken;

    /**
     * Base64 of an X.509 SubjectPublicKeyInfo, parsed again on every encryptForServer call; the
     * system property weldero.serverKey, when set, names another server's key instead.
     */
    private static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8" +
            "AMIIBCgKCAQEAlp2mW5Y0A4KTZXTT/zc" +

            "9DGiqf0kgWrXLFUlkjTq13t/HLgoicq" +
            "zpbUW5t6OaBcICiVUbuTdO94gOB0HkY" +
            "0MfM+kwgjM8EDPEdUtnRXxJHhjDrg/3vJBgfh4" +
            "lOQ219IUjKmUL321Jppa34qiFTzFqAWQI" +
            "7tyXl1hu358D6ZmRBAINGpAaip1CD+jSy" +
            "xzlg3RO0+VOZfF2tYZp3xpqmWqctTWrbMXdIb" +
            "1mFfWM9AKvwbn61pxuDas8tLURtGgK4v+d" +
            "TZBXgLCo6Mh9N2wKIIfPj2rd1ALDBINw3" +
            "nQ/6onR8+qXDs6e+rF0sb5P/Mtxvvp" +
            "0SyDjedacC4OYifm9Ju8MUwIDAQAB";

    /**
     * Returns true whenever the system reports an active network, without checking that it reaches
     * the internet; a missing ConnectivityManager counts as offline.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Maps an operator tag to the same two-digit prefix that getOperatorName shows. Tags 8 and 9
     * repeat the prefixes of 0 and 1 and are the values mapNetworkType returns; any other tag
     * gives an empty string.
     */
    public static String getOperatorCode(int tag) {
        String operator = "";
        switch (tag) {
            case 0:
                operator = "77";
                break;
            case 1:
                operator = "73";
                break;
            case 2:
                operator = "70";
                break;
            case 3:
                operator = "71";
                break;
            case 8:
                operator = "77";
                break;
            case 9: //MTN
                operator = "73";
                break;
        }
        return operator;
    }

    /**
     * Collapses a network type into one of the two tags understood by getOperatorCode and
     * getOperatorName: 6 and 7 give 8, and every other value, including unknown ones, gives 9.
     */
    public static int mapNetworkType(int networkType) {
        int network;
        switch (networkType) {
            case 6:
            case 7:
                network = 8;
                break;
            default:
                network = 9;
                break;
        }
        return network;
    }

    /**
     * Builds a new LoginModel holding only the token, the hash and the accounts whose currency is
     * YER, in their original order. Other LoginModel fields stay at their defaults, and the kept
     * AccountsModel objects are the same instances as in the input list, so edits to them show in
     * both models.
     */
    public static LoginModel filterYerAccounts(LoginModel accountModel) {
        ArrayList<AccountsModel> yerAccounts = new ArrayList<>();
        LoginModel filteredModel = new LoginModel();
        filteredModel.setToken(accountModel.getToken());
        filteredModel.setHash(accountModel.getHash());
        for (int i = 0; i < accountModel.getAccountsModels().size(); i++) {
            // A null currency never matches, since equalsIgnoreCase returns false for null.
            if ("YER".equalsIgnoreCase(accountModel.getAccountsModels().get(i).getAccountCurrency()))
                yerAccounts.add(accountModel.getAccountsModels().get(i));
        }
        filteredModel.setAccountsModels(yerAccounts);
        return filteredModel;
    }

    /**
     * Linear, case-insensitive search by account number. When nothing matches it returns 0, not
     * -1, so an unknown number is treated as the first account; an account with a null number
     * throws NullPointerException.
     */
    private static int indexOfAccount(ArrayList<AccountsModel> modelArrayList, String modelToFind) {
        for (int i = 0; i < modelArrayList.size(); i++) {
            if (modelArrayList.get(i).getAccountNo().equalsIgnoreCase(modelToFind)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The result always ends in 0 or 5: a last digit of 0 to 5 becomes 5 and 6 to 9 rounds up to
     * the next ten, so truncated values 20 and 23 both give "25", and 7 gives "10". usdValue must
     * be non-null, because the multiplication unboxes it.
     */
    public static String convertUsdToYer(Double usdValue) {
        // Truncates toward zero. For 10.0: 11.65 × 10 = 116.5, giving "116". last = "6", main =
        // "11", and 6 > 5 returns "120". A single-digit val uses "0" as main.
        String val = "" + (int) (11.65 * usdValue);
        String last = val.substring(val.length() - 1, val.length());
        String main = val.length() > 1 ? val.substring(0, val.length() - 1) : "0";
        int lastDigit = Integer.parseInt(last);
        int mainDigit = Integer.parseInt(main);
        if (lastDigit > 5)
            return (mainDigit + 1) + "0";
        else return mainDigit + "5";
    }

    /**
     * Reorders the account list inside loginModel in place, moving the account whose number
     * saveAccountIndex stored to the front, then notifies the view model with property id 41.
     * Nothing happens when the current user has no saved selection. An unmatched number falls back
     * to index 0, which leaves the order unchanged, and an empty account list makes get throw.
     */
    public static void moveSelectedAccountToTop(Context context, LoginModel loginModel, BaseViewModel baseViewModel) {
        String accountNo = AppUtils.getSelectedAccountIndex(context);
        if (accountNo == null)
            return;
        int accountIndex = indexOfAccount(loginModel.getAccountsModels(), accountNo);
        AccountsModel selectedAccount = loginModel.getAccountsModels().get(accountIndex);
        loginModel.getAccountsModels().remove(accountIndex);
        loginModel.getAccountsModels().add(0, selectedAccount);
        baseViewModel.notifyPropertyChanged(41);
    }

    /**
     * Reads from the encrypted file "my-preferences". The same string resource is both the
     * encryption secret and the entry name, so it must match storeInfoId exactly; returns an empty
     * string when nothing was stored.
     */
    public static String getStoredInfoId(Context context) {
        CryptoPrefs cryptoPrefs = new CryptoPrefs(context,
                "my-preferences", context.getString(R.string.infoID), true);
        return cryptoPrefs.get(context.getString(R.string.infoID));
    }

    /**
     * Writes through CryptoPrefs.put, which commits synchronously; a null id removes the entry.
     */
    public static void storeInfoId(Context context, String id) {
        CryptoPrefs cryptoPrefs = new CryptoPrefs(context,
                "my-preferences", context.getString(R.string.infoID), true);
        cryptoPrefs.put(context.getString(R.string.infoID), id);
    }

    /**
     * Unlike getWifiMac, nothing here is caught, so any exception from the telephony service
     * reaches the caller, and a null serial is returned as is.
     */
    public static String getSimSerial(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimSerialNumber();
    }

    /**
     * Any failure, such as a missing Wi-Fi service, is caught and turns into an empty string.
     */
    public static String getWifiMac(Context context) {
        try {
            WifiManager manager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            return info.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getNetworkCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkCountryIso();
    }

    /**
     * The key is the saved user name plus "index", so each user keeps a separate selection;
     * moveSelectedAccountToTop later compares the stored value against account numbers. With no
     * user saved, the prefix is empty and the key is just "index".
     */
    public static void saveAccountIndex(Context context, String index) {
        SharedPreferences appInfo = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appInfo.edit();
        editor.putString(getUserName(context) + "index", index);
        editor.apply();
    }

    /**
     * Every per-user key in "MyPref" is built from this value, so changing it switches which saved
     * selection and change flag the other methods see.
     */
    public static void saveUserName(Context context, String index) {
        SharedPreferences appInfo = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appInfo.edit();
        editor.putString("userName", index);
        editor.apply();
    }

    public static void saveFingerprintEnabled(Context context, boolean enabled) {
        SharedPreferences appInfo = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appInfo.edit();
        editor.putBoolean("isFinger", enabled);
        editor.apply();
    }

    /**
     * Global, not per user: the flag sits under the fixed key "isFinger" and defaults to false.
     */
    public static boolean isFingerEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.getBoolean("isFinger", false);
    }

    public static String getUserName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.getString("userName", "");
    }

    /**
     * Per-user flag stored under the user name plus "isChange"; isChangeSaved reads it back with a
     * default of false.
     */
    public static void saveChangeFlag(Context context, boolean changed) {
        SharedPreferences appInfo = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appInfo.edit();
        editor.putBoolean(getUserName(context) + "isChange", changed);
        editor.apply();
    }

    public static boolean isChangeSaved(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.getBoolean(getUserName(context) + "isChange", false);
    }

    /**
     * Returns null, not an empty string, when the current user has no saved selection;
     * moveSelectedAccountToTop relies on that to skip reordering.
     */
    public static String getSelectedAccountIndex(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.getString(getUserName(context) + "index", null);
    }

    /**
     * Stores the push token under "id", the key getPushToken reads first.
     */
    public static void saveId(String id, Context context) {
        SharedPreferences appInfo = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = appInfo.edit();
        editor.putString("id", id);
        editor.apply();
    }

    /**
     * Returns the token cached in preferences when there is one. Otherwise it starts an
     * asynchronous Firebase instance-id request and returns null at once; the listener later sets
     * pushToken and saves it, so a later call gets the stored value. Only success is handled, so a
     * failed request leaves nothing stored.
     */
    public static String getPushToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        pushToken = preferences.getString("id", null);
        if (pushToken == null) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult result) {
                    pushToken = result.getToken();
                    saveId(pushToken, context);
                }
            });
        }
        return pushToken;
    }

    /**
     * Ignores context and returns the default locale's language code, such as "en".
     */
    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Parses the server key on every call, RSA-encrypts the default-charset bytes of plainText and
     * returns the ciphertext through CodingUtils.encodeBase64. Any failure is caught and gives an
     * empty string, including a null plainText, a bad key in the weldero.serverKey property, or
     * input too long for one RSA block.
     */
    public static String encryptForServer(String plainText) {
        try {
            PublicKey pubKey = parsePublicKey(System.getProperty("weldero.serverKey", publicKey));
            byte[] plainTextBytes = plainText.getBytes();
            byte[] encryption = rsaEncrypt(plainTextBytes, pubKey);

            return CodingUtils.encodeBase64(encryption);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static byte[] rsaEncrypt(byte[] data, PublicKey publicKey)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        // PKCS#1 v1.5 padding fits one block, so input may be at most the key's byte length minus
        // 11. A new Cipher is created on each call.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] cipherData = cipher.doFinal(data);
        return cipherData;
    }

    private static PublicKey parsePublicKey(String publicKey)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
        byte[] publicBytes = CodingUtils.decodeBase64(publicKey);
        // Needs a security provider registered as "BC"; otherwise NoSuchProviderException
        // propagates to the catch in encryptForServer.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publicBytes);
        PublicKey serverPublicKey = keyFactory.generatePublic(pubKeySpec);
        return serverPublicKey;
    }

    /**
     * Prefers the telephony device id and falls back to Settings.Secure.ANDROID_ID only when it is
     * null.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        if (deviceId != null) return deviceId;
        else return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Maps a state code to a fixed marker string. Only state 3 looks at paymentType, with one
     * marker for 0 and another for any other value; unknown states give an empty string.
     */
    public static String getStatusMarker(int state, int paymentType) {
        switch (state) {
            case 0:
                return "#g#";
            case 1:
                return "#h#";
            case 2:
                return "#i#";
            case 3:
                return paymentType == 0 ? "#r#" : "#t#";
            case 4:
                return "#f#";
            case 5:
                return "#e#";
            case 6:
                return "#G#";
            case 7:
                return "#M#";
        }
        return "";
    }


    /**
     * Accepts and discards both arguments.
     */
    @SuppressWarnings("UnusedParameters")
    public static void noop(String error, String code) {
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Joins manufacturer and model with a space; the catch returns the fixed string "ya" instead.
     */
    public static String getDeviceModel() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            return manufacturer + " " + model;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "ya";
    }

    /**
     * Scans every phone row in the contacts provider, strips each stored number to its digits and
     * compares it with phoneNumber as given or with "967" in front, so for phoneNumber 12345 a
     * contact saved as +967 12345 also matches. phoneNumber itself is not stripped, so it must
     * already be digits only. The first match returns its display name after two newlines. No
     * match, a null cursor or any exception, such as a denied contacts permission, gives an empty
     * string.
     */
    public static String findContactName(String phoneNumber, Context context) {
        String name = "";
        String p = phoneNumber;
        String phoneComplete = "967" + phoneNumber;
        Cursor cursor = null;
        try {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String pho;
            String phone;
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                pho = phone.replaceAll("[\\D]", "");
                if (pho.equals(p) || pho.equals(phoneComplete)) {
                    return "\n\n" + displayName;
                }
            }
        } catch (Exception e) {
            name = "";
        } finally {
            // The finally block also runs on the early return, so the cursor is closed on every
            // path.
            if (cursor != null)
                cursor.close();
        }
        return name;
    }

    /**
     * Formats R.string.paymentStart with an operator name and its prefix for the same tags as
     * getOperatorCode, and the two methods must be kept in step; any other index gives an empty
     * string.
     */
    public static String getOperatorName(int opIndex, Context context) {
        String tag = "";
        switch (opIndex) {
            case 0:
                tag = context.getString(R.string.paymentStart, "Yemen Mobile", "77");
                break;
            case 1:
                tag = context.getString(R.string.paymentStart, "MTN Mobile", "73");
                break;
            case 2:
                tag = context.getString(R.string.paymentStart, "YGSM Mobile", "70");
                break;
            case 3:
                tag = context.getString(R.string.paymentStart, "Saba Mobile", "71");
                break;
            case 8:
                tag = context.getString(R.string.paymentStart, "Yemen Mobile", "77");
                break;
            case 9: //MTN
                tag = context.getString(R.string.paymentStart, "MTN Mobile", "73");
                break;
        }
        return tag;
    }

    /**
     * Subtracts the fixed reference 217232 and divides by 7, and the cast truncates toward zero:
     * 217246 gives 2, 217238 gives 0 and 217218 gives -2.
     */
    public static long weeksSince(long weeks) {
        long startRefer = 217232;
        return (long) ((weeks - startRefer) / 7.0);
    }
}
