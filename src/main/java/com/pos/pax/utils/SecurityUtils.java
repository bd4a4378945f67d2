package com.pos.pax.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    /**
     * Double-length 3DES key as hex: the public test pattern, not a production key.
     */
    public static final String DEFAULT_MASTER_KEY = "0123456789ABCDEFFEDCBA9876543210";

    /**
     * DESede/ECB/NoPadding encryption of dataHex under keyHex, returned as uppercase hex. The key
     * may be 8, 16 or 24 bytes (single, double or triple length); the data must be a multiple of
     * 8 bytes.
     */
    public static String encryptWithTripleDESKey(String keyHex, String dataHex) throws GeneralSecurityException {
        byte[] key = HexUtils.hexStringToByteArray(keyHex);
        byte[] key24 = new byte[24];
        if (key.length == 8) {
            for (int i = 0; i < 3; i++)
                System.arraycopy(key, 0, key24, i * 8, 8);
        } else if (key.length == 16) {
            System.arraycopy(key, 0, key24, 0, 16);
            System.arraycopy(key, 0, key24, 16, 8);
        } else if (key.length == 24) {
            key24 = key;
        } else {
            throw new GeneralSecurityException("3DES key must be 8, 16 or 24 bytes, got " + key.length);
        }
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key24, "DESede"));
        return HexUtils.bytesToHex(cipher.doFinal(HexUtils.hexStringToByteArray(dataHex)));
    }
}
