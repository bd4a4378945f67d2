/*
 * Computes and checks 4-byte message authentication codes over ISO 8583 data. The input is padded
 * to a multiple of 8 bytes with ASCII '0' and handed to the POS device's getMac, whose leading
 * bytes form the code. MyRequest uses the ISOMsg variant to fill field 64, and verifyMac
 * recomputes the code over a received frame's body.
 */
package com.pos.pax.config.jpos.security;

import com.pos.pax.MyApplication;
import com.pos.pax.config.AppLog;
import com.pos.pax.utils.HexUtils;

import java.util.Arrays;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOUtil;

public class MacGenerator {

    public static byte[] buildMacBytes(byte[] data) {
        int len = data.length;
        // Pads to the next 8-byte boundary: 13 bytes gives pad 3 and a 16-byte block, while 16
        // bytes needs no padding.
        int pad = len % 8;
        if (pad > 0) pad = 8 - pad;

        final byte[] d = new byte[len + pad];
        System.arraycopy(data, 0, d, 0, len);
        for (int i = 0; i < pad; i++)
            d[i + len] = '0';

        byte[] mac = MyApplication.getPos().getMac(d);

        byte[] m = new byte[4];
        System.arraycopy(mac, 0, m, 0, 4);
        AppLog.e("BPM", "Mac: " + HexUtils.byteArrayToHexString(m));
        return m;
    }

    public static String buildMacOnDESBasedCBCBlockCipherIsoResOptimized(final ISOMsg m1) throws ISOException {

        // Works on a clone so the placeholder for field 64 never lands in the caller's message.
        final ISOMsg m = (ISOMsg) m1.clone();
        if (!m.hasField(64)) {
            try {
                m.set(64, "00000000");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        byte[] data = m.pack();
        // The last 4 packed bytes, holding the field 64 placeholder or existing value, are left
        // out of the MAC input.
        int len = data.length - 4;
        int pad = len % 8;
        if (pad > 0) {
            pad = 8 - pad;
        }
        final byte[] d = new byte[len + pad];

        System.arraycopy(data, 0, d, 0, len);
        for (int i = 0; i < pad; i++) {
            d[i + len] = '0';
        }

        final byte[] mac = MyApplication.getPos().getMac(d);
        AppLog.e("BPM", "Mac: " + HexUtils.byteArrayToHexString(mac));
        return ISOUtil.hexString(mac);
    }

    public static boolean verifyMac(byte[] data) {

        // Needs at least 4 bytes; the last 4 are the received code and the rest is recomputed
        // through buildMacBytes.
        byte[] dataWithoutMac = new byte[data.length - 4];
        System.arraycopy(data, 0, dataWithoutMac, 0, data.length - 4);

        byte[] generatedMac = buildMacBytes(dataWithoutMac);
        byte[] inputMac = Arrays.copyOfRange(data, data.length - 4, data.length);

        AppLog.e("BPM", "request Mac: " + HexUtils.byteArrayToHexString(inputMac));
        AppLog.e("BPM", "generate Mac: " + HexUtils.byteArrayToHexString(generatedMac));
        return Arrays.equals(generatedMac, inputMac);
    }
}
