/*
 * Writes RequestBox objects into an ObjectBox store column by column, using column ids read from
 * the RequestBox_ properties. put spreads one entity over a chain of collect calls that together
 * make up a single record. Each collect400000 call carries four strings, and the final
 * collect313311 call carries the last three strings with requestDate, RRN, status and send, and
 * returns the record id. Factory builds a cursor for a given transaction, and getId reads an
 * entity's id through the RequestBox_ id getter.
 */
package com.pos.pax.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class RequestBoxCursor extends Cursor<RequestBox> {
    /**
     * An id getter, not a cursor factory, despite the field name; getId delegates to it.
     */
    public static final RequestBox_.RequestBoxIdGetter FACTORY = RequestBox_.__ID_GETTER;

    /**
     * Read once when the class loads. put passes these ids alongside each value so that every
     * value lands in its own column.
     */
    public static final int TYPE_COLUMN_ID = RequestBox_.type.id;
    public static final int CARD_COLUMN_ID = RequestBox_.card.id;
    public static final int AMOUNT_COLUMN_ID = RequestBox_.amount.id;
    public static final int REQUEST_DATE_COLUMN_ID = RequestBox_.requestDate.id;
    public static final int RESPONSE_DATE_COLUMN_ID = RequestBox_.responseDate.id;
    public static final int RESPONSE_CODE_COLUMN_ID = RequestBox_.responseCode.id;
    public static final int TERMINAL_ID_COLUMN_ID = RequestBox_.TerminalId.id;
    public static final int TRACE_NUMBER_COLUMN_ID = RequestBox_.TraceNumber.id;
    public static final int RRN_COLUMN_ID = RequestBox_.RRN.id;
    public static final int REVERSE_REASON_CODE_COLUMN_ID = RequestBox_.reverseReasonCode.id;
    public static final int ADDITIONAL_RESPONSE_DATA_COLUMN_ID = RequestBox_.additionalResponseData.id;
    public static final int ACTUAL_BALANCE_COLUMN_ID = RequestBox_.actualBalance.id;
    public static final int AVAILABLE_BALANCE_COLUMN_ID = RequestBox_.availableBalance.id;
    public static final int OPERATOR_CODE_COLUMN_ID = RequestBox_.operatorCode.id;
    public static final int CHARGE_CODE_COLUMN_ID = RequestBox_.chargeCode.id;
    public static final int MOBILE_NUMBER_COLUMN_ID = RequestBox_.mobileNumber.id;
    public static final int TAX_COLUMN_ID = RequestBox_.tax.id;
    public static final int TAX_PERCENT_COLUMN_ID = RequestBox_.taxPercent.id;
    public static final int ADDITIONAL_DATA_COLUMN_ID = RequestBox_.additionalData.id;
    public static final int ADDITIONAL_DATA2_COLUMN_ID = RequestBox_.additionalData2.id;
    public static final int PROIFILE_ID_COLUMN_ID = RequestBox_.proifileId.id;
    public static final int DISCOUNT_COLUMN_ID = RequestBox_.discount.id;
    public static final int BILL_ID_COLUMN_ID = RequestBox_.billID.id;
    public static final int BILL_PAYMENT_ID_COLUMN_ID = RequestBox_.billPaymentID.id;
    public static final int ORGANIZATION_CODE_COLUMN_ID = RequestBox_.organizationCode.id;
    public static final int ORGANIZATION_NAME_COLUMN_ID = RequestBox_.organizationName.id;
    public static final int ACCOUNT_ID_COLUMN_ID = RequestBox_.accountID.id;
    public static final int PAYER_ID_COLUMN_ID = RequestBox_.payerID.id;
    public static final int SESSION_ID_COLUMN_ID = RequestBox_.sessionId.id;
    public static final int APPLICATION_ID_COLUMN_ID = RequestBox_.applicationId.id;
    public static final int PAYMENT_DETAILS_COLUMN_ID = RequestBox_.paymentDetails.id;
    public static final int ADDITIONAL_PRINT_COLUMN_ID = RequestBox_.additionalPrint.id;
    public static final int MERCHANT_MESSAGE_COLUMN_ID = RequestBox_.merchantMessage.id;
    public static final int STATUS_COLUMN_ID = RequestBox_.status.id;
    public static final int SEND_COLUMN_ID = RequestBox_.send.id;

    /**
     * Lets the store make a RequestBoxCursor for a transaction and native cursor handle, which the
     * constructor passes straight on to Cursor.
     */
    @Internal
    public static final class Factory implements CursorFactory<RequestBox> {
        @Override
        public Cursor<RequestBox> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RequestBoxCursor(tx, cursor, boxStore);
        }
    }

    public RequestBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // RequestBox_.__INSTANCE supplies the entity description that the base Cursor works
        // against.
        super(tx, cursor, RequestBox_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RequestBox entity) {
        return FACTORY.getId(entity);
    }

    /**
     * Collects the fields into one record and stores it under entity.id; an id of 0 makes the
     * store assign a new one. Every call in the chain works on the same native cursor, and the
     * record is written once the final call runs.
     */
    @Override
    public final long put(RequestBox entity) {
        String type = entity.type;
        // A null string passes column id 0, so that slot carries no value and the column is left
        // unset; an empty string is stored as written.
        int __id1 = type != null ? TYPE_COLUMN_ID : 0;
        String card = entity.card;
        int __id2 = card != null ? CARD_COLUMN_ID : 0;
        String amount = entity.amount;
        int __id3 = amount != null ? AMOUNT_COLUMN_ID : 0;
        String responseDate = entity.responseDate;
        int __id4 = responseDate != null ? RESPONSE_DATE_COLUMN_ID : 0;
        // Flag 1 opens the record. The calls that follow pass flag 0 to add more fields to that
        // same record.
        collect400000(cursor, 0, 1, __id1, type, __id2, card, __id3, amount, __id4, responseDate);

        String responseCode = entity.responseCode;
        int __id5 = responseCode != null ? RESPONSE_CODE_COLUMN_ID : 0;
        String TerminalId = entity.TerminalId;
        int __id6 = TerminalId != null ? TERMINAL_ID_COLUMN_ID : 0;
        String TraceNumber = entity.TraceNumber;
        int __id7 = TraceNumber != null ? TRACE_NUMBER_COLUMN_ID : 0;
        String reverseReasonCode = entity.reverseReasonCode;
        int __id8 = reverseReasonCode != null ? REVERSE_REASON_CODE_COLUMN_ID : 0;
        // Key and flag are both 0 here; only the final call carries the entity id.
        collect400000(cursor, 0, 0, __id5, responseCode, __id6, TerminalId, __id7, TraceNumber, __id8, reverseReasonCode);
        String additionalResponseData = entity.additionalResponseData;
        int __id9 = additionalResponseData != null ? ADDITIONAL_RESPONSE_DATA_COLUMN_ID : 0;
        String actualBalance = entity.actualBalance;
        int __id10 = actualBalance != null ? ACTUAL_BALANCE_COLUMN_ID : 0;
        String availableBalance = entity.availableBalance;
        int __id11 = availableBalance != null ? AVAILABLE_BALANCE_COLUMN_ID : 0;
        String operatorCode = entity.operatorCode;
        int __id12 = operatorCode != null ? OPERATOR_CODE_COLUMN_ID : 0;
        // Four strings per call, so the 31 string fields take seven collect400000 calls plus three
        // strings in the final call.
        collect400000(cursor, 0, 0, __id9, additionalResponseData, __id10, actualBalance, __id11, availableBalance, __id12, operatorCode);
        String chargeCode = entity.chargeCode;
        int __id13 = chargeCode != null ? CHARGE_CODE_COLUMN_ID : 0;
        String mobileNumber = entity.mobileNumber;
        int __id14 = mobileNumber != null ? MOBILE_NUMBER_COLUMN_ID : 0;
        String tax = entity.tax;
        int __id15 = tax != null ? TAX_COLUMN_ID : 0;
        String taxPercent = entity.taxPercent;
        int __id16 = taxPercent != null ? TAX_PERCENT_COLUMN_ID : 0;
        collect400000(cursor, 0, 0, __id13, chargeCode, __id14, mobileNumber, __id15, tax, __id16, taxPercent);
        String additionalData = entity.additionalData;
        int __id17 = additionalData != null ? ADDITIONAL_DATA_COLUMN_ID : 0;
        String additionalData2 = entity.additionalData2;
        int __id18 = additionalData2 != null ? ADDITIONAL_DATA2_COLUMN_ID : 0;
        String proifileId = entity.proifileId;
        int __id19 = proifileId != null ? PROIFILE_ID_COLUMN_ID : 0;
        String discount = entity.discount;
        int __id20 = discount != null ? DISCOUNT_COLUMN_ID : 0;
        collect400000(cursor, 0, 0, __id17, additionalData, __id18, additionalData2, __id19, proifileId, __id20, discount);
        String billID = entity.billID;
        int __id21 = billID != null ? BILL_ID_COLUMN_ID : 0;
        String billPaymentID = entity.billPaymentID;
        int __id22 = billPaymentID != null ? BILL_PAYMENT_ID_COLUMN_ID : 0;
        String organizationCode = entity.organizationCode;
        int __id23 = organizationCode != null ? ORGANIZATION_CODE_COLUMN_ID : 0;
        String organizationName = entity.organizationName;
        int __id24 = organizationName != null ? ORGANIZATION_NAME_COLUMN_ID : 0;
        collect400000(cursor, 0, 0, __id21, billID, __id22, billPaymentID, __id23, organizationCode, __id24, organizationName);
        String accountID = entity.accountID;
        int __id25 = accountID != null ? ACCOUNT_ID_COLUMN_ID : 0;
        String payerID = entity.payerID;
        int __id26 = payerID != null ? PAYER_ID_COLUMN_ID : 0;
        String sessionId = entity.sessionId;
        int __id27 = sessionId != null ? SESSION_ID_COLUMN_ID : 0;
        String applicationId = entity.applicationId;
        int __id28 = applicationId != null ? APPLICATION_ID_COLUMN_ID : 0;
        collect400000(cursor, 0, 0, __id25, accountID, __id26, payerID, __id27, sessionId, __id28, applicationId);
        String paymentDetails = entity.paymentDetails;
        int __id29 = paymentDetails != null ? PAYMENT_DETAILS_COLUMN_ID : 0;
        String additionalPrint = entity.additionalPrint;
        int __id30 = additionalPrint != null ? ADDITIONAL_PRINT_COLUMN_ID : 0;
        String merchantMessage = entity.merchantMessage;
        int __id31 = merchantMessage != null ? MERCHANT_MESSAGE_COLUMN_ID : 0;
        // Flag 2 completes the record and uses entity.id as the key. The slot passed as 0 and null
        // stays empty. status is an int but rides in the third long slot. send fills the first int
        // slot, and the remaining int, float and double slots pass column id 0. The primitive
        // fields have no null check, so they are always written.
        long id = collect313311(cursor, entity.id, 2, __id29, paymentDetails, __id30, additionalPrint, __id31, merchantMessage, 0, null, REQUEST_DATE_COLUMN_ID, entity.requestDate, RRN_COLUMN_ID, entity.RRN, STATUS_COLUMN_ID, entity.status, SEND_COLUMN_ID, entity.send, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id means a later put of this object, or of a clone carrying the
        // same id, updates this record instead of adding another.
        entity.id = id;
        return id;
    }
}
