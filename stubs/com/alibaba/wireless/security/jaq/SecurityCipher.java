// Stand-in for Alibaba's JAQ security SDK (com.alibaba.wireless.security.jaq), not served by
// Maven Central. encryptString encrypts with AES/CBC/PKCS5Padding under the first 16 bytes of
// SHA-256(key), with a random IV; the result is Base64 (no wrap) of IV followed by ciphertext.
package com.alibaba.wireless.security.jaq;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityCipher {
    public static final int ERROR_INVALID_PARAM = 601;
    public static final int ERROR_ENCRYPT = 602;

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final SecureRandom random = new SecureRandom();

    public SecurityCipher(Context context) {
    }

    public String encryptString(String plain, String key) throws JAQException {
        if (plain == null || key == null || key.isEmpty()) {
            throw new JAQException(ERROR_INVALID_PARAM, "plain text and key must be given", null);
        }
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8)), 16);
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain.getBytes(UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new JAQException(ERROR_ENCRYPT, e.getMessage(), e);
        }
    }
}
