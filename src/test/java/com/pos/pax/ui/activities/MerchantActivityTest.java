package com.pos.pax.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fxn.stash.Stash;
import com.pax.dal.stub.Hardware;
import com.pos.pax.MyApplication;
import com.pos.pax.R;
import com.pos.pax.data.business.RequestBiz;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.data.models.repository.TransactionsRepo;
import com.pos.pax.services.ReverseSettleService;
import com.pos.pax.switchstub.SwitchState;
import com.pos.pax.ui.activities.adapters.PrintKeyValAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.pos.pax.ui.activities.SwitchTerminal.fromIdle;
import static com.pos.pax.ui.activities.SwitchTerminal.idle;
import static com.pos.pax.ui.activities.SwitchTerminal.pin;
import static com.pos.pax.ui.activities.SwitchTerminal.pump;
import static com.pos.pax.ui.activities.SwitchTerminal.runForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant menu against the switch stand-in on the loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MerchantActivityTest {

    /**
     * Recreated for every test and stopped after it, so the switch state and stored values start
     * fresh.
     */
    private SwitchTerminal terminal;

    @Before
    public void initTerminal() throws Exception {
        terminal = new SwitchTerminal();
    }

    @After
    public void stopSwitch() {
        terminal.stop();
    }

    /** The menu opened from the service page of the idle screen, behind the default password. */
    private MerchantActivity login() {
        MerchantActivity merchant = Robolectric.buildActivity(MerchantActivity.class,
                fromIdle("merchant")).setup().get();
        pin("1111");
        return merchant;
    }

    /**
     * Confirms the dialog shown last, then runs queued work so its effect is visible.
     */
    private static void accept() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        idle();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheDefaultOpensTheMenu() {
        MerchantActivity merchant = Robolectric.buildActivity(MerchantActivity.class,
                fromIdle("merchant")).setup().get();
        // A wrong PIN shows the incorrect-password toast and keeps the menu layout hidden.
        pin("1234");
        assertEquals(merchant.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, merchant.parentLayout.getVisibility());
        pin("1111");
        assertEquals(View.VISIBLE, merchant.parentLayout.getVisibility());
    }

    @Test
    public void passwordChangeRefusesWeakOnesStoresTheNewOneAndPrintsItsSlip() {
        MerchantActivity merchant = login();
        merchant.findViewById(R.id.changeMerchantPassword).performClick();
        // "1234" is refused as weak, so nothing is stored yet.
        pin("1234");
        assertEquals(merchant.getString(R.string.passwords_is_Weak), ShadowToast.getTextOfLatestToast());
        // The new password, then its confirmation; both must match before it is stored.
        pin("2580");
        pin("2580");
        assertEquals("2580", Stash.getString("merchantPass"));
        // Stored in two places: in Stash and in the POS parameters.
        assertEquals("2580", MyApplication.getPOSParameter(merchant).getMerchantPassword());
        assertEquals(1, Hardware.printed().size());
    }

    @Test
    public void paperAndSupportRequestsGoToTheSwitchAndPrintTheirReference() throws Exception {
        MerchantActivity merchant = login();
        int[] buttons = {R.id.requestPaper, R.id.supportRequest};
        // Paper first, then support. Each one is confirmed, sent through ProgressActivity and
        // confirmed again. Its slip raises the printout count to i + 1, and the switch records it
        // with the returned reference followed by " 24 ".
        for (int i = 0; i < 2; i++) {
            merchant.findViewById(buttons[i]).performClick();
            accept();
            String ref = runForResult(merchant).getStringExtra("requestItemRefId");
            accept();
            assertEquals(i + 1, Hardware.printed().size());
            PrintKeyValAdapter printed = (PrintKeyValAdapter) merchant.print_recycler_view.getAdapter();
            assertEquals(ref, printed.items.get(0).getValue());
            assertTrue(terminal.server.state().supportRequests().get(i).startsWith(ref + " 24 "));
        }
        // The two request kinds differ by code: 8601 for paper and 8600 for support.
        assertTrue(terminal.server.state().supportRequests().get(0).contains("code=8601"));
        assertTrue(terminal.server.state().supportRequests().get(1).contains("code=8600"));
    }

    @Test
    public void settlementAccountIsChosenFromTheSwitchList() throws Exception {
        MerchantActivity merchant = login();
        merchant.findViewById(R.id.terminalAccountsList).performClick();
        // One round trip fetches the account list before the "bank-accounts" dialog is shown.
        runForResult(merchant);
        DialogFragment dialog = (DialogFragment) merchant.getSupportFragmentManager().findFragmentByTag("bank-accounts");
        // Laid out, so the list has child views to click.
        RecyclerView list = SwitchTerminal.laidOut(dialog.getDialog().findViewById(R.id.recyclerView));
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        // Choosing the second account needs a second round trip.
        runForResult(merchant);
        SwitchState.Terminal t = terminal.server.state().terminal(Stash.getString("TERMINAL_ID"));
        // The switch stores the chosen entry without its last five characters, e.g. an entry of 20
        // characters is kept as its first 15.
        assertEquals(t.accounts.get(1).substring(0, t.accounts.get(1).length() - 5), t.account);
        assertEquals(t.account, Stash.getString("ACCOUNT_ID"));
    }

    @Test
    public void settleWithSwitchSettlesThePurchaseAndTogglesTheMerchantCopy() throws Exception {
        // a purchase approved by the switch, not yet settled (the background settle did not run)
        RequestBox box = SwitchTerminal.buy("50000");

        MerchantActivity merchant = login();
        merchant.findViewById(R.id.settleWithSwitch).performClick();
        // Settling starts a service, not a screen; Robolectric only records started services, so
        // the test creates the service and starts it itself.
        Intent settle = shadowOf(merchant).getNextStartedService();
        assertEquals(ReverseSettleService.class.getName(), settle.getComponent().getClassName());
        Robolectric.buildService(ReverseSettleService.class, settle).create().startCommand(0, 1);
        String done = merchant.getString(R.string.success_settel);
        // Waits for the success toast, since settling does not finish at once.
        pump(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("settled", terminal.server.state().transactions().get(0).state);
        // The local row, found by the purchase's trace number, now has status 4.
        assertEquals(4, new TransactionsRepo(merchant.getApplication()).findByRefId(box.getTraceNumber()).getStatus());

        merchant.merchantReceiptToggle.performClick();
        // The default of true means a missing key would fail, so the toggle must have stored
        // false.
        assertFalse(Stash.getBoolean("merchantReceiptPrinting", true));
    }
}
