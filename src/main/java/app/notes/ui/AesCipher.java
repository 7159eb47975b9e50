/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and passes ciphertext around
 * as Base64 strings. The constructor hashes a passphrase into the raw key, fixes the IV and
 * obtains one Cipher, which each encrypt or decrypt call re-initialises in its own mode.
 * encryptStored and decryptStored take the passphrase from AppPreferences, so stored text decrypts
 * only while the same saved key is present.
 */
package app.notes.ui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final String ALGORITHM_AES = "AES";
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Used when no IV string is given, so both directions agree on the IV without storing it; 16
     * bytes is the AES block size that CBC needs.
     */
    public static final IvParameterSpec ZERO_IV = new IvParameterSpec(new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    });

    public Key secretKey;
    public IvParameterSpec iv;
    public Cipher cipher;

    /**
     * Returns null on any failure instead of throwing: a null stored key fails when it is hashed,
     * and wrong Base64 or bad padding fails in decryptBytes.
     */
    public static String decryptStored(String input) {
        String key = AppPreferences.getSecretKey();
        try {
            AesCipher aes = new AesCipher(key, 256);
            return aes.decryptBase64(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptStored(String input) {
        String key = AppPreferences.getSecretKey();
        // A missing key is replaced by a random UUID and saved before encrypting, so a later
        // decryptStored hashes the same passphrase.
        if (key == null || key.isEmpty()) {
            key = UUID.randomUUID().toString();
            AppPreferences.setSecretKey(key);
        }

        AesCipher aes = new AesCipher(key, 256);
        return aes.encryptString(input);
    }

    public AesCipher(final String key) {
        this(key, 128);
    }

    /**
     * SHA => use 256
     * MD5 => use 128
     */
    public AesCipher(final String key, final int bit) {
        this(key, bit, null);
    }

    public AesCipher(final String key, final int bit, final String iv) {
        // Only exactly 256 picks SHA-256, whose 32-byte digest makes an AES-256 key; any other
        // value, such as 192, uses MD5 and a 16-byte AES-128 key.
        if (bit == 256) {
            secretKey = new SecretKeySpec(digestString("SHA-256", key), ALGORITHM_AES);
        } else {
            secretKey = new SecretKeySpec(digestString("MD5", key), ALGORITHM_AES);
        }
        // Hashing the IV string with MD5 always yields 16 bytes; decryption must be given the same
        // string.
        if (iv != null) {
            this.iv = new IvParameterSpec(digestString("MD5", iv));
        } else {
            this.iv = ZERO_IV;
        }
        initCipher();
    }

    public static byte[] digestString(final String algorithm, final String input) {
        try {
            return digestBytes(algorithm, input.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static byte[] digestBytes(final String algorithm, final byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(input);
            return digest.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String decryptBase64(final String text) {
        try {
            final byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            return decryptBytes(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String decryptBytes(final byte[] bytes) {
        try {
            // doFinal throws unless the input is whole 16-byte blocks ending in valid padding,
            // which a wrong key usually breaks.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] decrypted = cipher.doFinal(bytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String encryptString(final String text) {
        try {
            final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            return encryptBytes(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public String encryptBytes(final byte[] bytes) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] encrypted = cipher.doFinal(bytes);
            // DEFAULT encoding wraps lines, so the result may contain newlines; decryptBase64
            // decodes with DEFAULT, which accepts them.
            byte[] base64 = Base64.encode(encrypted, Base64.DEFAULT);
            return new String(base64, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public final void initCipher() {
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
