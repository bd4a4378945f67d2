/*
 * Robolectric UI tests that drive each card job through scripted `run` commands on an initialised
 * terminal, then check what the test switch received, what was printed, what row the database kept
 * and what stayed in the request queue. Every test starts from the `@Before` method, which
 * confirms the first exchange was the type 38 init and swipes the card so the service menu is
 * open. Tests then tune the switch through `server.state()` before or during the job, either to
 * change balances, add discounts or inject faults. Helpers at the end read the switch's recorded
 * exchanges, the queue rows other than the init's, and the text views on the top screen.
 */
package com.pos.pax.ui.activities;

import android.widget.TextView;

import com.pax.dal.stub.Hardware;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.switchstub.SwitchState;
import com.pos.pax.utils.DateUtils;

import org.jpos.iso.ISOMsg;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each card job as a person runs it on an initialised terminal (the app's own first init against
 * the switch stand-in on loopback): swipe on the idle screen, the service menu, the job's input,
 * the PIN on the keypad, the switch, the receipt and the settlement or reversal.
 * ObjectBox (the request queue) loads its x86-64 native library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTransactionsTest extends InitialisedTerminal {

    @Before
    public void cardSwiped() throws Exception {
        // The first request the switch saw must be the init, type 38; `boxes()` later leaves out
        // type 38 rows for the same reason.
        assertEquals("38", requests().get(0).getString(0));
        // The swipe uses the same card and track data as the purchase assertions, so field 35 can
        // be compared with this exact string.
        run("swipe " + CARD + "=25121010000000000000", "wait 1");
    }

    @Test
    public void purchaseApprovedPrintsTwoCopiesAndIsSettled() throws Exception {
        // The flag applies from the next init, so the steps below leave the menu, change a
        // setting, reopen it and swipe again before purchasing; afterwards the flow has a second
        // input step whose value 4321 is checked in field 47.
        server.state().payerIdFlag = 1; // the switch asks this terminal for payer ids from its next init
        run("back", "set WriteCommand 02", "start MenuGridViewActivity", "back", "wait 1", "swipe " + CARD + "=25121010000000000000", "wait 1");
        run("tap \"Purchase\"", "type userInput 999", "tap btnAccept");
        // An amount of 999 is refused and the purchase screen stays on top.
        assertTrue(terminal.topActivity() instanceof PurchaseActivity); // under the minimum of 1000
        run("type userInput 50000", "tap btnAccept", "wait 1", "type secondUserInput 4321", "tap btnAccept");
        pin();
        run("tap btnPrint", "wait 1", "tap btnPrint", "wait 1");

        ISOMsg buy = request("01");
        // Field 4 is the amount, zero-padded to 12 digits: 50000 becomes 000000050000.
        assertEquals("000000050000", buy.getString(4));
        assertEquals(CARD + "=25121010000000000000", buy.getString(35));
        assertEquals("4321", buy.getString(47));
        // The type 03 request names the purchase it settles by carrying the purchase's trace in
        // field 31.
        assertEquals(trace("01"), request("03").getString(31));
        // Two taps on btnPrint give two slips.
        assertEquals(2, Hardware.printed().size());
        Transactions row = PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().findLastTr();
        assertEquals("01", row.getTransactionType());
        // Status 4 is the value the abort test sets to mark a row as settled.
        assertEquals(4, row.getStatus());
        // Besides the init rows, the queue must be empty once the purchase is settled.
        assertTrue(boxes().isEmpty());
    }

    @Test
    public void purchaseDeclinedShowsTheSwitchMessageAndKeepsNoRow() throws Exception {
        // A balance of 1000 cannot cover 50000, so the switch answers with NO_FUNDS.
        server.state().setBalance(CARD, 1000);
        run("tap \"Purchase\"", "type userInput 50000", "tap btnAccept");
        pin();

        assertEquals(SwitchState.NO_FUNDS, replyCode("01"));
        assertTrue(shown("Insufficient funds"));
        // A declined purchase saves no transaction row and prints nothing.
        assertNull(PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().findLastTr());
        assertTrue(boxes().isEmpty());
        assertEquals(0, Hardware.printed().size());
    }

    @Test
    public void purchaseWithMismatchedReplyIsReversedWithItsSlip() throws Exception {
        run("tap \"Purchase\"", "type userInput 50000", "tap btnAccept");
        // The fault is set after the amount step but before the PIN, so it affects the purchase
        // reply itself.
        server.state().fault("badrrn");
        pin();

        // The reversal is the type 02 request; fields 2 and 25 are checked against the card and a
        // fixed code.
        ISOMsg reversal = request("02");
        assertEquals(CARD, reversal.getString(2));
        assertEquals("4003", reversal.getString(25));
        // Field 37 ties the reversal to the purchase it undoes.
        assertEquals(request("01").getString(37), reversal.getString(37));
        assertEquals("reversed", server.state().transactions().get(0).state);
        // The single slip is the reversal's; nothing is kept in the queue or the table.
        assertEquals(1, Hardware.printed().size());
        assertTrue(boxes().isEmpty());
        assertNull(PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().findLastTr());
    }

    @Test
    public void purchaseWithNoReplyIsReversedWithTheRequestDateOnItsSlip() throws Exception {
        run("tap \"Purchase\"", "type userInput 50000", "tap btnAccept");
        server.state().fault("noreply");
        pin();
        // Polls in one-second steps, for up to 60, until the print screen opens; the no-reply path
        // takes longer to reach it than the other faults do.
        for (int s = 0; s < 60 && !(terminal.topActivity() instanceof PrintActivity); s++)
            run("wait 1");

        assertEquals("4003", request("02").getString(25));
        TextView date = terminal.topActivity().findViewById(com.pos.pax.R.id.txtTransactionDate);
        assertEquals(DateUtils.getPersianDate(), date.getText().toString()); // years 1400-1409 keep their 0
    }

    @Test
    public void discountConfirmedSendsTheNetAmountAs3B() throws Exception {
        // With a discount of 20000 on 50000, the follow-up carries the net 30000 as 000000030000.
        server.state().discount("20000");
        run("tap \"Purchase\"", "type userInput 50000", "tap btnAccept");
        pin();
        assertEquals(SwitchState.DISCOUNT, replyCode("01"));
        // Accepting the discount sends the type 3B follow-up.
        run("tap btnAccept", "wait 3");

        ISOMsg follow = request("3B");
        assertEquals("000000030000", follow.getString(4));
        // The 3B request points back to the purchase through field 31, and the settlement then
        // points to the 3B trace rather than the purchase's.
        assertEquals(trace("01"), follow.getString(31));
        assertEquals(SwitchState.OK, replyCode("3B"));
        assertEquals(trace("3B"), request("03").getString(31));
    }

    @Test
    public void discountDeclinedIsReversed() throws Exception {
        server.state().discount("20000");
        run("tap \"Purchase\"", "type userInput 50000", "tap btnAccept");
        pin();
        // btnReturn refuses the discount, so no 3B goes out and the purchase is reversed.
        run("tap btnReturn", "wait 3");

        assertTrue(requests("3B").isEmpty());
        // Both field 37 values are parsed as integers, so the match holds even if one side is
        // padded with leading zeros.
        assertEquals(Integer.parseInt(request("01").getString(37)), Integer.parseInt(request("02").getString(37)));
        assertTrue(boxes().isEmpty());
    }

    @Test
    public void balanceIsPrintedAndNotKept() throws Exception {
        run("tap \"Balance\"");
        pin();
        // The top screen must show this balance line before printing.
        assertTrue(shown("موجودی :  10,000,000 rials"));
        run("tap btnPrint", "wait 1");

        assertEquals(SwitchState.OK, replyCode("04"));
        assertEquals(1, Hardware.printed().size());
        // A balance inquiry prints one slip but leaves no row and no queue entry.
        assertNull(PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().findLastTr());
        assertTrue(boxes().isEmpty());
    }

    @Test
    public void paymentCarriesAccountAndPayerIds() throws Exception {
        // Amount 120000, then the 13-digit account id, then payer id 987; these land in fields 40
        // and 47 of the type 13 request.
        run("tap \"Payment\"", "type userInput 120000", "tap btnAccept", "type userInput 1234567890123", "tap btnAccept",
                "wait 1", "type secondUserInput 987", "tap btnAccept");
        pin();

        ISOMsg payment = request("13");
        assertEquals("1234567890123", payment.getString(40));
        assertEquals("987", payment.getString(47));
        assertEquals(trace("13"), request("03").getString(31));
        assertEquals("13", PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().findLastTr().getTransactionType());
    }

    @Test
    public void typedBillIsCheckedAndPaidWithoutAnAmount() throws Exception {
        run("tap \"Bill\"", "tap billManualLayout", "type userInput 1234567890126", "tap btnAccept");
        android.view.View paymentIdStep = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.pos.pax.R.id.second_layout);
        // 1234567890126 fails the bill id check digit, so the payment id step stays hidden;
        // 1234567890125 below passes.
        assertFalse(paymentIdStep.isShown()); // wrong check digit: no payment id step
        run("type userInput 1234567890125", "tap btnAccept", "wait 1", "type secondUserInput 5050133", "tap btnAccept",
                "wait 1", "tap btnAccept");
        pin();

        ISOMsg bill = request("05");
        // Field 48 joins the 13-digit bill id with the payment id left-padded to 13 digits:
        // 5050133 becomes 0000005050133.
        assertEquals("12345678901250000005050133", bill.getString(48));
        assertFalse(bill.hasField(4)); // BillUtils leaves the amount blank (first commit)
        assertEquals(SwitchState.OK, replyCode("05"));
        assertEquals(trace("05"), request("03").getString(31));
    }

    @Test
    public void scannedCodeTooShortForABillIsRefused() throws Exception {
        // A five-character scan is too short to hold a bill, so a toast appears and the bill
        // screen stays open.
        run("tap \"Bill\"", "tap billScanLayout", "scan 12345");

        assertEquals(terminal.topActivity().getString(com.pos.pax.R.string.invalid_bill_info), ShadowToast.getTextOfLatestToast());
        assertTrue(terminal.topActivity() instanceof BillActivity);
    }

    @Test
    public void pinChargePrintsTheDecryptedVoucher() throws Exception {
        run("tap \"Mobile charge\"", "tap chargeSerialLayout", "wait 1", "tap mciCharge", "wait 1", "tap \"20,000 ریالی\"");
        pin();

        // The charge request's field 60 ends with the chosen amount, 20000.
        assertEquals("2,7,1,20000", request("0F").getString(60));
        // The switch's note for the charge holds two space-separated parts, and both must appear
        // on screen.
        String[] voucher = server.state().transactions().get(0).note.split(" ");
        assertTrue(shown(voucher[1]));
        assertTrue(shown(voucher[0]));
        assertEquals(trace("0F"), request("03").getString(31));
        // After printing, the test opens the last-transactions list with password 1111 and taps
        // the row; the list stays on top and the print count stays at 1.
        run("tap btnPrint", "wait 1", "tap quick_last_trans", "type userInputPass 1111", "tap btnAccept", "wait 1", "tap row_item");
        assertTrue(terminal.topActivity() instanceof LastTransActivity); // no reprint of a voucher from the list
        assertEquals(1, Hardware.printed().size());
    }

    @Test
    public void wowTopUpAddsTaxAndChecksTheMobileNumber() throws Exception {
        run("tap \"Mobile charge\"", "tap topUpLayout", "wait 1", "tap irancellCharge", "wait 1", "tap wowChargeToggle",
                "tap \"100,000 ریالی\"", "type userInput 0912123456", "tap btnAccept");
        // The ten-digit number 0912123456 is refused, so the flow does not move on to the PIN
        // screen.
        assertFalse(terminal.topActivity() instanceof PasswordActivity);
        run("type userInput 09121234567", "tap btnAccept");
        pin();

        ISOMsg topUp = request("62");
        // The 100000 charge plus 9000 tax gives 000000109000 in field 4.
        assertEquals("000000109000", topUp.getString(4));
        assertEquals("09121234567,,,,1,0900", topUp.getString(60));
        assertEquals(4, PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().findLastTr().getStatus());
        // The top-up is stored with status 4 even though no type 03 request is sent.
        assertTrue(requests("03").isEmpty());
        assertTrue(boxes().isEmpty());
    }

    @Test
    public void wowLeftOnIsNotCarriedToAnotherOperator() throws Exception {
        // The toggle is switched on for one operator, then the test steps back and picks another.
        run("tap \"Mobile charge\"", "tap topUpLayout", "wait 1", "tap irancellCharge", "wait 1", "tap wowChargeToggle",
                "tap previousStep", "wait 1", "tap mciCharge", "wait 1", "tap \"100,000 ریالی\"",
                "type userInput 09121234567", "tap btnAccept");
        pin();

        assertTrue(requests("62").isEmpty());
        // Without the toggle's effect, the request is type 4E instead of 62 and carries the plain
        // 100000 with no tax.
        assertEquals("000000100000", request("4E").getString(4));
    }

    @Test
    public void internetPackageShowsItsDiscount() throws Exception {
        run("tap \"Mobile internet package\"", "wait 1", "tap \"Weekly 1 GB (TD) - 50,000 rials\"",
                "type userInput 09351234567", "tap btnAccept");
        pin();

        ISOMsg sim = request("63");
        // The amount is 54500, which is 4500 above the package's 50,000 price; the same 4500 is
        // shown on screen and saved as the row's discount.
        assertEquals("000000054500", sim.getString(4));
        assertEquals("09351234567,,,,1,0900,150", sim.getString(60));
        assertTrue(shown("4,500 rials"));
        assertEquals("4500", PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).trDAO().findLastTr().getDiscount());
        assertTrue(boxes().isEmpty());
    }

    @Test
    public void pendingSuccessIsSavedAndSettledWhenTheMenuOpens() throws Exception {
        run("back");
        pendingSuccess();
        // Each swipe opens the menu again, and each opening settles the pending row.
        run("swipe " + CARD + "=25121010000000000000", "wait 2", "back", "swipe " + CARD + "=25121010000000000000", "wait 2");

        // the stand-in does not know this trace, so the row stays and is settled again at each menu
        assertEquals(2, requests("03").size());
        // The settlement carries the trace set by `pendingSuccess`.
        assertEquals("123456789012", request("03").getString(31));
        // Counting the table rows through raw SQL checks that settling twice did not add a second
        // row.
        android.database.Cursor count = PosDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT INTERNAL_REF_ID FROM TRANSACTIONS_TABLE");
        assertEquals(1, count.getCount());
        count.close();
    }

    @Test
    public void merchantMenuSettlesThePendingSuccess() throws Exception {
        run("back");
        pendingSuccess();
        // Settles from the merchant settings screen, behind password 1111, instead of from the
        // menu.
        run("tap quick_settings", "wait 1", "tap cardViewReceiver", "type userInputPass 1111", "tap btnAccept", "wait 1",
                "tap settleWithSwitch", "wait 2");

        assertEquals("123456789012", request("03").getString(31));
    }

    @Test
    public void purchaseAbortedWhileASettlementIsPendingIsNeverSent() throws Exception {
        // Here the card stays on the menu, so the pending row exists while the purchase is
        // entered.
        pendingSuccess();
        run("tap \"Purchase\"", "type userInput 50000", "tap btnAccept");
        pin();
        run("tap btnAbortProcess");
        RequestBiz biz = RequestBiz.getInstance(RuntimeEnvironment.getApplication());
        // Marking the pending row settled after the abort checks that the aborted purchase is not
        // released once the settlement clears.
        biz.updateStatus(biz.findSuccessTr(), 4); // settled after the abort
        run("wait 2");

        assertTrue(requests("01").isEmpty());
    }

    // ---- helpers ----

    /** An approved purchase whose settlement has not gone out (as after a lost connection). */
    private void pendingSuccess() {
        RequestBiz biz = RequestBiz.getInstance(RuntimeEnvironment.getApplication());
        // Queues an approved type 01 row for 70000 with the other fields left blank, then gives it
        // a reply code, a reply date and the trace 123456789012.
        RequestBox box = biz.insertAndFindTh("01", CARD + "=2512", "70000", "", "", "", "", "");
        box.setResponseCode("000");
        box.setResponseDate("050927120000");
        box.setTraceNumber("123456789012");
        // Status 1 leaves the row approved but unsettled, as opposed to the settled status 4.
        biz.updateStatus(box, 1);
    }

    private void pin() throws InterruptedException {
        // Enters PIN 1234 on the keypad and waits for the switch round trip.
        run("wait 1", "tap t9_key_1", "tap t9_key_2", "tap t9_key_3", "tap t9_key_4", "tap btnAccept", "wait 3");
    }

    /**
     * Lists every request in the order the switch recorded it, whatever its type.
     */
    private List<ISOMsg> requests() {
        List<ISOMsg> all = new ArrayList<>();
        for (SwitchState.Exchange x : server.state().exchanges())
            all.add(x.request);
        return all;
    }

    private String replyCode(String type) {
        // Field 39, the response code, taken from the reply to the first request of this type.
        return requests(type).get(0).reply.getString(39);
    }

    /** The queue's rows, less the first init's (type 38 rows stay). */
    private List<RequestBox> boxes() {
        // Keeps every queue row whose type is not 38, so the init's rows do not count.
        List<RequestBox> rows = new ArrayList<>();
        for (RequestBox b : RequestBiz.getInstance(RuntimeEnvironment.getApplication()).findAll())
            if (!"38".equals(b.getType()))
                rows.add(b);
        return rows;
    }

    /** A text on the top screen. */
    private boolean shown(String text) {
        // Collects every text view under the top window, then looks for a substring match, so a
        // label and its value shown in one view still match.
        List<TextView> views = new ArrayList<>();
        collect(terminal.topActivity().getWindow().getDecorView(), views);
        for (TextView v : views)
            if (v.getText().toString().contains(text))
                return true;
        return false;
    }

    /**
     * Walks the view tree depth-first, adding each text view and descending into every view group.
     */
    private static void collect(android.view.View v, List<TextView> out) {
        if (v instanceof TextView)
            out.add((TextView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
