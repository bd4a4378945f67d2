package com.pos.pax.config.jpos;

import com.pos.pax.MyApplication;
import com.pos.pax.connections.models.MyResponse;
import com.pos.pax.connections.models.ParameterReader;
import com.pos.pax.connections.models.financial.sale.BuyRequest;
import com.pos.pax.data.models.RequestBox;
import com.pos.pax.utils.HexUtils;

import org.jpos.iso.ISOMsg;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The ISO 8583 wire format of the switch, through the app's own request and response classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BPISO87APackagerTest {

    @Test
    public void buyRequestPacksToIsoLayoutAndReadsBack() throws Exception {
        MyApplication.getPos().preparePed();
        MyApplication.getPos().injectTAK("0123456789ABCDEFFEDCBA9876543210", "", false);
        RequestBox box = new RequestBox();
        box.setCard("6037991234567890=25121010000000000000");
        box.setAmount("150000");
        box.setRRN(42);
        box.setRequestDate(991003143015L);
        box.setPayerID("12345");
        BuyRequest request = new BuyRequest(box, "0123456789ABCDEF", "AB");

        byte[] wire = request.getBytes();
        assertEquals(wire.length - 2, ((wire[0] & 0xFF) << 8) | (wire[1] & 0xFF));
        byte[] body = Arrays.copyOfRange(wire, 7, wire.length);
        // type 01, bitmap of fields 4 12 35 37 41 47 52 58 63 64, then field 4 in BCD
        assertEquals("01" + "1010000028821043" + "000000150000",
                HexUtils.bytesToHex(Arrays.copyOf(body, 15)));
        assertEquals(request.msg.getString(64),
                HexUtils.bytesToHex(Arrays.copyOfRange(body, body.length - 4, body.length)));

        ISOMsg read = new ISOMsg();
        read.setPackager(new BPISO87APackager());
        assertEquals(body.length, read.unpack(body));
        assertEquals("000000150000", read.getString(4));
        for (int f : new int[]{0, 12, 35, 37, 41, 47, 52, 58, 63, 64})
            assertEquals("field " + f, request.msg.getString(f), read.getString(f));
        assertEquals("B000024142", read.getString(58));
        assertEquals("FF", read.getString(63));
        assertEquals(8, read.getString(64).length());
    }

    @Test
    public void switchReplyReadsIntoResponse() throws Exception {
        ISOMsg reply = new ISOMsg();
        reply.setPackager(new BPISO87APackager());
        reply.set(0, "01");
        reply.set(12, "991003143020");
        reply.set(31, "17");
        reply.set(37, "0042");
        reply.set(39, "000");
        reply.set(63, "01");
        byte[] body = reply.pack();
        byte[] wire = new byte[body.length + 7];
        System.arraycopy(body, 0, wire, 7, body.length);

        MyResponse response = new ParameterReader().setBytes(wire);
        assertEquals(MyResponse.SUCCESS, response.responseCode);
        assertEquals("17", response.traceNumber);
        assertEquals("0042", response.RRN);
        assertEquals("991003143020", response.dateAndTime);
        assertArrayEquals(new byte[]{0x01}, response.writeCommand);
    }
}
