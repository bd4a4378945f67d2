/*
 * Checks the label rows that PrintUtils.bindItems adds to a PrintKeyValAdapter for receipts of
 * each transaction type and outcome. box builds a RequestBox with a fixed card, an amount of
 * 50000, a trace and a request date. rows flattens the bound items into key=value strings, so
 * tests can look for exact rows. Amounts appear with thousands separators and a rials suffix, and
 * declined and reversed receipts drop the amount row.
 */
package com.pos.pax.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.pos.pax.data.models.RequestBox;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;
import com.pos.pax.ui.activities.adapters.models.KeyVal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rows PrintUtils.bindItems puts on the receipt of each transaction type and outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrintUtilsTest {

    /**
     * Only supplies a context for strings and the adapter, so a plain AppCompatActivity is enough.
     */
    private AppCompatActivity activity;

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void approvedRowsOfEachType() {
        RequestBox bill = box("05", 1, "000");
        // Leading zeros are stripped when printed: 0001234567890125 becomes 1234567890125 and
        // 0005050133 becomes 5050133.
        bill.setBillID("0001234567890125");
        bill.setBillPaymentID("0005050133");
        assertTrue(rows(bill).containsAll(List.of("شناسه قبض=1234567890125", "شناسه پرداخت=5050133")));

        RequestBox payment = box("13", 1, "000");
        payment.setPayerID("987");
        payment.setAccountID("1234567890123");
        assertTrue(rows(payment).containsAll(List.of("شناسه واریز=987", "شناسه حساب=1234567890123")));

        RequestBox topUp = box("4E", 4, "000");
        topUp.setOperatorCode("1");
        topUp.setMobileNumber("09121234567");
        topUp.setTax("9000");
        // The tax 9000 is printed as 9,000 rials beside the mobile number.
        assertTrue(rows(topUp).containsAll(List.of("شماره تلفن همراه=09121234567", "مالیات بر ارزش افزوده=9,000 rials")));

        RequestBox sim = box("63", 4, "000");
        sim.setDiscount("4500");
        assertTrue(rows(sim).contains("مبلغ تخفیف=4,500 rials"));

        RequestBox discounted = box("01", 1, "000");
        discounted.setDiscount("20000");
        // The 20000 discount gets its own row, while the amount row still shows the full 50,000.
        assertTrue(rows(discounted).containsAll(List.of("تخفیف : =20,000 rials", "مبلغ :=50,000 rials")));

        RequestBox balance = box("04", 1, "000");
        balance.setActualBalance("10000000");
        List<String> balanceRows = rows(balance);
        assertTrue(balanceRows.contains("موجودی : =10,000,000 rials"));
        // A balance receipt prints 10000000 as 10,000,000 and has no amount row.
        assertFalse(balanceRows.contains("مبلغ :=50,000 rials"));
        // The tracking row joins the full trace 117975930953 with its last six digits, 930953.
        assertTrue(rows(box("01", 1, "000")).contains("پیگیری/مرجع=117975930953/930953"));
    }

    @Test
    public void declinedAndReversedRows() {
        List<String> declined = rows(box("01", 2, "116"));
        // Response code 116 appears as its text under a null key, and the amount row is left out.
        assertTrue(declined.contains("null=Insufficient funds"));
        assertFalse(declined.contains("مبلغ :=50,000 rials"));

        RequestBox reversed = box("01", 3, "000");
        reversed.setRRN(7);
        List<String> rows = rows(reversed);
        assertTrue(rows.contains("شماره پیگیری=7"));
        assertFalse(rows.contains("مبلغ :=50,000 rials"));
        // The last row starts with null=, so dropping those five characters must leave the
        // reversal notice.
        assertEquals(activity.getString(com.pos.pax.R.string.reverse_text), rows.get(rows.size() - 1).substring(5));
    }

    @Test
    public void switchTextKeepsItsWordsBesideNumbersAndDates() {
        RequestBox call = box("01", 1, "000");
        call.setAdditionalResponseData("Call 021 8400");
        // Free text from the switch is kept as given, with numbers and dates in their original
        // place among the words.
        assertTrue(rows(call).contains("null=Call 021 8400"));

        RequestBox paid = box("01", 1, "000");
        paid.setAdditionalResponseData("Paid 1403/09/27 at branch");
        assertTrue(rows(paid).contains("null=Paid 1403/09/27 at branch"));
    }

    private static RequestBox box(String type, int status, String code) {
        RequestBox b = new RequestBox();
        b.setType(type);
        b.setCard("6037991234567890=2512");
        b.setAmount("50000");
        b.setStatus(status);
        b.setResponseCode(code);
        b.setTraceNumber("117975930953");
        // A fixed request date keeps any date rows the same on every run.
        b.setRequestDate(50927120000L);
        return b;
    }

    /**
     * A fresh adapter per call keeps rows from an earlier receipt out; a null key shows up as the
     * text null.
     */
    private List<String> rows(RequestBox b) {
        PrintKeyValAdapter adapter = new PrintKeyValAdapter(activity);
        PrintUtils.bindItems(adapter, b, activity);
        List<String> rows = new ArrayList<>();
        for (KeyVal kv : adapter.items)
            rows.add(kv.key + "=" + kv.value);
        return rows;
    }
}
