/*
 * Static helpers that pack a UTC date-time into a long, convert Base64 in both directions, and
 * give an uppercase hexadecimal SHA-256 digest of a string. The methods keep no state.
 * decodeBase64 turns its string into bytes and hands them to decodeBase64Raw, and sha256Hex
 * formats its digest through toHex.
 */
package ralvenor.krm.com.WeldeRo.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CodingUtils {
    @SuppressLint("SimpleDateFormat")
    public static long currentTimestamp()
    {
        Date date = new Date();
        Log.i("current date", date.toString());

        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
        sdf.setTimeZone(utc);

        // The result is the fourteen formatted digits (year, month, day, hour, minute, second)
        // read as one number, not a count of milliseconds since the epoch.
        Long millisecond =  Long.parseLong(sdf.format(date));

        return millisecond;
    }

    public static final String encodeBase64(byte[] buf) {
        if (buf == null)
            return null;
        int size = buf.length;
        // Four output characters for each started group of three bytes; for example, 4 input bytes
        // give ((4 + 2) / 3) * 4 = 8 characters.
        char[] ar = new char[((size + 2) / 3) * 4];
        int a = 0;
        int i = 0;
        while (i < size) {
            byte b0 = buf[i++];
            byte b1 = (i < size) ? buf[i++] : 0;
            byte b2 = (i < size) ? buf[i++] : 0;

            int mask = 0x3F;
            ar[a++] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((b0 >> 2) & mask);
            // Masking with 0xFF before shifting right keeps a negative byte's sign bits out of the
            // six-bit index.
            ar[a++] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(((b0 << 4) | ((b1 & 0xFF) >> 4)) & mask);
            ar[a++] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(((b1 << 2) | ((b2 & 0xFF) >> 6)) & mask);
            ar[a++] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(b2 & mask);
        }
        // Case 1 falls through into case 2, so a remainder of 1 turns the last two characters into
        // '=', and a remainder of 2 turns only the last one.
        switch (size % 3) {
            case 1:
                ar[--a] = '=';
            case 2:
                ar[--a] = '=';
        }
        return String.valueOf(ar);
    }

    public static final byte[] decodeBase64(String s) {
        if (s == null)
            return null;
        // decodeBase64Raw overwrites the array it receives; here that array is the throwaway
        // result of getBytes.
        byte[] decoded = decodeBase64Raw(s.getBytes());

        return decoded;
    }

    public static String sha256Hex(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest sh = MessageDigest.getInstance("SHA-256");

        byte[] data = s.getBytes("UTF-8");
        sh.update(data, 0, data.length);

        byte[] digested = sh.digest();

        // A SHA-256 digest is 32 bytes, so the result has 64 hex characters, uppercased from
        // toHex's lowercase output.
        return CodingUtils.toHex(digested).toUpperCase();
    }

    /**
     * Decodes in place: each alphabet character in s is first replaced by its six-bit value, so
     * the caller's array is changed.
     */
    public static final byte[] decodeBase64Raw(byte[] s) {
        int tail = s.length;
        while (tail > 0 && s[tail - 1] == '=')
            tail--;
        // Output size is three bytes per four characters, minus one per trailing '='; for example,
        // a 4-character input ending in one '=' has tail 3 and gives 3 - 4 / 4 = 2 bytes.
        byte dest[] = new byte[tail - s.length / 4];
        for (int idx = 0; idx < s.length; ++idx) {
            if (s[idx] == '=')
                s[idx] = 0;
            else if (s[idx] == '/')
                s[idx] = 63;
            else if (s[idx] == '+')
                s[idx] = 62;
            else if (s[idx] >= '0' && s[idx] <= '9')
                s[idx] = (byte) (s[idx] + (52 - '0'));
            else if (s[idx] >= 'a' && s[idx] <= 'z')
                s[idx] = (byte) (s[idx] + (26 - 'a'));
            else if (s[idx] >= 'A' && s[idx] <= 'Z')
                s[idx] = (byte) (s[idx] - 'A');
        }
        int i = 0;
        int sidx;
        // Whole groups of four characters become three bytes while at least three output slots
        // remain; with only 2 output bytes the loop body never runs.
        for (sidx = 0; sidx < dest.length - 2; sidx += 3, i += 4) {
            dest[sidx] = (byte) (((s[i] << 2) & 255) | ((s[i + 1] >>> 4) & 3));
            dest[sidx + 1] = (byte) (((s[i + 1] << 4) & 255) | ((s[i + 2] >>> 2) & 15));
            dest[sidx + 2] = (byte) (((s[i + 2] << 6) & 255) | (s[i + 3] & 63));
        }
        // The last one or two bytes come from a padded group; with 2 output bytes, dest[0] comes
        // from s[0] and s[1], then dest[1] from s[1] and s[2].
        if (sidx < dest.length)
            dest[sidx] = (byte) (((s[i] << 2) & 255) | ((s[i + 1] >>> 4) & 3));
        if (++sidx < dest.length)
            dest[sidx] = (byte) (((s[i + 1] << 4) & 255) | ((s[i + 2] >>> 2) & 15));
        return dest;
    }

    private static String toHex(byte[] input) {
        StringBuilder r = new StringBuilder();
        for (byte b : input) {
            for (int i = 1; i >= 0; i--) {
                // Shifting promotes the byte to a sign-extended int, but the 0xf mask keeps only
                // the wanted nibble; a byte 0xAB yields 'a' for i = 1 and then 'b' for i = 0.
                int nibble = (b >>> (4 * i)) & 0xf;
                char c;
                if (nibble >= 0 && nibble <= 9)
                    c = (char) ('0' + nibble);
                else
                    c = (char) ('a' + (nibble - 10));
                r.append(c);
            }
        }
        return r.toString();
    }
}
