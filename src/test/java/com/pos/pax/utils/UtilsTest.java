/*
 * Each test feeds one group of static helpers inputs such as leading zeros, existing separators,
 * signs, spaces, null, values past int range and non-digits. It then asserts the exact text or
 * number returned. No state is shared between tests.
 */
package com.pos.pax.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the text helpers the amount, PIN and card screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UtilsTest {

    @Test
    public void removeLeftZeroKeepsOneDigitForParseInt() {
        assertEquals("12345", Utils.removeLeftZero("00012345"));
        // An all-zero input keeps a single "0", so the result can always go to Integer.parseInt
        // without failing on an empty string.
        assertEquals("0", Utils.removeLeftZero("00"));
        assertEquals(0, Integer.parseInt(Utils.removeLeftZero("000")));
    }

    @Test
    public void weakMerchantPinsAreAllEqualOrOneRun() {
        // "1111" is weak because all digits are equal, "0123" because it is one rising run and
        // "4321" because it is one falling run.
        assertTrue(Utils.checkWeakPass("1111"));
        assertTrue(Utils.checkWeakPass("0123"));
        assertTrue(Utils.checkWeakPass("4321"));
        // "8901" is not weak, so a run does not wrap from 9 to 0. "1357" steps by 2, and "1123"
        // breaks its run with a repeat.
        assertFalse(Utils.checkWeakPass("8901"));
        assertFalse(Utils.checkWeakPass("1357"));
        assertFalse(Utils.checkWeakPass("1123"));
    }

    @Test
    public void toPriceGroupsDigitsOfAnyInput() {
        assertEquals("1,200,000", RegxUtils.toPrice("1200000"));
        // Leading zeros and existing commas are dropped before the digits are regrouped in threes.
        assertEquals("1,000", RegxUtils.toPrice("0001,000"));
        // The leading space is dropped but the minus sign is kept.
        assertEquals("-5,000", RegxUtils.toPrice(" -5000"));
        assertEquals("0", RegxUtils.toPrice("000"));
        // An input with no digits gives an empty string, not "0".
        assertEquals("", RegxUtils.toPrice("rial"));
    }

    @Test
    public void parsersGiveZeroOnBadInput() {
        // The Persian currency word, the space and the comma are all stripped, leaving only the
        // digits.
        assertEquals("12000", RegxUtils.extractNumbers("12,000 ریال"));
        assertEquals("", RegxUtils.extractNumbers(null));
        // Bad input gives 0 instead of throwing, while surrounding spaces, as in " 42 ", are
        // tolerated.
        assertEquals(0, RegxUtils.parseLong("12a"));
        assertEquals(0, RegxUtils.parseLong(null));
        assertEquals(42, RegxUtils.parseLong(" 42 "));
        // 99999999999 is larger than the int maximum 2147483647, so the parse is expected to give
        // 0, not a wrapped value.
        assertEquals(0, RegxUtils.parseInt("99999999999"));
    }

    @Test
    public void extractPanCutsTrack2AtSeparator() {
        // The PAN is cut at the first separator: after the leading ';' sentinel with '=', and in
        // the 'D'-separated form. Input with no separator comes back whole.
        assertEquals("6037991234567890", PinUtils.extractPAN(";6037991234567890=25121010000000000000"));
        assertEquals("6037991234567890", PinUtils.extractPAN("6037991234567890D2512101"));
        assertEquals("6037991234567890", PinUtils.extractPAN("6037991234567890"));
    }
}
