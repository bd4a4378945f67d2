package com.pos.pax.utils;

import com.pos.pax.MyApplication;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Supervisor smart-card session: sends the ApduHelper commands to the inserted card through the
 * Pos. The caller prepares the IC card reader first. A response counts as successful when its
 * status is 9000 or 9100 (APDUCommands.SW_1 or SW_0, followed by SW_2).
 */
public class SmartCardManager {

    /**
     * The data of the applet's last answer to SELECT, kept for the card session (other instances
     * read it): three items in a row, each a length byte then its bytes: the card number (BCD),
     * the supervisor id (BCD) and the registration info (UTF-8). A getter whose ApduHelper command
     * is empty serves its item from here.
     */
    private static byte[] selectData = new byte[0];

    public boolean selectApplet() {
        ApduHelper.EApduResponse res = send(ApduHelper.cmd_selectApplet());
        selectData = isSuccess(res) && res.getData() != null ? res.getData() : new byte[0];
        return isSuccess(res);
    }

    /**
     * The PIN is sent as its ASCII characters.
     *
     * @return 0 when the card accepts the PIN, -1 when it is blocked (6983, or 63C0 with no try
     * left), the number of tries left for a wrong PIN (63Cx gives x), and -2 for a missing
     * response or any other status.
     */
    public int verifyPin(String pin) {
        ApduHelper.EApduResponse res = send(ApduHelper.verify_pin(pinBytes(pin)));
        if (res == null)
            return -2;
        int sw = statusWord(res);
        if (isSuccess(res))
            return 0;
        if (sw == 0x6983)
            return -1;
        if ((sw & 0xFFF0) == 0x63C0) {
            int tries = sw & 0x0F;
            return tries > 0 ? tries : -1;
        }
        return -2;
    }

    /**
     * Sets the card PIN to pin (ASCII characters); true when the card accepts it.
     */
    public boolean changePin(String pin) {
        return isSuccess(send(ApduHelper.change_pin(pinBytes(pin))));
    }

    /**
     * Card number as hex digits, "" when the card gives none.
     */
    public String getCardNumber() {
        byte[] data = readData(ApduHelper.getCardNumber(), 0);
        return data.length == 0 ? "" : HexUtils.bytesToHex(data);
    }

    /**
     * Supervisor id as hex digits, "" when the card gives none.
     */
    public String getSupervisorID() {
        byte[] data = readData(ApduHelper.getSupervisorID(), 1);
        return data.length == 0 ? "" : HexUtils.bytesToHex(data);
    }

    /**
     * Registration text stored on the card, read as UTF-8; "" when the card gives none.
     */
    public String getRegistrationInfo() {
        byte[] data = readData(ApduHelper.getRegistrationInfo(), 2);
        return data.length == 0 ? "" : new String(data, StandardCharsets.UTF_8).trim();
    }

    private static byte[] pinBytes(String pin) {
        return pin == null ? new byte[0] : pin.getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Data part of a successful response. A 61xx status fetches the xx bytes still waiting with
     * GET RESPONSE. An empty command is not sent: item of the SELECT data is given instead. Any
     * failure gives an empty array.
     */
    private byte[] readData(byte[] command, int item) {
        if (command == null || command.length == 0)
            return selectItem(item);
        ApduHelper.EApduResponse res = send(command);
        if ((statusWord(res) >> 8) == 0x61)
            res = send(ApduHelper.getResponse((byte) statusWord(res)));
        if (!isSuccess(res) || res.getData() == null)
            return new byte[0];
        return res.getData();
    }

    private static byte[] selectItem(int item) {
        int at = 0;
        for (int i = 0; at < selectData.length; i++) {
            int len = selectData[at] & 0xFF;
            if (at + 1 + len > selectData.length)
                break;
            if (i == item)
                return Arrays.copyOfRange(selectData, at + 1, at + 1 + len);
            at += 1 + len;
        }
        return new byte[0];
    }

    /**
     * Sends one command and splits the answer; null for an empty command, a device error or a
     * response shorter than the two status bytes.
     */
    private ApduHelper.EApduResponse send(byte[] command) {
        if (command == null || command.length == 0)
            return null;
        byte[] response = MyApplication.getPos().transmitAPDU(command);
        if (response == null || response.length < 2)
            return null;
        return ApduHelper.unpack(response);
    }

    /**
     * The two status bytes as one number (0x9000), -1 for no response.
     */
    private static int statusWord(ApduHelper.EApduResponse res) {
        if (res == null)
            return -1;
        return ((res.getStatus()[0] & 0xFF) << 8) | (res.getStatus()[1] & 0xFF);
    }

    private static boolean isSuccess(ApduHelper.EApduResponse res) {
        int sw = statusWord(res);
        if (sw < 0)
            return false;
        int sw1 = sw >> 8;
        int sw2 = sw & 0xFF;
        return (sw1 == APDUCommands.SW_1 || sw1 == APDUCommands.SW_0) && sw2 == APDUCommands.SW_2;
    }
}
