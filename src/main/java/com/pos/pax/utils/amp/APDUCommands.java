/*
 * Converts a hex string into a command byte array through UtilHex.
 */
package com.pos.pax.utils.amp;

import com.pos.pax.utils.UtilHex;

public class APDUCommands {


    public static byte[] getCommand(String commandHexString) {
        return UtilHex.hexStringToByteArray(commandHexString);
    }



}
