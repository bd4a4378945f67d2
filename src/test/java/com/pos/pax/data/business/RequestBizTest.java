package com.pos.pax.data.business;

import com.pos.pax.connections.models.MyResponse;
import com.pos.pax.data.models.RequestBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The queue's status rules (RequestBiz.update) and its pending-row queries. ObjectBox: x86-64 native
 * library, which one class loader of the JVM can load: the same Robolectric sandbox (graphics mode) as
 * the other tests that open the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RequestBizTest {

    private RequestBiz biz;

    @Before
    public void freshQueue() {
        RequestBiz.instance = null;
        biz = RequestBiz.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void financialReplyMustMatchItsRequestOrIsReversed() {
        RequestBox matched = biz.insertAndFindTh("01", "6037991234567890=2512", "50000", "", "", "", "", "");
        biz.update(matched, reply("01", "000", matched));
        assertEquals(1, matched.getStatus());

        RequestBox otherRrn = biz.insertAndFindTh("01", "6037991234567890=2512", "50000", "", "", "", "", "");
        MyResponse wrong = reply("01", "000", otherRrn);
        wrong.RRN = String.valueOf(otherRrn.getRRN() + 1);
        biz.update(otherRrn, wrong);
        assertEquals(3, otherRrn.getStatus());
        assertEquals("4003", otherRrn.getReverseReasonCode());

        RequestBox noTrace = biz.insertAndFind("0F", "6037991234567890=2512", "20000");
        MyResponse bare = reply("0F", "000", noTrace);
        bare.traceNumber = null;
        biz.update(noTrace, bare);
        assertEquals(3, noTrace.getStatus());
    }

    @Test
    public void declinedIsFailedAndNoReplyIsReversed() {
        RequestBox declined = biz.insertAndFind("13", "6037991234567890=2512", "120000");
        biz.update(declined, reply("13", "116", declined));
        assertEquals(2, declined.getStatus());
        assertEquals("116", declined.getResponseCode());

        RequestBox silent = biz.insertAndFind("01", "6037991234567890=2512", "50000");
        biz.update(silent, null);
        assertEquals(3, silent.getStatus());
        assertEquals("4001", silent.getReverseReasonCode());

        RequestBox topUp = biz.insertAndFind("4E", "6037991234567890=2512", "109000");
        MyResponse any = reply("4E", "000", topUp);
        any.RRN = "9999";
        biz.update(topUp, any);
        assertEquals(1, topUp.getStatus()); // not financial: not matched, never reversed
    }

    @Test
    public void discountComesFromTheReplyAmount() {
        RequestBox offered = biz.insertAndFind("01", "6037991234567890=2512", "50000");
        MyResponse discount = reply("01", "999", offered);
        discount.amount = "000000020000";
        biz.update(offered, discount);
        assertEquals("000000020000", offered.getDiscount());

        RequestBox sim = biz.insertAndFind("63", "6037991234567890=2512", "54500");
        MyResponse price = reply("63", "000", sim);
        price.amount = "000000050000";
        biz.update(sim, price);
        assertEquals("4500", sim.getDiscount());
    }

    @Test
    public void pendingQueriesTakeFinancialRowsInTheirStatusOnly() {
        RequestBox failed = biz.insertAndFind("01", "6037991234567890=2512", "50000");
        biz.updateStatus(failed, 2);
        RequestBox balance = biz.insertAndFind("04", "6037991234567890=2512");
        balance.setResponseCode("000");
        biz.updateStatus(balance, 1);
        assertNull(biz.findReverseTr());
        assertNull(biz.findSuccessTr());

        RequestBox reverse = biz.insertAndFind("13", "6037991234567890=2512", "120000");
        biz.updateStatus(reverse, 3);
        RequestBox success = biz.insertAndFind("05", "6037991234567890=2512", "");
        success.setResponseCode("000");
        biz.updateStatus(success, 1);
        assertEquals(reverse.getId(), biz.findReverseTr().getId());
        assertEquals(success.getId(), biz.findSuccessTr().getId());
    }

    @Test
    public void rrnWrapsWithinTheFourDigitsOfField37() {
        com.fxn.stash.Stash.put("RRN", 9999L);
        assertEquals(9999, RequestBiz.nextRrn());
        assertEquals(1, RequestBiz.nextRrn());
    }

    private static MyResponse reply(String type, String code, RequestBox request) {
        MyResponse r = new MyResponse();
        r.type = type;
        r.responseCode = code;
        r.dateAndTime = "050927120000";
        r.traceNumber = "117975930953";
        r.RRN = String.valueOf(request.getRRN());
        r.terminalId = request.getTerminalId();
        return r;
    }
}
