// Stand-in for the PAX terminal SDK (device not available): DES arithmetic of the simulated PED (javax.crypto).
package com.pax.dal.stub;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Des {

    private Des() {
    }

    /**
     * 3DES ECB without padding; a 16-byte key is used as K1K2K1, an 8-byte key as single DES.
     */
    static byte[] tdesEcb(byte[] key, byte[] data, boolean encrypt) {
        if (data == null || data.length == 0 || data.length % 8 != 0) {
            throw new IllegalArgumentException("data must be a non-empty multiple of 8 bytes");
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(expand(key), "DESede"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ANSI X9.19 retail MAC: zero padding to a multiple of 8 bytes (at least one block), CBC with
     * single DES under K1 over all blocks but the last, then the last chained block under 3DES.
     */
    static byte[] x919Mac(byte[] key, byte[] data) {
        int blocks = Math.max(1, (data.length + 7) / 8);
        byte[] padded = Arrays.copyOf(data, blocks * 8);
        byte[] k1 = Arrays.copyOf(expand(key), 8);
        byte[] chain = new byte[8];
        for (int b = 0; b < blocks; b++) {
            for (int i = 0; i < 8; i++) {
                chain[i] ^= padded[b * 8 + i];
            }
            chain = tdesEcb(b == blocks - 1 ? key : k1, chain, true);
        }
        return chain;
    }

    static boolean validKeyLength(byte[] key) {
        return key != null && (key.length == 8 || key.length == 16 || key.length == 24);
    }

    private static byte[] expand(byte[] key) {
        if (!validKeyLength(key)) {
            throw new IllegalArgumentException("key must be 8, 16 or 24 bytes");
        }
        byte[] k = new byte[24];
        for (int i = 0; i < 24; i++) {
            k[i] = key[i % key.length];
        }
        return k;
    }
}
