/*
 * Converts between hex text, raw bytes, integers and display strings for a POS utility layer, all
 * as stateless static helpers. Parsing runs through hexStringToByteArray, which the offset
 * overloads and the string2bcd variants delegate to after cutting a substring. Rendering runs
 * through bytesToHex-style nibble lookups in hexArray, and showAsHex formats single bytes for
 * debug dumps. convert_IRANSYSTEM_HEX_To_UTF8 splits hex text into byte codes and maps each one to
 * text through iranSystemCodeToUtf8, joining the pieces in order.
 */
package com.pos.pax.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 *         This class include some conversion functions, between HEX encoded data, byte(s) and
 *         string.
 *         Some public functions are:
 *         <p>
 *         1)String to byte array: conversion string to bcd, or to bite byte array, force to
 *         subset(offset, length from input string)
 *         2)Primitive to byte array: conversion short, int to byte array, Big- Little Ending support
 *         3)Byte array to int: conversion byte array to int, including Ending support, force to subset(offset, length from input byte array)
 */
public class HexUtils {

    /**
     * Each character becomes its code in lowercase hex with no padding or separator, so "AB" gives
     * "4142", while a character below 0x10 gives a single digit; a null argument throws
     * NullPointerException at toCharArray.
     */
    public static String asciiToHex(String asciiValue) {
        char[] chars = asciiValue.toCharArray();
        StringBuilder hex = new StringBuilder();
        for (char ch : chars) {
            hex.append(Integer.toHexString((int) ch));
        }

        return hex.toString();
    }


    /**
     * Utility: convert byte[] with offset and length to int.
     * @param ba
     * @param offset
     * @param len
     * @param bigEndian: if true-> Big endian, else, little endian ordering.
     * @return
     */
    public static int byteArr2int(byte[] ba, int offset, int len, boolean bigEndian){
        // Reads len bytes starting at offset and packs them into one int.
        if(ba == null)
            throw new IllegalArgumentException("ba is null");

        // Only the upper bound is checked; a negative offset reaches the loop and throws
        // ArrayIndexOutOfBoundsException there.
        if(len + offset > ba.length)
            throw new IllegalArgumentException("input length show be less tahn 4 bytes");

        // Each step shifts the accumulator left by 8 and adds the next byte, so with len above 4
        // the first bytes are pushed past 32 bits and lost; len 0 returns 0.
        int tb = 0;

        if(bigEndian){
            for(int i=0; i<len; i++)
            {
                // Forward order makes the first byte most significant: {0x12, 0x34} with bigEndian
                // true gives 0x1234.
                tb = (tb << 8) + (ba[i + offset] & 0xFF);
            }
        }
        else{
            // Backward order makes the last byte most significant: {0x12, 0x34} with bigEndian false
            // gives 0x3412.
            for(int i=len - 1; i>=0; i--)
            {
                tb = (tb << 8) + (ba[i + offset] & 0xFF);
            }
        }

        return tb;
    }


    public static byte [] ByteArrayToPrimitive(Byte[] ByteArray)
    {
        // Result has the same length and order as the input; a null array or a null element throws
        // NullPointerException, the latter when it is unboxed.
        byte [] result = new byte[ByteArray.length];

        for(int i = 0; i < ByteArray.length; i++)
        {
            result[i] = ByteArray[i].byteValue();
        }

        return(result);
    }
    /**
     * Utility: Convert int value to byte[], Little and big endian is supported.
     * @param value
     * @param isLitle: if true, then little endian target else if false -> big endian
     * @return
     */
    public static byte[] ToByteArray(int value, boolean isLitle) {
        byte[] ret = null;
        // Always returns a fresh 4-byte array; 0x01020304 gives {0x04, 0x03, 0x02, 0x01} when
        // little and {0x01, 0x02, 0x03, 0x04} otherwise.
        if(isLitle) {
            ret = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
        }
        else {
            ret = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(value).array();
        }
        return ret;
    }


    /**
     * Same as the int overload but yields 2 bytes; 0x1234 gives {0x34, 0x12} when little and
     * {0x12, 0x34} otherwise.
     */
    public static byte[] ToByteArray(short value, boolean isLittle) {
        byte[] ret = null;
        if(isLittle) {
            ret = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
        }
        else {
            ret = ByteBuffer.allocate(2).order(ByteOrder.BIG_ENDIAN).putShort(value).array();
        }

        return ret;
    }

