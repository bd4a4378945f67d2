package com.pos.pax.utils;

import java.util.Random;

public class ApduHelper {

    public static class EApduResponse {

        public byte[] data, status;
        public String statusString;

        public byte[] getData() {
            return data;
        }

        public byte[] getStatus() {
            return status;
        }

        public String getStatusString() {
            return statusString;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public void setStatus(byte[] status) {
            this.status = status;
        }

        public void setStatusString(String statusString) {
            this.statusString = statusString;
        }
    }

    /*RFU  INS  P1  P2  CL  DATA
     **in hex*/
    public static byte[] cmd_selectApplet() {
        return makeBuffer(
                (byte) 0x00,//rfu
                (byte) 0xA4,//instruction
                (byte) 0x04,//p1
                (byte) 0x00, //p2
                new byte[]{}, //data
                (byte) 0x00  //Le: if response requires data hex(00)-not:None
        );
    }

    /*RFU  INS  P1  P2  CL  DATA
     **in hex*/
    public static byte[] verify_pin(byte[] data) {
        return makeBuffer(
                (byte) 0x00,//rfu
                (byte) 0x20,//instruction
                (byte) 0x00,//p1
                (byte) 0x00, //p2
                data, //data
                (byte) 0x00  //Le: if response requires data hex(00)-not:None
        );
    }

    /*RFU  INS  P1  P2  CL  DATA
     **in hex*/
    public static byte[] change_pin(byte[] data) {
        return makeBuffer(
                (byte) 0x00,//rfu
                (byte) 0x52,//instruction
                (byte) 0x00,//p1
                (byte) 0x00, //p2
                data, //data
                (byte) 0x00  //Le: if response requires data hex(00)-not:None
        );
    }

    /*RFU  INS  P1  P2  CL  DATA
     **in hex*/
    public static byte[] cmd_InternalAuthentication() {
        new Random();
        return makeBuffer(
                (byte) 0x00,//rfu
                (byte) 0x88,//instruction
                (byte) 0x00,//p1
                (byte) 0x00, //p2
                new byte[]{}, //data
                (byte) 0x00  //Le: if response requires data hex(00)-not:None
        );
    }


    public static byte[] getCardNumber() {
        return new byte[]{};
    }

    public static byte[] getSupervisorID() {
        return new byte[]{};
    }


    public static byte[] getRegistrationInfo() {
        return new byte[]{};
    }


    public static byte[] getResponse(byte len) {
        return new byte[]{};
    }

    /**
     * Function to unpack response to data and return status code
     *
     * @param data full response including the two trailing status bytes
     * @return response holding the data part, the status bytes and the status as hex string
     */
    public static EApduResponse unpack(byte[] data) {
        EApduResponse res = new EApduResponse();

        String response = HexUtils.bytesToHex(data);
        String responseStatusString = response.substring(response.length() - 4, response.length());

        res.setData(HexUtils.hexStringToByteArray(response.substring(0, response.length() - 4)));
        res.setStatus(HexUtils.hexStringToByteArray(responseStatusString));
        res.setStatusString(responseStatusString);

        return res;
    }


    public static byte[] makeBuffer(byte RFU, byte INS, byte P1, byte P2, byte[] data, byte le) {
        byte[] header = new byte[]{
                RFU,//rfu
                INS,//instruction
                P1,//p1
                P2, //p2
                (byte) data.length //data length
        };

        byte[] bytes = new byte[header.length + data.length + 1];

        System.arraycopy(header, 0, bytes, 0, header.length);
        System.arraycopy(data, 0, bytes, header.length, data.length);
        System.arraycopy(new byte[]{le}, 0, bytes, header.length + data.length, 1);

        return bytes;
    }
}
