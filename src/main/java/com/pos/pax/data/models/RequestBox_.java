/*
 * Describes the RequestBox entity to ObjectBox. Static constants give the entity's name and
 * database name, and there is one Property for each stored field, recording its position and model
 * ID. The EntityInfo methods hand these constants, a cursor factory and an id reader to the store.
 * Every Property points back to one shared instance. The order of __ALL_PROPERTIES matches each
 * property's position argument, so adding or removing a field means updating the field, its
 * position and the array together.
 */
package com.pos.pax.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RequestBox". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RequestBox_ implements EntityInfo<RequestBox> {

    /**
     * Database name of the entity, returned by getDbName; here it equals __ENTITY_NAME.
     */
    public static final String __DB_NAME = "RequestBox";

    /**
     * Model ID of the entity, reported through getEntityId.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "RequestBox";

    public static final Class<RequestBox> __ENTITY_CLASS = RequestBox.class;

    /**
     * Creates RequestBoxCursor instances for reading and writing RequestBox objects; one factory
     * is shared by all callers.
     */
    public static final CursorFactory<RequestBox> __CURSOR_FACTORY = new RequestBoxCursor.Factory();

    /**
     * Stateless id reader, shared through getIdGetter.
     */
    @Internal
    public static final RequestBoxIdGetter __ID_GETTER = new RequestBoxIdGetter();

    /**
     * The instance every Property below names as its entity. Static fields initialize in textual
     * order, so moving this below the properties would leave each of them holding a null entity.
     */
    public final static RequestBox_ __INSTANCE = new RequestBox_();

    /**
     * In each Property the second argument is the position in __ALL_PROPERTIES and the third is
     * the property ID in the model. Only id passes true, marking it as the primary key, with
     * database name id.
     */
    public final static Property<RequestBox> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RequestBox> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public final static Property<RequestBox> card = new Property<>(__INSTANCE, 2, 3, String.class, "card");

    public final static Property<RequestBox> amount = new Property<>(__INSTANCE, 3, 4, String.class, "amount");

    /**
     * requestDate is stored as a long while responseDate is a String, so conditions on requestDate
     * compare numbers and conditions on responseDate compare text.
     */
    public final static Property<RequestBox> requestDate = new Property<>(__INSTANCE, 4, 5, long.class, "requestDate");

    public final static Property<RequestBox> responseDate = new Property<>(__INSTANCE, 5, 6, String.class, "responseDate");

    public final static Property<RequestBox> responseCode = new Property<>(__INSTANCE, 6, 7, String.class, "responseCode");

    public final static Property<RequestBox> TerminalId = new Property<>(__INSTANCE, 7, 8, String.class, "TerminalId");

    public final static Property<RequestBox> TraceNumber = new Property<>(__INSTANCE, 8, 9, String.class, "TraceNumber");

    /**
     * RRN is a long, unlike the String TerminalId and TraceNumber beside it, so leading zeros in
     * an RRN are not kept.
     */
    public final static Property<RequestBox> RRN = new Property<>(__INSTANCE, 9, 10, long.class, "RRN");

    public final static Property<RequestBox> reverseReasonCode = new Property<>(__INSTANCE, 10, 11, String.class, "reverseReasonCode");

    public final static Property<RequestBox> additionalResponseData = new Property<>(__INSTANCE, 11, 12, String.class, "additionalResponseData");

    public final static Property<RequestBox> actualBalance = new Property<>(__INSTANCE, 12, 13, String.class, "actualBalance");

    public final static Property<RequestBox> availableBalance = new Property<>(__INSTANCE, 13, 14, String.class, "availableBalance");

    public final static Property<RequestBox> operatorCode = new Property<>(__INSTANCE, 14, 15, String.class, "operatorCode");

    public final static Property<RequestBox> chargeCode = new Property<>(__INSTANCE, 15, 16, String.class, "chargeCode");

    public final static Property<RequestBox> mobileNumber = new Property<>(__INSTANCE, 16, 17, String.class, "mobileNumber");

    public final static Property<RequestBox> tax = new Property<>(__INSTANCE, 17, 18, String.class, "tax");

    /**
     * Position and ID diverge from here because IDs are taken from the model rather than from
     * field order. For example, taxPercent is at position 18 with ID 34, while the next field,
     * additionalData, is at position 19 with ID 19.
     */
    public final static Property<RequestBox> taxPercent = new Property<>(__INSTANCE, 18, 34, String.class, "taxPercent");

    public final static Property<RequestBox> additionalData = new Property<>(__INSTANCE, 19, 19, String.class, "additionalData");

    public final static Property<RequestBox> additionalData2 = new Property<>(__INSTANCE, 20, 20, String.class, "additionalData2");

    public final static Property<RequestBox> proifileId = new Property<>(__INSTANCE, 21, 35, String.class, "proifileId");

    public final static Property<RequestBox> discount = new Property<>(__INSTANCE, 22, 36, String.class, "discount");

    public final static Property<RequestBox> billID = new Property<>(__INSTANCE, 23, 21, String.class, "billID");

    public final static Property<RequestBox> billPaymentID = new Property<>(__INSTANCE, 24, 22, String.class, "billPaymentID");

    public final static Property<RequestBox> organizationCode = new Property<>(__INSTANCE, 25, 23, String.class, "organizationCode");

    public final static Property<RequestBox> organizationName = new Property<>(__INSTANCE, 26, 24, String.class, "organizationName");

    public final static Property<RequestBox> accountID = new Property<>(__INSTANCE, 27, 29, String.class, "accountID");

    public final static Property<RequestBox> payerID = new Property<>(__INSTANCE, 28, 30, String.class, "payerID");

    public final static Property<RequestBox> sessionId = new Property<>(__INSTANCE, 29, 27, String.class, "sessionId");

    public final static Property<RequestBox> applicationId = new Property<>(__INSTANCE, 30, 28, String.class, "applicationId");

    public final static Property<RequestBox> paymentDetails = new Property<>(__INSTANCE, 31, 31, String.class, "paymentDetails");

    public final static Property<RequestBox> additionalPrint = new Property<>(__INSTANCE, 32, 32, String.class, "additionalPrint");

    public final static Property<RequestBox> merchantMessage = new Property<>(__INSTANCE, 33, 33, String.class, "merchantMessage");

    /**
     * status and send are the only int properties; they sit at positions 34 and 35 with IDs 25 and
     * 26.
     */
    public final static Property<RequestBox> status = new Property<>(__INSTANCE, 34, 25, int.class, "status");

    public final static Property<RequestBox> send = new Property<>(__INSTANCE, 35, 26, int.class, "send");

    /**
     * Listed in position order, so index i holds the property whose second constructor argument is
     * i. getAllProperties returns this same array, so a change made to it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RequestBox>[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        card,
        amount,
        requestDate,
        responseDate,
        responseCode,
        TerminalId,
        TraceNumber,
        RRN,
        reverseReasonCode,
        additionalResponseData,
        actualBalance,
        availableBalance,
        operatorCode,
        chargeCode,
        mobileNumber,
        tax,
        taxPercent,
        additionalData,
        additionalData2,
        proifileId,
        discount,
        billID,
        billPaymentID,
        organizationCode,
        organizationName,
        accountID,
        payerID,
        sessionId,
        applicationId,
        paymentDetails,
        additionalPrint,
        merchantMessage,
        status,
        send
    };

    /**
     * Alias for id, letting getIdProperty and queries refer to the primary key without naming the
     * field.
     */
    public final static Property<RequestBox> __ID_PROPERTY = id;

    @Override
    public Property<RequestBox>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RequestBox> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RequestBox> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RequestBox> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RequestBox> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id field directly rather than through a getter; passing a null object throws
     * NullPointerException.
     */
    @Internal
    public static final class RequestBoxIdGetter implements IdGetter<RequestBox> {
        @Override
        public long getId(RequestBox object) {
            return object.id;
        }
    }

}
