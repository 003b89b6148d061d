package com.brimetro.newmusicTrend.rsa;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the wallet's private key encrypted under the user's password: AES (ECB, PKCS5 padding)
 * with the SHA-256 of the password as key, stored as Base64.
 */
public final class AesEncryptionUtils {

    private AesEncryptionUtils() {}

    /**
     * The private key encrypted under password; null when it fails.
     */
    public static String encrypePrivateKeyByAes(String privateKey, String password) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, password);
            return Base64.encodeToString(cipher.doFinal(privateKey.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The private key back from its encrypted form; null when the password is wrong or it fails.
     */
    public static String decryptPrivateKeyByAes(String encrypted, String password) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, password);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
