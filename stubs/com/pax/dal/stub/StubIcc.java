// Stand-in for the PAX terminal SDK (device not available): IC card reader of the simulated A930 holding the supervisor card (SELECT, VERIFY, CHANGE PIN).
package com.pax.dal.stub;

import com.pax.dal.IIcc;
import com.pax.dal.exceptions.IccDevException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class StubIcc implements IIcc {

    static final String DEFAULT_PIN = "1234";
    static final int MAX_TRIES = 3;

    private static final byte INS_SELECT = (byte) 0xA4;
    private static final byte INS_VERIFY = (byte) 0x20;
    private static final byte INS_CHANGE_PIN = (byte) 0x52;
    private static final byte[] ATR = {0x3B, 0x02, 0x14, 0x50};
    /**
     * The data of the applet's answer to SELECT (kept by utils/SmartCardManager): three items in
     * a row, each a length byte then its bytes: the card number (BCD), the supervisor id (BCD) and
     * the registration info (UTF-8 text).
     */
    static final String CARD_NUMBER = "6362141100001234", SUPERVISOR_ID = "100234", REGISTRATION = "Ali Rezaei";

    /**
     * The card keeps its PIN and try counter while it is out of the reader.
     */
    private String pin;
    private int triesLeft;
    private boolean inserted;
    private boolean autoResp;
    private boolean light;

    StubIcc() {
        factoryReset();
    }

    synchronized void factoryReset() {
        pin = DEFAULT_PIN;
        triesLeft = MAX_TRIES;
        inserted = false;
        autoResp = false;
        light = false;
    }

    synchronized void setInserted(boolean in) {
        inserted = in;
    }

    synchronized boolean inserted() {
        return inserted;
    }

    synchronized String pin() {
        return pin;
    }

    @Override
    public synchronized byte[] init(byte slot) {
        requireCard(slot);
        return ATR.clone();
    }

    @Override
    public synchronized void autoResp(byte slot, boolean autoResp) {
        this.autoResp = autoResp;
    }

    @Override
    public synchronized void light(boolean on) {
        light = on;
    }

    @Override
    public synchronized boolean detect(byte slot) {
        return slot == 0 && inserted;
    }

    /**
     * APDU layout as built by utils/ApduHelper: CLA INS P1 P2 Lc data Le. The PIN is taken as the
     * ASCII digits of the data field ("1234" = 31 32 33 34); packed BCD digits (12 34) are read too.
     */
    @Override
    public synchronized byte[] isoCommand(byte slot, byte[] apdu) {
        requireCard(slot);
        if (apdu == null || apdu.length < 4) {
            return sw(0x6D, 0x00);
        }
        byte ins = apdu[1];
        if (ins == INS_SELECT) {
            byte[] text = REGISTRATION.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] item : new byte[][]{bcd(CARD_NUMBER), bcd(SUPERVISOR_ID), text}) {
                out.write(item.length);
                out.write(item, 0, item.length);
            }
            out.write(0x90);
            out.write(0x00);
            return out.toByteArray();
        }
        if (ins != INS_VERIFY && ins != INS_CHANGE_PIN) {
            return sw(0x6D, 0x00);
        }
        int lc = apdu.length > 4 ? apdu[4] & 0xFF : 0;
        if (apdu.length < 5 + lc || lc == 0) {
            return sw(0x67, 0x00);
        }
        if (triesLeft == 0) {
            return sw(0x69, 0x83);
        }
        String digits = pinDigits(apdu, 5, lc);
        if (ins == INS_CHANGE_PIN) {
            if (digits == null) {
                return sw(0x6A, 0x80);
            }
            pin = digits;
            triesLeft = MAX_TRIES;
            return sw(0x90, 0x00);
        }
        if (pin.equals(digits)) {
            triesLeft = MAX_TRIES;
            return sw(0x90, 0x00);
        }
        triesLeft--;
        // The third wrong PIN blocks the card at once, so 63 C0 is never sent.
        return triesLeft == 0 ? sw(0x69, 0x83) : sw(0x63, 0xC0 | triesLeft);
    }

    private void requireCard(byte slot) {
        if (slot != 0 || !inserted) {
            throw new IccDevException("no card in slot " + slot);
        }
    }

    /**
     * The digits of a PIN data field, or null when it holds neither ASCII nor BCD digits.
     */
    private static String pinDigits(byte[] apdu, int offset, int length) {
        StringBuilder ascii = new StringBuilder();
        StringBuilder bcd = new StringBuilder();
        boolean isAscii = true;
        boolean isBcd = true;
        for (int i = offset; i < offset + length; i++) {
            int b = apdu[i] & 0xFF;
            if (b >= '0' && b <= '9') {
                ascii.append((char) b);
            } else {
                isAscii = false;
            }
            int hi = b >> 4;
            int lo = b & 0x0F;
            if (hi > 9 || (lo > 9 && !(lo == 0x0F && i == offset + length - 1))) {
                isBcd = false;
            } else {
                bcd.append((char) ('0' + hi));
                if (lo <= 9) {
                    bcd.append((char) ('0' + lo));
                }
            }
        }
        if (isAscii) {
            return ascii.toString();
        }
        return isBcd ? bcd.toString() : null;
    }

    private static byte[] bcd(String digits) {
        byte[] b = new byte[digits.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] sw(int sw1, int sw2) {
        return new byte[]{(byte) sw1, (byte) sw2};
    }
}
