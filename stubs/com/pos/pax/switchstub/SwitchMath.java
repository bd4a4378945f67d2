// Stand-in for the payment switch (no switch can be had here): its arithmetic (3DES, X9.19 MAC, keys, IBANs, the Persian clock).
package com.pos.pax.switchstub;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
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
     * The Tehran clock as the terminal writes it: Persian (Jalali) yyMMddHHmmss. Years follow the
     * 33-year leap rule (exact for 1343..1473), counted from 1 Farvardin 1403 = 2024-03-20.
     */
    static String persianNow() {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Tehran"));
        LocalDate day = now.toLocalDate();
        int y = 1403;
        LocalDate nowruz = LocalDate.of(2024, 3, 20);
        while (day.isBefore(nowruz))
            nowruz = nowruz.minusDays(yearLength(--y));
        while (!day.isBefore(nowruz.plusDays(yearLength(y))))
            nowruz = nowruz.plusDays(yearLength(y++));
        int doy = (int) ChronoUnit.DAYS.between(nowruz, day);
        int month = doy < 186 ? doy / 31 + 1 : (doy - 186) / 30 + 7;
        int dom = doy < 186 ? doy % 31 + 1 : (doy - 186) % 30 + 1;
        return String.format("%02d%02d%02d%02d%02d%02d", y % 100, month, dom,
                now.getHour(), now.getMinute(), now.getSecond());
    }

    private static int yearLength(int jalaliYear) {
        int r = Math.floorMod(jalaliYear, 33);
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30 ? 366 : 365;
    }
}
