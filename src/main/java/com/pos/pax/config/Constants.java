/*
 * App-wide fixed values: display name and number, contact text, a default query count, a list of
 * service message type codes, and the fallback terminal ID.
 */
package com.pos.pax.config;

public class Constants {
    public static final String APP_NAME = "EXAMPLE_POS_APP";
    public static final String APP_BUILD_DATE = "99/11/19";
    public static final String APP_Number = "34";
    public static final String APP = "ترمینال";
    public static final String PHONE = "021 - 0000 0000";
    public static final int DEFAULT_QUERY_COUNT = 200;
    public static final String[] SERVICES_MTI = {"01","13","3B","05","0F","4E","62","63"};
    public static final String DEFAULT_TERMINAL_ID = "00000000";


}
