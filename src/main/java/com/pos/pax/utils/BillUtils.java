package com.pos.pax.utils;

import java.util.regex.Pattern;

public class BillUtils {

    public static String billId;
    public static String paymentId;
    public static String amount;
    public static String organization;
    public static String organizationIcon;
    public static String organizationCode;

    public static final String organizationNames[] = {
            "", /* 0 */
            "", /* 1 */
            "", /* 2 */
            "", /* 3 */
            "", /* 4 */
            "", /* 5 */
            "", /* 6 */
            "", /* 7 */
            "", /* 8 */
            "", /* 9 */
    };

    public static final String organizationIconNames[] = {
            "other_bill",
            "water_bill",
            "electr_bill",
            "",
            "phone_bill",
            "mobile_bill",
            "shahrdari_bill",
            "shahrdari_bill",
            "",
            "traffic_bill",
    };

    public static final int[] weigths = {2, 3, 4, 5, 6, 7};

    public static boolean isNullOrEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * True or false validation bill_id
     *
     * @param bill_data Numerical Bill-Id
     * @return Boolean valid or invalid
     */
    public static boolean checkBillId(String bill_data) {

        if (isNullOrEmpty(bill_data) || !isDigitsOnly(bill_data))
            return false;

        if ((bill_data.length() < 6) || (bill_data.length() > 13))
            return false;

        switch (bill_data.charAt(bill_data.length() - 2)) {
            case '0':
                return false;
        }

        String Rx = "^[0-9]+$";
        Pattern pattern = Pattern.compile(Rx);

        if (!pattern.matcher(bill_data).matches())
            return false;

        return (calculateCheckDigit(bill_data.substring(0, bill_data.length() - 1)) == bill_data.charAt(bill_data.length() - 1));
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
            result += (bill_data.charAt(i) - '0') * position;

            if (++position > 7) {
                position = 2;
            }
        }

        int temp = result % 11;

        if (temp != 1 && temp != 0) {
            temp = 11 - temp;
        } else {
            temp = 0;
        }

        result = temp;

        return 48 + result;
    }

    /**
     * True or false validation pid
     *
     * @param bill Numerical Bill-Id
     * @param paymentId Numerical Pid
     * @return Boolean valid or invalid
     */
    public static boolean checkPaymentId(String bill, String paymentId) {
        if (isNullOrEmpty(bill) || !isDigitsOnly(paymentId))
            return false;

        if (!validateBillId(bill))
            return false;

        if ((paymentId.length() < 6) || (paymentId.length() > 13))
            return false;

        String Rx = "^[0-9]+$";
        Pattern pattern = Pattern.compile(Rx);
        if (!pattern.matcher(bill).matches() || !pattern.matcher(paymentId).matches())
            return false;

        boolean b1 = calculateCheckDigit(paymentId.substring(0, paymentId.length() - 2)) == paymentId.charAt(paymentId.length() - 2);

        boolean b2 = calculateCheckDigit(bill + paymentId.substring(0, paymentId.length() - 1)) == paymentId.charAt(paymentId.length() - 1);

        return (b1 && b2);
    }

    /**
     * Get bill name by name and type
     *
     * @param type Numerical type bill
     * @return Type name
     */
    public static String getBillName(String type) {
        int index = type.charAt(type.length() - 2);
        return organizationNames[index - 48];
    }

    /**
     * Add left zero(0) by length digit
     *
     * @param data Numerical and space arrays
     * @return arrays have zero before of its
     */
    public static String padLeftZero(String data) {
        StringBuilder builder = new StringBuilder(data);

        for (int i = 0; i < 13 - data.length(); i++) {
            builder.insert(0, "0");
        }

        return builder.toString();
    }

    /**
     * Remove leading zeroes(0)
     *
     * @param bill Numerical arrays
     * @return Uid without zero before of its
     */
    public static String removeLeadingZeroes(String bill) {
        try {
            return String.valueOf(Integer.valueOf(bill));

        } catch (Exception e) {
            while (bill.indexOf("0") == 0) {
                bill = bill.substring(1);
            }
        }

        return bill;
    }

    /**
     * Remove leading zeroes(0)
     *
     * @param data Numerical arrays
     * @return Uid without zero before of its
     */
    public static String removeLeftZero(String data) {
        return data.replaceFirst("^0+(?!$)", "");
    }

    /**
     * Get bill Id by data
     *
     * @param data Numerical bill Id
     * @return True or false
     */
    public static boolean validateBillId(String data) {
        data = data.replaceFirst("", "");
        billId = data;
        int length = data.length();

        if (!checkBillId(data)) {
            return false;
        }

        organization = organizationNames[data.charAt(length - 2) - 48];
        organizationIcon = organizationIconNames[data.charAt(length - 2) - 48];
        organizationCode = data.substring(length - 5, length - 2);

        billId = data;

        return true;
    }

    /**
     * Get validation from getBillId
     *
     * @param data Numerical bill Id
     * @return True or false
     */
    public static boolean validatePaymentId(String data) {
        data = data.replaceFirst("", "");
        int length = data.length();

        if (!checkPaymentId(billId, data)) {
            return false;
        }

        amount = String.format("", data.substring(0, length - 5));

        paymentId = data;

        return true;
    }

    /**
     * <h1>True or false is a digital arrays</h1>
     *
     * @param cs arrays string
     * @return Boolean valid or false
     */
    public static boolean isDigitsOnly(CharSequence cs) {
        final int len = cs.length();
        for (int cp, i = 0; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(cs, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }
}
