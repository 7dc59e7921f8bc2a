/*
 * Encrypts strings with DES and returns the result in BytesEncoder's string form. One entry point
 * uses the fixed class key; the other builds a key from Md5Utils' prefix followed by a hex-decoded
 * code from SecurityUtil. Both go through desTransform, which only encrypts, and any error from
 * key setup or the cipher propagates to the caller.
 */
package com.talnotra.skyeye.utils;

import com.talnotra.skyeye.bean.SecurityUtil;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密算法工具类
 */
public class DesCrypto {

    /**
     * Used for both the key factory and the cipher, so the cipher runs with the provider's default
     * DES mode and padding.
     */
    private final static String ALGORITHM = "DES";
    private static final String BASE_KEY = "";

    /**
     * DES加密算法，给予源字符串返回相应的DES加密后的数据
     *
     * @param source 源字符串
     * @return 返回DES加密后的字符串
     */
    public static String encrypt(String source) throws Exception {
        // String.getBytes() with no charset uses the platform default encoding, so the bytes fed
        // to the cipher depend on it.
        byte[] srcBytes = source.getBytes();
        byte[] keyBytes = BASE_KEY.getBytes();
        byte[] result = desTransform(srcBytes, keyBytes);
        return new BytesEncoder().encodeToString(result);
    }

    /**
     * DES加密 + 动态密钥
     */
    public static String encryptWithKey(String source) throws Exception {
        byte[] srcBytes = source.getBytes();
        String keyPart = loadKeyPart();
        String securityKey = loadSecurityKey();
        // DESKeySpec reads only the first eight bytes, so only the start of this concatenated key
        // affects the result.
        byte[] keyBytes = (keyPart + securityKey).getBytes();
        byte[] result = desTransform(srcBytes, keyBytes);
        return new BytesEncoder().encodeToString(result);
    }

    private static byte[] desTransform(byte[] srcBytes, byte[] keyBytes) throws Exception{
        // secure random
        SecureRandom secureRandom = new SecureRandom();

        // generate secret des key from key data
        DESKeySpec deSKeySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey secretKey = keyFactory.generateSecret(deSKeySpec);

        // cipher actual core
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, secureRandom);

        return cipher.doFinal(srcBytes);
    }

    private static String loadKeyPart() {
        return Md5Utils.getPrefixKey();
    }

    private static String loadSecurityKey() {
        String code = "" + SecurityUtil.getStringCode() + "";
        return MiscUtils.hexToUtf8(code, false);
    }
}
