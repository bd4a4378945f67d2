/*
 * Parses and validates bill and payment identifiers that use a mod-11 check digit. A 26-character
 * input splits into a 13-character bill id and a 13-character payment id, each with its leading
 * zeroes removed. validateBillId checks the length, a non-zero type digit and the bill's own check
 * digit. validatePaymentId adds two check digits that tie the payment id to its bill. getBillType
 * maps the bill's second-to-last digit to a fixed label.
 */
package com.pos.pax.utils;

import java.util.regex.Pattern;

public class BillHelper {

    public static boolean isNullOrEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static String extractBillId(String data) {
        // Any length other than 26 gives null; the first 13 characters, such as "0000012345678",
        // become the bill id "12345678".
        if (data.length() == 26)
            return removeLeadingZeroes(data.substring(0, 0 + 13));

        return null;
    }

    public static String extractPaymentId(String data) {
        // Characters 13 to 25, the second half of the 26-character input, are the payment id.
        if (data.length() == 26)
            return removeLeadingZeroes(data.substring(13, 13 + 13));

        return null;
    }

    /**
     * Get bill type name by id
     *
     * @param billId Numerical arrays Bill number
     * @return Type name or an empty string
     */
    public static String getBillType(String billId) {
        // Invalid ids return an empty label, the same result as type digits 1 and 0.
        if (isNullOrEmpty(billId) || !validateBillId(billId)) {
            return "";
        }

        // The type digit is the second-to-last character; for "123455" it is '5', and subtracting
        // 48 turns that char code into 5.
        char digit = billId.charAt(billId.length() - 2);

        switch (digit - 48) {
            case 1:
                return "";
            case 2:
                return "قبض برق";
            case 3:
                return "قبض گاز";
            case 4:
                return "قبض تلفن ثابت";
            case 5:
                return "قبض تلفن همراه";
            case 6:
                return "قبض عوارض شهرداری";
            case 7:
                return "قبض عوارض شهرداری جدید";
            case 8:
                return "تعریف نشده";
            case 9:
                return "جریمه خودرو";

            default: // 0
                return "";
        }
    }

    /**
     * Remove leading zeroes(0)
     *
     * @param bill Numerical arrays
     * @return Uid without zero before of its
     */
    public static String removeLeadingZeroes(String bill) {
        try {
            // A 13-digit id can exceed the int range, so Integer.valueOf throws and the loop
            // strips zeroes one at a time: "0009876543210" becomes "9876543210", while "000"
            // parses to "0".
            return String.valueOf(Integer.valueOf(bill));

        } catch (Exception e) {
            while (bill.indexOf("0") == 0) {
                bill = bill.substring(1);
            }
        }

        return bill;
    }

    /**
     * Get calculate check digit
     *
     * @param bill_data Prepare arrays
     * @return Character code of the mod-11 check digit
     */
    public static int calculateCheckDigit(String bill_data) {
        int position = 2;
        int result = 0;

        for (int i = bill_data.length() - 1; i >= 0; --i) {
            // Weights 2 to 7 cycle from the rightmost digit leftwards; for "12345" the sum is
            // 5*2+4*3+3*4+2*5+1*6 = 50.
            result += (bill_data.charAt(i) - '0') * position;

            if (++position > 7) {
                position = 2;
            }
        }

        int temp = result % 11;

        // Remainders 0 and 1 both give check digit 0, and any other remainder gives 11 minus it,
        // so 50 % 11 = 6 gives 5.
        if (temp != 1 && temp != 0) {
            temp = 11 - temp;
        } else {
            temp = 0;
        }

        result = temp;

        // Adding 48 returns the digit's char code, 53 for '5', so callers compare it directly with
        // a char.
        return 48 + result;
    }

    /**
     * True or false validation pid
     *
     * @param bill Numerical Bill-Id
     * @param pid Numerical Pid
     * @return Boolean valid or invalid
     */
    public static boolean validatePaymentId(String bill, String pid) {
        if (isNullOrEmpty(bill) || !isDigitsOnly(pid))
            return false;

        if (!validateBillId(bill))
            return false;

        // Payment ids, like bill ids, must be 6 to 13 characters long.
        if ((pid.length() < 6) || (pid.length() > 13))
            return false;

        String Rx = "^[0-9]+$";
        Pattern pattern = Pattern.compile(Rx);
        // isDigitsOnly accepts any Unicode digit, so the regex narrows both strings to ASCII 0-9,
        // which calculateCheckDigit needs because it subtracts '0'.
        if (!pattern.matcher(bill).matches() || !pattern.matcher(pid).matches())
            return false;

        // The second-to-last payment digit is the check digit of the payment id's leading part
        // alone.
        boolean b1 = calculateCheckDigit(pid.substring(0, pid.length() - 2)) == pid.charAt(pid.length() - 2);

        // The last digit is the check digit of the bill id joined with the payment id minus that
        // last digit, which binds the payment to this bill.
        boolean b2 = calculateCheckDigit(bill + pid.substring(0, pid.length() - 1)) == pid.charAt(pid.length() - 1);

        return (b1 && b2);
    }

    /**
     * True or false validation bill_id
     *
     * @param bill_data Numerical Bill-Id
     * @return Boolean valid or invalid
     */
    public static boolean validateBillId(String bill_data) {

        if (isNullOrEmpty(bill_data) || !isDigitsOnly(bill_data))
            return false;

        if ((bill_data.length() < 6) || (bill_data.length() > 13))
            return false;

        // A type digit of '0' is rejected before the checksum is computed.
        switch (bill_data.charAt(bill_data.length() - 2)) {
            case '0':
                return false;
        }

        String Rx = "^[0-9]+$";
        Pattern pattern = Pattern.compile(Rx);

        if (!pattern.matcher(bill_data).matches())
            return false;

        // The last digit must equal the check digit of the rest, so "123455" passes because
        // "12345" gives '5'.
        return (calculateCheckDigit(bill_data.substring(0, bill_data.length() - 1)) == bill_data.charAt(bill_data.length() - 1));
    }

    public static boolean isDigitsOnly(CharSequence str) {
        // Walks the sequence by code point, so a supplementary-plane digit counts as one; an empty
        // sequence returns true, which is why callers test for emptiness first.
        final int len = str.length();
        for (int cp, i = 0; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(str, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }
}
