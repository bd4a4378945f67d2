/*
 * Drives FilterActivity from the merchant menu over five history rows. The report and print
 * buttons first refuse with a toast. A Buy filter over a one-year date range and a 9:00 to 11:30
 * time range then lists three rows. Confirming the print yields one printout whose adapter holds
 * two groups.
 */
package com.pos.pax.ui.activities;

import com.github.bkhezry.persiandaterangepicker.persiandateutils.PersianDate;
import com.pax.dal.stub.Hardware;
import com.pos.pax.R;
import com.pos.pax.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.pos.pax.ui.activities.SwitchTerminal.byText;
import static com.pos.pax.ui.activities.SwitchTerminal.fromIdle;
import static com.pos.pax.ui.activities.SwitchTerminal.idle;
import static com.pos.pax.ui.activities.SwitchTerminal.pin;
import static com.pos.pax.ui.activities.SwitchTerminal.pump;
import static com.pos.pax.ui.activities.SwitchTerminal.row;
import static com.pos.pax.ui.activities.SwitchTerminal.today;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The detailed report of the merchant menu: service, date range and time range, the list, then the print in day groups. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FilterActivityTest {

    /**
     * A fresh terminal for each test, made before the test runs and stopped after it, so rows and
     * printouts do not leak between tests.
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

    @Test
    public void purchasesOfTheRangeAreListedThenPrintedByDay() throws Exception {
        // Same date one year earlier: the leading two-digit year of today() plus 99, modulo 100,
        // is the year minus one and wraps "00" to "99", e.g. "03..." becomes "02...".
        String yearAgo = String.format("%02d", (Integer.parseInt(today().substring(0, 2)) + 99) % 100) + today().substring(2);
        // Of these five rows, the three "01" rows at 10:15, 11:15 and the year-old 09:15 are
        // inside both ranges set below; the "13" row and the 12:17 row are not, which gives the 3
        // listed items and, over two dates, the 2 print groups.
        row("01", "50000", "603799***7890", today(), "101500", "117975900001", 4);
        row("01", "30000", "603799***7890", today(), "111500", "117975900002", 4);
        row("01", "20000", "603799***7890", yearAgo, "091500", "117975900003", 4);
        row("13", "70000", "603799***7890", today(), "101700", "117975900004", 4);
        row("01", "90000", "603799***7890", today(), "121700", "117975900005", 1);
        MerchantActivity merchant = Robolectric.buildActivity(MerchantActivity.class, fromIdle("merchant")).setup().get();
        pin("1111");
        merchant.findViewById(R.id.dataileReport).performClick();
        ActivityController<FilterActivity> screen = Robolectric.buildActivity(FilterActivity.class,
                shadowOf(merchant).getNextStartedActivity()).setup();
        FilterActivity filter = screen.get();

        // Pressed before any service is chosen, so the invalid-data toast is expected.
        filter.btnDetailsReport.performClick();
        assertEquals(filter.getString(R.string.filter_invalid_data), ShadowToast.getTextOfLatestToast());
        // Clears the toast so the next assertion proves that Print raises its own toast rather
        // than matching the leftover one.
        ShadowToast.reset();
        filter.btnPrint.performClick();
        assertEquals(filter.getString(R.string.filter_invalid_data), ShadowToast.getTextOfLatestToast());
        // Opens the service list through its first child before picking the Buy entry by its
        // label.
        filter.serviceDropDown.getChildAt(0).performClick();
        byText(filter.serviceDropDown, filter.getString(R.string.buy)).performClick();
        PersianDate now = new PersianDate();
        // Called directly with a null picker: from the same Persian month and day one year ago up
        // to today.
        filter.onDateSet(null, now.getPersianYear() - 1, now.getPersianMonth(), now.getPersianDay(),
                now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());
        // Time of day from 9:00 to 11:30, again without a picker.
        filter.onTimeSet(null, 9, 0, 11, 30);
        filter.btnDetailsReport.performClick();
        // Waits until the list has items, because the query does not fill it at once.
        pump(() -> filter.reportAdapter.getItemCount() > 0);
        assertEquals(3, filter.reportAdapter.getItemCount());

        filter.btnPrint.performClick();
        // Confirms the print dialog; the print happens only after Accept.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        // Waits for exactly one printout before the print adapter and date line are read.
        pump(() -> Hardware.printed().size() == 1);
        assertEquals(2, filter.printAdapter.getItemCount());
        // The date line of the print shows today's Persian date.
        assertEquals(DateUtils.getPersianDate(), filter.print_txtTransactionDate.getText().toString());
        // closed: its report queries stay observed (and print again on a change of the history) while it is open
        screen.pause().stop().destroy();
    }
}
