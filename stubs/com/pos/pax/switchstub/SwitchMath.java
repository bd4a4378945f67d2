// Stand-in for the payment switch (no switch can be had here): its arithmetic (3DES, X9.19 MAC, keys, IBANs, the clock).
package com.pos.pax.switchstub;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class SwitchMath {

    static final SecureRandom RANDOM = new SecureRandom();

    private SwitchMath() {
    }

    /**
     * 3DES ECB without padding; a 16-byte key is K1K2K1, an 8-byte key single DES (as the PED
     * stand-in takes them).
     */
    static byte[] tdes(byte[] key, byte[] data, boolean encrypt) {
        byte[] k = new byte[24];
        for (int i = 0; i < 24; i++)
            k[i] = key[i % key.length];
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DESede"));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ANSI X9.19 retail MAC: zero padding, single-DES CBC under the key's first 8 bytes, the last
     * block under the whole key.
     */
    static byte[] x919(byte[] key, byte[] data) {
        int blocks = Math.max(1, (data.length + 7) / 8);
        byte[] d = Arrays.copyOf(data, blocks * 8);
        byte[] k1 = Arrays.copyOf(key, 8);
        byte[] chain = new byte[8];
        for (int b = 0; b < blocks; b++) {
            for (int i = 0; i < 8; i++)
                chain[i] ^= d[b * 8 + i];
            chain = tdes(b == blocks - 1 ? key : k1, chain, true);
        }
        return chain;
    }

    /**
     * The terminal's MAC (MacGenerator): the packed message without its last 4 bytes (field 64),
     * right-padded with ASCII '0' to a multiple of 8, X9.19 under the TAK, first 4 bytes.
     */
    static byte[] terminalMac(byte[] tak, byte[] packed) {
        int len = packed.length - 4;
        byte[] d = Arrays.copyOf(packed, len + (8 - len % 8) % 8);
        Arrays.fill(d, len, d.length, (byte) '0');
        return Arrays.copyOf(x919(tak, d), 4);
    }

    /** A random single-length DES key with odd parity. */
    static byte[] newKey() {
        byte[] k = new byte[8];
        RANDOM.nextBytes(k);
        for (int i = 0; i < 8; i++)
            k[i] = (byte) ((k[i] & 0xFE) | (Integer.bitCount(k[i] & 0xFE) % 2 == 0 ? 1 : 0));
        return k;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }

    static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** An Iranian IBAN: "IR", ISO 13616 check digits, then the 22-digit BBAN (bank code first). */
    static String iban(String bban) {
        int r = new BigInteger(bban + "182700").mod(BigInteger.valueOf(97)).intValue();
        return String.format("IR%02d%s", 98 - r, bban);
    }

    /**
     * The switch's clock in field 12: Gregorian yyMMddHHmmss, in the JVM's default time zone (the
     * terminal's). The terminal sets its own clock from it (ISys.setDate) and turns it into the
     * Persian date of its receipts.
     */
    static String now() {
        return ZonedDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyMMddHHmmss"));
    }
}
