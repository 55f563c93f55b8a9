/*
 * Static helpers for AES in CBC mode with PKCS5 padding over Base64 text, and for hiding system
 * bars on the Google Mobile Ads activity. decryptAes and encryptAes each build a cipher from their
 * own fixed 16-character key and IV. Text from encryptAes therefore decrypts with decryptAes only
 * when both pairs are equal.
 */
package app.ads5;

import android.app.Activity;
import android.util.Base64;
import android.view.WindowInsets;
import android.view.WindowInsetsController;



import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AdHelper {
    public static boolean enabled;

    /**
     * Decodes the input as unwrapped Base64, then decrypts it with this method's key and IV and
     * reads the bytes as UTF-8. Both lengths are checked before any cipher work, because AES-128
     * and a CBC IV each need exactly 16 bytes. 16 characters give 16 UTF-8 bytes only when all of
     * them are ASCII.
     */
    public static String decryptAes(String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String key = "PLACEHOLDER_KEY1";
        String iv = "PLACEHOLDER_IV_1";
        
        if (key.length() != 16) {
             throw new IllegalArgumentException("AES Key must be 16 characters");
        }
        if (iv.length() != 16) {
             throw new IllegalArgumentException("AES IV must be 16 characters");
        }
        
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(kotlin.text.Charsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(kotlin.text.Charsets.UTF_8)));
        byte[] decode = Base64.decode(encrypted, Base64.NO_WRAP);
        
        // Throws BadPaddingException when the padding does not check out, typically because the
        // data was encrypted under another key or IV. Throws IllegalBlockSizeException when the
        // decoded length is not a multiple of 16 bytes.
        byte[] decrypted = cipher.doFinal(decode);
        return new String(decrypted, kotlin.text.Charsets.UTF_8);
    }

    /**
     * Mirror of decryptAes: the UTF-8 bytes of data are padded up to the next 16-byte block,
     * encrypted, and Base64-encoded on one line. For example, a 5-byte string gives 16 bytes of
     * ciphertext and 24 Base64 characters, while a 16-byte string gains a full padding block and
     * gives 32 bytes. A null data throws at getBytes.
     */
    public static String encryptAes(String data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String aesKey = "PLACEHOLDER_KEY2";
        String aesIv = "PLACEHOLDER_IV_2";

        if (aesKey.length() != 16) {
             throw new IllegalArgumentException("AES Key must be 16 characters");
        }
        if (aesIv.length() != 16) {
             throw new IllegalArgumentException("AES IV must be 16 characters");
        }

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(kotlin.text.Charsets.UTF_8), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(aesIv.getBytes(kotlin.text.Charsets.UTF_8));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes(kotlin.text.Charsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Acts only when the activity's runtime class name equals the Google Mobile Ads AdActivity
     * name; any other activity is left unchanged. Window.getInsetsController exists from API 30.
     * The null checks skip both calls when the window has no controller.
     */
    public static final void hideSystemBars(Activity referencedActivity) {
        if (referencedActivity.getClass().getName().equals("com.google.android.gms.ads.AdActivity")) {
            WindowInsetsController windowInsetsController = referencedActivity.getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars());
            }
            if (windowInsetsController != null) {
                // With this behavior an edge swipe shows the hidden bars briefly, and they hide
                // again afterwards instead of staying visible.
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }
}
