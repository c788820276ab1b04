/*
 * Encrypts and decrypts strings with AES, deriving the key from a password. The key is the first
 * 16 bytes of the password's SHA-256 digest, so it is an AES-128 key. Ciphertext travels as Base64
 * without line breaks. decrypt reverses encrypt only when both are given the same password.
 */
package com.garvonix.qlbuy.util;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static SecretKeySpec key(String password) throws Exception {
        // The same password always yields the same key, and there is no IV, so the same plaintext
        // encrypts to the same output each time.
        byte[] bytes = MessageDigest.getInstance("SHA-256").digest(password.getBytes("UTF-8"));
        return new SecretKeySpec(bytes, 0, 16, "AES");
    }

    public static String encrypt(String password, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(password));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String password, String ciphertext) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(password));
        // Throws if the input is not valid Base64 or the padding check fails after decryption.
        return new String(cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP)), "UTF-8");
    }
}
