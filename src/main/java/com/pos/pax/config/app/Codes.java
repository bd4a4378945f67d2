/*
 * String key names for transaction, application ID, PIN, amount, additional data and session ID
 * values.
 */
package com.pos.pax.config.app;

public class Codes {
    /**
     * A non-static inner class may still declare these static fields, because each one is a
     * compile-time constant String.
     */
    public class IntentData {
        public static final String TRANSACTION = "TRANSACTION";
        public static final String APPLICATION_ID = "APPLICATIONID";
        public static final String PIN = "PIN";
        public static final String AMOUNT = "AMOUNT";
        public static final String ADDITIONAL_DATA = "ADDITIONAL_DATA";
        public static final String SESSION_ID = "SESSIONID";

    }
}
