/*
 * Builds the ObjectBox schema for one stored entity, RequestBox, and wraps it in a BoxStoreBuilder
 * that can open a store. buildModel declares every property with its name, storage type, a small
 * numeric id and a long uid, then serializes the model to bytes; builder() feeds those bytes to
 * the store builder and registers the entity binding from RequestBox_. ObjectBox matches
 * properties in an existing store by these ids and uids, so they have to stay stable for data
 * already written with this schema.
 */
package com.pos.pax.data.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Callers still call build() on the returned builder, after setting options such as the
     * directory, to get a store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        // Registers how RequestBox objects are read and written; the model bytes alone describe
        // only the schema.
        builder.entity(RequestBox_.__INSTANCE);
        return builder;
    }

    public static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Both last-id markers equal the highest ids in use: entity 1 below, and property 36
        // (discount) with the same uid, so a newly added entity or property would take id 2 or 37.
        modelBuilder.lastEntityId(
                1, 9110531420614440503L);
        // Zero marks that no index or relation is declared in this model.
        modelBuilder.lastIndexId(
                0, 0L);
        modelBuilder.lastRelationId(
                0, 0L);

        ModelBuilder.EntityBuilder requestBoxBuilder = modelBuilder.entity("RequestBox");
        requestBoxBuilder.id(
                1, 9110531420614440503L)
                .lastPropertyId(36, 6487011118715182172L);
        // ObjectBox creates each RequestBox through its no-argument constructor and then fills the
        // fields, so that constructor has to exist.
        requestBoxBuilder.flags(
                io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The ID flag makes this Long the object key that the store assigns.
        requestBoxBuilder.property("id", io.objectbox.model.PropertyType.Long)
                .id(1, 1536912342622710574L)
                .flags(io.objectbox.model.PropertyFlags.ID);
        requestBoxBuilder.property("type", io.objectbox.model.PropertyType.String)
                .id(2, 439856788075224103L);
        requestBoxBuilder.property("card", io.objectbox.model.PropertyType.String)
                .id(3, 7367093573671422084L);
        requestBoxBuilder.property("amount", io.objectbox.model.PropertyType.String)
                .id(4, 2067110014395497747L);
        // NOT_NULL is set on only four properties, requestDate, RRN, status and send; every String
        // property may be null.
        requestBoxBuilder.property("requestDate", io.objectbox.model.PropertyType.Long)
                .id(5, 9043343860910971235L)
                .flags(io.objectbox.model.PropertyFlags.NOT_NULL);
        requestBoxBuilder.property("responseDate", io.objectbox.model.PropertyType.String)
                .id(6, 666375239086274482L);
        requestBoxBuilder.property("responseCode", io.objectbox.model.PropertyType.String)
                .id(7, 5805841530098300669L);
        requestBoxBuilder.property("TerminalId", io.objectbox.model.PropertyType.String)
                .id(8, 2337981864020399131L);
        requestBoxBuilder.property("TraceNumber", io.objectbox.model.PropertyType.String)
                .id(9, 4760202624045576364L);
        requestBoxBuilder.property("RRN", io.objectbox.model.PropertyType.Long)
                .id(10, 1090899452287708888L)
                .flags(io.objectbox.model.PropertyFlags.NOT_NULL);
        requestBoxBuilder.property("reverseReasonCode", io.objectbox.model.PropertyType.String)
                .id(11, 7728451715423391341L);
        requestBoxBuilder.property("additionalResponseData", io.objectbox.model.PropertyType.String)
                .id(12, 8245532688528318115L);
        requestBoxBuilder.property("actualBalance", io.objectbox.model.PropertyType.String)
                .id(13, 9093283147925988101L);
        requestBoxBuilder.property("availableBalance", io.objectbox.model.PropertyType.String)
                .id(14, 8701692099822017631L);
        requestBoxBuilder.property("operatorCode", io.objectbox.model.PropertyType.String)
                .id(15, 791326252599223293L);
        requestBoxBuilder.property("chargeCode", io.objectbox.model.PropertyType.String)
                .id(16, 8832408747294406745L);
        requestBoxBuilder.property("mobileNumber", io.objectbox.model.PropertyType.String)
                .id(17, 9030480029984427818L);
        requestBoxBuilder.property("tax", io.objectbox.model.PropertyType.String)
                .id(18, 4959437029231843832L);
        // Declaration order does not follow id order: ids 34, 35 and 36 sit among the lower ones,
        // while ids 1 through 36 are each used exactly once, which the lastPropertyId of 36 relies
        // on.
        requestBoxBuilder.property("taxPercent", io.objectbox.model.PropertyType.String)
                .id(34, 814042666757118886L);
        requestBoxBuilder.property("additionalData", io.objectbox.model.PropertyType.String)
                .id(19, 3204652868281514470L);
        requestBoxBuilder.property("additionalData2", io.objectbox.model.PropertyType.String)
                .id(20, 7313411294253395197L);
        requestBoxBuilder.property("proifileId", io.objectbox.model.PropertyType.String)
                .id(35, 4321573153260733414L);
        requestBoxBuilder.property("discount", io.objectbox.model.PropertyType.String)
                .id(36, 6487011118715182172L);
        requestBoxBuilder.property("billID", io.objectbox.model.PropertyType.String)
                .id(21, 5276016564240674842L);
        requestBoxBuilder.property("billPaymentID", io.objectbox.model.PropertyType.String)
                .id(22, 5772506185167159775L);
        requestBoxBuilder.property("organizationCode", io.objectbox.model.PropertyType.String)
                .id(23, 8019475023750341812L);
        requestBoxBuilder.property("organizationName", io.objectbox.model.PropertyType.String)
                .id(24, 8672032844751757446L);
        requestBoxBuilder.property("accountID", io.objectbox.model.PropertyType.String)
                .id(29, 7017019143809242814L);
        requestBoxBuilder.property("payerID", io.objectbox.model.PropertyType.String)
                .id(30, 4387328737375054201L);
        requestBoxBuilder.property("sessionId", io.objectbox.model.PropertyType.String)
                .id(27, 9192773881615560309L);
        // applicationId is stored as a String, so whatever fills it has to convert any numeric
        // value first.
        requestBoxBuilder.property("applicationId", io.objectbox.model.PropertyType.String)
                .id(28, 4865766637799662231L);
        requestBoxBuilder.property("paymentDetails", io.objectbox.model.PropertyType.String)
                .id(31, 8130819021241654589L);
        requestBoxBuilder.property("additionalPrint", io.objectbox.model.PropertyType.String)
                .id(32, 2651907970844933880L);
        requestBoxBuilder.property("merchantMessage", io.objectbox.model.PropertyType.String)
                .id(33, 6322960366889868925L);
        requestBoxBuilder.property("status", io.objectbox.model.PropertyType.Int)
                .id(25, 7780810535597873320L)
                .flags(io.objectbox.model.PropertyFlags.NOT_NULL);
        requestBoxBuilder.property("send", io.objectbox.model.PropertyType.Int)
                .id(26, 2453441213077557384L)
                .flags(io.objectbox.model.PropertyFlags.NOT_NULL);
        // Must follow the last property and come before build(), which serializes the finished
        // model.
        requestBoxBuilder.entityDone();

        // The returned bytes are what builder() passes to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