    public static int byteArr2int(byte[] ba, boolean isLittle){
        // The flag is negated into the bigEndian argument, so true reads the last byte as most
        // significant; a null array throws NullPointerException at ba.length before the null check
        // in the callee is reached.
        return byteArr2int(ba, 0, ba.length, !isLittle);
    }

    /**
     * Utility: convert a byte (8bit) to a string example 0x30 to "0x30".
     * @param b
     * @return
     */
    public static String showAsHex(byte b){
        // The byte is boxed and formatted as unsigned two-digit uppercase hex, so (byte) -1 prints
        // as "0xFF" and 5 prints as "0x05".
        return String.format("0x%02X", b);
    }

    /**
     * Utility: convert byte array to human-readable Hex string: example {0x30, 0x31}->  "Len= 2  {0x30, 0x31}".
     * @param bs
     * @return string.
     */
    public static String showAsHex(byte[] bs) {
        // An empty array gives the same text as a null one.
        if((bs == null) || (bs.length == 0))
            return "[null array]";

        // Separator is appended only between elements, so the last byte is followed directly by
        // the closing brace.
        StringBuffer buffer = new StringBuffer();

        buffer. append("Len= " + bs.length + "  {");
        for (int i = 0; i < bs.length; i++){
            buffer.append(HexUtils.showAsHex(bs[i]));
            if(i != (bs.length - 1))
                buffer.append(", ");
        }
        buffer.append("}");

        return buffer.toString();
    }

    /**
     * Utility: Convert a HEX string to a byte array of the target string.
     * @param src
     * @param offset
     * @param len
     * @return byte[] array.
     */
    public static byte[] hexStringToByteArray(String src, int offset, int len) {
        // offset and len count characters, not bytes: src "0A1B2C", offset 2, len 4 cuts "1B2C"
        // and yields {0x1B, 0x2C}; bounds outside src throw StringIndexOutOfBoundsException.
        String hexString = src.substring(offset, len + offset);
        return hexStringToByteArray(hexString);
    }

    /**
     * Utility: Convert a numeric (HEX) string to its BCD byte representation.
     * @param numberString
     * @return
     */
    public static byte[] string2bcd(String numberString){
        // Digits are packed two per byte, so "1234" gives {0x12, 0x34}; the whole string goes
        // through the hex parser.
        return string2bcd(numberString, 0, numberString.length());
    }

    /** Utility: Convert a subset (offset, length) of a numeric (HEX) string to its BCD byte representation.
     *
     * @param numberString
     * @param offset
     * @param len
     * @return
     */
    public static byte[] string2bcd(String numberString, int offset, int len){
        // Identical to hexStringToByteArray with the same offset and len, so it inherits its
        // even-length requirement and space removal.
        return hexStringToByteArray(numberString, offset, len);
    }

    public static byte [] string2byteArr(String src){
        // A null src throws NullPointerException here at src.length() before the null check in the
        // overload runs.
        return string2byteArr(src, 0, src.length());
    }


    public static byte [] string2byteArr(String src, int offset, int len){
        if(src == null)
            throw new IllegalArgumentException("input is null");

        // offset and len are only validated against the string length.
        if((len + offset) > src.length())
            throw new IllegalArgumentException("length + offset > input.Lengt");

        // getBytes encodes the selected substring with the platform default charset, so the result
        // length depends on that charset.
        return src.substring(offset, offset + len).getBytes();
    }

