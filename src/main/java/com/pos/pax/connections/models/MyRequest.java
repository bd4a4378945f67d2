/*
 * Builds an outgoing ISO 8583 request with BPISO87APackager and turns it into a framed byte array.
 * The constructor fills the common fields, callers may add an encrypted field 52 and MAC field 64,
 * and getBytes packs the message behind a 7-byte prefix. setMac must run after the other fields
 * are set and before getBytes, because the MAC covers the packed message and only shows up in
 * output packed afterwards.
 */
package com.pos.pax.connections.models;

import android.annotation.SuppressLint;

import com.fxn.stash.Stash;
import com.pos.pax.config.AppLog;
import com.pos.pax.config.jpos.BPISO87APackager;
import com.pos.pax.config.jpos.security.MacGenerator;
import com.pos.pax.connections.constants.Constants;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.ConnectivityUtils;
import com.pos.pax.utils.HexUtils;
import com.pos.pax.utils.SecurityUtils;
import com.pos.pax.utils.StringUtil;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class MyRequest {

    public static final String WRITE_COMMAND = "FF";
    public static final String FIELD62_APP = "3401060600";
    public byte[] packedData;
    /**
     * Copied into bytes 2 to 6 of the frame by applyHeader.
     */
    public byte[] defaultHeader = {(byte) 0x60, (byte) 0x03, 0x0A, 0x00, 0x00};
    public ISOMsg msg;

    /**
     * set data
     * @param type message type
     * @param requestBox request values
     * @throws ISOException
     */
    @SuppressLint("DefaultLocale")
    public MyRequest(String type, RequestBox requestBox) throws ISOException {
        // RRN is zero-padded to at least 4 digits (7 becomes "0007"), terminal id falls back to
        // Constants.DEFAULT_TERMINAL_ID, and field 63 carries the stored CommandResponse.
        msg = new ISOMsg();
        msg.setPackager(new BPISO87APackager());

        //Message Type
        msg.set(0, type);

        //Request Date & Time************************************************
        msg.set(12, requestBox.getRequestDate());

        //Retrieval Reference Number (RRN)**********************************************************************
        msg.set(37, String.format("%04d", requestBox.getRRN()));

        //terminalId**********************************************************************
        msg.set(41, Stash.getString("TERMINAL_ID", Constants.DEFAULT_TERMINAL_ID));

        //Write Command Response **********************************************************************************************************************
        String writeResult = Stash.getString("CommandResponse");
        AppLog.e("MYrequest1","MyRequest: " + writeResult);
        // A stored command response goes into field 63; when StringUtil treats it as empty,
        // WRITE_COMMAND "FF" is sent instead.
        if (!StringUtil.StringEmpty(writeResult)) {
            msg.set(63, writeResult);
            AppLog.e("MYrequest2","MyRequest: " + writeResult);
        } else
            msg.set(63, WRITE_COMMAND);

    }

    /**
     * Apply header
     */
    public final void applyHeader() {
        // Needs packedData from getBytes; on non-mobile links bytes 2 to 6 stay zero.
        if (ConnectivityUtils.isMobile) {
            packedData[2] = this.defaultHeader[0];
            packedData[3] = this.defaultHeader[1];
            packedData[4] = this.defaultHeader[2];
            packedData[5] = this.defaultHeader[3];
            packedData[6] = this.defaultHeader[4];
        }
    }

    /**
     * this method is set default TripleDESwithMacKey
     */
    public void calculateTripleDESwithMacKey() {
        try {
            // Keeps the first 8 hex characters, the first 4 bytes of the device MAC, as field 64;
            // failures are only logged and leave field 64 unchanged.
            String mac = MacGenerator.buildMacOnDESBasedCBCBlockCipherIsoResOptimized(msg).substring(0, 8);
            AppLog.e("MAC", mac);
            msg.set(64, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method is set default TripleDESwithMasterKey
     */
    public void calculateTripleDESwithMasterKey(String str) {
        try {
            // Any failure is only logged, so field 52 may be missing from the packed message.
            String data = SecurityUtils.encryptWithTripleDESKey(SecurityUtils.DEFAULT_MASTER_KEY, str);
            msg.set(52, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method is return byte
     * @return getBytes
     * @throws ISOException
     */
    public byte[] getBytes() throws ISOException {

        byte[] data = msg.pack();
        AppLog.e("data", HexUtils.byteArrayToHexString(data));
        this.packedData = new byte[data.length + 7];
        System.arraycopy(data, 0, packedData, 7, data.length);
        // Big-endian length that excludes the two length bytes: 100 packed bytes give a 107-byte
        // frame and length 105, written as 0x00 0x69.
        packedData[0] = (byte) ((packedData.length - 2) >> 8 & 0xFF);
        packedData[1] = (byte) ((packedData.length - 2) & 0xFF);
        applyHeader();
        return packedData;
    }

    /**
     * set Mac
     */
    public void setMac() {
        try {
            // Same steps as calculateTripleDESwithMacKey.
            String mac = MacGenerator.buildMacOnDESBasedCBCBlockCipherIsoResOptimized(msg).substring(0, 8);
            AppLog.e("MAC", mac);
            msg.set(64, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return msg.toString();
    }

}
