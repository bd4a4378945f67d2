/*
 * Checks the reports behind the merchant menu over history rows made with row(...). These are the
 * last ten transactions, the accumulative receipt, the last receipt checked against a swiped card,
 * reprints by trace or reference number, and unsettled transactions. Each reprint goes through
 * NewPrintActivity, which reprint() asserts, builds and prints. The started intent's transaction
 * is returned for comparison.
 */
package com.pos.pax.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.pax.dal.stub.Hardware;
import com.pos.pax.R;
import com.pos.pax.data.database.PosDatabase;
import com.pos.pax.data.models.entity.Transactions;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.pos.pax.ui.activities.SwitchTerminal.fromIdle;
import static com.pos.pax.ui.activities.SwitchTerminal.idle;
import static com.pos.pax.ui.activities.SwitchTerminal.laidOut;
import static com.pos.pax.ui.activities.SwitchTerminal.pin;
import static com.pos.pax.ui.activities.SwitchTerminal.pump;
import static com.pos.pax.ui.activities.SwitchTerminal.row;
import static com.pos.pax.ui.activities.SwitchTerminal.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The reports of the merchant menu (and of the supervisor menu, the same ReportActivity) over Room history rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReportActivityTest {

    private SwitchTerminal terminal;

    @Before
    public void initTerminal() throws Exception {
        terminal = new SwitchTerminal();
    }

    @After
    public void stopSwitch() {
        terminal.stop();
    }

    private MerchantActivity merchant() {
        MerchantActivity merchant = Robolectric.buildActivity(MerchantActivity.class, fromIdle("merchant")).setup().get();
        pin("1111");
        return merchant;
    }

    /** The reprint screen the activity started, printed there. */
    private static Transactions reprint(ShadowActivity from) {
        // Takes the next started screen, so each call consumes one start; a second call sees the
        // following one.
        Intent started = from.getNextStartedActivity();
        assertEquals(NewPrintActivity.class.getName(), started.getComponent().getClassName());
        NewPrintActivity print = Robolectric.buildActivity(NewPrintActivity.class, started).setup().get();
        print.findViewById(R.id.btnPrint).performClick();
        idle();
        // The transaction passed to the reprint screen, so tests can compare its reference and
        // status.
        return started.getParcelableExtra("transaction");
    }

    @Test
    public void lastTenListsTheHistoryAndReprintsOneButNotAChargeVoucher() throws Exception {
        row("0F", "20000", "603799***7890", today(), "101500", "117975900001", 4);
        row("13", "70000", "603799***7890", today(), "101600", "117975900002", 4);
        row("01", "50000", "603799***7890", today(), "101700", "117975900003", 1);
        // Opened from the idle screen's quick last-transactions action, behind the merchant PIN.
        LastTransActivity last = Robolectric.buildActivity(LastTransActivity.class,
                fromIdle(idle -> idle.handleViewClick("quick_last_trans"))).setup().get();
        pin("1111");
        // Waits until the adapter exists, since the list is not filled at once.
        pump(() -> last.reportAdapter != null);
        // laidOut gives the list child views, so getChildAt can click them.
        assertEquals(3, laidOut(last.lastTransRecyclerView).getAdapter().getItemCount());

        last.lastTransRecyclerView.getChildAt(0).performClick();
        // Child 0 is the 10:17 row, so the newest row comes first.
        assertEquals("117975900003", reprint(shadowOf(last)).getInternalRefrenceId());
        assertEquals(1, Hardware.printed().size());

        // Child 2 is the "0F" row; it shows the invalid-type toast and starts no screen.
        last.lastTransRecyclerView.getChildAt(2).performClick();
        assertEquals(last.getString(R.string.invalid_transaction_report_type), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void accumulativeReceiptTotalsEachTypeOfTheRangeAndSaysWhenThereIsNone() {
        MerchantActivity merchant = merchant();
        merchant.findViewById(R.id.accumulativeReceipt).performClick();
        // Confirms the range picker as shown, over an empty history.
        SwitchTerminal.pickerOk();
        assertEquals(merchant.getString(R.string.no_transaction_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Hardware.printed().size());

        row("01", "50000", "603799***7890", today(), "101500", "117975900001", 4);
        row("01", "30000", "603799***7890", today(), "101600", "117975900002", 4);
        row("13", "70000", "603799***7890", today(), "101700", "117975900003", 4);
        merchant.findViewById(R.id.accumulativeReceipt).performClick();
        SwitchTerminal.pickerOk();
        assertEquals(1, Hardware.printed().size());
        PrintKeyValAdapter printed = (PrintKeyValAdapter) merchant.print_recycler_view.getAdapter();
        // 1 + 2 * 3 = 7 items; items 2 and 3 hold the count 2 and the sum 50,000 + 30,000 = 80,000
        // of the two "01" rows.
        assertEquals(1 + 2 * 3, printed.getItemCount());
        assertEquals("2", printed.items.get(2).getValue());
        assertEquals(merchant.getString(R.string.amount_rial, "80,000"), printed.items.get(3).getValue());
    }

    @Test
    public void lastReceiptOfAChargeVoucherIsReprintedOnlyForTheSameCard() throws Exception {
        row("0F", "20000", "603799***7890", today(), "101500", "117975900001", 4);
        MerchantActivity merchant = merchant();
        // The first card differs from the row's masked card and must be refused; the second
        // matches it.
        String[] cards = {"6037997777777777=25121010000000000000", SwitchTerminal.CARD};
        for (String card : cards) {
            merchant.findViewById(R.id.lastReceiptPrint).performClick();
            // The menu starts the swipe screen for a result; the test runs it, swipes and hands
            // the result back.
            ShadowActivity.IntentForResult check = shadowOf(merchant).getNextStartedActivityForResult();
            ActivityController<CardSwipedActivity> swiped = Robolectric.buildActivity(CardSwipedActivity.class, check.intent).setup();
            Hardware.swipe(card);
            pump(swiped.get()::isFinishing);
            ShadowActivity result = shadowOf(swiped.get());
            shadowOf(merchant).receiveResult(check.intent, result.getResultCode(), result.getResultIntent());
            // Destroyed before the next pass, so the second swipe gets a fresh screen.
            swiped.pause().stop().destroy();
            idle();
            // Only the first array element is expected to raise the invalid-card toast.
            if (card != SwitchTerminal.CARD)
                assertEquals("کارت نامعتبراست", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("117975900001", reprint(shadowOf(merchant)).getInternalRefrenceId());
    }

    @Test
    public void reprintByTraceOrReferenceNumberRefusesOtherLengths() {
        row("01", "50000", "603799***7890", today(), "101500", "117975900001", 4);
        MerchantActivity merchant = merchant();
        // Five digits are refused; "900001" is the last six digits of "117975900001" and finds the
        // row as a trace, as does the full 12-digit reference.
        String[] inputs = {"12345", "900001", "117975900001"};
        for (String input : inputs) {
            merchant.findViewById(R.id.specialReceiptPrint).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.userInput)).setText(input);
            d.findViewById(R.id.btnAccept).performClick();
            idle();
        }
        // Exactly two reprints were started, one each for the six- and twelve-digit inputs.
        assertEquals("117975900001", reprint(shadowOf(merchant)).getInternalRefrenceId());
        assertEquals("117975900001", reprint(shadowOf(merchant)).getInternalRefrenceId());
        assertNull(shadowOf(merchant).getNextStartedActivity());
    }

    @Test
    public void unsettledTransactionIsPrintedWhileTheSwitchHasNotSettledIt() throws Exception {
        MerchantActivity merchant = merchant();
        merchant.findViewById(R.id.unSettledTransactions).performClick();
        // No purchase yet, so the no-transaction toast shows and nothing is printed.
        assertEquals(merchant.getString(R.string.no_transaction_found), ShadowToast.getTextOfLatestToast());

        String trace = SwitchTerminal.buy("50000").getTraceNumber();
        merchant = merchant(); // opening the menu moves the approved purchase into the history
        merchant.findViewById(R.id.unSettledTransactions).performClick();
        Transactions unsettled = reprint(shadowOf(merchant));
        assertEquals(trace, unsettled.getInternalRefrenceId());
        // Status 1 is the unsettled state that the switch has not yet settled.
        assertEquals(1, unsettled.getStatus());
        assertEquals(1, Hardware.printed().size());
    }
}
