/*
 * Acts as another app asking the initialised terminal for payments and payment statuses. Each flow
 * is scripted as run commands: start ThirdPartyActivity with extras, swipe the card, type 1234,
 * tap buttons, wait, and make the switch reply or fail. Each test then reads the requests the
 * switch recorded by message type, the result sent to the caller's service named in CALLER, the
 * activity result and the printed receipts. The result codes checked are 000 for approval, 2000
 * for unreadable data or an unknown type, 2001 after a reversal, 2002 when the printer is not
 * ready and 181 when the PIN is backed out. A status lookup returns 0 when found and -1 when not.
 */
package com.pos.pax.ui.activities;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pax.dal.stub.Hardware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Another app asks the initialised terminal (first init against the switch stand-in on loopback)
 * for a payment or a status: ThirdPartyActivity started with its extras, the card, the PIN, the
 * switch, the PaymentResult sent to the caller's service, its approval code, the final result.
 * ObjectBox (the request queue) loads its x86-64 native library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdPartyTest extends InitialisedTerminal {

    /**
     * Appended to every payment start, so the terminal knows which service action and package
     * receive the PaymentResult; the first test checks they arrive as x.RESULT and x.pkg.
     */
    private static final String CALLER = " ServiceName=x.RESULT PackageName=x.pkg";

    @Test
    public void purchaseApprovedByTheCallerIsPrintedAndReturned() throws Exception {
        pay("{\"transactionType\":\"PURCHASE\",\"totalAmount\":\"30000\",\"sessionId\":\"S1\",\"applicationId\":12,"
                + "\"merchantAdditionalData\":\"add1\"}");

        Intent service = terminal.callerService();
        assertEquals("x.RESULT", service.getAction());
        assertEquals("x.pkg", service.getPackage());
        JsonObject sent = json(service.getStringExtra("PaymentResult"));
        assertEquals("000", sent.get("resultCode").getAsString());
        assertEquals("S1", sent.get("sessionId").getAsString());
        // 603799 is the first six digits of CARD.
        assertEquals("603799", sent.get("BIN").getAsString());
        // The reference sent to the caller equals what trace gives for the 01 purchase request.
        assertEquals(trace("01"), sent.get("referenceID").getAsString());
        assertEquals("add1", new String(request("01").getBytes(58)).substring(3)); // tag, 2-byte length, data
        // The caller answers with its approval code, 12 followed by that reference. Each btnPrint
        // tap prints one receipt, hence two printed. A 03 request then follows, carrying the
        // reference in field 31.
        run("reply 12" + trace("01"), "wait 1", "tap btnPrint", "wait 1", "tap btnPrint", "wait 1");

        assertEquals(2, Hardware.printed().size());
        assertEquals(trace("01"), request("03").getString(31));
        JsonObject result = json(terminal.callerResult().getStringExtra("PaymentResult"));
        assertEquals("000", result.get("resultCode").getAsString());
        assertEquals("30000", result.get("transactionAmount").getAsString());
    }

    @Test
    public void wrongApprovalCodeIsReversedAndReturnedAs2001() throws Exception {
        pay("{\"transactionType\":\"PURCHASE\",\"totalAmount\":\"30000\",\"sessionId\":\"S2\",\"applicationId\":12}");
        // 999 is not the expected approval code, so a 02 request goes out with 4003 in field 25,
        // one receipt prints and the caller gets 2001.
        run("reply 999", "wait 2", "tap btnBackOnError", "wait 20");

        assertEquals("4003", request("02").getString(25));
        assertEquals(1, Hardware.printed().size());
        assertTrue(terminal.topActivity() instanceof IdleActivity); // the countdown stopped at the reply
        JsonObject result = json(terminal.callerResult().getStringExtra("PaymentResult"));
        assertEquals("2001", result.get("resultCode").getAsString());
        assertEquals("S2", result.get("sessionId").getAsString());
    }

    @Test
    public void noApprovalBeforeTheTimeoutIsReversed() throws Exception {
        pay("{\"transactionType\":\"PURCHASE\",\"totalAmount\":\"30000\",\"sessionId\":\"S3\",\"applicationId\":12}");
        // With no reply in 21 seconds the purchase times out. The 02 reversal reuses field 37 of
        // the 01 request, compared as integers so leading zeros do not matter.
        run("wait 21", "tap btnBackOnError", "wait 1");

        assertEquals(Integer.parseInt(request("01").getString(37)), Integer.parseInt(request("02").getString(37)));
        assertEquals("2001", json(terminal.callerResult().getStringExtra("PaymentResult")).get("resultCode").getAsString());
    }

    @Test
    public void multiPaymentSendsItsDetailInField60() throws Exception {
        pay("{\"transactionType\":\"MULTIPAYMENT\",\"totalAmount\":\"3000\",\"sessionId\":\"S4\",\"applicationId\":7,"
                + "\"paymentDetail\":\"acc1:1000;acc2:2000\"}");

        // A MULTIPAYMENT goes out as message 3B, with paymentDetail in field 60 and the amount
        // 3000 zero-padded to 12 digits in field 4.
        assertEquals("acc1:1000;acc2:2000", request("3B").getString(60));
        assertEquals("000000003000", request("3B").getString(4));
        assertEquals("000", json(terminal.callerService().getStringExtra("PaymentResult")).get("resultCode").getAsString());
    }

    @Test
    public void approvedPaymentIsFoundByItsSessionAndApplication() throws Exception {
        pay("{\"transactionType\":\"PAYMENT\",\"totalAmount\":\"120000\",\"sessionId\":\"S5\",\"applicationId\":5,"
                + "\"accountId\":\"1234567890123\",\"payerId\":\"987\"}");
        // Reply 5 plus the trace of the 13 request approves the PAYMENT; its accountId and payerId
        // travel in fields 40 and 47.
        run("reply 5" + trace("13"), "wait 1", "tap btnPrint", "wait 1", "tap btnPrint", "wait 2");
        assertEquals("1234567890123", request("13").getString(40));
        assertEquals("987", request("13").getString(47));

        // A later status request with the same sessionId and applicationId finds it, returning
        // resultCode 0 and the stored paymentResult with its reference.
        run("start ThirdPartyActivity PaymentStatusData={\"sessionId\":\"S5\",\"applicationId\":5}");
        JsonObject status = json(terminal.callerResult().getStringExtra("PaymentStatusResult"));
        assertEquals(0, status.get("resultCode").getAsInt());
        assertEquals(trace("13"), status.getAsJsonObject("paymentResult").get("referenceID").getAsString());
    }

    @Test
    public void unreadableReplyGoesToItsSlipAndIsReturnedAs2001() throws Exception {
        run("start ThirdPartyActivity PaymentData={\"transactionType\":\"PURCHASE\",\"totalAmount\":\"30000\","
                + "\"sessionId\":\"S6\",\"applicationId\":12}" + CALLER, "swipe " + CARD + "=25121010000000000000", "wait 1",
                "tap t9_key_1", "tap t9_key_2", "tap t9_key_3", "tap t9_key_4");
        // Set after the PIN digits but before accept, so the fault hits the purchase that accept
        // sends.
        server.state().fault("unreadable");
        run("tap btnAccept", "wait 3", "tap btnBackOnError", "wait 2");

        // The unreadable reply is reversed like a wrong approval code: a 02 request with 4003, one
        // slip and 2001.
        assertEquals("4003", request("02").getString(25));
        assertEquals(1, Hardware.printed().size());
        assertEquals("2001", resultCode());
    }

    // ---- the result codes ----

    @Test
    public void unknownSessionIsNotFound() throws Exception {
        // S9 was never paid on this terminal, so the lookup answers -1.
        run("start ThirdPartyActivity PaymentStatusData={\"sessionId\":\"S9\",\"applicationId\":5}");
        assertEquals(-1, json(terminal.callerResult().getStringExtra("PaymentStatusResult")).get("resultCode").getAsInt());
    }

    @Test
    public void unknownTransactionTypeIs2000WithTheCallersSession() throws Exception {
        // REFUND is not an accepted type; the 2000 result still echoes the caller's sessionId.
        run("start ThirdPartyActivity PaymentData={\"transactionType\":\"REFUND\",\"totalAmount\":\"1000\",\"sessionId\":\"S7\"}" + CALLER);
        assertEquals("2000", resultCode());
        assertEquals("S7", json(terminal.callerResult().getStringExtra("PaymentResult")).get("sessionId").getAsString());
    }

    @Test
    public void unreadablePaymentDataIs2000EvenWithThePrinterNotReady() throws Exception {
        // The printer is not ready, yet the truncated JSON still yields 2000, so the data is
        // judged before the printer.
        run("printer 2", "start ThirdPartyActivity PaymentData={\"totalAmount\"" + CALLER);
        assertEquals("2000", resultCode());
    }

    @Test
    public void printerNotReadyIs2002() throws Exception {
        run("printer 2", "start ThirdPartyActivity PaymentData={\"transactionType\":\"PURCHASE\",\"totalAmount\":\"1000\"}" + CALLER);
        assertEquals("2002", resultCode());
    }

    @Test
    public void backingOutOfThePinIs181() throws Exception {
        // Backing out on the PIN screen abandons the purchase before anything reaches the switch.
        run("start ThirdPartyActivity PaymentData={\"transactionType\":\"PURCHASE\",\"totalAmount\":\"1000\",\"applicationId\":5}"
                + CALLER, "swipe " + CARD + "=25121010000000000000", "wait 1", "back");
        assertEquals("181", resultCode());
        assertEquals(1, server.state().exchanges().size()); // the first init only
    }

    // ---- helpers ----

    /** The calling app starts a payment; the card, the PIN; the switch answers. */
    private void pay(String paymentData) throws InterruptedException {
        // Swipes CARD with the extra suffix, types 1234, accepts and waits 3 seconds; the caller's
        // service must have been started by then.
        run("start ThirdPartyActivity PaymentData=" + paymentData + CALLER, "swipe " + CARD + "=25121010000000000000",
                "wait 1", "tap t9_key_1", "tap t9_key_2", "tap t9_key_3", "tap t9_key_4", "tap btnAccept", "wait 3");
        assertNotNull("no result service started", terminal.callerService());
    }

    private String resultCode() {
        // Reads resultCode from the caller's activity result as a string.
        return json(terminal.callerResult().getStringExtra("PaymentResult")).get("resultCode").getAsString();
    }

    private static JsonObject json(String text) {
        // Throws if the text is not a JSON object, which fails the test.
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