    /**
     * Indexed by a nibble value 0 to 15 to get its uppercase hex digit.
     */
    public static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Utility: conversion byte array to HEX string -> Most used in debug information output.
     * Example: [0x71, 0x72, 0x73, 0x74] will be mapped to "71727374", each byte is split into two half bytes,
     * each half byte is mapped to one HEX character.
     *
     * @param bytes
     * @return String.
     */
    public static String bytesToHex(byte[] bytes) {
        // Two output characters per input byte; a null array throws NullPointerException here.
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF turns a negative byte into 0..255; without it, -85 would shift to
            // a huge index and throw ArrayIndexOutOfBoundsException.
            int v = bytes[j] & 0xFF;
            // High nibble first: 0xAB gives v = 171, 171 >>> 4 = 10 gives 'A', and 171 & 0x0F = 11
            // gives 'B'.
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Utility: conversion byte array to HEX string -> Most used in debug information output.
     * Example: [0x71, 0x72, 0x73, 0x74] will be mapped to "71727374", each byte is split into two half bytes,
     * each half byte is mapped to one HEX character. A null array gives an empty string.
     *
     * @param bytes
     * @return String.
     */
    public static String byteArrayToHexString(byte[] bytes) {
        // Same nibble mapping as bytesToHex, with null treated as empty instead of throwing.
        if(bytes == null)
            return "";
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Maps a single Iran System character code to its UTF-8 text.
     */
    public static String iranSystemCodeToUtf8(Integer code)
    {
        String i;
        // Only index 1 of this array is filled and read, and only when j is set to 2 below.
        String s[] = new String[1000];

        // Stays empty unless the final fallback puts the raw code into it; the loop at the end
        // appends any mapped piece after it.
        String result = "";
        int j ;
        // Codes 48 to 57, 128 to 137, 141 to 175 and 199 and above take the mapping branch;
        // everything else, including 138 to 140 and 176 to 198, goes to the else branch. A null
        // code throws NullPointerException when unboxed here.
        if((code >= 141 && code <= 175) || (code >= 224 && code <=254) || (code >= 128 && code <= 137)|| (code >= 48 && code <= 57) || (code >= 199)) {
            // Both ranges give a digit: 48 ('0') and 128 each yield "0", up through 57 and 137
            // yielding "9".
            if((code >= 128 && code <= 137) || (code >= 48 && code <= 57)) {
                i = "";
                if((code >= 128 && code <= 137) || (code >= 45 && code <= 57) || code == 32 ||(code >= 97 && code <= 122)|| (code >= 65 && code <= 90)){
                    i = "";
                    switch (code.intValue()) {
                        case 128:
                        case '0':
                            i = i + "0" + "";
                            break;
                        case 129:
                        case '1':
                            i = i + "1" + "";
                            break;
                        case 130:
                        case '2':
                            i = i + "2" + "";
                            break;
                        case 131:
                        case '3':
                            i = i + "3" + "";
                            break;
                        case 132:
                        case '4':
                            i = i + "4" + "";
                            break;
                        case 133:
                        case '5':
                            i = i + "5" + "";
                            break;
                        case 134:
                        case '6':
                            i = i + "6" + "";
                            break;
                        case 135:
                        case '7':
                            i = i + "7" + "";
                            break;
                        case 136:
                        case '8':
                            i = i + "8" + "";
                            break;
                        case '9':
                        case 137:
                            i = i + "9" + "";
                            break;

                        case '.':
                            i = i + "." + "";
                            break;
                        case '-':
                            i = i + "-" + "";
                            break;
                        case '/':
                            i = i + "/" + "";
                            break;
                        default:
                            i = "";
                    }
                }
            }else{
                i = "";
            }

            if((code >= 97 && code <= 122) || (code >= 65 && code <= 90)||(code == 139)){
                i = "a" + i;
            }

            // Appends the character for the code, where many codes map to the same letter and
            // differ only in a trailing space; codes with no case, such as anything above 254,
            // leave i unchanged.
            switch ( code ) {
                case 32 :
                    i = i + " " ;
                    break;
                case 47 :
                    i = i + "/" ;
                    break;
                case 40:
                    i = i + ") ";
                    break;
                case 41:
                    i =  i + "(";
                    break;
                case 139 :
                    i = i + "_" ;
                    break;
                case 140 :
                case 141 :
                    // Characters are built from explicit code points, so each case appends exactly
                    // one char (two for 242).
                    i = i + new Character((char) 1570).toString();
                    break;
                case 142 :
                case 143 :
                    i = i + new Character((char) 1574).toString();
                    break;
                case 144 :
                case 145 :
                case 199 :
                    i = i + new Character((char) 1575).toString() ;
                    break;
                case 146 :
                    i = i + new Character((char) 1576).toString() + " " ;
                    break;
                case 147 :
                case 200 :
                    i = i + new Character((char) 1576).toString() ;
                    break;
                case 149 :
                    i = i + new Character((char) 1662).toString();
                    break;
                case 148 :
                    i = i + new Character((char) 1662).toString() + " " ;
                    break;
                case 151 :
                case 202 :
                    i = i + new Character((char) 1578).toString();
                    break;
                case 150 :
                    i = i + new Character((char) 1578).toString() + " " ;
                    break;
                case 153 :
                case 203 :
                    i = i + new Character((char) 1579).toString() ;
                    break;
                case 152 :
                    i = i + new Character((char) 1579).toString() + " " ;
                    break;
                case 155 :
                case 204 :
                    i = i + new Character((char) 1580).toString() ;
                    break;
                case 154 :
                    i = i + new Character((char) 1580).toString() + " " ;
                    break;
                case 157 :
                    i = i + new Character((char) 1670).toString();
                    break;
                case 156 :
                    i = i + new Character((char) 1670).toString() + " " ;
                    break;
                case 159 :
                case 205 :
                    i = i + new Character((char) 1581).toString() ;
                    break;
                case 158 :
                    i = i + new Character((char) 1581).toString() + " " ;
                    break;
                case 161 :
                case 206 :
                    i = i + new Character((char) 1582).toString();
                    break;
                case 160 :
                    i = i + new Character((char) 1582).toString() + " " ;
                    break;
                case 162 :
                case 207 :
                    i = i + new Character((char) 1583).toString();
                    break;
                case 163 :
                case 208 :
                    i = i + new Character((char) 1584).toString();
                    break;
                case 164 :
                case 209 :
                    i = i + new Character((char) 1585).toString();
                    break;
                case 165 :
                case 210 :
                    i = i + new Character((char) 1586).toString();
                    break;
                case 166 :
                    i = i + new Character((char) 1688).toString();
                    break;
                case 168 :
                case 211 :
                    i = i + new Character((char) 1587).toString() ;
                    break;
                case 167 :
                    i = i + new Character((char) 1587).toString() + " " ;
                    break;
                case 170 :
                case 212 :
                    i = i + new Character((char) 1588).toString();
                    break;
                case 169 :
                    i = i + new Character((char) 1588).toString() + " " ;
                    break;
                case 172 :
                case 213 :
                    i = i + new Character((char) 1589).toString() ;
                    break;
                case 171 :
                    i = i + new Character((char) 1589).toString() + " " ;
                    break;
                case 174 :
                case 214 :
                    i = i + new Character((char) 1590).toString();
                    break;
                case 173 :
                    i = i + new Character((char) 1590).toString() + " " ;
                    break;
                case 175 :
                case 216 :
                    i = i + new Character((char) 1591).toString();
                    break;

                case 224 :
                    i = i + new Character((char) 1592).toString();
                    // 224 gets only its own letter
                    break;
                case 225 :
                case 226 :
                    i = i + new Character((char) 1593).toString() + " ";
                    break;

                case 227 :
                case 228 :
                    i = i + new Character((char) 1593).toString();
                    break;

                case 229 :
                case 230 :
                    i = i + new Character((char) 1594).toString() + " ";
                    break;

                case 231 :
                case 232 :
                    i = i + new Character((char) 1594).toString();
                    break;

                case 234 :
                    i = i + new Character((char) 1601).toString();
                    break;

                case 233 :
                    i = i + new Character((char) 1601).toString() + " ";
                    break;


                case 236 :
                    i = i + new Character((char) 1602).toString();
                    break;

                case 235 :
                    i = i + new Character((char) 1602).toString() + " ";
                    break;

                case 238 :
                    i = i + new Character((char) 1705).toString();
                    break;

                case 237 :
                    i = i + new Character((char) 1705).toString() + " ";
                    break;

                case 240 :
                    i = i + new Character((char) 1711).toString();
                    break;

                case 239 :
                    i = i + new Character((char) 1711).toString() + " ";
                    break;

                case 242 :
                    // This case is the only one appending two characters.
                    i = i + new Character((char) 1604).toString() + new Character((char) 1575).toString();
                    break;

                case 241 :
                    i = i + new Character((char) 1604).toString() + " ";
                    break;

                case 243 :
                    i = i + new Character((char) 1604).toString();
                    break;

                case 245 :
                    i = i + new Character((char) 1605).toString();
                    break;

                case 244 :
                    i = i + new Character((char) 1605).toString() + " ";
                    break;

                case 247 :
                    i = i + new Character((char) 1606).toString();
                    break;

                case 246 :
                    i = i + new Character((char) 1606).toString() + " ";
                    break;

                case 248 :
                    i = i + new Character((char) 1608).toString();
                    break;

                case 250 :
                case 251 :
                    i = i + new Character((char) 1607).toString();
                    break;

                case 249 :
                    i = i + new Character((char) 1607).toString() + " ";
                    break;

                case 254 :
                    i = i + new Character((char) 1610).toString();
                    break;

                case 252 :
                case 253 :
                    i = i + new Character((char) 1610).toString() + " ";
                    break;

                default:
            }
            // The mapped piece is parked in s[1] and j = 2 makes the closing loop append it
            // exactly once.
            s[1] = i;
            j = 2;

        }
        else{
            // Printable ASCII letters and punctuation from 33 to 126 are passed through unchanged,
            // so 65 gives "A" and 47 gives "/".
            if((code >= 97 && code <= 122) || (code >= 65 && code <= 90) || (code == 47)|| (code >= 33 && code <= 47) || (code >= 58 && code <= 64)|| (code >= 91 && code <= 96)|| (code >= 123 && code <= 126)){
                j = 2;
                i = "";
                if((code >= 97 && code <= 122) || (code >= 65 && code <= 90) || (code == 32)|| (code == 47)||(code >= 33 && code <= 47)|| (code >= 58 && code <= 64)|| (code >= 91 && code <= 96)|| (code >= 123 && code <= 128)){
                    i = i + (char) code.intValue();
                }
                s[1] = i;

            }else {
                // Codes not matched anywhere, such as 32, 139 or 180, become the char with that
                // same value; j = 1 means the closing loop adds nothing.
                result = result + (char) code.intValue();
                j = 1;
            }
        }
        // Runs from j - 1 down to 1, so with j = 2 it appends s[1] once and with j = 1 it does not
        // run.
        for (int k = j - 1; k > 0; k--)
        {
            result = result + s[k];
        }
        // Control characters below U+0020 are removed, while the trailing spaces added by the
        // mapping cases are kept: 146 gives a letter and a space, 32 gives " ", and a control code
        // such as 10 gives "".
        result = result.replaceAll("[\\x00-\\x1F]", "");
        return result;
    }

    public static String convert_IRANSYSTEM_HEX_To_UTF8(String hexEncoded)
    {
        // Input is read as two hex digits per code: "C830" maps 200 then 48 and concatenates both
        // results.
        String final_result = "";
        for(int i = 0;i<hexEncoded.length();i+=2)
        {
            // An odd length throws StringIndexOutOfBoundsException on the last substring, and a
            // non-hex pair throws NumberFormatException; uppercase and lowercase digits are both
            // accepted.
            final_result += iranSystemCodeToUtf8(Integer.parseInt(hexEncoded.substring(i, i + 2), 16));
        }
        return final_result;
    }

    public static byte[] hexStringToByteArray(String s)
    {
        // Spaces are dropped before pairing, so "1A 2B" parses the same as "1A2B" into {0x1A,
        // 0x2B}.
        String removeSpaceString = s.replace(" ","");
        int len = removeSpaceString.length();
        // Integer division means the length after space removal must be even; with an odd length
        // the last charAt(i + 1) throws StringIndexOutOfBoundsException.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // High digit shifted into the upper nibble plus low digit: "7F" gives (7 << 4) + 15 =
            // 127.
            data[i / 2] = (byte) ((Character.digit(removeSpaceString.charAt(i), 16) << 4)
                    + Character.digit(removeSpaceString.charAt(i+1), 16));
        }
        return data;
    }
    public static String hexToAscii(String hexStr) {
        StringBuilder output = new StringBuilder();

        // Takes two hex digits per output char, so "4142" gives "AB"; odd length or non-hex text
        // throws as in convert_IRANSYSTEM_HEX_To_UTF8.
        for (int i = 0; i < hexStr.length(); i+=2) {
            String str = hexStr.substring(i, i+2);
            // Each pair yields a value from 0 to 255, cast directly to a char with that code.
            output.append((char)Integer.parseInt(str, 16));
        }

        return output.toString();
    }
}
