/*
 * Turns received ISO 8583 bytes into response objects. setBytes and setBytesFirstInit strip the
 * 7-byte frame prefix, and parseResponse unpacks with BPISO87APackager and picks a response class
 * from the message type. It then copies fields 1 to 63 into that object by calling setters found
 * by name through reflection. readResponseToString unpacks the same way and renders the fields as
 * text.
 */
package com.pos.pax.connections.models;

import com.pos.pax.config.AppLog;
import com.pos.pax.config.jpos.BPISO87APackager;
import com.pos.pax.connections.models.financial.inventory.InventoryResponse;
import com.pos.pax.connections.models.network.FirstInitResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.jpos.iso.ISOComponent;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * This class parameter Reader
 */
public class ParameterReader {

    /**
     * ISO field number to the property name used for the response setter
     */
    public static final Map<Integer, String> FIELD_NAMES = new HashMap<>();

    static {
        // Keys are Integer, so component.getKey() looks them up directly; unmapped fields build
        // the name "setnull", and when no such setter exists the field is skipped.
        FIELD_NAMES.put(0, "Type");
        FIELD_NAMES.put(4, "Amount");
        FIELD_NAMES.put(12, "DateAndTime");
        FIELD_NAMES.put(25, "MessageReasonCode");
        FIELD_NAMES.put(30, "ActualBalance");
        FIELD_NAMES.put(31, "TraceNumber");
        FIELD_NAMES.put(37, "RRN");
        FIELD_NAMES.put(39, "ResponseCode");
        FIELD_NAMES.put(40, "AdditionalData");
        FIELD_NAMES.put(41, "TerminalId");
        FIELD_NAMES.put(43, "CardAcceptorNameLocation");
        FIELD_NAMES.put(44, "AdditionalResponseData");
        FIELD_NAMES.put(54, "AvailableBalance");
        FIELD_NAMES.put(53, "KeyManagement");
        // Field 40 maps to the same name; 59 comes later in the loop and overwrites it.
        FIELD_NAMES.put(59, "AdditionalData");
        FIELD_NAMES.put(60, "AdditionalData2");
        FIELD_NAMES.put(61, "WriteCommandAdditionalData");
        FIELD_NAMES.put(63, "WriteCommand");
        FIELD_NAMES.put(64, "MAC");
    }

    /**
     *
     * @param data packed ISO message without header
     * @return MyResponse
     * @throws ISOException
     */
    public final MyResponse parseResponse(byte[] data) throws ISOException {

        MyResponse res = null;

        ISOMsg msg = new ISOMsg();
        msg.setPackager(new BPISO87APackager());
        msg.unpack(data);

        AppLog.e("msg.getComponent ", msg.getString(0));

        // "38" and "04" get specialised response classes; any other type gets a plain MyResponse.
        switch (msg.getString(0)) {
            case "38": { // first init response
                res = new FirstInitResponse();
                break;
            }
            case "04": { // inventory response
                res = new InventoryResponse();
                break;
            }
            default: {
                res = new MyResponse();
            }
        }

        // Field 0 is set directly, since the loop starts at 1.
        res.type = msg.getString(0);

        //create response object based on receive message
        for (int i = 1; i < 64; i++) {
            if (!msg.hasField(i)) continue;
            ISOComponent component = msg.getComponent(i);
            AppLog.e(component.getKey().toString(), component.getValue().toString());
            Method method;
            try {
                // The parameter type is the runtime class of the value, so a String field needs a
                // String setter and a binary one a byte[] setter; getMethod also finds public
                // setters inherited from MyResponse.
                method = res.getClass().getMethod("set"
                        + FIELD_NAMES.get(component.getKey()), component.getValue().getClass());
                AppLog.e("method", res.getClass().getName() + "." + method.getName());
                method.invoke(res, component.getValue());
            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException e) {
                // A missing or failing setter is only logged, so that field is dropped and parsing
                // continues.
                e.printStackTrace();
            }
        }

        return res;
    }

    public String readResponseToString(byte[] data) throws ISOException {
        StringBuilder stringBuilder = new StringBuilder();

        // Skips a 7-byte prefix, the same size as the one MyRequest.getBytes writes.
        byte[] isoData = Arrays.copyOfRange(data, 7, data.length);
        ISOMsg msg = new ISOMsg();
        msg.setPackager(new BPISO87APackager());
        msg.unpack(isoData);

        for (int i = 1; i < 64; i++) { //check receive fields
            if (!msg.hasField(i)) continue;
            ISOComponent component = msg.getComponent(i);
            AppLog.e(component.getKey().toString(), msg.getString(i));

            // Produces key:value: pairs, for example "39:000:41:12345678:".
            stringBuilder.append(component.getKey().toString().trim());
            stringBuilder.append(":");
            stringBuilder.append(msg.getString(i));
            stringBuilder.append(":");
        }

        return stringBuilder.toString();
    }

    /**
     * @param data received bytes including the 7 byte header
     * @return MyResponse
     * @throws ISOException
     */
    public MyResponse setBytes(byte[] data) throws ISOException {

        // Needs at least 7 bytes; with exactly 7, an empty array reaches unpack.
        byte[] data2 = Arrays.copyOfRange(data, 7, data.length);
        return parseResponse(data2);
    }

    /**
     * @param data received bytes including the 7 byte header
     * @return MyResponse
     * @throws ISOException
     */
    public MyResponse setBytesFirstInit(byte[] data) throws ISOException {

        // Same stripping as setBytes; the response class still comes from field 0.
        byte[] data2 = Arrays.copyOfRange(data, 7, data.length);
        return parseResponse(data2);
    }

}
