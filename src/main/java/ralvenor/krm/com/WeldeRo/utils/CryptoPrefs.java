/*
 * Wraps a named SharedPreferences file so that string values are stored AES-encrypted and
 * Base64-encoded, with entry names optionally encrypted as well. The constructor builds three
 * ciphers from one secret, which SHA-256 turns into the AES key: a CBC pair with a fixed IV for
 * values and an ECB encryptor for names. put encrypts the name and the value and commits. get
 * encrypts the name the same way to find the entry, then decrypts its value; crypto errors surface
 * as the unchecked CryptoException.
 */
package ralvenor.krm.com.WeldeRo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoPrefs {
    private final SharedPreferences prefs;
    private final boolean encryptKeys;
    /**
     * ECB uses no IV and gives the same output for the same name every time, so put and get locate
     * the same entry.
     */
    private final Cipher ecbCipher;
    /**
     * Both CBC ciphers share the key and the fixed IV from createIv. doFinal resets a cipher to
     * its initialised state, so each instance is reused for every call.
     */
    private final Cipher encryptCipher;
    private final Cipher decryptCipher;

    /**
     * Any failure while creating or initialising the ciphers is rethrown as CryptoException, so an
     * instance that is constructed without error has initialised ciphers.
     */
    public CryptoPrefs(Context context, String preferenceName, String secretKeyString, boolean encryptKeys) {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            initCiphers(secretKeyString);
            prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }

    private void putEncrypted(String key, String value) {
        String newValue = cipherToBase64(value, encryptCipher);
        // commit writes synchronously, and its boolean result is ignored.
        prefs.edit().putString(key, newValue).commit();
    }

    private String encryptKey(String key) {
        return encryptKeys ? cipherToBase64(key, ecbCipher) : key;
    }

    /**
     * Encrypts the UTF-8 bytes of the string and Base64-encodes the result without line breaks,
     * giving a single-line string that is stored as either an entry name or a value.
     */
    protected String cipherToBase64(String key, Cipher cipher) {

        byte[] keyBytes;
        try {
            keyBytes = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
        byte[] newKeyBytes = runCipher(cipher, keyBytes);
        String newKey = Base64.encodeToString(newKeyBytes, Base64.NO_WRAP);
        return newKey;
    }

    private static byte[] runCipher(Cipher cipher, byte[] input) {

        byte[] outputBytes;
        try {
            outputBytes = cipher.doFinal(input);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
        return outputBytes;
    }

    /**
     * Copies the first block-size bytes (16 for AES) of a constant string into the IV, so every
     * value is encrypted with the same IV. The string must be at least one block long, or
     * arraycopy throws.
     */
    protected IvParameterSpec createIv() {
        String iv = "fldsjfodasjifudslfjdsaofshaufihadsf";
        byte[] ivResult = new byte[encryptCipher.getBlockSize()];
        System.arraycopy(iv.getBytes(), 0, ivResult, 0, encryptCipher.getBlockSize());
        IvParameterSpec ivParams = new IvParameterSpec(ivResult);
        return ivParams;
    }

    /**
     * createIv reads encryptCipher's block size, so the ciphers must already exist when this runs,
     * as they do in the constructor.
     */
    protected void initCiphers(String secureKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        IvParameterSpec ivParams = createIv();
        SecretKeySpec secretKey = createKey(secureKey);

        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParams);
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
        ecbCipher.init(Cipher.ENCRYPT_MODE, secretKey);
    }

    /**
     * A null value deletes the entry instead of storing it, so a later get returns an empty
     * string.
     */
    public void put(String key, String value) {
        if (value == null) {
            prefs.edit().remove(encryptKey(key)).commit();
        } else {
            putEncrypted(encryptKey(key), value);
        }
    }

    /**
     * The SHA-256 digest is always 32 bytes, so a secret of any length yields a 256-bit AES key.
     */
    protected SecretKeySpec createKey(String secureKey) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes = sha256(secureKey);
        String transform = "AES/CBC/PKCS5Padding";
        SecretKeySpec key = new SecretKeySpec(keyBytes, transform);
        return key;
    }

    protected byte[] sha256(String secureKey) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        keyBytes = digest.digest(secureKey.getBytes("UTF-8"));
        return keyBytes;
    }

    /**
     * A missing entry gives an empty string, which cannot be told apart from a stored empty value.
     * A value that fails to decrypt, for example one written with another secret, throws
     * CryptoException.
     */
    public String get(String key) {
        if (prefs.contains(encryptKey(key))) {
            String encryptedValue = prefs.getString(encryptKey(key), "");
            return decrypt(encryptedValue);
        } else {
            return "";
        }
    }

    /**
     * Reverses cipherToBase64: it decodes Base64 without line breaks, decrypts with the CBC
     * decryptor and reads the bytes as UTF-8.
     */
    protected String decrypt(String encryptedValue) {
        byte[] cipherBytes = Base64.decode(encryptedValue, Base64.NO_WRAP);
        byte[] plainBytes = runCipher(decryptCipher, cipherBytes);
        try {
            return new String(plainBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Unchecked wrapper, so callers of put and get do not need to handle checked crypto
     * exceptions.
     */
    public static class CryptoException extends RuntimeException {

        public CryptoException(Throwable t) {
            super(t);
        }
    }
}
